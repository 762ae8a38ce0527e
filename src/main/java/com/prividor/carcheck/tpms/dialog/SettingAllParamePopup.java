/*
 * Collects a low tire pressure, a high tire pressure and a temperature threshold in a centered
 * popup, checks them and passes the three strings to a PopupListener. onCreate binds the layout
 * views and sets the pressure input filters and range labels from the configured tire and
 * temperature units. It then wires three buttons: cancel; recommend, which opens TireComputePopup
 * to fill both pressure fields; and confirm, which runs its checks in order and stops with a toast
 * at the first failure. carType is read when the labels and temperature limits are built, so it
 * must come through the three-argument constructor.
 */
package com.prividor.carcheck.tpms.dialog;

import app.text.ValueHelper;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.customer.MoneyValueFilter;
import com.prividor.carcheck.tpms.customer.InputFilterInteger;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

import java.math.BigDecimal;

import timber.log.Timber;

public class SettingAllParamePopup extends CenterPopupView {
    private BaseActivity baseActivity;
    private PopupListener listener;
    /**
     * Sets the upper temperature limit: 9 raises it to 91 ℃ or 196 ℉, and any other value keeps 80
     * ℃ or 176 ℉. The context-only constructor leaves it at 0.
     */
    private int carType;

    private EditText etTemp;
    private EditText etTireLow;
    private EditText etTireHigh;
    private RadiusTextView tvConfirm;
    private RadiusTextView rtvRecommend;
    private TextView tvItemTireUnit;

    private TextView tvItemTempUnit;

    public SettingAllParamePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etTemp = findViewById(R.id.etTemp);
        etTireLow = findViewById(R.id.etTireLow);
        etTireHigh = findViewById(R.id.etTireHigh);
        tvConfirm = findViewById(R.id.tvConfirm);
        rtvRecommend = findViewById(R.id.rtvRecommend);
        tvItemTireUnit = findViewById(R.id.tvItemTireUnit);

        tvItemTempUnit = findViewById(R.id.tvItemTempUnit);
        // Tire unit 0 (labelled Kpa) gets InputFilterInteger, unit 1 (Bar) a plain
        // MoneyValueFilter, and any other unit (Psi) a MoneyValueFilter with setDigits(1). The
        // high field and TireComputePopup repeat the same choice.
        etTireLow.setFilters(new InputFilter[]{SystemConfigUtil.getTpmsTireUnit() == 0 ? new InputFilterInteger() : SystemConfigUtil.getTpmsTireUnit() == 1 ? new MoneyValueFilter() : new MoneyValueFilter().setDigits(1)});
        etTireHigh.setFilters(new InputFilter[]{SystemConfigUtil.getTpmsTireUnit() == 0 ? new InputFilterInteger() : SystemConfigUtil.getTpmsTireUnit() == 1 ? new MoneyValueFilter() : new MoneyValueFilter().setDigits(1)});

