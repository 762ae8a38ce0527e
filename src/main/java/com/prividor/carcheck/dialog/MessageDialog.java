/*
 * Builds a confirm/cancel dialog whose body is a single message view placed in CommonDialog's
 * custom area. The onConfirm and onCancel overrides forward to the listener, if one is set,
 * passing the dialog from getDialog().
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 消息对话框
 */
public final class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            mMessageView = findViewById(R.id.tvMessageMessage);
        }

        /**
         * Resolves the resource with getString and delegates, so both overloads end in the same
         * setText.
         */
        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // With no listener set, the callback is skipped.
            if (mListener != null) {
                mListener.onConfirm(getDialog());
            }
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
