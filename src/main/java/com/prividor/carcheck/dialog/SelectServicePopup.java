/*
 * Shows a centered prompt with cancel and confirm buttons. Each button closes the popup first,
 * then calls the matching listener method if a listener is still set. onDestroy clears the
 * listener, so the popup holds no reference to the caller once it is destroyed.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 门店未绑定服务商时，提示去绑定服务商
 */
public class SelectServicePopup extends CenterPopupView {

    private PopupListener listener;

    public SelectServicePopup(@NonNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Dismiss comes before the null check, so either button closes the popup even with
                // no listener.
                dismiss();
                if (null == listener) return;
                listener.onCancel();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                if (null == listener) return;
                listener.onConfirm();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public interface PopupListener {
        void onConfirm();

        void onCancel();
    }
}
