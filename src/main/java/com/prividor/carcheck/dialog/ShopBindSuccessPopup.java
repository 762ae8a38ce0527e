/*
 * Shows a centered notice from its layout with one confirm button that only closes the popup; it
 * takes no listener, so nothing is reported back to the caller.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 门店绑定申请提交成功提示
 */
public class ShopBindSuccessPopup extends CenterPopupView {

    public ShopBindSuccessPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shop_bind_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }
}
