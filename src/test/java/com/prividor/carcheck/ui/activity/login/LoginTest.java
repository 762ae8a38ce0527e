/*
 * Runs the login flows against the test server under Robolectric: a seeded account signing in, a
 * wrong password being refused, logging out from settings, resetting a forgotten password with an
 * SMS code, and ApiCallback's handling of a server refusal and of an expired token. Each test uses
 * JobTest's helpers to launch screens, type, click and wait. One test swaps RxJava's IO scheduler
 * for trampoline, and resetSchedulers undoes that after every test.
 */
package com.prividor.carcheck.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseModel;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.bean.ChangePwdBean;
import com.prividor.carcheck.mvp.setting.ChangePasswordCovenant;
import com.prividor.carcheck.tpms.ui.SplashFrontActivity;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.mine.AboutActivity;
import com.prividor.carcheck.ui.activity.setting.SettingActivity;
import com.prividor.server.VendorServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;


import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginTest extends JobTest {

    @After
    public void resetSchedulers() {
        // Clears the IO scheduler handler that forgottenPasswordIsResetWithSmsCode installs;
        // without it, later tests in the same JVM would keep running IO work on the calling
        // thread.
        RxJavaPlugins.reset();
    }

    @Test
    public void seedAccountLogsInToMain() {
        // next takes the screen that signIn returns and expects the screen it started to be
        // MainActivity.
        next(signIn("13800000001", "123456"), MainActivity.class);
    }

    @Test
    public void wrongPasswordIsRefused() {
        // Only the password differs from the seed login in the first test; the agreement is ticked
        // as in a normal sign-in.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.rtvAccount, "13800000001");
        type(login, R.id.rtvPassWord, "654321");
        ((CheckBox) login.findViewById(R.id.cbAgreement)).setChecked(true);
        click(login, R.id.rtvLogin);
        // Waits until the latest toast is the server's refusal text; the two asserts then check
        // that no login state was stored and no screen was started.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MmkvLoginScopeUtil.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettings() {
        next(signIn("13800000001", "123456"), MainActivity.class);
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.rtvLoginOut);
        // The logout click only opens a confirmation dialog; the logout itself runs when its
        // confirm view is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvUiConfirm).performClick();
        await(() -> !MmkvLoginScopeUtil.isLogin());
        // After logout the stored token is the empty string, not null.
        assertEquals("", MmkvLoginScopeUtil.getToken());
        // Logging out moves the settings screen to SplashFrontActivity.
        next(settings, SplashFrontActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        // Trampoline runs IO-scheduled work at once on the calling thread, so the SMS and update
        // requests finish inside the click calls and the lines after them need no await.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        newAccount("13900000022", "abc12345");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvForgetPwd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.etPhone, "13900000022");
        type(forget, R.id.etImageCode, "x7k2");
        click(forget, R.id.cdGetCode);
        // The test server keeps the code it issued for the get-code click, so the form receives
        // exactly the code the server expects.
        type(forget, R.id.etCode, VendorServer.lastSmsCode());
        type(forget, R.id.etPwd, "new54321");
        click(forget, R.id.rtvUpdate);
        assertTrue(forget.isFinishing());
        // A successful sign-in with the new password shows that the reset reached the server.
        signIn("13900000022", "new54321");
    }

    /**
     * ApiCallback: a server's refusal reaches onFailure with the server's code and message; an expired login
     * (the server's 401 for an unknown token) is sent to the login screen.
     */
    @Test
    public void apiCallbackPassesServerCodesAndSendsExpiredLoginToLogin() {
        next(signIn("13800000001", "123456"), MainActivity.class);
        AboutActivity screen = launch(AboutActivity.class);
        ChangePwdBean wrongOld = new ChangePwdBean();
        wrongOld.setOldPass("wrong123");
        wrongOld.setPassword("xyz98765");
        // The change-password request is built directly through the app's Retrofit client, not
        // through a screen, so the same Observable can be subscribed twice: first with the
        // signed-in token, then with an unknown one.
        Observable<BaseModel<Object>> request = AppClient.getAppRetrofit().create(ChangePasswordCovenant.MvpStores.class)
                .changePwd(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(wrongOld)));
        // A one-element array lets the anonymous callbacks store a result that the test reads
        // afterwards.
        String[] failure = new String[1];
        request.subscribe(new ApiCallback<BaseModel<Object>>(screen) {
            @Override
            public void onFailure(int code, String msg) {
                failure[0] = code + " " + msg;
            }
        });
        // There is no await here, so the test relies on subscribe delivering onFailure before it
        // returns; the code and the server's message are joined with a space, as in "500 " plus
        // the message.
        assertEquals("500 原密码错误", failure[0]);

        // A token the server does not know turns the second subscription into the server's 401
        // case.
        MmkvLoginScopeUtil.setToken("expired");
        request.subscribe(new ApiCallback<BaseModel<Object>>(screen) {
            @Override
            public void onFailure(int code, String msg) {
                failure[0] = code + " " + msg;
            }
        });
        // ApiCallback reports the 401 as code -8 with its own message, clears the login, finishes
        // the screen it was given and starts the login action.
        assertEquals("-8 登录失效", failure[0]);
        assertFalse(MmkvLoginScopeUtil.isLogin());
        assertTrue(screen.isFinishing());
        assertEquals("com.prividor.carcheck.action.LOGIN", shadowOf(screen).getNextStartedActivity().getAction());
    }
}
