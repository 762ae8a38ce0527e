/*
 * Shop details screen that loads one shop through its presenter and shows its cover, name, hours,
 * address and HTML introduction, with buttons to call, bind or unbind the shop. The shop id is
 * read from the launching intent before the view is built and is exposed through the MvpView
 * method getShopId. Each button opens a MessageDialog whose listener class calls back into a
 * public method here, which then asks the presenter to act, and the results come back through the
 * onGet...Success and onGet...Failure methods. The call flow first requests CALL_PHONE through
 * XXPermissions with CallPhonePermissionCallback, and only a grant leads on to callPhone.
 */
package com.prividor.carcheck.ui.activity.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityShopDetailsBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.ShopBindSuccessPopup;
import com.prividor.carcheck.entity.ShopInfo;
import com.prividor.carcheck.event.UnBindStoreEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.shop.ShopDetailsCovenant;
import com.prividor.carcheck.mvp.shop.ShopDetailsPresenter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.SerializableSpTools;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopDetailsActivity extends BaseMvpActivity<ActivityShopDetailsBinding, ShopDetailsPresenter> implements ShopDetailsCovenant.MvpView {
    /**
     * Stays null when the intent has no extras; getShopId then returns an empty string.
     */
    private String shopId;
    /**
     * Set by onGetInfoSuccess and read by showUnBindShopDialog for its bind state, so it is null
     * until the first successful load.
     */
    private ShopInfo shopInfo;
    private AuthInfo authInfo;
    private UserInfo userInfo;

    /**
     * Copied from shopInfo on each successful load; the call button checks it for blank text, and
     * onCallPhoneConfirm dials it.
     */
    private String shopPhone;

    @Override
    protected boolean beforeSetView(@Nullable Bundle savedInstanceState) {
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getString("pid");
        }
        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.shop_title);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        viewBinding.rtvCallPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // isTrimEmpty treats null, empty and whitespace-only values alike, so a number of
                // "  " shows the no-phone toast instead of requesting permission.
                if (StringUtils.isTrimEmpty(shopPhone)) {
                    showToast(R.string.shop_not_phone);
                } else {
                    applycallPhonePermission();
                }

            }
        });
        viewBinding.rtvBingShop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBindShopDialog();
            }
        });
        viewBinding.rtvUnBingShop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showUnBindShopDialog();
            }
        });
        // Loads the shop only after all three buttons are wired, so a fast result already finds
        // its listeners in place.
        mvpPresenter.getInfo();
    }

    @Override
    public String getShopId() {
        // Never returns null: a missing "pid" extra yields "".
        return shopId == null ? "" : shopId;
    }

    @Override
    public void onGetInfoSuccess(BaseModel<ShopInfo> baseModel) {
        shopInfo = baseModel.getData();
        shopPhone = shopInfo.getPhone();
        GlideUtil.loadImageView(mContext,shopInfo.getCover(),viewBinding.ivShopBg);
        viewBinding.tvShopName.setText(shopInfo.getName());
        // "%s%s" simply joins the label resource and the value, so a label "Hours: " with
        // "9:00-18:00" gives "Hours: 9:00-18:00"; a null value prints as "null".
        viewBinding.tvShopTime.setText(String.format("%s%s",getStringSource(R.string.shop_time),shopInfo.getTradeTime()));
        viewBinding.tvShopAddress.setText(String.format("%s%s",getStringSource(R.string.shop_address),shopInfo.getAddress()));
        // The introduction is first rewritten by getNewContent so its images fit the width, then
        // loaded with about:blank as base URL, so relative links in it have no host to resolve
        // against.
        viewBinding.wvBrowserView.loadDataWithBaseURL("about:blank", getNewContent(shopInfo.getIntroduction()), "text/html", "utf-8", null);
        // Bind states 1 and 4 show only the bind button, 2 and 3 show only the unbind button, and
        // any other value hides both.
        if (shopInfo.getBindState()==1||shopInfo.getBindState()==4){
            viewBinding.rtvBingShop.setVisibility(View.VISIBLE);
            viewBinding.rtvUnBingShop.setVisibility(View.GONE);
        }else if (shopInfo.getBindState()==2||shopInfo.getBindState()==3){
            viewBinding.rtvBingShop.setVisibility(View.GONE);
            viewBinding.rtvUnBingShop.setVisibility(View.VISIBLE);
            // State 2 relabels the unbind button with the cancel-audit text; state 3 leaves the
            // button's current text as it is.
            if (shopInfo.getBindState()==2){
                viewBinding.rtvUnBingShop.setText(getStringSource(R.string.shop_cancel_audit));
            }
        }else {
            viewBinding.rtvBingShop.setVisibility(View.GONE);
            viewBinding.rtvUnBingShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetInfoFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetBindSuccess(BaseModel<Object> baseModel) {
        // Reloads the shop so the buttons follow the new bind state, then shows a success popup
        // that the back key cannot close and that is destroyed when dismissed.
        mvpPresenter.getInfo();
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new ShopBindSuccessPopup(mContext)).show();
    }

    @Override
    public void onGetBindFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetUnBindSuccess(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
        // Posts UnBindStoreEvent on the default EventBus so subscribers elsewhere learn of the
        // unbind, then closes this screen through the back action.
        EventBus.getDefault().post(new UnBindStoreEvent());
        mContext.onBackPressed();
    }

    @Override
    public void onGetUnBindFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    // Makes inline images fit the web view width; returns the input unchanged on failure
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // Each img gets width 100% and height auto, overwriting any values it had, so <img
                // width="300"> ends up stretched to the view width with its aspect kept.
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    //查看商铺电话号码
    @SuppressLint("MissingPermission")
    final void callPhone(){
        // Reached after CALL_PHONE is granted, from CallPhonePermissionCallback or from the
        // settings-page callback in ShopPermissionSettingsListener; the dialog shows the number
        // and its confirm listener dials it.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.setting_dialog_call_phone))
                .setMessage(shopPhone)
                .setConfirm(getString(R.string.setting_dialog_call_phone_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ShopCallPhoneConfirmListener(this))
                .show();
    }

    //申请拨打电话权限
    private void applycallPhonePermission() {
        // The interceptor is given the call-use explanation text, and the grant or denial is
        // delivered to CallPhonePermissionCallback.
        XXPermissions.with(mContext)
                .permission(Permission.CALL_PHONE)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_call)))
                .request(new CallPhonePermissionCallback(this));
    }



    public void onCallPhoneConfirm(BaseDialog dialog) {
        // Uses the number stored at the last successful load; the permission has been granted
        // earlier on the path through callPhone.
        PhoneUtils.call(shopPhone);
    }

    //绑定商铺
    private void showBindShopDialog() {
        // Confirm goes through ShopBindConfirmListener to onBindShopConfirm, which starts the bind
        // request.
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.shop_hint2))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel)) 
                .setListener(new ShopBindConfirmListener(this))
                .show();
    }

    public void onBindShopConfirm(BaseDialog dialog) {
        mvpPresenter.bindShop();
    }

    //解绑商铺
    private void showUnBindShopDialog() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(shopInfo.getBindState()==2?R.string.shop_hint4:R.string.shop_hint3))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ShopUnBindConfirmListener(this))
                .show();
    }

    public void onUnBindShopConfirm(BaseDialog dialog) {
        // A successful unbind ends in onGetUnBindSuccess, which posts the event and leaves the
        // screen.
        mvpPresenter.unBindShop();
    }




    @Override
    protected ShopDetailsPresenter createPresenter() {
        // The presenter is given this activity as its view.
        return new ShopDetailsPresenter(this);
    }
}