        // The label shows the same bounds that confirm enforces, so a limit changed here must also
        // be changed in the temperature checks. With Celsius and carType 9 it reads 60-91 ℃.
        tvItemTempUnit.setText(SystemConfigUtil.getTpmsTempUnit() == 0 ? ValueHelper.appendTwo(ValueHelper.newBuilderFrom("（ 60-"), (carType == 9 ? "91" : "80"), " ℃ ）") : ValueHelper.appendTwo(ValueHelper.newBuilderFrom("（ 140-"), (carType == 9 ? "196" : "176"), " ℉ ）"));
        // The displayed upper bound is the unit's default from TpmsCmdUtils, while confirm checks
        // against getCurrentTireMax.
        tvItemTireUnit.setText(SystemConfigUtil.getTpmsTireUnit() == 0 ? ValueHelper.newBuilderFrom("（ 0-").append(TpmsCmdUtils.getDefaultKpa()).append(" Kpa ）").toString() : SystemConfigUtil.getTpmsTireUnit() == 1 ? ValueHelper.newBuilderFrom("（ 0-").append(TpmsCmdUtils.getDefaultBar()).append(" Bar ）").toString() : ValueHelper.newBuilderFrom("（ 0-").append(TpmsCmdUtils.getDefaultPsi()).append(" Psi ）").toString());
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses before notifying. A null listener, as after onDestroy, just closes the
                // popup.
                dismiss();
                if (null == listener) return;
                listener.onCancel();
            }
        });
        rtvRecommend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the calculator popup with the soft keyboard raised. The values it confirms
                // overwrite both pressure fields here, but they are only checked when this popup's
                // confirm is pressed.
                ValueHelper.configurePopup(new XPopup.Builder(baseActivity.getMContext()), false, false, true)
                        .autoOpenSoftInput(true).moveUpToKeyboard(true)
                        .asCustom(new TireComputePopup(baseActivity, new TireComputePopup.PopupListener() {
                            @Override
                            public void onConfirm(String tireLow, String tireHigh) {
                                //设置低高压
                                Timber.v(ValueHelper.concatFour("\u8ba1\u7b97\u5f97\u5230\u4f4e\u538b\uff1a", tireLow, " \u9ad8\u538b\uff1a", tireHigh));
                                etTireLow.setText(tireLow);
                                etTireHigh.setText(tireHigh);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Empty fields are caught before any parsing, because new BigDecimal on an empty
                // string throws NumberFormatException.
                if (StringUtils.isTrimEmpty(etTireLow.getText().toString()) || StringUtils.isTrimEmpty(etTireHigh.getText().toString())) {
                    baseActivity.showToast(R.string.tire_popup_tire_hint);
                    return;
                }

                if (StringUtils.isTrimEmpty(etTemp.getText().toString())) {
                    baseActivity.showToast(R.string.tire_popup_temp_hint);
                    return;
                }

                // Leading zeros are stripped only for tire unit 0, so 0032 becomes 32. The second
                // pattern leaves an all-zero entry such as 000 untouched, so it parses as zero and
                // fails the positive check. Other units skip stripping, which keeps 0.5 from
                // turning into .5.
                String tireLow = ValueHelper.getTrimmedText(etTireLow);
                if (SystemConfigUtil.getTpmsTireUnit() == 0 && tireLow.matches("0+.*") && !tireLow.matches("0*")) {
                    tireLow = tireLow.replaceAll("^0+", "");
                }
                String tireHigh = ValueHelper.getTrimmedText(etTireHigh);
                if (SystemConfigUtil.getTpmsTireUnit() == 0 && tireHigh.matches("0+.*") && !tireHigh.matches("0*")) {
                    tireHigh = tireHigh.replaceAll("^0+", "");
                }
                // Temperature is stripped the same way whatever its unit. The stripped strings,
                // not the raw field text, are what the listener receives.
                String temp = ValueHelper.getTrimmedText(etTemp);
                if (temp.matches("0+.*") && !temp.matches("0*")) {
                    temp = temp.replaceAll("^0+", "");
                }
                BigDecimal tireLowDecimal = new BigDecimal(tireLow);
                BigDecimal tireHighDecimal = new BigDecimal(tireHigh);
                // Each pressure must lie in the range (0, tireMax]. Zero or below shows the
                // low-hint toast, and anything above the maximum shows the high-hint toast.
                BigDecimal tireMax = new BigDecimal(TpmsCmdUtils.getCurrentTireMax());
                if (tireLowDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    baseActivity.showToast(R.string.tire_popup_tire_low_hint);
                    return;
                }
                if (tireHighDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                    baseActivity.showToast(R.string.tire_popup_tire_low_hint);
                    return;
                }
                if (tireLowDecimal.compareTo(tireMax) > 0) {
                    baseActivity.showToast(R.string.tire_popup_tire_high_hint);
                    return;
                }
                if (tireHighDecimal.compareTo(tireMax) > 0) {
                    baseActivity.showToast(R.string.tire_popup_tire_high_hint);
                    return;
                }
                //高低压逻辑加在这里
                if (tireLowDecimal.compareTo(tireHighDecimal) >= 0) {
                    // Equal values also fail here, so low must be strictly below high; for
                    // example, 30 and 30 is rejected.
                    baseActivity.showToast(R.string.tire_tire_error);
                    Timber.e("低压大于高压，低压= " + tireLowDecimal.toString() + " " +
                            "高压=" + tireHighDecimal.toString());
                    return;
                }
                if (tireHighDecimal.compareTo(tireLowDecimal) <= 0) {
                    baseActivity.showToast(R.string.tire_tire_error);
                    Timber.e("高压低于低压，低压= " + tireLowDecimal.toString() + " " +
                            "高压=" + tireHighDecimal.toString());
                    return;
                }
                BigDecimal tempDecimal = new BigDecimal(temp);
                // The Celsius range is 60 to 80 inclusive (91 when carType is 9), and the
                // Fahrenheit range is 140 to 176 (196). For example, 85 ℃ passes only when carType
                // is 9.
                if (SystemConfigUtil.getTpmsTempUnit() == 0) {
                    if (tempDecimal.compareTo(new BigDecimal("60")) < 0) {
                        baseActivity.showToast(R.string.tire_popup_temp_low_hint);
                        Timber.e("温度低于范围，温度= %s", tempDecimal.toString());
                        return;
                    }
                    BigDecimal compareTemDec = carType == 9 ? new BigDecimal("91") : new BigDecimal("80");
                    if (tempDecimal.compareTo(compareTemDec) > 0) {
                        baseActivity.showToast(R.string.tire_popup_temp_high_hint);
                        Timber.e("温度高于范围，温度= %s", tempDecimal.toString());
                        return;
                    }
                } else {
                    if (tempDecimal.compareTo(new BigDecimal("140")) < 0) {
                        baseActivity.showToast(R.string.tire_popup_temp_low_hint);
                        Timber.e("温度低于范围，温度= %s", tempDecimal.toString());
                        return;
                    }
                    BigDecimal compareTemDec = carType == 9 ? new BigDecimal("196") : new BigDecimal("176");
                    if (tempDecimal.compareTo(compareTemDec) > 0) {
                        baseActivity.showToast(R.string.tire_popup_temp_high_hint);
                        Timber.e("温度高于范围，温度= %s", tempDecimal.toString());
                        return;
                    }
                }

                // Reached only after every check passes. The listener gets the normalized strings,
                // not the BigDecimal values.
                dismiss();
                if (null == listener) return;
                listener.onConfirm(tireLow, tireHigh, temp);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the popup stops holding the caller. Both click handlers test for null before
        // calling it.
        listener = null;
    }

    /**
     * Main constructor. baseActivity supplies the context for the nested calculator popup and for
     * the toasts; the context-only constructor does not set it.
     */
    public SettingAllParamePopup(BaseActivity baseActivity, int carType, PopupListener listener) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.carType = carType;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_setting_all_parame;
    }

    /**
     * Result callback: onConfirm receives the low, high and temperature strings, and onCancel
     * fires from the cancel button.
     */
    public interface PopupListener {
        void onConfirm(String tireL, String tireH, String temperature);

        void onCancel();
    }
}
