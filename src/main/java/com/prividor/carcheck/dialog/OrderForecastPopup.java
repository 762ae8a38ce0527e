/*
 * A centered popup with two text fields, for an order count and a total amount. Confirm shows a
 * toast for the first field that is blank and otherwise closes the popup and passes both raw
 * strings to the listener. The listener and view references are released in onDestroy.
 */
package com.prividor.carcheck.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.base.BaseView;
import com.belratro.common.listener.NoDoubleClickListener;

public class OrderForecastPopup extends CenterPopupView {

    private PopupListener listener;
    private BaseView baseView;
    private EditText retOrderNum;
    private EditText retOrderTotal;

    public OrderForecastPopup(@NonNull BaseView baseView, PopupListener listener) {
        super(baseView.getMContext());
        this.baseView = baseView;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        retOrderNum = findViewById(R.id.retOrderNum);
        retOrderTotal = findViewById(R.id.retOrderTotal);

        findViewById(R.id.tvConfirm).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // isTrimEmpty treats whitespace-only input as empty. Only the first blank field is
                // reported. The strings passed on are not trimmed.
                if(StringUtils.isTrimEmpty(retOrderNum.getText().toString())) {

                    baseView.showToast(R.string.order_forecast_num_hint);
                } else if(StringUtils.isTrimEmpty(retOrderTotal.getText().toString())) {

                    baseView.showToast(R.string.order_forecast_total_hint);
                } else {

                    // Closes the popup before calling the listener, so the listener runs after the
                    // popup has started closing.
                    dismiss();

                    listener.onConfirm(retOrderNum.getText().toString(), retOrderTotal.getText().toString());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears both references so the destroyed popup no longer holds the listener or the view
        // that created it.
        listener = null;
        baseView = null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_order_forecast;
    }
    // dialog回调
    public interface PopupListener {

        // 确认
        void onConfirm(String orderNum, String totalAmount);
    }
}
