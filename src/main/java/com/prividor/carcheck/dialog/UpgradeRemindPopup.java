/*
 * Shows a centered upgrade reminder with a "no more tips" check box and cancel and confirm
 * buttons. Either button dismisses the popup and then, if a listener was given, reports the check
 * box state read at the moment of the click. The caller can use that state to decide whether to
 * show the reminder again.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusCheckBox;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.action.ResourcesAction;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * Upgrade remind popup with a "no more tips" check box
 */
public class UpgradeRemindPopup extends CenterPopupView implements ResourcesAction {

    /**
     * Optional; when it is null, the buttons only dismiss the popup.
     */
    private PopupListener listener;

    public UpgradeRemindPopup(@NonNull Context context, PopupListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_upgrade_remind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up once and captured by both click handlers, which call isChecked when clicked,
        // not when the popup is created.
        RadiusCheckBox rcbNoTips = findViewById(R.id.rcbNoTips);

        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(rcbNoTips.isChecked());
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onConfirm(rcbNoTips.isChecked());
            }
        });

    }

    public interface PopupListener {

        /**
         * noShowAgen is true when the check box was ticked at the time of the click; onCancel
         * receives the same value.
         */
        void onConfirm(boolean noShowAgen);

        void onCancel(boolean noShowAgen);

    }


}
