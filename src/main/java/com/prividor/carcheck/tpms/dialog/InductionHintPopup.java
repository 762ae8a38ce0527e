/*
 * Centered hint whose only button, confirm, closes the popup and calls the listener's onClose once
 * the dismiss has finished. All visible text comes from the layout.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

@SuppressWarnings("unused")
public class InductionHintPopup extends CenterPopupView {
    private PopupListener listener;
    private String tipText;

    public interface PopupListener {
        void onClose();
    }

    public InductionHintPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener set here is the one onClose is called on; the one-argument constructor leaves
     * it unset.
     */
    public InductionHintPopup(@NonNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_induction_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // onClose runs in the dismissWith callback, so the caller is notified after the
                // popup has closed.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClose();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener on destroy drops the reference to the caller.
        listener = null;
    }
}
