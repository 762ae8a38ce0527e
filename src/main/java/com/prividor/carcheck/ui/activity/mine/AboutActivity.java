/*
 * About-us screen that only sets the title bar text from a string resource and builds no views in
 * code, so its layout binding supplies all the content.
 */
package com.prividor.carcheck.ui.activity.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityAboutBinding;
import com.belratro.common.base.BaseActivity;

/**
 *    desc   : 关于我们
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.mine_menu_gywm);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }
}
