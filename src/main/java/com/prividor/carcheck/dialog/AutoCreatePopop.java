/*
 * Centered confirmation dialog with cancel and confirm buttons; either button first dismisses the
 * popup and then, if a listener was given, calls the matching method.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

public class AutoCreatePopop  extends CenterPopupView {
    private PopupListener listener;

    public AutoCreatePopop(@NonNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                // The listener may be null; the popup still closes, just without a callback.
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
    protected int getImplLayoutId() {
        return R.layout.popup_auto_create;
    }

    /**
     * Callbacks fire after dismiss has been requested, one per button press.
     */
    public interface PopupListener {
        void onCancel();
        void onConfirm();
    }
}
