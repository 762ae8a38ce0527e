/*
 * Opens the forgot-password screen on click, starting ForgetPasswordActivity from the
 * LoginActivity passed in, through the base activity's startActivity overload that takes a class.
 */
package com.prividor.carcheck.ui.activity.login;

import android.view.View;

import com.belratro.common.base.BaseActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ForgotPasswordClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        baseActivity.startActivity(ForgetPasswordActivity.class);
    }
}
