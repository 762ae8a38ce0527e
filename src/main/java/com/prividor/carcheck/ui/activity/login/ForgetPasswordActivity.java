/*
 * Drives the forgot-password screen, where the user enters a phone number, an image captcha, an
 * SMS code and a new password. A captcha image is requested through the presenter when the screen
 * opens, when the image is tapped, after a failed code request, and every 60 seconds by a runnable
 * that reposts itself on the captcha view. The uuid from the latest captcha response is sent with
 * the typed answer to request the SMS code. The submit tap copies the inputs into fields, which
 * the presenter reads through the getters. Presenter callbacks then update the views, show toasts
 * or close the screen.
 */
package com.prividor.carcheck.ui.activity.login;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.databinding.ActivityForgetPasswordBinding;
import com.prividor.carcheck.mvp.login.ForgetPasswordCovenant;
import com.prividor.carcheck.mvp.login.ForgetPasswordPresenter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class ForgetPasswordActivity extends BaseMvpActivity<ActivityForgetPasswordBinding, ForgetPasswordPresenter> implements ForgetPasswordCovenant.MvpView {
    /**
     * 60_000 ms is one minute between automatic captcha reloads.
     */
    private static final long CAPTCHA_REFRESH_INTERVAL_MS = 60_000L;
    /**
     * Latest captcha response, or null before the first success or when a response carried no
     * data; while null, the get-code tap sends nothing.
     */
    private CaptchaImageBean captchaImageBean;
    /**
     * These three fields hold the input as it was at the last tap; the presenter reads them
     * through the getters, not from the views.
     */
    private String username;
    private String code;
    private String password;

    /**
     * Each run requests a new captcha and posts itself again, so it repeats every interval until
     * it is removed from the captcha view's queue.
     */
    private final Runnable captchaRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.getCaptchaImageForSms();
            scheduleCaptchaRefresh();
        }
    };

    @Override
    protected void setTitleBar() {

    }

    @Override
    public String getCodeText() {
        // Returns "" rather than null, so callers get a string even before the first tap.
        return code == null ? "" : code;
    }

    @Override
    public String getPasswordText() {
        return password == null ? "" : password;
    }

    @Override
    public String getPhoneText() {
        return username == null ? "" : username;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.cdGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the phone is captured here; code and password keep whatever the last submit
                // stored.
                username = viewBinding.etPhone.getText().toString();
                if (captchaImageBean != null) {
                    mvpPresenter.getCode(captchaImageBean.uuid, viewBinding.etImageCode.getText().toString());
                }
            }
        });

        viewBinding.rtvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three inputs are read again on every submit, so the presenter sees the
                // current text.
                username = viewBinding.etPhone.getText().toString();
                code = viewBinding.etCode.getText().toString();
                password = viewBinding.etPwd.getText().toString();
                mvpPresenter.forgetPwd();
            }
        });
        viewBinding.imageCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshCaptchaAndRestartTimer();
            }
        });
        // The first load also starts the periodic timer.
        refreshCaptchaAndRestartTimer();
    }

    private void refreshCaptchaAndRestartTimer() {
        mvpPresenter.getCaptchaImageForSms();
        restartCaptchaTimer();
    }

    private void restartCaptchaTimer() {
        // Removing before posting keeps exactly one pending refresh; without it, two manual taps
        // would leave three chains, each reloading once a minute.
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        scheduleCaptchaRefresh();
    }

    private void scheduleCaptchaRefresh() {
        viewBinding.imageCode.postDelayed(captchaRefreshRunnable, CAPTCHA_REFRESH_INTERVAL_MS);
    }

    /**
     * A data URI string is handed to Glide unchanged, and any other non-blank text is decoded from
     * Base64 into bytes first; null, empty or whitespace-only input shows the placeholder instead.
     */
    private void loadCaptchaImage(String captchaBase64) {
        if (captchaBase64 != null && !captchaBase64.trim().isEmpty()) {
            Object imageData = captchaBase64;
            // 非 data URI 的内容按 Base64 解码
            if (!captchaBase64.startsWith("data:image")) {
                imageData = Base64.decode(captchaBase64, Base64.DEFAULT);
            }

            Glide.with(mContext)
                    .load(imageData)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder)
                    .into(viewBinding.imageCode);
            return;
        }

        // Loading the placeholder as the image replaces a captcha left over from an earlier
        // response.
        Glide.with(mContext)
                .load(R.mipmap.ic_placeholder)
                .centerCrop()
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .into(viewBinding.imageCode);
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating refresh so it no longer calls the presenter once the screen is gone.
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        super.onDestroy();
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    public void onForgetPwdFailure(BaseModel<Object> resultDataModel) {
        showToast(resultDataModel.getResultInfo());
    }

    @Override
    public void onForgetPwdSuccess(BaseModel<Object> resultDataModel) {
        onBackPressed();
    }

    @Override
    public void onGetCaptchaImageForSmsFailure(BaseModel<Object> resultDataModel) {
        // Moves the next automatic retry a full interval away from this failure and keeps one
        // pending.
        restartCaptchaTimer();
        showToast(resultDataModel.getResultInfo());
    }

    @Override
    public void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> resultDataModel) {
        // A null result is stored as well, which blocks get-code taps until a later captcha
        // arrives.
        captchaImageBean = resultDataModel.getData();
        loadCaptchaImage(captchaImageBean == null ? null : captchaImageBean.img);
    }

    @Override
    public void onGetCodeFailure(BaseModel<Object> resultDataModel) {
        // The button is re-enabled, and the typed answer is cleared because a new captcha image
        // replaces the one it was meant for.
        viewBinding.cdGetCode.setEnabled(true);
        viewBinding.etImageCode.setText("");
        refreshCaptchaAndRestartTimer();
        showToast(resultDataModel.getResultInfo());
    }

    @Override
    public void onGetCodeSuccess(BaseModel<Object> resultDataModel) {
        viewBinding.cdGetCode.setEnabled(false);
        viewBinding.cdGetCode.start();
        // The tip is filled with the phone captured at the get-code tap, not the current text of
        // the field.
        showToast(String.format(getStringSource(R.string.s_yzmyfs_tips_), getPhoneText()));
    }
}
