/*
 * Shows a centered dialog with a title, a message whose links respond to taps, and cancel and
 * confirm buttons. Either button closes the dialog first and then tells the listener, if one was
 * given. The three constructors differ only in which of title, content and listener they set; any
 * left unset stays null.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

public class CommonMessagePopup extends CenterPopupView {

    /**
     * Title and body text. Both are null after the listener-only constructor, which leaves both
     * text views empty.
     */
    private String tipText, content;

    private PopupListener listener;

    public CommonMessagePopup(@NonNull Context context, String tipText, String content) {
        super(context);
        this.tipText = tipText;
        this.content = content;
    }

    public CommonMessagePopup(@NonNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    public CommonMessagePopup(@NonNull Context context, String tipText, String content, PopupListener listener) {
        super(context);
        this.tipText = tipText;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvTitle.setText(tipText);
        tvContent.setText(content);
        tvCancel.setText(null);
        // LinkMovementMethod lets clickable spans in the content react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses before notifying. Without a listener, the button just closes the
                // dialog.
                dismiss();
                if (listener == null) return;
                listener.onCancel();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Confirm follows the same order: close first, then notify if a listener exists.
                dismiss();
                if (listener == null) return;
                listener.onConfirm();
            }
        });
    }

    public interface PopupListener {
        void onCancel();

        void onConfirm();
    }
}
