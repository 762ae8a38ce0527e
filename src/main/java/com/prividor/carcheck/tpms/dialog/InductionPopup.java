/*
 * Centered dialog that waits up to 120 seconds for a sensor reading, shows the sensor id and the
 * tire pressure in the configured unit, and lets the user confirm or cancel. onCreate binds the
 * views, wires the buttons, starts the countdown and disables confirm; setData fills in a reading
 * and enables confirm, and it reads the views, so it must be called after creation. Cancel,
 * confirm and timeout each dismiss first and then notify the listener if one is set. Dismissal and
 * destruction both cancel the timer.
 */
package com.prividor.carcheck.tpms.dialog;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;

import timber.log.Timber;

@SuppressWarnings("unused")
public class InductionPopup extends CenterPopupView {
    private PopupListener listener;
    private TextView tvTimer;
    private TextView tvId, tvTire;
    private RadiusTextView tvConfirm;
    private CountDownTimer timer;
    /**
     * Type passed to setData and returned unchanged in onConfirm; stays 0 until setData runs.
     */
    private int sensorType = 0;

    public interface PopupListener {
        void onConfirm(String id, String tire, int type);
        void onCancel();
        void onTimeOut();
    }

    public InductionPopup(@NonNull Context context) {
        super(context);
    }

    public InductionPopup(@NonNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_induction;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTimer = findViewById(R.id.tvTimer);
        tvId = findViewById(R.id.tvId);
        tvTire = findViewById(R.id.tvTire);
        tvConfirm = findViewById(R.id.tvConfirm);
        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) return;
                listener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) return;
                // Sends back the texts on screen, so the tire value carries the unit suffix
                // appended in setData rather than the raw kPa value.
                listener.onConfirm(tvId.getText().toString(), tvTire.getText().toString(), sensorType);
            }
        });
        // Counts down 120 * 1000 ms in 1000 ms ticks; each tick shows whole seconds left, e.g.
        // 119500 ms becomes "119s" because integer division drops the remainder.
        timer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                dismiss();
                if (listener == null) return;
                listener.onTimeOut();
            }
        }.start();
        // Confirm stays disabled until setData supplies the first reading.
        tvConfirm.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        // Stops any pending ticks or onFinish from touching views and the listener after the popup
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling here as well as in onDestroy is harmless, because nulling the field turns the
        // second call into a no-op.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns the id text trimmed of surrounding whitespace; a blank id gives "".
     */
    public String getMessage() {
        if (StringUtils.isTrimEmpty(tvId.getText().toString().trim())) {
            return "";
        } else {
            return tvId.getText().toString().trim();
        }
    }

    @SuppressLint("SetTextI18n")
    public InductionPopup setData(String id, String tire, int type) {
        sensorType = type;
        // Only the first reading, seen while both id and tire are blank, sets the id and enables
        // confirm; later calls keep that id but still overwrite the tire text and sensorType.
        if (StringUtils.isTrimEmpty(tvId.getText().toString()) && StringUtils.isTrimEmpty(tvTire.getText().toString())) {
            Timber.d("未绑定数据 添加数据");
            tvId.setText(id);
            tvConfirm.setEnabled(true);
        } else {
            Timber.d("已绑定数据 不做处理");
        }
        // Unit setting 0 keeps kPa, 1 converts to bar, and any other value converts to psi; the
        // suffix appended below follows the same mapping.
        if (SystemConfigUtil.getTpmsTireUnit() != 0) {
            if (SystemConfigUtil.getTpmsTireUnit() == 1) {
                //转为bar
                tire = TpmsCmdUtils.tire_Kpa_Bar(tire);
            } else {
                //转Psi
                tire = TpmsCmdUtils.tire_Kpa_Psi(tire);
            }
        }
        tvTire.setText(ValueHelper.newBuilderFrom(tire)
                .append(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi")
                .toString());
        return this;
    }
}
