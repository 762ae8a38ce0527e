/*
 * Shows a centered dialog with three option tags and a back button. Each tag closes the dialog
 * and, once closing has finished, calls the listener with its own number (1, 2 or 3). The back
 * button only closes the dialog. The listener comes from the two-argument constructor and is
 * cleared together with the binding on destroy.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.PopupCustomerServiceBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

import org.jetbrains.annotations.NotNull;

public class CustomerServicePopup extends CenterPopupView {

    /**
     * Binding over the popup's content view, created in onCreate.
     */
    private PopupCustomerServiceBinding viewBinging;

    private PopupListener listener;

    @ Override
    protected int getImplLayoutId() {
        return R.layout.popup_customer_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the already inflated content view instead of inflating a new one.
        viewBinging = DataBindingUtil.bind(contentView);

        viewBinging.rtvTag1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // dismissWith holds the callback until the close animation ends, so the listener
                // runs with the dialog already gone.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConfirm(1);
                    }
                });
            }
        });
        viewBinging.rtvTag2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConfirm(2);
                    }
                });
            }
        });
        viewBinging.rtvTag3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConfirm(3);
                    }
                });
            }
        });
        // Back closes the dialog without calling the listener.
        viewBinging.ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public CustomerServicePopup(@NonNull @NotNull Context context) {
        super(context);
    }

    public CustomerServicePopup(@NonNull @NotNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding and listener when the popup is destroyed.
        viewBinging = null;
        listener = null;
    }

    public interface PopupListener {
        /**
         * Receives 1, 2 or 3, according to which tag was tapped.
         */
        void onConfirm(int orderCount);
    }
}
