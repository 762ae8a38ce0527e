/*
 * Suggests a low and a high tire pressure from one entered reference pressure and returns them
 * through a PopupListener. A text watcher on the input recomputes both displayed results on every
 * edit through computeTireRange, or clears them when the input is blank. Confirm re-reads the two
 * displayed values, checks that each is above zero and at most TpmsCmdUtils.getCurrentTireMax, and
 * passes the displayed strings on. SettingAllParamePopup uses the result to fill its own pressure
 * fields.
 */
package com.prividor.carcheck.tpms.dialog;

import android.content.Context;
import android.text.Editable;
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
import com.prividor.carcheck.tpms.customer.TextWatcherAdapter;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.Arith;
import com.belratro.common.utils.SystemConfigUtil;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public class TireComputePopup extends CenterPopupView {
    private BaseActivity baseActivity;
    private PopupListener listener;
    /**
     * These result views are TextViews that only computeTireRange fills, so confirm parses
     * whatever that method last wrote.
     */
    private TextView etTireLow;
    private TextView etTireHigh;
    private EditText etTireInput;
    private RadiusTextView tvConfirm;

    public TireComputePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etTireInput = findViewById(R.id.etTireInput);
        etTireLow = findViewById(R.id.etTireLow);
        etTireHigh = findViewById(R.id.etTireHigh);
        tvConfirm = findViewById(R.id.tvConfirm);

        // Picks the filter by tire unit: integer-only for unit 0, MoneyValueFilter for unit 1, and
        // MoneyValueFilter with setDigits(1) for any other unit.
        etTireInput.setFilters(new InputFilter[]{SystemConfigUtil.getTpmsTireUnit() == 0 ? new InputFilterInteger() : SystemConfigUtil.getTpmsTireUnit() == 1 ? new MoneyValueFilter() : new MoneyValueFilter().setDigits(1)});

        etTireInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(@NonNull @NotNull Editable s) {
                // A blank input clears both results, so confirm then refuses with the hint toast
                // instead of returning stale values.
                if (!StringUtils.isTrimEmpty(s.toString().trim())) {
                    computeTireRange(s.toString().trim());
                } else {
                    etTireLow.setText("");
                    etTireHigh.setText("");
                }

            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (null == listener) return;
                listener.onCancel();
            }
        });

        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The results stay empty until a value has been typed, and this check keeps empty
                // strings away from the BigDecimal parsing below.
                if (StringUtils.isTrimEmpty(etTireLow.getText().toString()) || StringUtils.isTrimEmpty(etTireHigh.getText().toString())) {
                    baseActivity.showToast(R.string.tire_popup_srmbyl_hint);
                    return;
                }

                BigDecimal tireLowDecimal = new BigDecimal(etTireLow.getText().toString());
                BigDecimal tireHighDecimal = new BigDecimal(etTireHigh.getText().toString());
                BigDecimal tireMax = new BigDecimal(TpmsCmdUtils.getCurrentTireMax());

                // Uses the same bounds and toasts as SettingAllParamePopup: each value must be
                // above zero and not above getCurrentTireMax.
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

                // Dismisses before notifying, and the listener receives the text exactly as
                // computeTireRange formatted it.
                dismiss();
                if (null == listener) return;
                listener.onConfirm(etTireLow.getText().toString(), etTireHigh.getText().toString());
            }
        });
    }

    /**
     * 计算低压和高压
     */
    private void computeTireRange(String s) {
        // Low is 75% and high is 130% of the input, computed as strings through Arith. For
        // example, 240 gives 180 and 312, and 2.4 gives 1.8 and 3.12 before rounding.
        String tireLow = Arith.sub(s, Arith.mul(s, "0.25"));
        String tireHigh = Arith.add(s, Arith.mul(s, "0.30"));
        // The number of rounding places follows the tire unit: 0 for unit 0, 2 for unit 1, and 1
        // for any other unit.
        etTireLow.setText(Arith.round(tireLow, SystemConfigUtil.getTpmsTireUnit() == 0 ? 0 : SystemConfigUtil.getTpmsTireUnit() == 1 ? 2 : 1));
        etTireHigh.setText(Arith.round(tireHigh, SystemConfigUtil.getTpmsTireUnit() == 0 ? 0 : SystemConfigUtil.getTpmsTireUnit() == 1 ? 2 : 1));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy. The cancel and confirm handlers skip the callback when it is null.
        listener = null;
    }

    public TireComputePopup(BaseActivity baseActivity, PopupListener listener) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tire_compute;
    }

    public interface PopupListener {
        void onConfirm(String tireL, String tireH);

        void onCancel();
    }
}
