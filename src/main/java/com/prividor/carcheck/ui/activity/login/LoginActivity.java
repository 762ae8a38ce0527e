/*
 * Runs the login screen in either password mode or SMS-code mode, switched by isPwdLogin and by
 * swapping which inputs are visible. The captcha refresh timer and the get-code flow work the same
 * way as on the forgot-password screen. After a successful login it clears the stored car-type
 * records, saves the token and requests user info. That reply is saved, the user is marked as
 * logged in, and user type and auth state choose the next screen. The screen also updates the
 * region label from event bus events and slides the form up when the soft keyboard opens.
 */
package com.prividor.carcheck.ui.activity.login;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.bean.CaptchaImageBean;
import com.prividor.carcheck.databinding.ActivityLoginBinding;
import com.prividor.carcheck.entity.LoginInfo;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.event.ChangeServiceNameEvent;
import com.prividor.carcheck.hjqbase.other.KeyboardWatcher;
import com.prividor.carcheck.mvp.login.LoginCovenant;
import com.prividor.carcheck.mvp.login.LoginPresenter;
import com.prividor.carcheck.tpms.ui.SplashFrontActivity;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.WebViewActivity;
import com.prividor.carcheck.ui.activity.mine.identity.ChooseIdentityActivity;
import com.prividor.carcheck.ui.activity.setting.AreaOfServiceActivity;
import com.belratro.common.action.KeyboardAction;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding, LoginPresenter> implements LoginCovenant.MvpView, HandlerAction, KeyboardAction, KeyboardWatcher.SoftKeyboardStateListener {
    private static final long CAPTCHA_REFRESH_INTERVAL_MS = 60_000L;
    /**
     * true means the login tap calls getLogin(); false means it calls getLoginCode().
     */
    private boolean isPwdLogin = true;
    private String username;
    private String code;
    private String password;
    /**
     * Assigned in setTitleBar; initView and the event handler use it, so both depend on
     * setTitleBar having run first.
     */
    private RadiusTextView rtvRegion;
    private CaptchaImageBean captchaImageBean;

    /**
     * Reposts itself after each captcha request, so refreshes continue every interval until the
     * captcha view's queue drops it.
     */
    private final Runnable captchaRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.getCaptchaImageForSms();
            scheduleCaptchaRefresh();
        }
    };
    /**
     * Duration in milliseconds of both keyboard slide animations.
     */
    private final int mAnimTime = 300;

    @Override
    protected void setTitleBar() {
        // The inflated view takes the title bar's centre slot, with the main title text cleared
        // and the left drawable removed.
        View titleBarView = View.inflate(mContext, R.layout.layout_login_title, null);
        rtvRegion = titleBarView.findViewById(R.id.rtvRegion);
//        关闭
        titleBarView.findViewById(R.id.ivBack).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Close opens the splash screen first and then backs out of the login screen.
                startActivity(SplashFrontActivity.class);
                mContext.onBackPressed();
            }
        });

//        选择地区
        rtvRegion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AreaOfServiceActivity.start(mContext, 1);
            }
        });

        titleBar.setTitleMainText(null)
                .setLeftTextDrawable(0)
                .addCenterAction(titleBar.new ViewAction(titleBarView));
    }

    @Override
    public String getUserName() {
        return username == null ? "" : username;
    }

    @Override
    public String getPassWord() {
        return password == null ? "" : password;
    }

    @Override
    public String getCodeText() {
        return code == null ? "" : code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //监听键盘弹出/收起，并处理布局
        mBodyLayout = viewBinding.llLoginBody;
        // mBodyLayout is set first because the keyboard callbacks animate it; the watcher setup
        // runs 500 ms later through this activity's own postDelayed.
        postDelayed(new KeyboardListenerSetup(this), 500);
//        隐私协议
        viewBinding.tvAgreementUse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                WebViewActivity.start(mContext, "https://www.service-portal.example/profile/ysxy.html", 2);
            }
        });

//        获取验证码
        viewBinding.cdGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the account text is captured; it is used as the phone for the SMS code.
                username = viewBinding.rtvAccount.getText().toString();
                // Until a captcha has loaded, this tap sends nothing.
                if (captchaImageBean != null) {
                    mvpPresenter.getCode(captchaImageBean.uuid, viewBinding.rtvImageCode.getText().toString());
                }
            }
        });

//        登录
        viewBinding.rtvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the agreement check, so it closes even when login
                // is refused.
                hideKeyboard(getCurrentFocus());
