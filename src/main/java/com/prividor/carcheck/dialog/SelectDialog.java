/*
 * Builds a list dialog that allows multiple choice by default and single choice after
 * setSingleSelect. Each of setList, setSingleSelect and setSelect rebuilds the adapter and
 * re-checks the stored positions through refresh, so they can be called in any order. On confirm
 * it reads the list's checked positions and gives the listener a map from each checked index to
 * its string; cancel only forwards to the listener.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.HashMap;

/**
 * 单选或多选对话框
 */
public final class SelectDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final ListView mListView;
        private String[] mData = new String[0];
        /**
         * Positions to pre-check; empty by default, so nothing starts checked.
         */
        private int[] mSelect = new int[0];
        private boolean mSingleSelect;
        @SuppressWarnings("rawtypes")
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.select_dialog);
            mListView = findViewById(R.id.lvSelectList);
            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        public Builder setList(String... data) {
            mData = data;
            refresh();
            return this;
        }

        /**
         * 设置单选模式
         */
        public Builder setSingleSelect() {
            mSingleSelect = true;
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            refresh();
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public Builder setSelect(int... positions) {
            mSelect = positions;
            refresh();
            return this;
        }

        /**
         * A fresh adapter is set each time because the row layout depends on the selection mode;
         * the stored positions are then checked again on it.
         */
        private void refresh() {
            mListView.setAdapter(new ArrayAdapter<>(getContext(), mSingleSelect ?
                    android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice, mData));
            // In single mode only one position can stay checked, so setSelect(1, 3) leaves just 3
            // checked.
            for (int position : mSelect) {
                mListView.setItemChecked(position, true);
            }
        }

        public Builder setListener(OnListener<?> listener) {
            mListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onConfirm() {
            if (mListener == null) {
                return;
            }
            // key 为选中的位置，value 为选中的内容
            HashMap<Integer, String> data = new HashMap<>();
            // The mode is always single or multiple here, so this array is available; get(i) is
            // false for positions it never recorded.
            SparseBooleanArray checked = mListView.getCheckedItemPositions();
            // Only indices inside mData are reported, so in single mode the map holds at most one
            // entry, and it is empty when nothing is checked.
            for (int i = 0; i < mData.length; i++) {
                if (checked.get(i)) {
                    data.put(i, mData[i]);
                }
            }
            // For data {A, B, C} with B and C checked, the listener gets {1=B, 2=C}; HashMap does
            // not promise any iteration order.
            mListener.onSelected(getDialog(), data);
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选择完成后回调
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
