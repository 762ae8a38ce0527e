/*
 * Lets the signed-in user change either their phone number (type 1) or their email (any other
 * type), behind an image captcha and a verification code. The type comes from the launch extras
 * and decides which input is shown and which UserInfo field is updated. The captcha is fetched
 * when the screen opens, when the image is tapped, after a failed code request, and every 60
 * seconds by a self-reposting runnable on the captcha view, which onDestroy removes. Click
 * handlers copy the entered address and code into fields, and the presenter reads them back
 * through the MvpView getters before its callbacks report success or failure.
 */
package com.prividor.carcheck.ui.activity.setting;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.databinding.ActivityChangeTelEmailBinding;
import com.prividor.carcheck.event.UserInfoChangeEvent;
import com.prividor.carcheck.mvp.setting.ChangeTelEmailCovenant;
import com.prividor.carcheck.mvp.setting.ChangeTelEmailPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;

import org.greenrobot.eventbus.EventBus;

public class ChangeTelEmailActivity extends BaseMvpActivity<ActivityChangeTelEmailBinding, ChangeTelEmailPresenter> implements ChangeTelEmailCovenant.MvpView {

    /**
     * Delay between automatic captcha refreshes: 60 * 1000 ms, which is one minute.
     */
    private static final long CAPTCHA_REFRESH_INTERVAL_MS = 60 * 1000L;

    /**
     * 1 means phone; 0 (when the activity was started without extras) or any other value means
     * email.
     */
    private int type;
    /**
     * Address captured at the last get-code or submit click rather than the live field text;
     * getText and onSaveSuccess both use this copy.
     */
    private String etText;
    private String code;
    private CaptchaImageBean captchaImageBean;
    /**
     * Fetches a new captcha and then re-posts itself, so once scheduled it runs once a minute
     * until restartCaptchaTimer or onDestroy removes it.
     */
    private final Runnable captchaRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.getCaptchaImageForSms();
            scheduleCaptchaRefresh();
        }
    };

    private UserInfo userInfo;

    /**
     * Stores the mode under the "type" key, which beforeSetView reads back.
     */
    public static void start(BaseActivity baseActivity, int type) {
        baseActivity.startActivity(baseActivity, ChangeTelEmailActivity.class, new BundleBuilder().putInt("type", type).create(), R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected ChangeTelEmailPresenter createPresenter() {
        return new ChangeTelEmailPresenter(this);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        userInfo = SerializableSpTools.getUserInfo();
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setTitleMainText(getStringSource(type == 1 ? R.string.change_phone_title : R.string.change_email_title));
        viewBinding.etPhone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        viewBinding.etEmail.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        viewBinding.cdGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type == 1) {
                    etText = viewBinding.etPhone.getText().toString();
                } else {
                    etText = viewBinding.etEmail.getText().toString();
                }
                // Until a captcha response with data has arrived there is no uuid, and the click
                // does nothing.
                if (captchaImageBean != null) {
                    mvpPresenter.getCode(captchaImageBean.uuid, viewBinding.etImageCode.getText().toString());
                }
            }
        });
        viewBinding.rtvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    etText = viewBinding.etPhone.getText().toString();
                } else {
                    etText = viewBinding.etEmail.getText().toString();
                }
                // The presenter reads etText and code through getText and getCode, so both must be
                // set before save is called.
                code = viewBinding.etCode.getText().toString();
                mvpPresenter.save();
            }
        });

        viewBinding.imageCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshCaptchaAndRestartTimer();
            }
        });

        // Loads the first captcha and starts the one-minute refresh chain.
        refreshCaptchaAndRestartTimer();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending refresh; without this the runnable would keep calling the presenter
        // after the screen is gone.
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        super.onDestroy();
    }

    @Override
    public int getSendType() {
        return type;
    }

    @Override
    public String getText() {
        // Returns "" instead of null when no click has stored a value yet.
        return etText == null ? "" : etText;
    }

    @Override
    public String getCode() {
        return code == null ? "" : code;
    }

    @Override
    public String getImageCode() {
        return viewBinding.etImageCode.getText().toString();
    }

    @Override
    public void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> result) {
        captchaImageBean = result.getData();
        // A null body also clears captchaImageBean, which stops get-code clicks, and shows the
        // placeholder.
        String imgBase64 = captchaImageBean == null ? null : captchaImageBean.img;
        loadCaptchaImage(imgBase64);
    }

    @Override
    public void onGetCaptchaImageForSmsFailure(BaseModel<Object> result) {
        // The timer was already started with the request; restarting it here delays the next
        // automatic try to a full minute after the failure.
        restartCaptchaTimer();
        showToast(result.getResultInfo());
    }

    private void refreshCaptchaAndRestartTimer() {
        mvpPresenter.getCaptchaImageForSms();
        restartCaptchaTimer();
    }

    private void restartCaptchaTimer() {
        // Removing the runnable first keeps only one pending copy, so repeated taps never start
        // parallel refresh chains.
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        scheduleCaptchaRefresh();
    }

    private void scheduleCaptchaRefresh() {
        viewBinding.imageCode.postDelayed(captchaRefreshRunnable, CAPTCHA_REFRESH_INTERVAL_MS);
    }

    private void loadCaptchaImage(String imageData) {
        // Null or blank data takes the placeholder branch. A "data:image..." string goes to Glide
        // unchanged. Anything else is treated as bare base64 and decoded to a byte array.
        Object model = imageData;
        if (imageData != null && !imageData.trim().isEmpty()) {
            // Plain base64 without a data URI prefix is decoded to raw bytes
            if (!imageData.startsWith("data:image")) {
                model = Base64.decode(imageData, Base64.DEFAULT);
            }
            Glide.with(mContext)
                    .load(model)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder)
                    .into(viewBinding.imageCode);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.ic_placeholder)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder)
                    .into(viewBinding.imageCode);
        }
    }

    @Override
    public void onGetCodeSuccess(BaseModel<Object> result) {
        viewBinding.cdGetCode.start();
        viewBinding.cdGetCode.setEnabled(false);
        // Fills the tip with the address captured at the click, for example the phone number typed
        // before tapping.
        showToast(String.format(getStringSource(R.string.s_yzmyfs_tips_),getText()));
    }

    @Override
    public void onGetCodeFailure(BaseModel<Object> result) {
        viewBinding.cdGetCode.setEnabled(true);
        // Clears the old answer and loads a new captcha image so the next attempt uses the fresh
        // one.
        viewBinding.etImageCode.setText("");
        refreshCaptchaAndRestartTimer();
        showToast(result.getResultInfo());
    }

    @Override
    public void onSaveSuccess(BaseModel<Object> result) {
        // Saves etText as captured at the submit click, so edits made while the request was
        // running are not stored.
        if (type == 1) {
            userInfo.setMobile(etText);
        } else {
            userInfo.setEmail(etText);
        }
        SerializableSpTools.putUserInfo(userInfo);
        // The updated profile is persisted first and UserInfoChangeEvent is posted before this
        // screen closes, so subscribers can reload it.
        EventBus.getDefault().post(new UserInfoChangeEvent());
        onBackPressed();
    }

    @Override
    public void onSaveFailure(BaseModel<Object> result) {
        showToast(result.getResultInfo());
    }

    /**
     * Left empty because the title depends on type and is set in initView.
     */
    @Override
    protected void setTitleBar() {

    }

}
