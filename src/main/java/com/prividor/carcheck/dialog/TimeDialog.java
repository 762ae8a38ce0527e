/*
 * Builds a dialog with three number pickers for hour, minute and second, each preset to the
 * current time when the builder is created. Confirm passes the three picker values to the
 * listener. setIgnoreSecond hides the second picker and sets it to zero, so confirm then reports 0
 * seconds. Cancel only forwards to the listener.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;

import java.util.Calendar;

/**
 * 时间选择对话框
 */
public final class TimeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final NumberPicker mHourView;
        private final NumberPicker mMinuteView;
        private final NumberPicker mSecondView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.time_dialog);
            mHourView = findViewById(R.id.npTimeHour);
            mMinuteView = findViewById(R.id.npTimeMinute);
            mSecondView = findViewById(R.id.npTimeSecond);

            // The time is read once here, so a builder shown later still starts at the time it was
            // created.
            Calendar calendar = Calendar.getInstance();
            // HOUR_OF_DAY gives the 24-hour clock, so 3 PM is preset as 15 within the 0 to 23
            // range.
            init(mHourView, 23, calendar.get(Calendar.HOUR_OF_DAY));
            init(mMinuteView, 59, calendar.get(Calendar.MINUTE));
            init(mSecondView, 59, calendar.get(Calendar.SECOND));
        }

        private static void init(NumberPicker picker, int max, int value) {
            // Bounds are set before the value because NumberPicker keeps setValue within the
            // current min and max; the default max would otherwise clamp the value.
            picker.setMinValue(0);
            picker.setMaxValue(max);
            picker.setValue(value);
            // Pads each value to two digits, so 5 shows as 05.
            picker.setFormatter(v -> String.format("%02d", v));
        }

        /**
         * 不选择秒数（回调的秒数为 0）
         */
        public Builder setIgnoreSecond() {
            mSecondView.setVisibility(View.GONE);
            // Zeroing the hidden picker is what makes onConfirm report 0 seconds.
            mSecondView.setValue(0);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (mListener != null) {
                mListener.onSelected(getDialog(), mHourView.getValue(), mMinuteView.getValue(), mSecondView.getValue());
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
         * 选择完时间后回调
         *
         * @param hour   时钟
         * @param minute 分钟
         * @param second 秒钟
         */
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
