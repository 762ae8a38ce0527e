/*
 * Shows one order's details and lets the user act on it according to the order's state.
 * beforeSetView reads the cached user and auth info and the order id from the intent, initView
 * wires the goods list and buttons and asks the presenter for details, and
 * onGetOrderDetailsInfoSuccess stores the order and renders it through setPageShowInfo. Buttons
 * open confirm dialogs, the pay popup or other screens, and each presenter callback either toasts
 * the failure text or posts an OrderChangeEvent and starts this activity again for the same order
 * id. Two handlers share the activity's state: a one-second countdown that rewrites the top tag,
 * and an Alipay result handler fed from a worker thread. onDestroy clears and nulls both.
 */
package com.prividor.carcheck.ui.activity.order;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityOrderDetailsBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.PayPopupWindow;
import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.entity.OrderDetailInfo;
import com.prividor.carcheck.entity.OrderGoodsInfo;
import com.prividor.carcheck.entity.PayResult;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.event.OrderChangeEvent;
import com.prividor.carcheck.event.WexinPayEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.order.OrderDetailsCovenant;
import com.prividor.carcheck.mvp.order.OrderDetailsPresenter;
import com.prividor.carcheck.ui.activity.ImagePreviewActivity;
import com.prividor.carcheck.ui.activity.order.state.CourierNumberActivity;
import com.prividor.carcheck.ui.activity.order.state.OrderLogisticsActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the MVP view for OrderDetailsPresenter and as the single click listener for every
 * action button registered in initView.
 */
