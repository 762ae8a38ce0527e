/*
 * A bottom sheet for choosing a payment method from up to four panels, coded 0 Alipay, 1 WeChat, 2
 * balance and 3 xx. Which panels are visible depends on whether an amount was given and on the
 * stored user's type. The balance panel is enabled only when the balance covers the amount.
 * changePayType is the single place that updates chooseType and the check icons. The sure button
 * reports chooseType and the switch state to the listener, then dismisses.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aries.ui.view.radius.RadiusTextView;
import com.prividor.carcheck.R;
import com.prividor.carcheck.hjqbase.action.ResourcesAction;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.view.SwitchButton;

import java.math.BigDecimal;

/**
 * 付款方式
 */

public class PayPopupWindow extends BottomPopupView implements ResourcesAction {

    // 页面元素
    private LinearLayout llAlipayPanel;
    private LinearLayout llWxpayPanel;
    private LinearLayout llXxpanel;
    private LinearLayout llYuePanel;
    private ImageView ivChooseAlipay;
    private ImageView ivChooseWxpay;
    private ImageView ivChooseXxpay;
    private ImageView ivChooseYue;
    private RadiusTextView rtvSure;
    private TextView tvYueTitle;
    private TextView tvYueHint;
    private SwitchButton sbAutoUpdate;
    private ConstraintLayout clCombinedPayment;

    private BigDecimal payAmount;
    private OnChooseListener listener;
    /**
     * Defaults to 0, so Alipay is the reported choice until another panel is tapped.
     */
    private int chooseType; // 选择的付款类型（0 支付宝支付 1 微信支付 2 余额支付 3 xx支付）

    /**
     * Leaves payAmount null; onCreate then hides the balance and xx panels, leaving only Alipay
     * and WeChat.
     */
    public PayPopupWindow(@NonNull Context context, OnChooseListener listener) {
        super(context);
        this.listener = listener;
    }

    public PayPopupWindow(@NonNull Context context, BigDecimal payAmount, OnChooseListener listener) {
        super(context);
        this.payAmount = payAmount;
        this.listener = listener;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        llAlipayPanel = findViewById(R.id.ll_alipay_panel);
        llWxpayPanel = findViewById(R.id.ll_wxpay_panel);
        llXxpanel = findViewById(R.id.ll_xx_panel);
        llYuePanel = findViewById(R.id.ll_yue_panel);
        ivChooseAlipay = findViewById(R.id.iv_choose_alipay);
        ivChooseWxpay = findViewById(R.id.iv_choose_wxpay);
        ivChooseXxpay = findViewById(R.id.iv_choose_xxpay);
        ivChooseYue = findViewById(R.id.iv_choose_yue);
        rtvSure = findViewById(R.id.rtv_sure);
        tvYueTitle = findViewById(R.id.tv_yue_title);
        tvYueHint = findViewById(R.id.tv_yue_hint);
        sbAutoUpdate = findViewById(R.id.sbAutoUpdate);
        clCombinedPayment = findViewById(R.id.clCombinedPayment);


        // Each panel click passes its fixed type code to changePayType.
        llAlipayPanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                changePayType(0);
            }
        });

        llWxpayPanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                changePayType(1);
            }
        });

        llYuePanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                changePayType(2);
            }
        });

        llXxpanel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                changePayType(3);
            }
        });

        rtvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The listener may be null, and the sheet is dismissed whether or not it is set.
                if(listener != null) {
                    listener.onChoose(chooseType, sbAutoUpdate.isChecked());
                }

                dismiss();
            }
        });

        // With an amount, the visible panels follow the user type stored in SerializableSpTools.
        if(payAmount != null) {
            UserInfo userInfo = SerializableSpTools.getUserInfo();

            // User type 4 sees the xx panel instead of the balance panel, so no balance check is
            // done for it.
            if(userInfo.getUsertypeSel() == 4) {

                llXxpanel.setVisibility(View.VISIBLE);
                llYuePanel.setVisibility(View.GONE);
            } else {

                llYuePanel.setVisibility(View.VISIBLE);

                // 余额不小于支付额时可选余额支付
                if(payAmount.compareTo(userInfo.getBalance()) <= 0) {

                    // BigDecimal.compareTo compares by value and ignores scale. For example, an
                    // amount of 50 against a balance of 80 (or 50.00) enables the panel, while 100
                    // against 80 takes the else branch.
                    llYuePanel.setEnabled(true);

                    // The balance is formatted as a float into the order_pay_ye2 string resource.
                    tvYueTitle.setText(String.format(getString(R.string.order_pay_ye2), userInfo.getBalance().floatValue()));
                    tvYueTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {

                    // A disabled view does not deliver clicks to its listener, so type 2 cannot be
                    // chosen. The title switches to order_pay_ye3 in grey.
                    llYuePanel.setEnabled(false);

                    tvYueTitle.setText(String.format(getString(R.string.order_pay_ye3), userInfo.getBalance().floatValue()));
                    tvYueTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
                }

                // User info is read again here. Type 1 hides the xx panel, while any other type
                // that is not 4 leaves it at the visibility the layout sets.
                if(SerializableSpTools.getUserInfo().getUsertypeSel() == 1) {

                    llXxpanel.setVisibility(View.GONE);
                }
            }
        } else {

            // With no amount, only the Alipay and WeChat panels stay visible.
            llYuePanel.setVisibility(View.GONE);
            llXxpanel.setVisibility(View.GONE);
        }

        // chooseType already starts at 0, so this call returns at the equality check in
        // changePayType, and the icons stay as the layout defines them.
        changePayType(0);
    }

    /**
     * 切换付款类型
     * @param type
     */
    private void changePayType(int type) {
        // Tapping the method that is already chosen changes nothing.
        if(chooseType == type) {
            return;
        }

        chooseType = type;

        // Each known code marks exactly one icon. For an unknown code, chooseType is still stored,
        // but the default case leaves the icons unchanged.
        switch (chooseType) {
            case 3:

                ivChooseAlipay.setImageResource(R.mipmap.ic_check_no);
                ivChooseWxpay.setImageResource(R.mipmap.ic_check_no);
                ivChooseYue.setImageResource(R.mipmap.ic_check_no);
                ivChooseXxpay.setImageResource(R.mipmap.ic_check_yes);
                break;
            case 2:

                ivChooseAlipay.setImageResource(R.mipmap.ic_check_no);
                ivChooseWxpay.setImageResource(R.mipmap.ic_check_no);
                ivChooseYue.setImageResource(R.mipmap.ic_check_yes);
                ivChooseXxpay.setImageResource(R.mipmap.ic_check_no);
                break;
            case 1:

                ivChooseAlipay.setImageResource(R.mipmap.ic_check_no);
                ivChooseWxpay.setImageResource(R.mipmap.ic_check_yes);
                ivChooseYue.setImageResource(R.mipmap.ic_check_no);
                ivChooseXxpay.setImageResource(R.mipmap.ic_check_no);
                break;
            case 0:
                ivChooseAlipay.setImageResource(R.mipmap.ic_check_yes);
                ivChooseWxpay.setImageResource(R.mipmap.ic_check_no);
                ivChooseYue.setImageResource(R.mipmap.ic_check_no);
                ivChooseXxpay.setImageResource(R.mipmap.ic_check_no);
                break;
            default :
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pupup_pay;
    }

    // dialog回调
    public interface OnChooseListener {

        // 选择
        void onChoose(int chooseType, boolean sbAutoUpdate);
    }
}
