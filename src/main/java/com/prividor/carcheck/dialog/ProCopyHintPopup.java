/*
 * A centered popup that shows a text and a single confirm button. Confirm dismisses the popup and,
 * if a listener was given, calls onClose as part of that dismissal. onDestroy drops the listener.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

public class ProCopyHintPopup extends CenterPopupView {

    private PopupListener listener;
    /**
     * Stays null when the one-argument constructor is used, so tvContent is then set with null.
     */
    private String tipText;

    public ProCopyHintPopup(@NonNull Context context) {
        super(context);
    }

    public ProCopyHintPopup(@NonNull Context context, String tipText) {
        super(context);
        this.tipText = tipText;
    }

    public ProCopyHintPopup(@NonNull Context context, String tipText, PopupListener listener) {
        super(context);
        this.tipText = tipText;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(tipText);

        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // onClose runs from the Runnable passed to dismissWith, tying the callback to the
                // popup's dismissal instead of firing while it is still visible.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {

                        // Needed because the one- and two-argument constructors leave listener
                        // null, and onDestroy clears it.
                        if(listener != null) {
                            listener.onClose();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the listener so it is not held after the popup is destroyed.
        listener = null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pro_copy_hint;
    }
    // dialog回调
    public interface PopupListener {

        // 关闭
        void onClose();
    }
}
