/*
 * Shows a centered loading popup with a message and an optional cancel button. Pressing cancel
 * does not end anything by itself. It opens a MessageDialog asking the user to confirm, with a
 * LoadingCancelConfirmListener built around this popup. setMessage lets the caller update the text
 * while the popup is open.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 加载中弹窗，可带取消按钮（取消前再次确认）
 */
public class LoadindCandelPopup extends CenterPopupView {

    /**
     * Package-private and cleared in onDestroy, so it is null once the popup is destroyed.
     */
    PopupListener listener;
    private final boolean cancelShow;
    private String message;
    private TextView tvMessage;

    public LoadindCandelPopup(@NonNull Context context, String message, boolean cancelShow, PopupListener listener) {
        super(context);
        this.message = message;
        this.cancelShow = cancelShow;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_loading_cancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvMessage = findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        View tvCancel = findViewById(R.id.tvCancel);
        // When cancelShow is false the button is GONE, so the popup offers no way to cancel from
        // its own view.
        tvCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(view -> new MessageDialog.Builder(getContext())
                .setTitle(R.string.common_hint1)
                .setMessage(R.string.loading_cancel_hint)
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setListener(new LoadingCancelConfirmListener(this))
                .show());
    }

    /**
     * 更新提示内容（如进度）
     */
    public void setMessage(String message) {
        this.message = message;
        // tvMessage is only looked up in onCreate; before that the new text is kept in message,
        // which onCreate then shows.
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public interface PopupListener {

        // 确认取消
        void onConfirm();
    }
}
