/*
 * Builds a dialog with one text field on top of CommonDialog.Builder and passes the typed text to
 * an OnListener when confirm is pressed.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.StringRes;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 输入对话框
 */
public final class InputDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mInputView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // The input layout is inflated into the shared container before findViewById looks up
            // etInputMessage.
            setCustomView(R.layout.input_dialog);
            mInputView = findViewById(R.id.etInputMessage);
        }

        public Builder setHint(@StringRes int id) {
            mInputView.setHint(id);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                // The text is read after CommonDialog has dismissed the dialog, and it is passed
                // as is, untrimmed and possibly empty.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            }
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                // onCancel has an empty default, so a listener only has to implement onConfirm.
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
