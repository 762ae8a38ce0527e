/*
 * Provides a shared builder for dialogs built on the ui_dialog layout: a title, a container for
 * caller content, and cancel and confirm buttons separated by a line. A subclass calls
 * setCustomView from its constructor to inflate its own layout into the container. It then sets
 * texts through the chained setters and implements onConfirm and onCancel. Both buttons route to
 * onClick, which closes the dialog before calling the matching callback.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 项目通用 Dialog 布局封装：标题 + 自定义内容 + 取消/确定按钮
 */
public final class CommonDialog {

    /**
     * B is the concrete builder type, so each setter returns (B) this and chaining keeps the
     * subclass type; those casts are unchecked, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B>
            implements View.OnClickListener {

        private final ViewGroup mContainerLayout;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            mContainerLayout = findViewById(R.id.flUiContainer);
            mTitleView = findViewById(R.id.tvUiTitle);
            mCancelView = findViewById(R.id.tvUiCancel);
            mLineView = findViewById(R.id.vUiLine);
            mConfirmView = findViewById(R.id.tvUiConfirm);
            // Registers this builder as the click listener for the cancel and confirm ids, and
            // onClick tells them apart by id.
            setOnClickListener(this, R.id.tvUiCancel, R.id.tvUiConfirm);
        }

        /**
         * 设置中间的内容布局
         */
        protected B setCustomView(@LayoutRes int id) {
            // attachToRoot true adds the inflated views straight into flUiContainer, so subclasses
            // can find them afterwards with findViewById.
            LayoutInflater.from(getContext()).inflate(id, mContainerLayout, true);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * 设置取消按钮文本，传 null 不显示取消按钮
         */
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // An empty or null text hides the cancel button, and the line view copies that
            // visibility so the separator disappears with it.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            mLineView.setVisibility(mCancelView.getVisibility());
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        @Override
        public void onClick(View view) {
            // Dismissing first means onConfirm and onCancel run with the dialog already closed;
            // any view id other than tvUiConfirm counts as cancel.
            dismiss();
            if (view.getId() == R.id.tvUiConfirm) {
                onConfirm();
            } else {
                onCancel();
            }
        }

        /**
         * 点击了确定按钮（Dialog 已经关闭）
         */
        protected abstract void onConfirm();

        /**
         * 点击了取消按钮（Dialog 已经关闭）
         */
        protected abstract void onCancel();
    }
}
