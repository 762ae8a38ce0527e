/*
 * Drives the sign-up screen. The user enters a phone number and answers an image captcha to
 * request an SMS code, then submits that code with a password typed twice. Button handlers copy
 * the text fields into member fields and call the presenter, which answers through the success and
 * failure callbacks. The captcha is fetched on start, on tap, after a failed SMS request and every
 * 60 seconds, using one runnable posted on the image view that onDestroy removes.
 */
package com.prividor.carcheck.ui.activity.register;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.databinding.ActivityRegisterBinding;
import com.prividor.carcheck.mvp.register.RegisterCovenant;
import com.prividor.carcheck.mvp.register.RegisterPresenter;
import com.prividor.carcheck.ui.activity.WebViewActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class RegisterActivity extends BaseMvpActivity<ActivityRegisterBinding, RegisterPresenter> implements RegisterCovenant.MvpView {
    /**
     * 注册
     */
    private String username,code,password1,password2;
    /**
     * Last captcha returned by the server; its uuid is sent with the typed answer when requesting
     * an SMS code.
     */
    private CaptchaImageBean captchaImageBean;
    private static final long CAPTCHA_REFRESH_INTERVAL_MS = 60_000L;
    // 定时刷新图形验证码
    private final Runnable captchaRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.getCaptchaImageForSms();
            scheduleCaptchaRefresh();
        }
    };

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvAgreementUse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                WebViewActivity.start(mContext,"https://www.service.example/profile/ysxy.html",2);
            }
        });
        viewBinding.cdGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                username = viewBinding.etPhone.getText().toString();
                // Without a loaded captcha there is no uuid to send, so the click does nothing.
                if (captchaImageBean != null) {
                    mvpPresenter.getCode(captchaImageBean.uuid,viewBinding.etImageCode.getText().toString());
                }
            }
        });
        viewBinding.rtvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getCurrentFocus());
                if (!viewBinding.cbAgreement.isChecked()){
                    viewBinding.llAgreement.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.shake_anim));
                    showToast(R.string.login_have_agree_hint);
                    return;
                }
                // The fields are written before register() because it takes no arguments and the
                // getters below return these fields.
                username = viewBinding.etPhone.getText().toString();
                code = viewBinding.etCode.getText().toString();
                password1 = viewBinding.etPwd.getText().toString();
                password2 = viewBinding.etTwoPwd.getText().toString();
                mvpPresenter.register();
            }
        });
        viewBinding.imageCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshCaptchaAndRestartTimer();
            }
        });

        refreshCaptchaAndRestartTimer();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending refresh; otherwise the runnable would keep fetching and rescheduling
        // itself after the page closes.
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        super.onDestroy();
    }



    @Override
    public void onGetCodeSuccess(BaseModel<Object> model) {
        viewBinding.cdGetCode.setEnabled(false);
        viewBinding.cdGetCode.start();
        showToast(String.format(getStringSource(R.string.s_yzmyfs_tips_),getPhoneText()));
    }

    @Override
    public void onGetCodeFailure(BaseModel<Object> model) {
        // A failed request re-enables the button, clears the typed answer and loads a fresh
        // captcha with a restarted 60-second timer.
        viewBinding.cdGetCode.setEnabled(true);
        viewBinding.etImageCode.setText("");
        refreshCaptchaAndRestartTimer();
        showToast(model.getResultInfo());
    }

    @Override
    public void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> model) {
        captchaImageBean = model.getData();
        // A null body loads the placeholder image.
        loadCaptchaImage(captchaImageBean == null ? null : captchaImageBean.img);
    }

    @Override
    public void onGetCaptchaImageForSmsFailure(BaseModel<Object> model) {
        // Only the timer is restarted, so the next attempt comes 60 seconds later rather than at
        // once.
        restartCaptchaTimer();
        showToast(model.getResultInfo());
    }

    @Override
    public void onRegisterSuccess(BaseModel<Object> model) {
        startActivity(RegisterSuccessActivity.class);
        onBackPressed();
    }

    @Override
    public void onRegisterFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public String getPhoneText() {
        // Null until the get-code or register button is clicked, so an empty string is returned
        // then.
        return username == null ? "" : username;
    }


    @Override
    public String getCodeText() {
        return code == null ? "" : code;
    }

    @Override
    public String getPassword1Text() {
        return password1 == null ? "" : password1;
    }

    @Override
    public String getPassword2Text() {
        return password2 == null ? "" : password2;
    }

    /**
     * Chooses the Glide source from the string: null or blank gives the placeholder resource, a
     * value starting with data:image is passed to Glide as is, and anything else is decoded from
     * Base64 into bytes.
     */
    private void loadCaptchaImage(String imageBase64) {
        Object source;
        if (imageBase64 == null || imageBase64.trim().isEmpty()) {
            source = R.mipmap.ic_placeholder;
        } else if (imageBase64.startsWith("data:image")) {
            source = imageBase64;
        } else {
            source = Base64.decode(imageBase64, Base64.DEFAULT);
        }
        Glide.with(mContext)
                .load(source)
                .centerCrop()
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .into(viewBinding.imageCode);
    }

    private void refreshCaptchaAndRestartTimer() {
        mvpPresenter.getCaptchaImageForSms();
        restartCaptchaTimer();
    }

    /**
     * Removing before posting keeps at most one refresh pending, so repeated taps or failures do
     * not stack extra timers.
     */
    private void restartCaptchaTimer() {
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        scheduleCaptchaRefresh();
    }

    private void scheduleCaptchaRefresh() {
        viewBinding.imageCode.postDelayed(captchaRefreshRunnable, CAPTCHA_REFRESH_INTERVAL_MS);
    }
}
