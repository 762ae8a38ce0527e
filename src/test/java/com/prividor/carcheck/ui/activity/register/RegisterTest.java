/*
 * Robolectric test of registering from the login screen: it types phone, picture captcha, SMS code
 * and passwords. It checks that registration is refused without the agreement and with a wrong SMS
 * code, then accepted with the code the test server sent. The new account then signs in. IO work
 * is run on the calling thread for the test and reset afterwards.
 */
package com.prividor.carcheck.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.ui.activity.mine.identity.ChooseIdentityActivity;
import com.prividor.server.VendorServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Job 2: register from the login screen with the picture captcha, the SMS code and the agreement.
 */
public class RegisterTest extends JobTest {

    /** Requests run in turn, so the picture captcha has arrived before the SMS code is asked for. */
    @Before
    public void requestsInTurn() {
        // Trampoline runs each IO task on the calling thread, so each request has finished before
        // the click returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Restores RxJava's default schedulers so later tests do not inherit the trampoline.
        RxJavaPlugins.reset();
    }

    @Test
    public void registerNeedsAgreementAndSmsCodeThenLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.etPhone, "13900000021");
        type(register, R.id.etImageCode, "x7k2");
        click(register, R.id.cdGetCode);
        // The SMS code the test server issued for this phone, read directly instead of from a
        // message.
        String code = VendorServer.lastSmsCode();
        // Chooses a code that surely differs from the issued one: "111111" if that code is
        // "000000", else "000000".
        type(register, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.etPwd, "abc12345");
        type(register, R.id.etTwoPwd, "abc12345");

        click(register, R.id.rtvRegister);
        // The agreement is checked before the code: unchecked, only the login_have_agree_hint
        // toast appears.
        assertEquals(register.getString(R.string.login_have_agree_hint), ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(true);
        click(register, R.id.rtvRegister);
        // With the agreement ticked, the wrong code is refused with the server's message, and no
        // screen is started.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.etCode, code);
        click(register, R.id.rtvRegister);
        // The issued code opens the success screen and finishes the register screen.
        RegisterSuccessActivity success = next(register, RegisterSuccessActivity.class);
        assertTrue(register.isFinishing());
        click(success, R.id.rtvGoLogin);
        assertTrue(success.isFinishing());

        // The new account's first sign-in leads to ChooseIdentityActivity.
        next(signIn("13900000021", "abc12345"), ChooseIdentityActivity.class);
    }
}
