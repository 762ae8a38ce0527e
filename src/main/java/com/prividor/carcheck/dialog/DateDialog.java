/*
 * Builds a year, month and day picker dialog on top of CommonDialog.Builder and reports the picked
 * date to an OnListener. The constructor fills the pickers with today's date and hooks year and
 * month changes to refreshDays. refreshDays keeps the day picker's maximum equal to the length of
 * the chosen month. Confirm passes the three picker values as they stand, with months counted from
 * 1.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.Calendar;

/**
 * 日期选择对话框（月份从 1 开始回调）
 */
public final class DateDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.date_dialog);
            mYearView = findViewById(R.id.npDateYear);
            mMonthView = findViewById(R.id.npDateMonth);
            mDayView = findViewById(R.id.npDateDay);

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // 默认可选今年往前 100 年
            mYearView.setMinValue(year - 100);
            mYearView.setMaxValue(year);
            mYearView.setValue(year);
            mMonthView.setMinValue(1);
            mMonthView.setMaxValue(12);
            // Calendar months start at 0, so 1 is added to match the picker's 1 to 12 range.
            mMonthView.setValue(calendar.get(Calendar.MONTH) + 1);
            mDayView.setMinValue(1);
            // refreshDays sets the day maximum first, so today's day falls inside the range when
            // it is set.
            refreshDays();
            mDayView.setValue(calendar.get(Calendar.DAY_OF_MONTH));

            mYearView.setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays());
            mMonthView.setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays());
        }

        /**
         * 按所选的年月刷新当月的天数
         */
        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // The month picker counts from 1 and Calendar from 0, so 1 is subtracted; month 2 in a
            // leap year gives set(year, 1, 1) and a maximum of 29.
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            // When the new maximum is below the current day, NumberPicker lowers the day to it, so
            // 31 becomes 30 on switching to month 4.
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                mListener.onSelected(getDialog(), mYearView.getValue(), mMonthView.getValue(), mDayView.getValue());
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
         * 选择完日期后回调
         *
         * @param year  年
         * @param month 月
         * @param day   日
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
