/*
 * Shows a centered purchase question whose cancel and confirm buttons both do nothing but dismiss
 * it. No result or listener is involved, so nothing outside this class learns which button was
 * pressed.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

public class WhetherPurchasePopup extends CenterPopupView {

    public WhetherPurchasePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_whether_purchase;
    }

    /**
     * Runs after the layout from getImplLayoutId is inflated, which is why findViewById can find
     * both buttons here.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

    }

}
