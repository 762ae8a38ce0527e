/*
 * Asks the user to confirm an ID, shown in two number forms, and to choose between a VCI mode and
 * an NFC mode given as a pair of check boxes. isHexString says whether the ID arrives as hex text
 * or decimal text, and CmdUtils converts it for the second display line. The boxes act like radio
 * buttons: VCI starts checked, the checked box is disabled so it cannot be cleared, and tapping
 * the other one swaps them. Confirm reports the ID and whether NFC is checked.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusCheckBox;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.action.ResourcesAction;
import com.prividor.carcheck.utils.CmdUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * Pro 温馨提示弹窗
 */
public class ProSurePopop extends CenterPopupView implements ResourcesAction {

    /**
     * tipText replaces the default title only when it is not blank.
     */
    private String tipText, id;
    /**
     * True when id is hex text; when false, id must parse as a decimal long, both here and on
     * confirm.
     */
    private boolean isHexString;
    private PopupListener listener;

    public interface PopupListener {
        void onCancel();
        void onConfirm(String id, boolean isUseNfc);
    }

    public ProSurePopop(@NonNull Context context, String tipText, String id, boolean isHexString, PopupListener listener) {
        super(context);
        this.id = id;
        this.isHexString = isHexString;
        this.tipText = tipText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pro_sure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvIdContent = findViewById(R.id.tvIdContent);
        TextView tvTitle = findViewById(R.id.tvTitle);
        RadiusCheckBox rcbVci = findViewById(R.id.rcbVci);
        RadiusCheckBox rcbNfc = findViewById(R.id.rcbNfc);
        // Starting state: VCI selected and locked, NFC free to tap.
        rcbVci.setEnabled(false);
        rcbVci.setChecked(true);
        rcbNfc.setEnabled(true);
        rcbNfc.setChecked(false);
        tvTitle.setText(StringUtils.isTrimEmpty(tipText) ? getString(R.string.programming_popup_manual_create) : tipText);
        if (isHexString) {
            // 16进制转10进制
            tvIdContent.setText(getString(R.string.programming_manual_create_hint2) + CmdUtils.hexStringToDecLong(id) + "\n" +
                    getString(R.string.programming_manual_create_hint3) + id);
        } else {
            // 10进制转16进制
            tvIdContent.setText(getString(R.string.programming_manual_create_hint2) + id + "\n" +
                    getString(R.string.programming_manual_create_hint3) + CmdUtils.decimalToHexadecimal(Long.parseLong(id), 8));
        }
        // Only the unlocked box can be tapped, which checks it. The handler then locks it, and
        // clears and unlocks the other box, so exactly one stays selected.
        rcbVci.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (rcbVci.isChecked()) {
                    rcbVci.setEnabled(false);
                    rcbVci.setChecked(true);
                    rcbNfc.setEnabled(true);
                    rcbNfc.setChecked(false);
                }
            }
        });
        rcbNfc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (rcbNfc.isChecked()) {
                    rcbVci.setEnabled(true);
                    rcbVci.setChecked(false);
                    rcbNfc.setEnabled(false);
                    rcbNfc.setChecked(true);
                }
            }
        });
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
                // The listener check comes first, so with no listener confirm returns without
                // dismissing, unlike cancel.
                if (listener == null) return;
                dismiss();
                // Decimal input goes through the same width-8 conversion as the display. In both
                // cases the listener receives the same string shown after the hint3 label.
                listener.onConfirm(isHexString ? id : CmdUtils.decimalToHexadecimal(Long.parseLong(id), 8), rcbNfc.isChecked());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }
}
