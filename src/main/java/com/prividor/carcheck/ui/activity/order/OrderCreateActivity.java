/*
 * Runs the order confirmation screen. It lists the goods handed in through the launch intent, lets
 * the user change quantities and pick an address, a coupon and a payment method, then asks the
 * presenter to create the order and hands off to the chosen payment channel. Prices live in
 * BigDecimal fields. changeGoodsPrice rebuilds them from the list, and the coupon result derives
 * the payable sum from that baseline. The presenter reads the screen state through the getter
 * methods and answers through the success and failure callbacks. onCreateOrderSuccess stores
 * orderId before any payment request, so getOrderId returns it.
 */
package com.prividor.carcheck.ui.activity.order;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityOrderCreateBinding;
import com.prividor.carcheck.dialog.GoodsCountConfirmPopupView;
import com.prividor.carcheck.dialog.OrderForecastPopup;
import com.prividor.carcheck.dialog.PayPopupWindow;
import com.prividor.carcheck.entity.AddressInfo;
import com.prividor.carcheck.entity.CouponInfo;
import com.prividor.carcheck.entity.CreateOrderInfo;
import com.prividor.carcheck.entity.PaySignInfo;
import com.prividor.carcheck.entity.TrolleyGoodsInfo;
import com.prividor.carcheck.event.ChangeCartEvent;
import com.prividor.carcheck.event.WexinPayEvent;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.order.OrderCreateCovenant;
import com.prividor.carcheck.mvp.order.OrderCreatePresenter;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.coupon.CouponChooseActivity;
import com.prividor.carcheck.ui.activity.order.address.AddressListActivity;
import com.prividor.carcheck.utils.AliUtils;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.LocalMediaUtils;
import com.prividor.carcheck.utils.PictureSelectUtil;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.utils.WeXinUtils;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 创建订单
 */
public class OrderCreateActivity extends BaseMvpActivity<ActivityOrderCreateBinding, OrderCreatePresenter> implements OrderCreateCovenant.MvpView, View.OnClickListener {

    //物品集合
    private ArrayList<TrolleyGoodsInfo> goodsList;

    //一共多少钱
    BigDecimal total = BigDecimal.ZERO;
    //一共多少钱  需要支付的钱
    BigDecimal totalPay = BigDecimal.ZERO;

    /**
     * Reset to zero in changeGoodsPrice and not assigned anywhere else here, so totalPay starts
     * equal to the goods total.
     */
    BigDecimal totalFreight = BigDecimal.ZERO;
    //一共优惠的钱
    BigDecimal totalYouhui = BigDecimal.ZERO;

    //一共多少钱  未使用优惠券的
    BigDecimal totalAmount = BigDecimal.ZERO;


    //选择的支付方式
    private int choosePayType;

    /**
     * Set from the payment popup's callback and reported through getIsBalance; the coupon result
     * can clear it and switch the method to balance payment.
     */
    private boolean isBalance;

    //订单id
    private String orderId;

    //收货地址
    private AddressInfo addressInfo;

    //优惠券你信息
    private CouponInfo couponInfo;


    /**
     * Loaded only when the intent carries extras; getCustomerId reads its pid.
     */
    private AuthInfo authInfo;


    /**
     * Loaded together with authInfo. Balance, user type and provider id are read from it in the
     * coupon, payment and getter code.
     */
    private UserInfo userInfo;
    /**
     * Built over goodsList in initView; the quantity callbacks read and update rows through
     * getData().
     */
    private RecyclerCommonAdapter<TrolleyGoodsInfo> goodsAdapter;

