/*
 * Shows a centred input dialog for one tire-monitoring threshold and checks the entered value
 * before handing it back. The type field picks the check: 1 checks a low pressure bound against
 * the high value passed in, 2 checks a high pressure bound against the low value, and any other
 * type checks a temperature against fixed limits. A valid entry dismisses the popup and passes the
 * text to PopupListener.onConfirm. A bad entry shows a toast, logs, and leaves the popup open.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.customer.MoneyValueFilter;
import com.prividor.carcheck.tpms.customer.InputFilterInteger;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * <pre>
 * @Desc 气压监测弹窗
 * </pre>
 */

public class TireMonitoringPopup extends CenterPopupView {

    private BaseActivity baseActivity;
    /**
     * type picks both the validation branch and the input filter; carType only matters for the
     * temperature upper limit, where 9 raises it.
     */
    private int type, carType;
    /**
     * Decimal strings for the other end of the pressure range: type 1 parses high and type 2
     * parses low with new BigDecimal, so those types need the string constructor and a numeric
     * value here.
     */
    private String low, high;
    /**
     * Cleared in onDestroy; every callback site checks it for null first.
     */
    private PopupListener listener;
    private RadiusEditText retContent;
    private RadiusTextView tvConfirm;

    public TireMonitoringPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Leaves low and high null; the temperature branch reads neither of them and is the only
     * branch that uses carType.
     */
    public TireMonitoringPopup(BaseActivity baseActivity, int type, int carType, PopupListener listener) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.type = type;
        this.carType = carType;
        this.listener = listener;
    }

    /**
     * Leaves carType at 0, so a temperature check built this way gets the non-9 upper limits.
     */
    public TireMonitoringPopup(BaseActivity baseActivity, int type, String low, String high, PopupListener listener) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.type = type;
        this.low = low;
        this.high = high;
        this.listener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tire_monitoring;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Timber.e("TireMonitoringPopup，低压= " + low + " 高压=" + high);
        retContent = findViewById(R.id.retContent);
        tvConfirm = findViewById(R.id.tvConfirm);
        // Cancel dismisses before notifying, so the popup closes even when there is no listener.
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel();
            }
        });

        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Whitespace-only text counts as empty and only shows a toast; the popup stays
                // open.
                if (StringUtils.isTrimEmpty(retContent.getText().toString())) {
                    baseActivity.showToast(R.string.complain_input_hint);
                } else {
                    if (type == 1) {
                        // low pressure threshold
                        String input = retContent.getText().toString().trim();
                        // Under tire unit 0, leading zeros are cut unless the text is all zeros,
                        // so "0250" becomes "250" while "000" stays and then fails the
                        // greater-than-zero check. The stripped string, not the raw text, is what
                        // reaches onConfirm.
                        if (SystemConfigUtil.getTpmsTireUnit() == 0 && (input.matches("0+.*") && !input.matches("0*"))) {
                            input = input.replaceAll("^0+", "");
                        }
                        BigDecimal bd = new BigDecimal(input);
                        BigDecimal bdHigh = new BigDecimal(high);
                        // Checks stop at the first failure, in this order: above
                        // getCurrentTireMax(), then not above zero, then not below high. With high
                        // "300", an entry of "320" that is within the max fails the last check and
                        // shows tire_tire_error.
                        if (bd.compareTo(new BigDecimal(TpmsCmdUtils.getCurrentTireMax())) > 0) {
                            baseActivity.showToast(R.string.tire_popup_tire_high_hint);
                            Timber.e("低压大于推荐范围，低压= %s", bd.toString());
                        } else if (bd.compareTo(BigDecimal.ZERO) <= 0) {
                            baseActivity.showToast(R.string.tire_popup_tire_low_hint);
                            Timber.e("低压低于推荐范围，低压= %s", bd.toString());
                        } else if (bd.compareTo(bdHigh) >= 0) {
                            baseActivity.showToast(R.string.tire_tire_error);
                            Timber.e("低压大于高压，低压= " + bd.toString() + " 高压=" + bdHigh.toString());
                        } else {
                            dismiss();
                            if (listener == null) {
                                return;
                            }
                            listener.onConfirm(input);
                        }
                    } else if (type == 2) {
                        // high pressure threshold
                        String input = retContent.getText().toString().trim();
                        if (SystemConfigUtil.getTpmsTireUnit() == 0 && (input.matches("0+.*") && !input.matches("0*"))) {
                            input = input.replaceAll("^0+", "");
                        }
                        BigDecimal bdLow = new BigDecimal(low);
                        BigDecimal bd = new BigDecimal(input);
                        if (bd.compareTo(new BigDecimal(TpmsCmdUtils.getCurrentTireMax())) > 0) {
                            baseActivity.showToast(R.string.tire_popup_tire_high_hint);
                            Timber.e("高压大于推荐范围，高压= %s", bd.toString());
                        } else if (bd.compareTo(BigDecimal.ZERO) <= 0) {
                            baseActivity.showToast(R.string.tire_popup_tire_low_hint);
                            Timber.e("高压低于推荐范围，高压= %s", bd.toString());
                        } else if (bd.compareTo(bdLow) <= 0) {
                            baseActivity.showToast(R.string.tire_tire_error);
                            Timber.e("高压低于低压，低压= " + bdLow.toString() + " 高压=" + bd.toString());
                        } else {
                            dismiss();
                            if (listener == null) {
                                return;
                            }
                            listener.onConfirm(input);
                        }
                    } else {
                        // temperature threshold
                        String input = retContent.getText().toString().trim();
                        // Zero stripping here does not depend on the tire unit, so "075" becomes
                        // "75" under either temperature unit.
                        if (input.matches("0+.*") && !input.matches("0*")) {
                            input = input.replaceAll("^0+", "");
                        }
                        BigDecimal bd = new BigDecimal(input);
                        // Temperature unit 0 accepts 60 to 80 inclusive, or up to 91 when carType
                        // is 9. Any other unit accepts 140 to 176, or up to 196 for carType 9. An
                        // entry of 85 under unit 0 is rejected for carType 0 but accepted for
                        // carType 9.
                        if (SystemConfigUtil.getTpmsTempUnit() == 0) {
                            if (bd.compareTo(new BigDecimal("60")) < 0) {
                                baseActivity.showToast(R.string.tire_popup_temp_low_hint);
                                Timber.e("温度低于范围，温度= %s", bd.toString());
                            } else if (carType == 9 ? bd.compareTo(new BigDecimal("91")) > 0 : bd.compareTo(new BigDecimal("80")) > 0) {
                                baseActivity.showToast(R.string.tire_popup_temp_high_hint);
                                Timber.e("温度高于范围，温度= %s", bd.toString());
                            } else {
                                dismiss();
                                if (listener == null) {
                                    return;
                                }
                                listener.onConfirm(input);
                            }
                        } else {
                            if (bd.compareTo(new BigDecimal("140")) < 0) {
                                baseActivity.showToast(R.string.tire_popup_temp_low_hint);
                                Timber.e("温度低于范围，温度= %s", bd.toString());
                            } else if (carType == 9 ? bd.compareTo(new BigDecimal("196")) > 0 : bd.compareTo(new BigDecimal("176")) > 0) {
                                baseActivity.showToast(R.string.tire_popup_temp_high_hint);
                                Timber.e("温度高于范围，温度= %s", bd.toString());
                            } else {
                                dismiss();
                                if (listener == null) {
                                    return;
                                }
                                listener.onConfirm(input);
                            }
                        }
                    }
                }
            }
        });

        // The filter is fixed once, from the unit settings at creation. Type 3 gets the integer
        // filter. Other types get the integer filter for tire unit 0, a MoneyValueFilter for unit
        // 1, and a MoneyValueFilter with setDigits(1) for any other unit.
        if (type == 3) {
            retContent.setFilters(new InputFilter[]{new InputFilterInteger()});
        } else {
            retContent.setFilters(new InputFilter[]{SystemConfigUtil.getTpmsTireUnit() == 0 ? new InputFilterInteger() : SystemConfigUtil.getTpmsTireUnit() == 1 ? new MoneyValueFilter() : new MoneyValueFilter().setDigits(1)});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the listener drops the reference to the caller; because the click handlers check
        // for null, a late click only dismisses.
        listener = null;
    }

    public interface PopupListener {
        void onCancel();

        /**
         * Receives the trimmed, possibly zero-stripped text that passed validation, not a parsed
         * number.
         */
        void onConfirm(String input);
    }
}