//                是否同意协议
                if (!viewBinding.cbAgreement.isChecked()) {
                    viewBinding.llAgreement.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_anim));
                    showToast(R.string.login_have_agree_hint);
                    return;
                }
                // All three inputs are read in either mode, so the getters return the values from
                // this tap.
                code = viewBinding.rtvCode.getText().toString();
                username = viewBinding.rtvAccount.getText().toString();
                password = viewBinding.rtvPassWord.getText().toString();
//                密码登录
                if (isPwdLogin) {
                    mvpPresenter.getLogin();
                } else {
//                    验证码登录
                    mvpPresenter.getLoginCode();
                }
            }
        });
        viewBinding.tvRegister.setOnClickListener(new OpenRegisterClickListener(this));
        viewBinding.tvForgetPwd.setOnClickListener(new ForgotPasswordClickListener(this));

//        点击切换到密码登录
        viewBinding.tvPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two mode toggles mirror each other; keep them in step when adding a view to
                // either mode.
                isPwdLogin = true;
                viewBinding.fmCodeLogin.setVisibility(View.GONE);
                viewBinding.fmImageCodeLogin.setVisibility(View.GONE);
                viewBinding.tvPwdLogin.setVisibility(View.GONE);
                viewBinding.rtvPassWord.setVisibility(View.VISIBLE);
                viewBinding.tvCodeLogin.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.tvCodeLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isPwdLogin = false;
                viewBinding.fmCodeLogin.setVisibility(View.VISIBLE);
                viewBinding.fmImageCodeLogin.setVisibility(View.VISIBLE);
                viewBinding.tvPwdLogin.setVisibility(View.VISIBLE);
                viewBinding.rtvPassWord.setVisibility(View.GONE);
                viewBinding.tvCodeLogin.setVisibility(View.GONE);
            }
        });
        viewBinding.imageCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshCaptchaAndRestartTimer();
            }
        });

        SpanUtils spanUtils = new SpanUtils();
        // Builds the register label from two strings at size 13, the first grey and the second in
        // the app colour, joined by a space.
        viewBinding.tvRegister.setText(spanUtils.append(getString(R.string.login_register_tag1)).setFontSize(13, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color999999))
                .append(" ")
                .append(getString(R.string.login_register_tag2)).setFontSize(13, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.colorAppNormal))
                .create());
