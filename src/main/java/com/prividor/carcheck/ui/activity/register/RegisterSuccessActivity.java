/*
 * Shows the registration-success screen; its go-to-login button just calls onBackPressed, and
 * RegisterActivity calls onBackPressed right after opening this screen.
 */
package com.prividor.carcheck.ui.activity.register;

import android.os.Bundle;

import com.prividor.carcheck.databinding.ActivityRegisterSuccessBinding;
import com.belratro.common.base.BaseActivity;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseActivity<ActivityRegisterSuccessBinding> {

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvGoLogin.setOnClickListener(v -> onBackPressed());
    }
}
