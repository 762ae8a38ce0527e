package com.prividor.carcheck.ui.activity.login;

import android.view.View;

import com.prividor.carcheck.ui.activity.register.RegisterActivity;
import com.belratro.common.base.BaseActivity;

public final class OpenRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View it) {
        ((BaseActivity) activity).startActivity(RegisterActivity.class);
    }

    public OpenRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