//        显示服务名称
        rtvRegion.setText(SystemConfigUtil.getServiceName());

        // Loads the first captcha and starts the periodic refresh.
        refreshCaptchaAndRestartTimer();
    }

    private void refreshCaptchaAndRestartTimer() {
        mvpPresenter.getCaptchaImageForSms();
        restartCaptchaTimer();
    }

    private void restartCaptchaTimer() {
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        scheduleCaptchaRefresh();
    }

    private void scheduleCaptchaRefresh() {
        viewBinding.imageCode.postDelayed(captchaRefreshRunnable, CAPTCHA_REFRESH_INTERVAL_MS);
    }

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

        Glide.with(mContext)
                .load(R.mipmap.ic_placeholder)
                .centerCrop()
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .into(viewBinding.imageCode);
    }

    @Override
    protected void onDestroy() {
        viewBinding.imageCode.removeCallbacks(captchaRefreshRunnable);
        super.onDestroy();
    }


    /**
     * @param loginInfoModel 登录成功
     */
    @Override
    public void onLoginSuccess(BaseModel<LoginInfo> loginInfoModel) {
        // If data is null, nothing happens and no message is shown. When data is present, the
        // token is saved before the user-info request is sent.
        if (null != loginInfoModel.getData()) {
            clearStimulateData();
            MmkvLoginScopeUtil.setToken(loginInfoModel.getData().getToken());
            mvpPresenter.getUserInfo();
        }
    }

    /**
     * 清除实训相关数据
     */
    private void clearStimulateData() {
        // The count check skips the write transaction when there are no rows; otherwise every
        // CarTypeRecordEntity row is deleted synchronously, and the instance opened here is
        // closed.
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(CarTypeRecordEntity.class).count() > 0) {
            RealmResults<CarTypeRecordEntity> results = realm.where(CarTypeRecordEntity.class).findAll();
            DeleteAllTransaction deleteAllTransaction = new DeleteAllTransaction(results);
            realm.executeTransaction(deleteAllTransaction);
        }
        realm.close();
    }

    /**
     * @param resultDataModel 登录失败
     */
    @Override
    public void onLoginFailure(BaseModel<Object> resultDataModel) {
        showToast(resultDataModel.getResultInfo());
    }

    /**
     * 获取图片验证码成功
     */
    @Override
    public void onGetCaptchaImageForSmsSuccess(BaseModel<CaptchaImageBean> resultDataModel) {
        captchaImageBean = resultDataModel.getData();
        loadCaptchaImage(captchaImageBean == null ? null : captchaImageBean.img);
    }

    /**
     * 获取图片验证码失败
     */
    @Override
    public void onGetCaptchaImageForSmsFailure(BaseModel<Object> baseModel) {
        restartCaptchaTimer();
        showToast(baseModel.getResultInfo());
    }

    /**
     * 获取验证码成功
     *
     * @param resultDataModel 验证码
     */
    @Override
    public void onGetCodeSuccess(BaseModel<Object> resultDataModel) {
        viewBinding.cdGetCode.start();
        viewBinding.cdGetCode.setEnabled(false);
        showToast(String.format(getStringSource(R.string.s_yzmyfs_tips_), getUserName()));
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void onGetCodeFailure(BaseModel<Object> resultDataModel) {
        viewBinding.cdGetCode.setEnabled(true);
        viewBinding.rtvImageCode.setText("");
        refreshCaptchaAndRestartTimer();
        showToast(resultDataModel.getResultInfo());
    }

    /**
     * 获取用户信息失败
     *
     * @param resultDataModel
     */
    @Override
    public void onUserInfoFailure(BaseModel<Object> resultDataModel) {
        showToast(resultDataModel.getResultInfo());
    }

    /**
     * 获取用户信息成功
     *
     * @param resultDataModel
     */
    @Override
    public void onUserInfoSuccess(BaseModel<Map<String, Object>> resultDataModel) {
        // The reply map must hold a "UserInfo" entry, because its type is read without a null
        // check; "AuthInfo" may be null and is checked below.
        UserInfo userInfo = (UserInfo) resultDataModel.getData().get("UserInfo");
        AuthInfo authInfo = (AuthInfo) resultDataModel.getData().get("AuthInfo");
        SerializableSpTools.putUserInfo(userInfo);
        SerializableSpTools.putAuthInfo(authInfo);
        // User and auth info are saved and the login flag is set before any screen is started.
        MmkvLoginScopeUtil.setIsLogin(true);
        // User types 5 and 6 go straight to the main screen and close login; type 8 opens identity
        // choice and leaves login open.
        if (userInfo.getUsertypeSel() == 5 || userInfo.getUsertypeSel() == 6) {
            startActivity(MainActivity.class);
            mContext.onBackPressed();
        } else if (userInfo.getUsertypeSel() == 8) {
//            身份选择
            startActivity(ChooseIdentityActivity.class);
        } else {
            // For other types, a missing auth record leads to identity choice. Auth state 1 shows
            // a hint, and states 1 and 2 both open the main screen and close login.
            if (authInfo != null) {
                if (authInfo.getState() == 1) {
                    showToast(R.string.start_hint);
                    startActivity(MainActivity.class);
                    mContext.onBackPressed();
                    return;
                }
                if (authInfo.getState() == 2) {
                    startActivity(MainActivity.class);
                    mContext.onBackPressed();
                    return;
                }
                // Type 4 with state 0 opens the main screen but leaves login open underneath; type
                // 4 in any other state, and every other type, opens identity choice.
                if (userInfo.getUsertypeSel() == 4) {
                    if (authInfo.getState() == 0) {
                        startActivity(MainActivity.class);
                    } else {
//                        身份选择
                        startActivity(ChooseIdentityActivity.class);
                    }
                } else {
                    startActivity(ChooseIdentityActivity.class);
                }
            } else {
                startActivity(ChooseIdentityActivity.class);
            }
        }
    }

//    服务地区变化
    @Subscribe
    public void onServiceNameChangeEvent(ChangeServiceNameEvent event) {
        // Called on service-region changes, such as a choice made on the area screen opened from
        // the title bar.
        rtvRegion.setText(SystemConfigUtil.getServiceName());
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into event bus registration, which the @Subscribe handler depends on.
        return true;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * The form body that the keyboard animations move; set in initView.
     */
    private ViewGroup mBodyLayout;

    /**
     * Handler
     */
    @Override
    public Handler getHandler() {
        // These Handler methods all delegate to HandlerActionHelper keyed by this activity. The
        // captcha timer is posted on the captcha view instead, so removeCallbacks() here does not
        // cancel it.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the current offset, so a close that interrupts the opening slide still ends
        // at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBodyLayout, "translationY", mBodyLayout.getTranslationY(), 0);
        animator.setDuration(mAnimTime);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // The shift equals the login button's height: a 48 px button moves the body from 0 to -48.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBodyLayout, "translationY", 0, -viewBinding.rtvLogin.getHeight());
        animator.setDuration(mAnimTime);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
