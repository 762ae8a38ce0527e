/*
 * Screen for buying more programming runs for one car model. It shows the unit price, recomputes
 * the total as the quantity changes, and on confirm offers Alipay or WeChat Pay. The presenter
 * fetches payment parameters, reading catalog id, quantity, total and user from this screen's
 * getters, then calls back the success or failure methods. Alipay runs on a worker thread and
 * reports through orderPayHandler; the WeChat outcome arrives as a WexinPayEvent. Either success
 * posts ChangePurchaseTimeEvent and leaves the screen.
 */
package com.prividor.carcheck.ui.activity.program;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.customer.SingleTextWatcher;
import com.prividor.carcheck.databinding.ActivityPurchaseTimeBinding;
import com.prividor.carcheck.dialog.PayPopupWindow;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.PayResult;
import com.prividor.carcheck.event.ChangePurchaseTimeEvent;
import com.prividor.carcheck.event.WexinPayEvent;
import com.prividor.carcheck.mvp.program.pay.PurchaseTimeCovenant;
import com.prividor.carcheck.mvp.program.pay.PurchaseTimePresenter;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SerializableSpTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: 购买次数页面
 */
public class PurchaseTimeActivity extends BaseMvpActivity<ActivityPurchaseTimeBinding, PurchaseTimePresenter> implements PurchaseTimeCovenant.MvpView {

    /**
     * Car model from the carData extra; beforeSetView replaces a missing one with an empty
     * CarAllYearEntity, so later code reads it without null checks.
     */
    private CarAllYearEntity carYearInfo;
    /**
     * Amount returned by getTotalMoney; initView sets it to the unit price before any typing.
     */
    private BigDecimal totalMoney = BigDecimal.ZERO;

    private SingleTextWatcher priceTextWatcher = new SingleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if(!StringUtils.isTrimEmpty(editable.toString())){
                // Total is the unit price times the typed quantity, e.g. 12.50 × 3 = 37.50; new
                // BigDecimal throws NumberFormatException if the text is not a plain number.
                totalMoney = carYearInfo.getProgramPrice().multiply(new BigDecimal(editable.toString()));
                // floatValue is taken before formatting, so the label shows a float rounded to two
                // decimals, not the exact BigDecimal.
                viewBinding.tvTotalMoney.setText(String.format("¥%.2f", totalMoney.floatValue()));
            }else {
                // Blank quantity resets the total to zero rather than keeping the last value.
                totalMoney = BigDecimal.ZERO;
                viewBinding.tvTotalMoney.setText(String.format("¥%.2f", totalMoney.floatValue()));
            }
        }
    };

    private void showPayPopup() {
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayPopupWindow(mContext, (index, text) -> {
                    // Index 0 in PayPopupWindow selects Alipay; any other index selects WeChat
                    // Pay.
                    if (index == 0) {
                        mvpPresenter.getAliPayParams();
                    } else {
                        mvpPresenter.getWxinPayParams();
                    }
                }))
                .show();
    }


    @SuppressLint("HandlerLeak")
    private Handler orderPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Returns early when isFinish() is true, so a late result from the payment thread does
            // not touch the UI.
            if (isFinish()) return;

            switch (msg.what) {
                // Code 100 carries the payV2 result map; code 200 is sent when the pay call threw.
                case 100:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(R.string.order_pay_success);
                        // Subscribers learn of the new purchase before this screen is closed.
                        EventBus.getDefault().post(new ChangePurchaseTimeEvent());
                        onBackPressed();
                    } else {
                        showToast(R.string.order_pay_error);
                    }
                    // Result info and status are logged on separate lines whether or not payment
                    // succeeded.
                    LogUtils.e(ValueHelper.concatThree(resultInfo, "\n", resultStatus));
                    break;
                case 200:
                    showToast(R.string.order_pay_error);
                    break;
            }
        }
    };


    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            carYearInfo = (CarAllYearEntity) bundle.getSerializable("carData");
        }
        if(carYearInfo == null){
            carYearInfo = new CarAllYearEntity();
        }
        return true;
    }

    @Override
    public String getCatID() {
        return carYearInfo.getPid();
    }

    @Override
    public int getProNum() {
        // Integer.parseInt throws NumberFormatException on empty or non-integer text.
        return Integer.parseInt(viewBinding.etNumber.getText().toString());
    }

    @Override
    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    @Override
    public UserInfo getUserInfo() {
        return SerializableSpTools.getUserInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvBrand.setText(carYearInfo.getSeriesName());
        viewBinding.tvType.setText(carYearInfo.getName());
        // Year label joins factory date, year-to and additional text with no separator.
        viewBinding.tvYear.setText(String.format("%s%s%s", carYearInfo.getFactoryDate(), carYearInfo.getYearTo(), carYearInfo.getAdditional()));
        viewBinding.tvUnitPrice.setText(String.format("¥%.2f", carYearInfo.getProgramPrice().floatValue()));
        viewBinding.etNumber.addTextChangedListener(priceTextWatcher);
        // Until the quantity text changes, the total equals one unit price.
        totalMoney = carYearInfo.getProgramPrice();
        viewBinding.tvTotalMoney.setText(String.format("¥%.2f", totalMoney.floatValue()));

        viewBinding.rtvNextPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Blank input or the exact text "0" does nothing; values such as "00" still reach
                // the payment popup.
                if(StringUtils.isTrimEmpty(viewBinding.etNumber.getText().toString()) || StringUtils.equals(viewBinding.etNumber.getText().toString(), "0")) return;
                showPayPopup();
            }
        });
    }

    @Override
    public void onGetAliPayParamsFailure(BaseModel<Object> data) {
        showToast(data.getResultInfo());
    }

    @Override
    public void onGetAliPayParamsSuccess(BaseModel<Object> data) {
        // payV2 is run off the main thread; its result map or a failure code goes back to the main
        // thread through orderPayHandler. The server's result info string is what is passed to the
        // SDK as the order.
        final Runnable payRunnable = () -> {
            Map<String, String> result = null;
            try {
                PayTask alipay = new PayTask(mContext);
                result = alipay.payV2(data.getResultInfo(), true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                orderPayHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                orderPayHandler.sendEmptyMessage(200);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onGetWxinPayParamsFailure(BaseModel<Object> data) {
        showToast(data.getResultInfo());
    }

    @Override
    public void onGetWxinPayParamsSuccess(BaseModel<Map<String, String>> data) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        // Each PayReq field is copied from the server map under its lowercase key.
        request.appId = data.getData().get("appid");
        request.partnerId = data.getData().get("partnerid");
        request.prepayId = data.getData().get("prepayid");
        request.packageValue = data.getData().get("package");
        request.nonceStr = data.getData().get("noncestr");
        request.timeStamp = data.getData().get("timestamp");
        request.sign = data.getData().get("sign");
        // The payment outcome is not handled here; this screen reacts to it in onWexinPayEvent.
        api.sendReq(request);
    }

    /**
     * The event message is always toasted; only state 0 counts as paid and repeats the Alipay
     * success steps of posting ChangePurchaseTimeEvent and leaving.
     */
    @Subscribe
    public void onWexinPayEvent(WexinPayEvent event) {
        showToast(event.getMessage());

        if (event.getState() == 0) {
            EventBus.getDefault().post(new ChangePurchaseTimeEvent());
            onBackPressed();
        }
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.pur_pro_title);
    }

    @Override
    protected PurchaseTimePresenter createPresenter() {
        return new PurchaseTimePresenter(this);
    }

    /**
     * Returns true so this activity takes part in EventBus, which onWexinPayEvent depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
