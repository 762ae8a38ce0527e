package com.prividor.carcheck.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemConfigUtil;
import com.prividor.carcheck.JobTest;
import com.prividor.carcheck.R;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.utils.SerializableSpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/**
 * Job 16: settings and profile.
 */
public class SettingTest extends JobTest {

    /**
     * Offline car data downloaded and decrypted (AESUtils) on the settings home, reached from the home screen's
     * settings icon, the service regions listed, and the account closed from the settings.
     */
    @Test
    public void offlineCarDataRegionsAndClosingTheAccount() {
        MainActivity main = next(signIn("13800000001", "123456"), MainActivity.class);
        // the home screen fetches the car data itself; the settings' clear cache drops it again
        await(() -> SystemConfigUtil.getCarOfflineVer() == 1);
        // Kept open, since its close-user entry is used at the end of the test.
        SettingActivity settings = launch(SettingActivity.class);
        // Clearing the cache drops the car data; the version row downloads it again after the
        // confirm.
        click(settings, R.id.sbClearCache);
        click(main, R.id.ivHomeSetting);
        SettingHomeActivity home = next(main, SettingHomeActivity.class);
        click(home, R.id.rlVersion);
        confirm();
        await(() -> SystemConfigUtil.getCarOfflineVer() == 1);
        assertEquals("v1", ((TextView) home.findViewById(R.id.rtvCurrentVersion)).getText().toString());
        // The downloaded list, once decrypted, has 奥迪 first.
        assertEquals("奥迪", SerializableSpUtils.getCarAllList().get(0).getName());

        click(home, R.id.rlLanguage);
        AreaOfServiceActivity area = next(home, AreaOfServiceActivity.class);
        RecyclerView regions = area.findViewById(R.id.recycler);
        // The server lists two service regions.
        await(() -> regions.getAdapter().getItemCount() == 2);

        tap(settings.findViewById(R.id.sbCloseUser));
        CloseUserActivity close = next(settings, CloseUserActivity.class);
        click(close, R.id.rtvNext);
        confirm();
        await(() -> !MmkvLoginScopeUtil.isLogin());
        // A closed account is refused at login as not existing.
        assertEquals("账号不存在", refused(next(close, LoginActivity.class), "13800000001", "123456"));
    }

    /** ChangePasswordPresenter: a wrong old password is refused; the right one changes it, and the new one logs in. */
    @Test
    public void changePasswordNeedsTheOldOne() {
        newAccount("13900000032", "abc12345");
        signIn("13900000032", "abc12345");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.etOldPassword, "wrong123");
        type(change, R.id.etNewPassword, "xyz98765");
        type(change, R.id.etAgainPassword, "xyz98765");
        click(change, R.id.rtvSaveSubmit);
        // A wrong old password only shows a toast; the user stays signed in.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MmkvLoginScopeUtil.isLogin());

        type(change, R.id.etOldPassword, "abc12345");
        click(change, R.id.rtvSaveSubmit);
        // A successful change signs the user out, and the old password is then refused.
        await(() -> !MmkvLoginScopeUtil.isLogin());
        assertEquals("账号或密码错误", refused(next(change, LoginActivity.class), "13900000032", "abc12345"));
        signIn("13900000032", "xyz98765");
    }

    private void confirm() {
        // Waits until the dialog is showing with its confirm button, since it can appear only
        // after a request.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvUiConfirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvUiConfirm).performClick();
    }

    /** Logs in on the given login screen with an account the server refuses; returns what the screen says. */
    private String refused(LoginActivity login, String account, String password) {
        type(login, R.id.rtvAccount, account);
        type(login, R.id.rtvPassWord, password);
        ((CheckBox) login.findViewById(R.id.cbAgreement)).setChecked(true);
        // Counts toasts first, so a toast from before the click cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.rtvLogin);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(MmkvLoginScopeUtil.isLogin());
        return ShadowToast.getTextOfLatestToast();
    }
}
