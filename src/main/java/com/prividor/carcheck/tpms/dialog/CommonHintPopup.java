/*
 * Centered dialog that shows one message with cancel and confirm buttons. Either button closes the
 * popup first and then, if a listener was supplied, calls onCancel or onConfirm; with no listener
 * the buttons only close it. The message is read once in onCreate, so it must come in through a
 * constructor.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

@SuppressWarnings("unused")
public class CommonHintPopup extends CenterPopupView {
    /**
     * Message written into tvContent in onCreate; the one-argument constructor leaves it null.
     */
    private String tipText;
    private PopupListener listener;

    public interface PopupListener {
        void onConfirm();
        void onCancel();
    }

    public CommonHintPopup(@NonNull Context context) {
        super(context);
    }

    public CommonHintPopup(@NonNull Context context, String tipText) {
        super(context);
        this.tipText = tipText;
    }

    public CommonHintPopup(@NonNull Context context, String tipText, PopupListener listener) {
        super(context);
        this.tipText = tipText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvContent)).setText(tipText);
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismissing before the null check means the popup closes even when no listener
                // was given.
                dismiss();
                if (listener == null) return;
                listener.onCancel();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) return;
                listener.onConfirm();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the listener is null, so a late click stops at the null check and calls
        // nothing.
        listener = null;
    }
}
