/*
 * Shows a message in a centred popup with a single finish button, which closes it and, once
 * closing is done, notifies an optional listener.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 编程提示框
 */
public class ProgrammingHintPopup extends CenterPopupView {

    private String tipText;
    private PopupListener listener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pro_hint;
    }

    public interface PopupListener {
        void onClose();
    }

    /**
     * With this constructor tipText stays null, so the content view shows no text.
     */
    public ProgrammingHintPopup(@NonNull Context context) {
        super(context);
    }

    public ProgrammingHintPopup(@NonNull Context context, String tipText) {
        super(context);
        this.tipText = tipText;
    }

    public ProgrammingHintPopup(@NonNull Context context, String tipText, PopupListener listener) {
        super(context);
        this.tipText = tipText;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(tipText);
        findViewById(R.id.rtvFinish).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // dismissWith runs the callback after dismissal completes, so onClose fires only
                // once the popup is gone. The null check lets the listener-free constructors work.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onClose();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup no longer holds a reference to its caller.
        listener = null;
    }

}