    /**
     * Always returns true. Falls back to an empty list so the adapter and the price loop never see
     * a null goodsList.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            userInfo = SerializableSpTools.getUserInfo();
            authInfo = SerializableSpTools.getAuthInfo();
            // Expects an ArrayList of TrolleyGoodsInfo stored under the key "goodsList"; the cast
            // is unchecked.
            goodsList = (ArrayList<TrolleyGoodsInfo>) extras.getSerializable("goodsList");
        }
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return true;
    }


    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.order_qrdd);
    }


    /**
     * Starts with the address hint showing until getDefaultAddress answers, wires the clickable
     * rows to onClick, and binds the goods list. Only after that does it compute the totals,
     * because changeGoodsPrice reads goodsAdapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvAddressContact.setVisibility(View.GONE);
        viewBinding.tvAddress.setVisibility(View.GONE);
        viewBinding.tvAddressHint.setVisibility(View.VISIBLE);


        viewBinding.clAddressContainer.setOnClickListener(this);

        viewBinding.sbPayType.setOnClickListener(this);
        viewBinding.rtvGotoPay.setOnClickListener(this);
        viewBinding.rrlCouponContainer.setOnClickListener(this);


        viewBinding.nslvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));

        viewBinding.nslvGoodsList.setAdapter(
                goodsAdapter = new RecyclerCommonAdapter<TrolleyGoodsInfo>(mContext, R.layout.item_order_goods, goodsList) {

                    @Override
                    public void convert(RecyclerViewHolder holder, TrolleyGoodsInfo item, int position) {

                        GlideUtil.loadImageViewCrop(mContext, item.getPhoto(), holder.getView(R.id.iv_item_goods_image));

                        holder.setText(R.id.tv_item_goods_name, item.getName());
                        holder.setText(R.id.tv_item_goods_num, "x" + item.getNum());
                        // Always two decimals, e.g. a price of 12.5 shows as "¥12.50".
                        holder.setText(R.id.tv_item_goods_price, String.format("¥%.2f", item.getPrice().doubleValue()));


                        holder.setVisible(R.id.tv_item_goods_num, false);
                        holder.setVisible(R.id.ll_radius_view, true);

                        TextView tv_cart_count = holder.getView(R.id.tv_cart_count);
                        ImageView iv_reduce = holder.getView(R.id.iv_reduce_cart);
                        ImageView iv_add = holder.getView(R.id.iv_add_cart);
                        tv_cart_count.setText("" + item.getNum());


                        // Tapping the count opens an input popup seeded with the current count and
                        // bounded 0 to 999999; CartCountInputListener receives the entered value
                        // for this item.
                        tv_cart_count.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                // The popup cannot be closed by touching outside or pressing back,
                                // so it ends only through its own buttons.
                                new XPopup.Builder(mContext).isDestroyOnDismiss(true).autoOpenSoftInput(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).hasShadowBg(true)
                                        .asCustom(new GoodsCountConfirmPopupView(mContext, item.getNum(), 0, 999999, new CartCountInputListener(OrderCreateActivity.this, item), null))
                                        .show();
                            }
                        });


                        // A count of 1 is the lower bound and is only logged. Otherwise the
                        // presenter is asked for a change of -1, and the row keeps its old number
                        // until onChangeCartCountSuccess updates it.
                        iv_reduce.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                //减1


                                if (item.getNum() == 1) {
                                    Timber.e("数量为1 不处理");
                                } else {

                                    mvpPresenter.changeCartCount(item, -1);
                                }


                            }
                        });

                        // Same as the minus button, with 999999 as the upper bound, matching the
                        // popup's maximum.
                        iv_add.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                if (item.getNum() == 999999) {
                                    Timber.e("数量为999999 不处理");
                                } else {

                                    mvpPresenter.changeCartCount(item, 1);
                                }
                            }
                        });

                    }
                }
        );


        // Computes the first totals and requests the coupon count, then loads the default address.
        changeGoodsPrice();

        mvpPresenter.getDefaultAddress();

    }

    /**
     * Recomputes the goods total as the sum of price × num. It also drops any applied coupon and
     * enables the coupon row again, so every quantity change makes the user choose a coupon anew.
     * Example: rows 12.50 × 2 and 3.00 × 1 give total 28.00 and totalPay 28.00.
     */
    private void changeGoodsPrice() {

        //计算一共多少钱
        total = BigDecimal.ZERO;
        totalPay = BigDecimal.ZERO;
        totalFreight = BigDecimal.ZERO;
        totalYouhui = BigDecimal.ZERO;
        couponInfo = null;
        viewBinding.rrlCouponContainer.setEnabled(true);

        for (int i = 0; i < goodsList.size(); i++) {
            TrolleyGoodsInfo dataBean = goodsList.get(i);
            total = total.add(dataBean.getPrice().multiply(BigDecimal.valueOf(dataBean.getNum())));
        }

        // Freight is zero here, so totalPay equals total.
        totalPay = total.add(totalFreight);


        SpanUtils spanUtils = new SpanUtils()
                .append(getStringSource(R.string.order_cart_hj))
                .appendSpace(5)
                .setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333))
                .appendSpace(4)
                .append("¥")
                .setFontSize(17, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800))
                .append(String.format("%.2f", totalPay))
                .setFontSize(17, true)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800));

        // Saves the payable sum before any coupon. The coupon result recomputes from this
        // baseline, so picking another coupon never stacks discounts.
        totalAmount = totalPay;

        // The price row shows the goods total, while tvAllPrice shows the payable sum.
        viewBinding.sbPrice.setRightText(String.format("¥%.2f", total.doubleValue()));
        viewBinding.tvAllPrice.setText(spanUtils.create());
        // Counts rows, not units: two lines with 3 and 5 pieces show 2.
        viewBinding.tvCount.setText(String.format(getStringSource(R.string.order_cart_num), goodsAdapter.getData().size()));

        // The coupon count is refreshed after every recomputation.
        mvpPresenter.getCouponNum();

    }

    @Override
    public void onGetCouponNumSuccess(BaseModel<Object> model) {
        // Formats the server's result text into the coupon-count label.
        viewBinding.rtvCouponInfo.setText(String.format(getStringSource(R.string.order_coupon_num), model.getResultInfo()));


    }

    @Override
    public void onGetCouponNumFailure(BaseModel<Object> model) {
        // With no coupon count available, the whole coupon row is hidden.
        viewBinding.rrlCouponContainer.setVisibility(View.GONE);
    }


    @SuppressLint("DefaultLocale")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100

                && resultCode == Activity.RESULT_OK) {


            if (data != null) {
                couponInfo = (CouponInfo) data.getSerializableExtra("couponInfo");

                if (couponInfo != null) {
                    // Locks the coupon row once a coupon is applied; changeGoodsPrice unlocks it
                    // again.
                    viewBinding.rrlCouponContainer.setEnabled(false);


                    // Starts from the pre-coupon baseline, so the discount applies once to the
                    // full sum.
                    totalPay = totalAmount;
                    totalYouhui = BigDecimal.ZERO;

                    // Type 1 takes a fixed amount off: baseline 100.00 with usedAmount 15.00 gives
                    // totalPay 85.00 and a saving of 15.00.
                    if (couponInfo.getType() == 1) {
                        viewBinding.rtvCouponInfo.setText(String.format("- ¥%.2f", couponInfo.getUsedAmount().doubleValue()));

                        totalPay = totalPay.subtract(couponInfo.getUsedAmount());
                        totalYouhui = totalYouhui.add(couponInfo.getUsedAmount());
                    } else {
                        // Any other type is a rate out of ten. For a discount of 8, (10 − 8) / 10
                        // = 0.2 is the share taken off. On 100.00 that removes 20.00 and leaves
                        // totalPay 80.00.
                        double discount = (10d - couponInfo.getDiscount()) / 10d;


                        BigDecimal aDouble = totalPay.multiply(new BigDecimal(discount));


                        totalPay = totalPay.subtract(aDouble);
                        totalYouhui = totalYouhui.add(aDouble);


                        viewBinding.rtvCouponInfo.setText(String.format("- ¥%.2f", aDouble.doubleValue()));
                    }


                    SpanUtils spanUtils = new SpanUtils()
                            .append(getStringSource(R.string.order_cart_hj))
                            .appendSpace(5)
                            .setFontSize(14, true)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333))
                            .appendSpace(4)
                            .append("¥")
                            .setFontSize(17, true)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800))
                            .append(String.format("%.2f", totalPay.doubleValue()))
                            .setFontSize(17, true)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800));


                    // Adds a second, smaller line showing the saving under the payable sum.
                    if (totalYouhui.add(couponInfo.getUsedAmount()).compareTo(BigDecimal.ZERO) > 0) {
                        spanUtils.
                                append(ValueHelper.newBuilderFrom("\n").append(getStringSource(R.string.coupon_yh)).toString())
                                .setFontSize(12, true)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333))
                                .appendSpace(4)
                                .append(String.format("¥%.2f", totalYouhui.doubleValue()))
                                .setFontSize(12, true)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.colorF56800));
                    }

                    viewBinding.tvAllPrice.setText(spanUtils.create());


                    //重新选择支付类型
                    if (totalPay.compareTo(userInfo.getBalance()) <= 0) {
                        if (isBalance) {
                            isBalance = false;

                            choosePayType = 4;
                            viewBinding.sbPayType.setRightText(R.string.order_pay_ye5);

                        }
                    }


                } else {
                    // A result without a coupon just restores the "select coupon" prompt.
                    viewBinding.rtvCouponInfo.setText(getStringSource(R.string.coupon_select_title));
                }
            }

        }


        if (requestCode == 110

                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The chosen address comes back under the "address" extra, and setAddressShow then
                // switches the header to contact and address.
                addressInfo = (AddressInfo) data.getSerializableExtra("address");


                setAddressShow();
            }
        }

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.clAddressContainer:
                // The "isChoose" flag opens the address list for picking, with the result coming
                // back under code 110.
                startActivityForResult(AddressListActivity.class, 110, new BundleBuilder()
                        .putBoolean("isChoose", true)
                        .create());
                break;
            case R.id.rrlCouponContainer:
                // Passes the current payable sum as a plain decimal string, so the coupon list can
                // judge against it.
                startActivityForResult(CouponChooseActivity.class, 100,
                        new BundleBuilder()
                                .putString("totalPay", getTotalMoney().toPlainString())
                                .create()
                );
                break;

            case R.id.sbPayType:
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(new PayPopupWindow(mContext, getTotalMoney(), (type, isBalance) -> {

                            this.isBalance = isBalance;

                            if (type == 0) {
                                if (userInfo.getUsertypeSel() == 4) {
                                    choosePayType = 5;
                                } else {
                                    choosePayType = 2;
                                }

                                viewBinding.sbPayType.setRightText(R.string.order_zfbzf);
                            } else if (type == 1) {
                                choosePayType = 1;
                                viewBinding.sbPayType.setRightText(R.string.order_wxzf);
                            } else if (type == 2) {
                                choosePayType = 4;
                                viewBinding.sbPayType.setRightText(R.string.order_yezf);
                            } else if (type == 3) {
                                choosePayType = 3;
                                viewBinding.sbPayType.setRightText(R.string.order_xxzf);
                            }

                        }))
                        .show();
                break;

            case R.id.rtvGotoPay:

                // The installed-app check runs only for methods 1 and 2. Method 5 goes on to order
                // creation without it.
                if (choosePayType == 1) {
                    if (!WeXinUtils.isWxAppInstalled(mContext)) {
                        showToast(R.string.order_pay_wx_not_hint);
                        return;
                    }

                }

                if (choosePayType == 2) {
                    if (!AliUtils.checkAliPayInstalled(mContext)) {
                        showToast(R.string.order_pay_ali_not_hint);
                        return;
                    }
                }

                // The presenter collects goods, address, coupon, payment type and totals through
                // this class's getters.
                mvpPresenter.createOrder();


                break;


        }
    }

    @Override
    public void onGetDefaultAddressSuccess(BaseModel<AddressInfo> model) {
        // Whatever the server returns, setAddressShow picks the matching layout for it.
        addressInfo = model.getData();

        setAddressShow();
    }

    @Override
    public void onGetDefaultAddressFailure(BaseModel<Object> model) {
        // Clears any earlier address so the header falls back to the hint.
        addressInfo = null;
        setAddressShow();
    }

    @Override
    public void onGetPaySignSuccess(BaseModel<PaySignInfo> model) {
        // Fills the remittance panel with account name, bank and account number, each after its
        // label string.
        viewBinding.tvRemittanceName.setText(String.format("%s%s", getStringSource(R.string.order_khmc),model.getData().getOpeningName()));
        viewBinding.tvRemittanceHang.setText(String.format("%s%s", getStringSource(R.string.order_khh),model.getData().getOpeningBank()));
        viewBinding.tvRemittanceAccount.setText(String.format("%s%s", getStringSource(R.string.order_zh),model.getData().getAccountNumber()));
    }

    @Override
    public void onGetPaySignFailure(BaseModel<String> model) {

    }


    //设置地址显示
    private void setAddressShow() {
        // Shows contact and address when an address is set; otherwise only the hint.
        if (addressInfo != null) {
            viewBinding.tvAddressContact.setVisibility(View.VISIBLE);
            viewBinding.tvAddress.setVisibility(View.VISIBLE);
            viewBinding.tvAddressHint.setVisibility(View.GONE);

            viewBinding.tvAddressContact.setText(addressInfo.getName() + "  " + addressInfo.getPhone());
            viewBinding.tvAddress.setText(addressInfo.getSite());
        } else {
            viewBinding.tvAddressContact.setVisibility(View.GONE);
            viewBinding.tvAddress.setVisibility(View.GONE);
            viewBinding.tvAddressHint.setVisibility(View.VISIBLE);
        }
    }

    //汇款支付时显示汇款信息和凭证上传
    private void showRemittancePanel() {
        // Only method 3 opens the panel. It requests the bank details and sets up the voucher
        // image box. Adding an image goes through the permission request. Deleting clears the
        // Glide request on that view, removes the image and enables adding again.
        if (choosePayType == 3) {
            viewBinding.llRemittancePanel.setVisibility(View.VISIBLE);
            mvpPresenter.getPaySign();

            viewBinding.zibRemittanceLicense.setImageLoader(new ZzImageBox.ImageLoader() {
                @Override
                public void onLoadImage(Context context, ImageView iv, @Nullable String url, int position, int type) {
                    GlideUtil.loadImageView(context, url, iv, R.mipmap.ic_placeholder, R.mipmap.ic_placeholder);
                }
            });

            viewBinding.zibRemittanceLicense.setOnImageClickListener(new ZzImageBox.AbsOnImageClickListener() {
                @Override
                public void onAddClick() {
                    applyFilePermission();
                }

                @Override
                public void onDeleteClick(ImageView iv, int position, String url, @Nullable Bundle extra) {
                    super.onDeleteClick(iv, position, url, extra);
                    Glide.with(mContext).clear(iv);
                    viewBinding.zibRemittanceLicense.removeImage(position);
                    viewBinding.zibRemittanceLicense.setAddable(true);
                }

                @Override
                public void onImageClick(int position, String url, ImageView iv, @Nullable Bundle extra) {

                }
            });
        } else {
            viewBinding.llRemittancePanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChangeCartCountSuccess(BaseModel<TrolleyGoodsInfo> model) {


        // Finds the row whose pid matches the server's item. It applies that row's pending
        // changeCount to the local number and posts the new number on the event bus. Only the
        // first match is updated. Example: num 3 with changeCount -1 becomes 2.
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {


            if (model.getData().getPid().equals(goodsAdapter.getData().get(i).getPid())) {
                goodsAdapter.getData().get(i).setNum(goodsAdapter.getData().get(i).getNum() + goodsAdapter.getData().get(i).getChangeCount());


                EventBus.getDefault().post(new ChangeCartEvent(goodsAdapter.getData().get(i).getNum()));


                goodsAdapter.notifyItemChanged(i);

                break;
            }
        }

        // Runs after every successful change, which also drops any applied coupon.
        changeGoodsPrice();
    }

    @Override
    public void onChangeCartCountFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    protected OrderCreatePresenter createPresenter() {
        return new OrderCreatePresenter(this);
    }

    @Override
    public void onCreateOrderSuccess(BaseModel<CreateOrderInfo> model) {
        // Stored first so getOrderId returns it for the payment requests that follow.
        orderId = model.getData().getPid();


        if (choosePayType == 1) {
            //微信支付


            ActivityUtils.finishOtherActivities(MainActivity.class);
            // For method 1 the screen goes straight to the purchase order list, leaving only
            // MainActivity beneath it.
            startActivity(PurchaseOrderActivity.class);

        } else if (choosePayType == 2) {
            //支付宝支付
            mvpPresenter.getAliPayParams();
        } else if (choosePayType == 3) {
            //汇款支付
            startActivity(OrderPayActivity.class, new BundleBuilder()
                    .putString("orderId", orderId)
                    .putInt("payType", choosePayType)
                    .putString("money", getTotalMoney().toPlainString())
                    .putString("couponId", getCouponInfo())
                    .create());

            onBackPressed();
        } else if (choosePayType == 4) {
            //账户余额支付
            mvpPresenter.getYuePayParams();


        } else if (choosePayType == 5) {

            startActivity(OrderPayActivity.class, new BundleBuilder()
                    .putString("orderId", orderId)
                    .putInt("payType", choosePayType)
                    .putString("money", getTotalMoney().toPlainString())
                    .putString("couponId", getCouponInfo())
                    .create());

            onBackPressed();
        }

    }

    @Override
    public void onCreateOrderFailure(BaseModel<Object> model) {

        // Result code 501 opens a forecast popup instead of a toast. Its number and amount must be
        // numeric strings, as they are parsed before addForecast.
        if (501 == model.getResultCode()) {
            ValueHelper.configurePopup(new XPopup.Builder(mContext), Boolean.FALSE, Boolean.FALSE, true)
                    .autoOpenSoftInput(true)
                    .asCustom(new OrderForecastPopup(this, new OrderForecastPopup.PopupListener() {
                        @Override
                        public void onConfirm(String number, String amount) {
                            mvpPresenter.addForecast(new BigDecimal(amount),Integer.parseInt(number));
                        }
                    }))
                    .show();


        } else {
            showToast(model.getResultInfo());
        }


    }

    @Override
    public void onGetAddForecastSuccess(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onGetAddForecastFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    public void onGetYuePaySuccess(BaseModel<Object> model) {

        // Success and failure of balance payment both end on the purchase order list, after
        // showing the server message.
        showToast(model.getResultInfo());

        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @Override
    public void onGetYuePayFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onGetAliPayParamsSuccess(BaseModel<Object> model) {


        // PayTask.payV2 blocks until the payment finishes, so it runs on the io scheduler. Its
        // result map is delivered on the main thread to PayResultConsumer. The true flag asks the
        // SDK to show its loading view.
        Observable.just(model.getResultInfo())
                .map(s -> new PayTask(mContext).payV2(model.getResultInfo(), true))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayResultConsumer(this));


    }

    @Override
    public void onGetAliPayParamsFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
        // On failure the order already exists, so the user is sent to the purchase order list.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }


    /**
     * Receives the WeChat payment result through EventBus. Delivery works because
     * isRegisterEventBus returns true.
     */
    @Subscribe
    public void onWexinPayEvent(WexinPayEvent event) {

        showToast(event.getMessage());
        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @Override
    public void onGetWxinPayParamsSuccess(BaseModel<Map<String, String>> model) {

        // Creates and registers the WeChat API object, then fills a PayReq from the server map
        // keys appid, partnerid, prepayid, package, noncestr, timestamp and sign. sendReq only
        // hands the request to WeChat; the outcome arrives later as a WexinPayEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = model.getData().get("appid");
        request.partnerId = model.getData().get("partnerid");
        request.prepayId = model.getData().get("prepayid");

        request.packageValue = model.getData().get("package");
        request.nonceStr = model.getData().get("noncestr");
        request.timeStamp = model.getData().get("timestamp");
        request.sign = model.getData().get("sign");
        api.sendReq(request);
    }

    @Override
    public void onGetWxinPayParamsFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
        ActivityUtils.finishOtherActivities(MainActivity.class);
        startActivity(PurchaseOrderActivity.class);
    }

    @Override
    public void onUploadImageSuccess(BaseModel<String> model) {
        LogUtils.e(model.getData());

        // Adds the uploaded image's returned path and stops further adding, so the box holds one
        // voucher until it is deleted.
        viewBinding.zibRemittanceLicense.addImage(model.getData());
        viewBinding.zibRemittanceLicense.setAddable(false);
    }

    @Override
    public void onUploadImageFailure(BaseModel<Object> model) {
        showToast(model.getResultInfo());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public ArrayList<TrolleyGoodsInfo> getGoodsList() {
        return goodsList;
    }

    @Override
    public String getCouponInfo() {
        // An empty string means no coupon.
        return null == couponInfo ? "" : couponInfo.getPid();
    }

    @Override
    public int getPayType() {
        return choosePayType;
    }

    @Override
    public int getShopType() {
        // User type 4 uses the stored factory purchase value; every other user type sends 2.
        return userInfo.getUsertypeSel() == 4 ? SerializableSpUtils.getFactoryPur() : 2;
    }

    @Override
    public String getCustomerId() {
        return authInfo.getPid();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getProviderId() {
        return userInfo.getUsertypeId();
    }

    @Override
    public int getUserType() {
        return userInfo.getUsertypeSel();
    }

    @Override
    public boolean getSenderType() {
        // True only for user type 4 when offline payment is not set.
        return userInfo.getUsertypeSel() == 4 && !SerializableSpUtils.isOfflinePay();

    }

    @Override
    public List<String> getImages() {
        return viewBinding.zibRemittanceLicense.getAllImages();
    }

    @Override
    public String getAddressId() {
        // An empty string when no address is chosen.
        return addressInfo == null ? "" : addressInfo.getPid();
    }

    @Override
    public BigDecimal getTotalMoney() {
        // The payable sum after any coupon; the coupon list and the payment screens both use it.
        return totalPay;
    }

    @Override
    public boolean getIsBalance() {
        return isBalance;
    }

    @Override
    public BigDecimal getFreightMoney() {
        return totalFreight;
    }

    @Override
    public BigDecimal getTotal() {
        return total;
    }

    final void selectPhoto() {


        // Picks one image and uploads the local path of the first result. Cancel does nothing.
        PictureSelectUtil.chooseImageSingle(mContext, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    mvpPresenter.uploadImage(LocalMediaUtils.getLocalPath(result.get(0)));
                }


            }

            @Override
            public void onCancel() {

            }
        });


    }

    private void applyFilePermission() {

        // Requests camera and image-read permissions. The interceptor shows the camera-use
        // explanation, and the outcome goes to a callback built with this activity.
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_camera)))
                .request(new OrderCreatePhotoPermissionCallback(this));


    }

}
