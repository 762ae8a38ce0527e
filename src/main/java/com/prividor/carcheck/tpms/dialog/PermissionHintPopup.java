/*
 * Centered dialog with a message, a confirm button whose label is set in code, and a cancel
 * button. The constructors only store the texts and listener, and onCreate writes them into the
 * views. Each button dismisses first and then calls the matching listener method if a listener was
 * given.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

@SuppressWarnings("unused")
public class PermissionHintPopup extends CenterPopupView {
    private String tipText;
    /**
     * Label for the confirm button; only the four-argument constructor sets it, and the others
     * leave it null, which TextView shows as empty text in place of the layout's label.
     */
    private String confirmText;
    private PermissionHintPopup.PopupListener listener;

    public interface PopupListener {
        void onConfirm();
        void onCancel();
    }

    public PermissionHintPopup(@NonNull Context context) {
        super(context);
    }

    public PermissionHintPopup(@NonNull Context context, String tipText) {
        super(context);
        this.tipText = tipText;
    }

    public PermissionHintPopup(@NonNull Context context, String tipText, PermissionHintPopup.PopupListener listener) {
        super(context);
        this.tipText = tipText;
        this.listener = listener;
    }

    /**
     * Argument order differs from the three-argument form: the label for the confirm button comes
     * before the message.
     */
    public PermissionHintPopup(@NonNull Context context, String confirmText, String tipText, PermissionHintPopup.PopupListener listener) {
        super(context);
        this.confirmText = confirmText;
        this.tipText = tipText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_permission_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tvContent);
        RadiusTextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText(confirmText);
        tvContent.setText(tipText);
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismissing before the null check closes the popup even when no listener was
                // given.
                dismiss();
                if (listener == null) return;
                listener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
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
        // Clearing the listener on destroy makes any later click stop at the null check.
        listener = null;
    }
}
