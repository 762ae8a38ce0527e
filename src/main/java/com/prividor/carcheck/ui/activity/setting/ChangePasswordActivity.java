/*
 * Lets a signed-in user change the password. The save button calls the presenter's changePwd,
 * which takes no arguments, and the three getters supply the trimmed old, new and repeated
 * passwords. Success ends the session and opens the login screen; failure only shows the server's
 * message.
 */
package com.prividor.carcheck.ui.activity.setting;

import android.os.Bundle;

import app.text.ValueHelper;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityChangePasswordBinding;
import com.prividor.carcheck.manager.ActivityManager;
import com.prividor.carcheck.mvp.setting.ChangePasswordCovenant;
import com.prividor.carcheck.mvp.setting.ChangePasswordPresenter;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

public class ChangePasswordActivity extends BaseMvpActivity<ActivityChangePasswordBinding, ChangePasswordPresenter> implements ChangePasswordCovenant.MvpView {

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.change_pwd_title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        viewBinding.rtvSaveSubmit.setOnClickListener(v -> mvpPresenter.changePwd());
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void onChangePwdSuccess(BaseModel<Object> model) {
        // Clearing the token and setting the login flag false ends the session, so the user must
        // sign in again with the new password before LoginActivity is started.
        showToast(R.string.change_pwd_success);
        MmkvLoginScopeUtil.setToken("");
        MmkvLoginScopeUtil.setIsLogin(false);
        startActivity(LoginActivity.class);
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);
    }

    @Override
    public void onChangePwdFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public String getOldPassword() {
        // Trimmed, so leading or trailing spaces typed in any of the three fields are not part of
        // the returned value.
        return ValueHelper.getTrimmedText(viewBinding.etOldPassword);
    }

    @Override
    public String getNewPassword() {
        return ValueHelper.getTrimmedText(viewBinding.etNewPassword);
    }

    @Override
    public String getAgainPassword() {
        return ValueHelper.getTrimmedText(viewBinding.etAgainPassword);
    }
}
