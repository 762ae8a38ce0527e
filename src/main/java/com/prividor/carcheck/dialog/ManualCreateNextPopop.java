/*
 * Shows a centered hint popup: the constructor stores the hint text and a listener, and onCreate
 * puts that text into the layout's content view. Cancel just closes the popup. Confirm closes it
 * through dismissWith, so a ManualCreateSureRunnable built on this popup runs after the close
 * finishes.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 手动创建ID 下一步确认弹窗：确认后关闭并回调输入的内容
 */
public class ManualCreateNextPopop extends CenterPopupView {

    PopupListener listener;
    String tipText;

    public ManualCreateNextPopop(@NonNull Context context, String tipText, PopupListener listener) {
        super(context);
        this.tipText = tipText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(tipText);
        findViewById(R.id.tvCancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(view -> dismissWith(new ManualCreateSureRunnable(this)));
    }

    public interface PopupListener {
        void onSure(String id);
    }
}
