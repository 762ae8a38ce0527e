/*
 * Collects a filter for programming records (a count range, an amount range and a start and end
 * date) in a partial-shadow popup hosted by a BaseView. onCreate binds the views and click
 * handlers, and the two date labels open date dialogs that write startTime and endTime, which stay
 * 0 until chosen. The dates are kept in order: picking a start clears any end, and an end is
 * accepted only once a start exists and is not earlier than it. Confirm dismisses the popup and
 * hands all six values to the listener, turning blank fields into zero.
 */
package com.prividor.carcheck.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.action.ResourcesAction;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belratro.common.base.BaseView;
import com.belratro.common.listener.NoDoubleClickListener;

import java.math.BigDecimal;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Pro 编程筛选弹窗
 */
public class ProRecordFilterPopup extends PartShadowPopupView implements ResourcesAction {

    /**
     * Supplies the context for the date dialogs and shows the toasts. It is cleared in onDestroy,
     * so the date handlers rely on the popup not having been destroyed.
     */
    private BaseView baseView;
    private PopupListener listener;
    private RadiusTextView rtvStatTime, rtvEndTime; // 开始结束时间
    private RadiusEditText retMinNum, retMaxNum, retMinMoney, retMaxMoney; // 次数范围和价格范围
    /**
     * Epoch milliseconds of the chosen dates. 0 means not chosen, and it is also the value confirm
     * passes in that case.
     */
    private long startTime, endTime;

    public interface PopupListener {
        void onCancel();
        /**
         * The maximum comes before the minimum, for both the count and the amount.
         */
        void onConfirm(int maxNum, int minNum, BigDecimal maxMoney, BigDecimal minMoney, long startData, long endDate);
    }

    public ProRecordFilterPopup(@NonNull BaseView baseView, PopupListener listener) {
        super(baseView.getMContext());
        this.baseView = baseView;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pro_record_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rtvStatTime = findViewById(R.id.rtvStatTime);
        rtvEndTime = findViewById(R.id.rtvEndTime);
        retMinNum = findViewById(R.id.retMinNum);
        retMaxNum = findViewById(R.id.retMaxNum);
        retMinMoney = findViewById(R.id.retMinMoney);
        retMaxMoney = findViewById(R.id.retMaxMoney);
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) return;
                listener.onCancel();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismiss runs before the listener check, so confirm closes the popup even when
                // there is no listener.
                dismiss();
                if (listener == null) return;
                String minNum = retMinNum.getText().toString();
                String maxNum = retMaxNum.getText().toString();
                String minMoney = retMinMoney.getText().toString();
                String maxMoney = retMaxMoney.getText().toString();
                // A field that is empty or only whitespace becomes 0 or BigDecimal.ZERO; otherwise
                // the raw text is parsed, so "12" gives 12 and "9.50" gives a BigDecimal of scale
                // 2.
                listener.onConfirm(StringUtils.isTrimEmpty(maxNum) ? 0 : Integer.parseInt(maxNum),
                        StringUtils.isTrimEmpty(minNum) ? 0 : Integer.parseInt(minNum),
                        StringUtils.isTrimEmpty(maxMoney) ? BigDecimal.ZERO : new BigDecimal(maxMoney),
                        StringUtils.isTrimEmpty(minMoney) ? BigDecimal.ZERO : new BigDecimal(minMoney),
                        startTime,
                        endTime);
            }
        });
        rtvStatTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showStartTimeDialog();
            }
        });
        rtvEndTime.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showEndTimeDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the host view and the listener once the popup is destroyed.
        listener = null;
        baseView = null;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Closes the soft keyboard the number and amount fields may have opened, whichever button
        // dismissed the popup.
        KeyboardUtils.hideSoftInput(this);
    }

    @SuppressLint("SetTextI18n")
    private void showStartTimeDialog() {
        new DateDialog.Builder(baseView.getMContext())
                .setTitle(getString(R.string.data_ksrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The label shows the picked values without zero padding, so month 3 and
                        // day 5 appear as year-3-5.
                        rtvStatTime.setText(year + "-" + month + "-" + day);
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.YEAR, year);
                        // The dialog's month is treated as 1-based, while Calendar.MONTH is
                        // 0-based, so month 3 becomes index 2.
                        instance.set(Calendar.MONTH, month - 1);
                        instance.set(Calendar.DAY_OF_MONTH, day);
                        // Only year, month and day are set, so the timestamp keeps the current
                        // time of day, down to the milliseconds.
                        startTime = instance.getTimeInMillis();
                        // A new start invalidates any earlier end: the end resets to 0 and its
                        // label returns to the placeholder, so the end has to be picked again.
                        if (endTime != 0) {
                            endTime = 0;
                            rtvEndTime.setText(R.string.data_end_tiem);
                        }
                        Timber.e("开始时间戳：%s", instance.getTimeInMillis());
                    }
                })
                .show();
    }

    @SuppressLint("SetTextI18n")
    private void showEndTimeDialog() {
        new DateDialog.Builder(baseView.getMContext())
                .setTitle(getString(R.string.data_jsrq))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // An end cannot be chosen before a start; the user gets a toast and
                        // nothing changes.
                        if (startTime == 0) {
                            baseView.showToast(R.string.data_xzksrq);
                            return;
                        }
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.YEAR, year);
                        instance.set(Calendar.MONTH, month - 1);
                        instance.set(Calendar.DAY_OF_MONTH, day);
                        Timber.e("结束时间戳：%s", instance.getTimeInMillis());
                        // Both stamps carry the clock time of their selection. Picking the same
                        // day for the end a moment after the start therefore gives a larger value
                        // and is accepted, while an earlier day is rejected with a toast and the
                        // old end stays.
                        if (startTime <= instance.getTimeInMillis()) {
                            endTime = instance.getTimeInMillis();
                            rtvEndTime.setText(year + "-" + month + "-" + day);
                        } else {
                            baseView.showToast(R.string.data_rq_hint);
                        }
                    }
                })
                .show();
    }
}