public class OrderDetailsActivity extends BaseMvpActivity<ActivityOrderDetailsBinding,
        OrderDetailsPresenter> implements
        OrderDetailsCovenant.MvpView, View.OnClickListener {

    /**
     * Read once in beforeSetView; its usertypeSel chooses the title, the pay route and the
     * repurchase route, so it must be non-null before details are rendered.
     */
    private UserInfo userInfo;
    /**
     * Only its pid is used, passed on to AddPurchaseActivity.
     */
    private AuthInfo authInfo;
    /**
     * Created in initView; setPageShowInfo replaces its whole data list on each render.
     */
    private AbsCommonAdapter<OrderGoodsInfo> goodAdapter;

    /**
     * Stays null until the first details response arrives, so the countdown, the click handlers
     * and getTotalMoney all rely on details having loaded.
     */
    private OrderDetailInfo orderInfo;
    /**
     * Taken from the "orderId" extra and replaced on onNewIntent; it stays null if the launching
     * intent carried no extras.
     */
    private String orderId;
    /**
     * Holds the last choice made in the pay popup and is returned by getIsBalance.
     */
    private boolean isBalance;

    /**
     * Countdown tick: each message re-reads getOrderTimeStr and rewrites the top tag. A blank
     * string hides the tag and the cancelled literal shows order_details_pur_111 and hides Pay,
     * and neither of these reschedules, so the loop ends there. Any other text is shown between
     * two labels and the next tick is posted one second later.
     */
    private Handler mOrderTimeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Once the activity is finishing no view is touched and no next tick is posted, so the
            // chain stops.
            if (isFinish()) {
                return;
            }
            String orderTime = orderInfo.getOrderTimeStr();
            if (StringUtils.isTrimEmpty(orderTime)) {
                viewBinding.tvTopTag.setVisibility(View.GONE);
            } else {
                // Compared with the same literal that setPageShowInfo checks before it starts the
                // countdown.
                if (orderTime.equals("已取消")) {
                    viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_pur_111));
                    viewBinding.rtvPay.setVisibility(View.GONE);
                } else {
                    viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_pur_1)
                            + orderTime + "\n" + getStringSource(R.string.order_details_pur_11));
                    // Each tick posts the next one. The what value 1 is never read, and
                    // removeCallbacksAndMessages in onNewIntent and onDestroy drops a pending
                    // tick.
                    mOrderTimeHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Loads the cached account data before the layout is set, because the render branches read
     * userInfo. It returns true in every case.
     */
    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();
        Bundle bundle = getIntent().getExtras();
        // Without extras orderId keeps its previous value, which is null on first launch.
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_details_title);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // Each row binds photo, name, quantity and price. The price goes through floatValue and is
        // formatted to two decimals, so a product price of 12.5 shows as "¥12.50".
        viewBinding.nslvGoodsList.setAdapter(goodAdapter =
                new AbsCommonAdapter<OrderGoodsInfo>(mContext, R.layout.item_order_goods, new ArrayList<>()) {
                    @Override
                    protected void convert(AbsViewHolder holder, OrderGoodsInfo itemData, int position) {
                        GlideUtil.loadImageViewCrop(mContext, itemData.getProductPhoto(),
                                holder.getView(R.id.iv_item_goods_image));
                        holder.setText(R.id.tv_item_goods_name, itemData.getProductName());
                        holder.setText(R.id.tv_item_goods_num, "x" + itemData.getProductNum());
                        holder.setText(R.id.tv_item_goods_price, String.format("¥%.2f", itemData.getProductPrice().floatValue()));
                    }
                });
        // All action buttons and the copy link share the onClick switch below.
        viewBinding.rtvCancel.setOnClickListener(this);
        viewBinding.rtvPay.setOnClickListener(this);
        viewBinding.rtvLogistics.setOnClickListener(this);
        viewBinding.rtvSureReceive.setOnClickListener(this);
        viewBinding.rtvAgain.setOnClickListener(this);
        viewBinding.rtvShipment.setOnClickListener(this);
        viewBinding.rtvConfirmReceipt.setOnClickListener(this);
        viewBinding.tvCopy.setOnClickListener(this);

        // Only the list and listeners are ready at this point; the header, buttons and amounts are
        // filled once the details callback runs.
        mvpPresenter.getOrderDetails();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * When an intent is delivered to this existing instance, such as the restart that follows a
     * successful action, the order id is refreshed and the details are loaded again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
        mvpPresenter.getOrderDetails();
        // Drops any countdown tick still pending from the earlier render, so only ticks scheduled
        // by the new render keep running.
        mOrderTimeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置订单详情信息
     */
    private void setPageShowInfo() {
        // Every action button is hidden first, so each render shows only the buttons the current
        // state turns back on, even when the same instance re-renders after onNewIntent.
        viewBinding.rtvCancel.setVisibility(View.GONE);
        viewBinding.rtvPay.setVisibility(View.GONE);
        viewBinding.rtvLogistics.setVisibility(View.GONE);
        viewBinding.rtvAgain.setVisibility(View.GONE);
        viewBinding.rtvSureReceive.setVisibility(View.GONE);
        viewBinding.rtvShipment.setVisibility(View.GONE);
        viewBinding.rtvConfirmReceipt.setVisibility(View.GONE);
        // Title by state. In state 1, orders with orderType 1 test the logged-in user's
        // usertypeSel and other orders test the order's own userType. Example: state 1, orderType
        // 1, usertypeSel 2, payType 3 and a non-blank paySign give order_pur_state_dfk_wy, while
        // payType 1 with the same sign gives order_pur_state_dfk.
        if (orderInfo.getState() == 2) {
            if (orderInfo.getOrderType() == 1) {
                viewBinding.tvTopTitle.setText(getStringSource(R.string.order_dfh));
            } else {
                viewBinding.tvTopTitle.setText(getStringSource(R.string.order_dch));
            }
        } else if (orderInfo.getState() == 1) {
            if (orderInfo.getOrderType() == 1) {
                if (userInfo.getUsertypeSel() == 4) {
                    if (!StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_pur_state_dfk_wy));
                    } else {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_pur_state_dfk));
                    }
                } else {
                    if (orderInfo.getPayType() == 3 && !StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_pur_state_dfk_wy));
                    } else {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_pur_state_dfk));
                    }
                }
            } else {
                if (orderInfo.getUserType() == 4) {
                    if (!StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_shi_state_dqrsk));
                    } else {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_shi_state_ddfk));
                    }
                } else {
                    if (orderInfo.getPayType() == 3 && !StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_shi_state_dqrsk));
                    } else {
                        viewBinding.tvTopTitle.setText(getStringSource(R.string.order_shi_state_ddfk));
                    }
                }
            }
        } else {
            // States 3 to 6 each map to one resource, and any other state leaves the title empty.
            viewBinding.tvTopTitle.setText(orderInfo.getState() == 3 ? getStringSource(R.string.order_dsh) :
                    orderInfo.getState() == 4 ? getStringSource(R.string.order_ywc) : (orderInfo.getState() == 5 ?
                            getStringSource(R.string.order_details_cs1) :
                            (orderInfo.getState() == 6 ? getStringSource(R.string.order_details_qx1) : "")));
        }
        if (orderInfo.getOrderType() == 1) {
            // Base tag text by state. In state 1 with payType 3 or 5 the tag is blank, and the
            // branches below may overwrite it with the countdown text.
            viewBinding.tvTopTag.setText(orderInfo.getState() == 1 ?
                    (orderInfo.getPayType() == 3 || orderInfo.getPayType() == 5 ? "" : getStringSource(R.string.order_details_pur_1)) : (orderInfo.getState() == 2 ?
                    getStringSource(R.string.order_details_pur_2) : (orderInfo.getState() == 3 ?
                    getStringSource(R.string.order_details_pur_3) : (orderInfo.getState() == 4 ?
                    getStringSource(R.string.order_details_pur_4) : (orderInfo.getState() == 5 ?
                    getStringSource(R.string.order_details_cs2) : (orderInfo.getState() == 6 ?
                    getStringSource(R.string.order_details_qx2) : ""))))));
            // State 1 always offers Cancel here; whether Pay appears depends on the user type and
            // the pay sign.
            if (orderInfo.getState() == 1) {
                viewBinding.rtvCancel.setVisibility(View.VISIBLE);
                if (userInfo.getUsertypeSel() == 4) {
                    // A non-blank paySign keeps Pay hidden and skips the countdown entirely.
                    if (!StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        viewBinding.rtvPay.setVisibility(View.GONE);
                    } else {
                        viewBinding.rtvPay.setVisibility(View.VISIBLE);
                        String orderTime = orderInfo.getOrderTimeStr();
                        // A blank time string hides the tag view rather than showing an empty tag.
                        if (StringUtils.isTrimEmpty(orderTime)) {
                            viewBinding.tvTopTag.setVisibility(View.GONE);
                        } else {
                            // The cancelled literal swaps the tag to order_details_cs2 and
                            // withdraws Pay, which was made visible just above.
                            if (orderTime.equals("已取消")) {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_cs2));
                                viewBinding.rtvPay.setVisibility(View.GONE);
                            } else {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_pur_1)
                                        + orderTime + "\n" + getStringSource(R.string.order_details_pur_11));
                                // Starts the per-second tick, which keeps re-reading the time
                                // string from orderInfo.
                                mOrderTimeHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }
                } else {
                    // The condition holds only when payType is 3 and paySign is non-blank, so Pay
                    // stays hidden. For example payType 3 with a blank sign, or payType 1 with any
                    // sign, shows Pay and the countdown.
                    if (orderInfo.getPayType() == 3 && (orderInfo.getPayType() != 3 || !StringUtils.isTrimEmpty(orderInfo.getPaySign()))) {
                        viewBinding.rtvPay.setVisibility(View.GONE);
                    } else {
                        viewBinding.rtvPay.setVisibility(View.VISIBLE);
                        String orderTime = orderInfo.getOrderTimeStr();
                        if (StringUtils.isTrimEmpty(orderTime)) {
                            viewBinding.tvTopTag.setVisibility(View.GONE);
                        } else {
                            if (orderTime.equals("已取消")) {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_cs2));
                                viewBinding.rtvPay.setVisibility(View.GONE);
                            } else {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_pur_1)
                                        + orderTime + "\n" + getStringSource(R.string.order_details_pur_11));
                                mOrderTimeHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }
                }
            }
            // State 3 offers logistics tracking and the receive confirmation.
            if (orderInfo.getState() == 3) {
                viewBinding.rtvLogistics.setVisibility(View.VISIBLE);
                viewBinding.rtvSureReceive.setVisibility(View.VISIBLE);
            }

            // State 4 offers logistics tracking and a repeat purchase.
            if (orderInfo.getState() == 4) {
                viewBinding.rtvLogistics.setVisibility(View.VISIBLE);
                viewBinding.rtvAgain.setVisibility(View.VISIBLE);
            }
        } else {
            // Orders whose type is not 1 use their own tag strings, with the same blank tag for
            // state 1 when payType is 3 or 5.
            viewBinding.tvTopTag.setText(orderInfo.getState() == 1 ?
                    (orderInfo.getPayType() == 3 || orderInfo.getPayType() == 5 ? "" : getStringSource(R.string.order_details_shi_2)) : (orderInfo.getState() == 2 ?
                    getStringSource(R.string.order_details_shi_1) : (orderInfo.getState() == 3 ?
                    getStringSource(R.string.order_details_shi_3) : (orderInfo.getState() == 4 ?
                    getStringSource(R.string.order_details_shi_4) : (orderInfo.getState() == 5 ?
                    getStringSource(R.string.order_details_cs2) : (orderInfo.getState() == 6 ?
                    getStringSource(R.string.order_details_qx2) : ""))))));
            if (orderInfo.getState() == 1) {
                // An order userType of 4 with a pay sign offers the receipt confirmation; without
                // a sign it only runs the countdown. Pay stays hidden here, so the cancelled
                // literal changes only the tag.
                if (orderInfo.getUserType() == 4) {
                    if (!StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        viewBinding.rtvConfirmReceipt.setVisibility(View.VISIBLE);
                    } else {
                        String orderTime = orderInfo.getOrderTimeStr();
                        if (StringUtils.isTrimEmpty(orderTime)) {
                            viewBinding.tvTopTag.setVisibility(View.GONE);
                        } else {
                            if (orderTime.equals("已取消")) {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_cs2));
                            } else {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_pur_1)
                                        + orderTime + "\n" + getStringSource(R.string.order_details_pur_11));
                                mOrderTimeHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }
                } else {
                    // For other user types the countdown runs only when payType is 3 and the sign
                    // is blank. Every other case, for example payType 1, shows the receipt
                    // confirmation instead.
                    if (orderInfo.getPayType() == 3 && StringUtils.isTrimEmpty(orderInfo.getPaySign())) {
                        String orderTime = orderInfo.getOrderTimeStr();
                        if (StringUtils.isTrimEmpty(orderTime)) {
                            viewBinding.tvTopTag.setVisibility(View.GONE);
                        } else {
                            if (orderTime.equals("已取消")) {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_cs2));
                            } else {
                                viewBinding.tvTopTag.setText(getStringSource(R.string.order_details_pur_1)
                                        + orderTime + "\n" + getStringSource(R.string.order_details_pur_11));
                                mOrderTimeHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    } else {
                        viewBinding.rtvConfirmReceipt.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (orderInfo.getState() == 2) {
                // State 2 offers entering shipment details.
                viewBinding.rtvShipment.setVisibility(View.VISIBLE);
            }

            // States 3 and 4 both offer logistics tracking.
            if (orderInfo.getState() == 3 || orderInfo.getState() == 4) {
                viewBinding.rtvLogistics.setVisibility(View.VISIBLE);
            }
        }
        // The fields below are filled the same way for every state and order type.
        viewBinding.tvAddressContact.setText(orderInfo.getShippingUser() + "  " + orderInfo.getShippingPhone());
        viewBinding.tvAddress.setText(orderInfo.getAddress());
        viewBinding.tvOrderSn.setText(getStringSource(R.string.splic_ddbh) + orderInfo.getCode());
        // Pay type label: 2 and 5 share the order_zfbzf text, and values outside 1 to 5 leave the
        // label empty.
        viewBinding.sbPayType.setRightText(orderInfo.getPayType() == 1 ?
                getStringSource(R.string.order_wxzf) : (orderInfo.getPayType() == 2 ?
                getStringSource(R.string.order_zfbzf) : (orderInfo.getPayType() == 3 ?
                getStringSource(R.string.order_xxzf) : (orderInfo.getPayType() == 4 ?
                getStringSource(R.string.order_yezf) : (orderInfo.getPayType() == 5 ?
                getStringSource(R.string.order_zfbzf) : "")))));
        // Pay types 3 and 5 show the remittance panel in read-only mode with the images already
        // stored on the order.
        if (orderInfo.getPayType() == 3 || orderInfo.getPayType() == 5) {
            showRemittancePanel(false);
        }
        viewBinding.sbSubmitTime.setRightText(orderInfo.getSubmitTime());
        viewBinding.sbPrice.setRightText(String.format("¥%.2f", orderInfo.getProductMoney().doubleValue()));
        // The discount row appears only when the coupon flag's int value is exactly 1.
        if (orderInfo.getCoupon().intValue() == 1) {
            viewBinding.sbYouhui.setVisibility(View.VISIBLE);
            viewBinding.sbYouhui.setRightText(String.format("¥%.2f", orderInfo.getCouponMoney().doubleValue()));
        } else {
            viewBinding.sbYouhui.setVisibility(View.GONE);
        }
        // The total shown is getMoney, which is also the amount passed to the pay popup and to
        // OrderPayActivity.
        viewBinding.tvAllPrice.setText(String.format("¥%.2f", orderInfo.getMoney().doubleValue()));
        // Clears and refills the adapter's own list in place, so rows left over from an earlier
        // render of the same instance disappear.
        goodAdapter.getData().clear();
        goodAdapter.getData().addAll(orderInfo.getDetails());
        goodAdapter.notifyDataSetChanged();
    }

    /**
     * 显示取消订单提示消息
     */
    private void showCancelOrderTip() {
        // Cancelling only starts from this dialog's listener; the button itself sends nothing.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.order_cancel_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new CancelOrderDialogListener(this))
                .show();
    }

    /**
     * Asks the presenter to cancel the current order. The dialog argument is not used.
     */
    public void cancelOrderConfirmed(BaseDialog dialog) {
        mvpPresenter.cancelOrder();
    }

    /**
     * 显示确认收货提示消息
     */
    private void showSureReceiveOrderTip() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.order_sure_receive_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new SureReceiveDialogListener(this))
                .show();
    }

    /**
     * Asks the presenter to confirm that the goods were received. The dialog argument is not used.
     */
    public void confirmOrderConfirmed(BaseDialog dialog) {
        mvpPresenter.confirmOrder();
    }

    /**
     * 显示确认收款提示消息
     */
    private void showSureReceiptOrderTip() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.order_confirm_receipt_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ConfirmReceiptDialogListener(this))
                .show();
    }

    /**
     * Unlike the other confirmations, this one passes orderId to the presenter directly.
     */
    public void confirmReceiptConfirmed(BaseDialog dialog) {
        mvpPresenter.confirmReceipt(orderId);
    }

    /**
     * 显示支付弹窗界面
     */
    private void showPayPopup() {
        // Opens the pay popup with the order total and routes its choice. payType 0 goes to
        // OrderPayActivity with type 5 when usertypeSel is 4 and to Alipay otherwise, 1 requests
        // WeChat parameters, 2 pays from the balance, and any other value goes to OrderPayActivity
        // with type 3.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayPopupWindow(mContext, getTotalMoney(), (payType, isBalance) -> {
                    // Stored before any request is started, so getIsBalance already returns this
                    // choice while the request runs.
                    this.isBalance = isBalance;
                    if (payType == 0) {
                        if (userInfo.getUsertypeSel() == 4) {
                            // The money is sent as toPlainString, so an amount held as 1E+2 is
                            // passed as "100" rather than in exponent form.
                            startActivity(OrderPayActivity.class, new BundleBuilder()
                                    .putString("orderId", orderId)
                                    .putInt("payType", 5)
                                    .putString("money", orderInfo.getMoney().toPlainString())
                                    .create());
                        } else {
                            mvpPresenter.getAliPayParams();
                        }
                    } else if (payType == 1) {
                        mvpPresenter.getWxinPayParams();
                    } else if (payType == 2) {
                        mvpPresenter.getYuePayParams();
                    } else {
                        startActivity(OrderPayActivity.class, new BundleBuilder()
                                .putString("orderId", orderId)
                                .putInt("payType", 3)
                                .putString("money", orderInfo.getMoney().toPlainString())
                                .create());
                    }
                }))
                .show();
    }

    /**
     * Reads orderInfo, so it needs the details to have loaded.
     */
    @Override
    public BigDecimal getTotalMoney() {
        return orderInfo.getMoney();
    }

    @Override
    public boolean getIsBalance() {
        return isBalance;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void onGetOrderDetailsInfoSuccess(BaseModel<OrderDetailInfo> response) {
        // Each successful load replaces the whole order and re-renders the page from it.
        orderInfo = response.getData();
        setPageShowInfo();
    }

    @Override
    public void onGetOrderDetailsInfoFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onGetWxinPayParamsSuccess(BaseModel<Map<String, String>> response) {
        // The API object is created and registered with the same app id string before the request
        // is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        // Every field is copied from the response map by its key; a missing key leaves that field
        // null.
        request.appId = response.getData().get("appid");
        request.partnerId = response.getData().get("partnerid");
        request.prepayId = response.getData().get("prepayid");
        request.packageValue = response.getData().get("package");
        request.nonceStr = response.getData().get("noncestr");
        request.timeStamp = response.getData().get("timestamp");
        request.sign = response.getData().get("sign");
        // Only launches the payment. No result is handled here; onWexinPayEvent is this activity's
        // subscriber for WexinPayEvent.
        wxapi.sendReq(request);
    }

    @Override
    public void onGetWxinPayParamsFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onGetAliPayParamsSuccess(BaseModel<Object> response) {
        // payV2 runs synchronously on a new thread with the server's result info as the order
        // string. Its result map is sent as what 100, and any exception becomes an empty what 200.
        Runnable payRunnable = () -> {
            try {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(response.getResultInfo(), true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                // The field is copied to a local and checked because onDestroy may null it while
                // this thread is still running.
                Handler handler = orderPayHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Handler handler = orderPayHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(200);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * its messages run on that thread's looper and may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler orderPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinish()) {
                return;
            }
            switch (msg.what) {
                case 100:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only result status "9000" takes the success path: toast, change event 30,
                    // and a restart for the same order id. Every other status shows the pay error
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(R.string.order_pay_success);
                        EventBus.getDefault().post(new OrderChangeEvent(30, 0));
                        startActivity(OrderDetailsActivity.class, new BundleBuilder()
                                .putString("orderId", orderId)
                                .create());
                    } else {
                        showToast(R.string.order_pay_error);
                    }
                    // Logs the result text and the status in both branches.
                    LogUtils.e(ValueHelper.concatThree(resultInfo, "\n", resultStatus));
                    break;
                // Sent by the worker thread when payV2 threw an exception.
                case 200:
                    showToast(R.string.order_pay_error);
                    break;
            }
        }
    };

    @Override
    public void onGetAliPayParamsFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onGetYuePaySuccess(BaseModel<Object> response) {
        // A balance payment posts the same change event as the other payment paths and reloads the
        // order, but shows no toast.
        EventBus.getDefault().post(new OrderChangeEvent(30, 0));
        startActivity(OrderDetailsActivity.class, new BundleBuilder()
                .putString("orderId", orderId)
                .create());
    }

    @Override
    public void onGetYuePayFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onGetConfirmReceiptSuccess(BaseModel<Object> response) {
        // Shows the server's message and then refreshes the same way as a successful payment.
        showToast(response.getResultInfo());
        EventBus.getDefault().post(new OrderChangeEvent(30, 0));
        startActivity(OrderDetailsActivity.class, new BundleBuilder()
                .putString("orderId", orderId)
                .create());
    }

    @Override
    public void onGetConfirmReceiptFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onGetOfflinePaySuccess(BaseModel<Object> response) {
        // Same success pattern as the receipt confirmation: server message, change event 30,
        // reload.
        showToast(response.getResultInfo());
        EventBus.getDefault().post(new OrderChangeEvent(30, 0));
        startActivity(OrderDetailsActivity.class, new BundleBuilder()
                .putString("orderId", orderId)
                .create());
    }

    @Override
    public void onGetOfflinePayFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onCancelOrderSuccess(BaseModel<Object> response) {
        // Cancelling posts change code 10 instead of 30 before reloading.
        EventBus.getDefault().post(new OrderChangeEvent(10, 0));
        startActivity(OrderDetailsActivity.class, new BundleBuilder()
                .putString("orderId", orderId)
                .create());
    }

    @Override
    public void onCancelOrderFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public void onConfirmOrderSuccess(BaseModel<Object> response) {
        // Receipt of goods posts change code 40 before reloading.
        EventBus.getDefault().post(new OrderChangeEvent(40, 0));
        startActivity(OrderDetailsActivity.class, new BundleBuilder()
                .putString("orderId", orderId)
                .create());
    }

    @Override
    public void onConfirmOrderFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    /**
     * Single-choice dialog with two options, the first one preselected; the choice goes to the
     * listener object built with this activity.
     */
    private void showStoreMerchantDialog() {
        new SelectDialog.Builder(mContext)
                .setTitle(getString(R.string.order_select_title))
                .setList(new String[]{getString(R.string.order_select_tag1),
                        getString(R.string.order_select_tag2)})
                .setSingleSelect().setSelect(0)
                .setListener(new OrderDetailsSelectListener(this))
                .show();
    }

    /**
     * A non-null value under key 0 takes the first branch. Both branches set factoryPur to 4, but
     * only the first sets offline pay and passes the user type with the auth pid; the second
     * passes type 2 and clears offline pay.
     */
    public void onStoreTypeSelected(BaseDialog dialog, HashMap data) {
        if (data.get(0) != null) {
            SerializableSpUtils.setOfflinePay(true);
            SerializableSpUtils.setFactoryPur(4);
            AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel(), authInfo.getPid());
        } else {
            SerializableSpUtils.setOfflinePay(false);
            SerializableSpUtils.setFactoryPur(4);
            AddPurchaseActivity.start(mContext, 2);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any dialog or screen is opened.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rtvShipment:
                // Passes the order's pid, not the intent's orderId, along with a flag, then closes
                // this screen through onBackPressed.
                startActivity(CourierNumberActivity.class, new BundleBuilder()
                        .putString("orderId", orderInfo.getPid())
                        .putBoolean("isOrderDetails", true)
                        .create());
                mContext.onBackPressed();
                break;

            case R.id.rtvAgain:
                // Offline pay is cleared first. User types 2 and 3 start a purchase with their
                // type, and type 4 turns offline pay back on, sets factoryPur 4 and passes the
                // auth pid. Any other type opens nothing.
                SerializableSpUtils.setOfflinePay(false);
                if (userInfo.getUsertypeSel() == 2 || userInfo.getUsertypeSel() == 3) {
                    AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel());
                }
                if (userInfo.getUsertypeSel() == 4) {
                    SerializableSpUtils.setOfflinePay(true);
                    SerializableSpUtils.setFactoryPur(4);
                    AddPurchaseActivity.start(mContext, userInfo.getUsertypeSel(), authInfo.getPid());
                }
                break;

            case R.id.rtvCancel:
                showCancelOrderTip();
                break;
            case R.id.rtvPay:
                showPayPopup();
                break;

            case R.id.rtvSureReceive:
                showSureReceiveOrderTip();
                break;

            case R.id.rtvConfirmReceipt:
                showSureReceiptOrderTip();
                break;

            case R.id.rtvLogistics:
                startActivity(OrderLogisticsActivity.class, new BundleBuilder()
                        .putString("orderId", orderId)
                        .create());
                break;
            case R.id.tvCopy:
                // Copies the order code, the same value shown after the order-number label.
                ClipboardUtils.copyText(orderInfo.getCode());
                showToast(R.string.order_details_copy_success);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending pay results are removed and the field is nulled, so the Alipay worker's null
        // check skips sending once the screen is gone.
        if (orderPayHandler != null) {
            orderPayHandler.removeCallbacksAndMessages(null);
            orderPayHandler = null;
        }
        // Stops the countdown chain; no further tick is posted once the handler is nulled.
        if (mOrderTimeHandler != null) {
            mOrderTimeHandler.removeCallbacksAndMessages(null);
            mOrderTimeHandler = null;
        }
    }

    @Override
    public void onGetPaySignSuccess(BaseModel<PaySignInfo> response) {
        // Each line joins a label resource with the matching bank field from the pay sign
        // response.
        viewBinding.tvRemittanceName.setText(String.format("%s%s",
                getStringSource(R.string.order_khmc), response.getData().getOpeningName()));
        viewBinding.tvRemittanceHang.setText(String.format("%s%s",
                getStringSource(R.string.order_khh), response.getData().getOpeningBank()));
        viewBinding.tvRemittanceAccount.setText(String.format("%s%s",
                getStringSource(R.string.order_zh), response.getData().getAccountNumber()));
    }

    @Override
    public void onGetPaySignFailure(BaseModel<String> response) {

    }

    /**
     * Shows the remittance voucher panel. With isPay true the box is editable and the bank account
     * details are requested; with false it only displays the order's stored images.
     */
    private void showRemittancePanel(boolean isPay) {
        viewBinding.llRemittancePanel.setVisibility(View.VISIBLE);
        // Images are cleared before loading so that rendering again does not add the same images a
        // second time.
        viewBinding.zibRemittanceLicense.removeAllImages();
        viewBinding.zibRemittanceLicense.setImageLoader(new ZzImageBox.ImageLoader() {
            @Override
            public void onLoadImage(Context context, ImageView imageView, @Nullable String imagePath, int width, int height) {
                // Images load through Glide with the placeholder used both while loading and on
                // error.
                GlideUtil.loadImageView(context, imagePath, imageView, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
            }
        });
        viewBinding.zibRemittanceLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {

            @Override
            public void onAddClick() {
                // Adding starts with the camera and media permission request; picking a photo
                // follows through the permission callback.
                applyFilePermission();

            }

            @Override
            public void onImageClick(int position, String imagePath, ImageView imageView, @Nullable Bundle bundle) {
                ImagePreviewActivity.start(mContext, imagePath);
            }

            @Override
            public void onDeleteClick(ImageView imageView, int position, String imagePath, @Nullable Bundle bundle) {
                // Cancels the image's Glide request before removing it, then allows adding again,
                // so the box returns to the state in which one voucher can be chosen.
                super.onDeleteClick(imageView, position, imagePath, bundle);
                Glide.with(mContext).clear(imageView);
                viewBinding.zibRemittanceLicense.removeImage(position);
                viewBinding.zibRemittanceLicense.setAddable(true);
            }
        });
        viewBinding.zibRemittanceLicense.setAddable(isPay);
        viewBinding.zibRemittanceLicense.setDeletable(isPay);
        if (isPay) {
            viewBinding.llRemittanceTagPanel.setVisibility(View.VISIBLE);
            mvpPresenter.getPaySign();
        } else {
            viewBinding.zibRemittanceLicense.addImages(orderInfo.getImagesList());
        }
    }

    private void applyFilePermission() {
        // The interceptor shows the camera-use explanation, and the result goes to a callback
        // object constructed with this activity.
        XXPermissions.with(mContext).permission("android.permission.CAMERA").
                permission("android.permission.READ_MEDIA_IMAGES").
                interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera))).
                request(new OrderDetailsPhotoPermissionCallback(this));
    }

    /**
     * Package-visible so that code outside this class can start the picker.
     */
    final void selectPhoto() {
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // A null or empty result is ignored; otherwise only the first image's local path
                // is uploaded.
                if (result != null && result.size() > 0) {
                    mvpPresenter.uploadImage(LocalMediaUtils.getLocalPath(result.get(0)));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onUploadImageSuccess(BaseModel<String> response) {
        // Adds the string returned by the server and disables adding, so at most one voucher is
        // held until it is deleted.
        viewBinding.zibRemittanceLicense.addImage(response.getData());
        viewBinding.zibRemittanceLicense.setAddable(false);
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> response) {
        showToast(response.getResultInfo());
    }

    @Override
    public List<String> getImages() {
        return viewBinding.zibRemittanceLicense.getAllImages();
    }


    @Subscribe
    public void onWexinPayEvent(WexinPayEvent event) {
        // The event's message is always shown; only state 0 posts the change event and reloads the
        // order.
        showToast(event.getMessage());
        if (event.getState() == 0) {
            EventBus.getDefault().post(new OrderChangeEvent(30, 0));
            startActivity(OrderDetailsActivity.class, new BundleBuilder()
                    .putString("orderId", orderId)
                    .create());
        }
    }
}
