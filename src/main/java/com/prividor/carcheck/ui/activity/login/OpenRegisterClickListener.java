/*
 * Click listener that opens the registration screen from the login activity, through the
 * activity's own startActivity overload that takes a class.
 */
package com.prividor.carcheck.ui.activity.login;

import android.view.View;

import com.prividor.carcheck.ui.activity.register.RegisterActivity;

public final class OpenRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View it) {
        activity.startActivity(RegisterActivity.class);
    }

    public OpenRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
