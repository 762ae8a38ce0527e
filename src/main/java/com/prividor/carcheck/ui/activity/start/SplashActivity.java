/*
 * Splash screen that routes the user to the correct first screen once a countdown ends or the skip
 * button is tapped. If the user has not yet accepted the agreement, the agreement popup is shown
 * first, and the countdown only starts after acceptance. intoApp picks the destination from the
 * login state, the stored user type, a first-launch flag, the business type and any cars saved in
 * Realm. For logged-in users whose type is not 5 or 6, the presenter is asked for data and the two
 * auth callbacks at the end make the final choice.
 */
package com.prividor.carcheck.ui.activity.start;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.prividor.carcheck.App;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivitySplashBinding;
import com.prividor.carcheck.dialog.ProtocolDescriptionPopup;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.mvp.login.SplashCovenant;
import com.prividor.carcheck.mvp.login.SplashPresenter;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.ui.CarAddActivity;
import com.prividor.carcheck.tpms.ui.SplashFrontActivity;
import com.prividor.carcheck.tpms.ui.car.CarInfoActivity;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.ui.activity.mine.identity.ChooseIdentityActivity;
import com.lxj.xpopup.XPopup;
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
import io.realm.Sort;

public class SplashActivity extends BaseMvpActivity<ActivitySplashBinding, SplashPresenter> implements SplashCovenant.MvpView, HandlerAction {

    /**
     * 倒计时对象
     */
    private CountDownTimer timer;

    private void initData(){
        viewBinding.rtvSkip.setVisibility(View.VISIBLE);
        // 创建倒计时
        timer = new CountDownTimer(6000, 1000) {
            @Override
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 5999 ms shows as 5 and the first tick shows 5
                // rather than 6.
                viewBinding.rtvSkip.setText(String.format(getString(R.string.splash_tips), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // 进入系统
                intoApp();
            }
        }.start();
    }

    /**
     * 进入系统
     */
    private void intoApp() {
        // Every branch except the presenter call finishes this activity right after starting the
        // next one.
        if (MmkvLoginScopeUtil.isLogin()){
            UserInfo userInfo = SerializableSpTools.getUserInfo();
            if (userInfo.getUsertypeSel() == 5 || userInfo.getUsertypeSel() == 6){
                startActivity(MainActivity.class);
                finish();
            }else{
                // 其他角色入驻情况
                mvpPresenter.getUserType(userInfo.getUsertypeSel());
            }
        }else{
            if (SystemConfigUtil.isFirstIntoApp()){
                // The flag is cleared before the guide opens, so the guide appears on the first
                // launch only.
                SystemConfigUtil.setFirstIntoApp(false);
                // 第一次进入系统 展示广告（引导页）
                startActivity(SplashFrontActivity.class);
                finish();
            }else{
                if (SystemConfigUtil.getBusinessType() == 1){
                    // 进入登录页面
                    startActivity(LoginActivity.class);
                    finish();
                }else {

                    Realm realm = Realm.getDefaultInstance();
                    // The first car is read while the Realm instance is still open; close is
                    // called only after both branches have used the results.
                    if (realm.where(CarEntity.class).count() > 0){
                        RealmResults<CarEntity> listEntity = realm.where(CarEntity.class).sort("sort", Sort.ASCENDING).findAll();
                        // Cars are sorted by the sort field in ascending order, so the car with
                        // the lowest sort value opens, identified by its type and id.
                        startActivity(new Intent(mContext, CarInfoActivity.class).putExtra("carType", listEntity.first().getType()).putExtra("carId", listEntity.first().getId()));
                        finish();
                    }else {
                        // When no car is stored, the add screen is opened with the start flag set
                        // to the string true.
                        startActivity(new Intent(mContext, CarAddActivity.class).putExtra("start","true"));
                        finish();
                    }
                    realm.close();

                }
            }
        }
    }

    /**
     * 同意协议隐私政策
     */
    private void showProtocolAgree() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        Boolean disabled = Boolean.FALSE;
        ValueHelper.configurePopup(builder, disabled, disabled, true)
                .asCustom(new ProtocolDescriptionPopup(mContext, new ProtocolDescriptionPopup.PopupActionListener() {
                    @Override
                    public void onCancel() {
                        // 不同意用户协议 退出APP
                        AppUtils.exitApp();
                    }

                    @Override
                    public void onSure() {
                        // 初始化SDK
                        SystemConfigUtil.setIsAgreeAgreement(true);
                        // The agreement is saved before lazyInit runs, so that later launches go
                        // straight to initData in initView.
                        App.getInstance().lazyInit();
                        initData();
                    }
                })).show();
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // 判断当前 Activity 是否为任务栈的根 Activity
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            // A launcher intent reaching a non-root activity means the app's task already exists,
            // for example when the icon is tapped again; this instance finishes instead of
            // stacking a second splash.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                // 当前 Activity 不是任务栈的根 Activity，那么结束当前 Activity
                finish();
                return false;
            }
        }
        // Returns true whenever the activity is the task root or was not started by a launcher
        // intent.
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置显示当前环境模式
        viewBinding.splashTvDebug.setText(AppConfig.getBuildType().toUpperCase());
        if (AppConfig.isDebug()) {
            viewBinding.splashTvDebug.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout for release builds.
            viewBinding.splashTvDebug.setVisibility(View.INVISIBLE);
        }
        viewBinding.rtvSkip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                intoApp();
            }
        });

        if (SystemConfigUtil.isAgreeAgreement()){
            initData();
        }else{
            // 延时弹出同意窗口
            viewBinding.rtvSkip.setVisibility(View.GONE);
            // Before the agreement is accepted, the skip button is hidden so intoApp cannot be
            // reached. The popup is posted one second later through HandlerAction.
            postDelayed(()->showProtocolAgree(), 1000);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消倒计时
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 这里不能用作任何操作 屏蔽返回键
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void onGetAuthInfoSuccess(BaseModel<AuthInfo> entity) {
        AuthInfo authInfo = entity.getData();
        // The auth info is stored before the branch is chosen, whatever its state turns out to be.
        SerializableSpTools.putAuthInfo(authInfo);
        // State 1 shows a hint and then opens the main page. State 2 opens it directly. State 0
        // opens it only for user type 4. Any other combination goes to identity selection.
        if (authInfo.getState() == 1) {
            showToast(R.string.start_hint);
            // 跳转到主页
            startActivity(MainActivity.class);
        } else if (authInfo.getState() == 2) {
            // 跳转到主页
            startActivity(MainActivity.class);
        } else if (SerializableSpTools.getUserInfo().getUsertypeSel() == 4 &&
                authInfo.getState() == 0) {
            startActivity(MainActivity.class);
        } else {
            // 其他情况进入身份选择页面
            startActivity(ChooseIdentityActivity.class);
        }
        finish();
    }

    @Override
    public void onGetAuthInfoFailure(BaseModel<Object> entity) {
        // On failure the login scope is cleared, so the next launch treats the user as logged out.
        MmkvLoginScopeUtil.clearScope();
        startActivity(LoginActivity.class);
        finish();
    }

}
