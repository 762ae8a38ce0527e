/*
 * Builds a bottom-anchored menu dialog. setList stores the strings and binds them to the list
 * through an ArrayAdapter. Tapping an item dismisses the dialog and reports the tapped position
 * with its string; the cancel button dismisses and reports a cancel. The listener is raw-typed, so
 * the item always reaches onSelected as a String, whatever type argument the listener declares.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

/**
 * 底部菜单对话框
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ListView mListView;
        @SuppressWarnings("rawtypes")
        private OnListener mListener;
        /**
         * Starts empty so it is never null. setList replaces it with the same array the adapter
         * shows, which keeps each click position a valid index into it.
         */
        private String[] mData = new String[0];

        @SuppressWarnings("unchecked")
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.menu_dialog);
            setGravity(Gravity.BOTTOM);
            mListView = findViewById(R.id.lvMenuList);
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                // The dialog is dismissed whether or not a listener is set, and the callback runs
                // after the dismiss.
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), position, mData[position]);
                }
            });
            findViewById(R.id.tvMenuCancel).setOnClickListener(this::onCancelClick);
        }

        private void onCancelClick(View view) {
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        public Builder setList(String... data) {
            mData = data;
            mListView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.menu_item, R.id.tvMenuText, data));
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener<T> {

        /**
         * 选择条目时回调
         */
        void onSelected(BaseDialog dialog, int position, T t);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
