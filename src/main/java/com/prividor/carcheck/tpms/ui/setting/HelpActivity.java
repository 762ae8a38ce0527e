/*
 * A static help screen. initView only keeps the screen on while it is visible and makes the
 * navigation bar transparent, and setTitleBar is empty, so no listeners or data are attached here.
 */
package com.prividor.carcheck.tpms.ui.setting;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.databinding.ActivityHelpBinding;
import com.belratro.common.base.BaseActivity;

public class HelpActivity extends BaseActivity<ActivityHelpBinding> {
    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
    }
}
