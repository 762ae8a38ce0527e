/*
 * Shows a centered XPopup dialog with a message and cancel and confirm buttons, and reports the
 * choice to an optional PopupListener. The layout comes from getImplLayoutId, and onCreate wires
 * the views after it is inflated. Each button closes the popup first and only then notifies the
 * listener, so the popup also closes when no listener was given.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.action.ResourcesAction;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * Update remind popup
 */
public class UpdateRemindPopup extends CenterPopupView implements ResourcesAction {

    /**
     * Message to show; null or blank text falls back to a default string resource.
     */
    private String tipText;

    /**
     * May be null, in which case the buttons only dismiss the popup.
     */
    private PopupListener listener;

    public UpdateRemindPopup(@NonNull Context context, String text, PopupListener listener) {
        super(context);
        this.listener = listener;
        this.tipText = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_update_remind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadiusTextView rtvSuccessName = findViewById(R.id.rtvSuccessName);
        // isTrimEmpty treats null and whitespace-only text as empty, so a text of "  " shows the
        // default content string instead.
        rtvSuccessName.setText(StringUtils.isTrimEmpty(tipText)? getString(R.string.vci_popup_content_tag1) : tipText);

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

        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onConfirm();
            }
        });

    }

    /**
     * Receives the user's choice after the popup has been told to dismiss; one of the two methods
     * runs for each button click.
     */
    public interface PopupListener {

        void onConfirm();

        void onCancel();

    }


}
