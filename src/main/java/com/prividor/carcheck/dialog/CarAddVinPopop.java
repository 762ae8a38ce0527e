/*
 * Centered input dialog with cancel, confirm and OCR buttons that routes the user's choice to a
 * PopupListener. Confirm passes the typed text on only when it is non-blank; cancel and OCR close
 * at once. onDestroy drops the listener and view references, and onDismiss hides the soft keyboard
 * from the input field.
 */
package com.prividor.carcheck.dialog;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusEditText;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseView;
import com.belratro.common.listener.NoDoubleClickListener;

public class CarAddVinPopop extends CenterPopupView {
    private PopupListener listener;
    private BaseView baseView;

    /**
     * Looked up in onCreate; onDismiss uses it to hide the keyboard.
     */
    private RadiusEditText tvContent;

    public CarAddVinPopop(@NonNull BaseView baseView, PopupListener listener) {
        super(baseView.getMContext());
        this.baseView = baseView;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvContent = findViewById(R.id.tv_content);

        findViewById(R.id.tvCancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                if (null == listener) return;
                listener.onCancel();
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Editable content = tvContent.getText();
                // A null Editable ends the click silently, leaving the popup open.
                if (content == null) {
                    return;
                }
                // Whitespace-only input keeps the popup open and shows a hint toast; the text
                // passed on is not trimmed, so "  ab " reaches onConfirm with its spaces.
                if (StringUtils.isTrimEmpty(content.toString())) {
                    baseView.showToast(R.string.car_input_hint_number);
                    return;
                }
                dismiss();
                if (null == listener) return;
                listener.onConfirm(content.toString());
            }
        });

        findViewById(R.id.ivOcr).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // OCR closes the dialog first; any scanning is left to the listener.
                dismiss();
                if (listener == null) return;
                listener.onOcr();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released on destroy so the popup holds no listener or view after it is gone.
        listener = null;
        baseView = null;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        KeyboardUtils.hideSoftInput(tvContent);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_car_add_vin;
    }

    public interface PopupListener {
        void onCancel();
        void onOcr();
        void onConfirm(String content);
    }
}
