/*
 * Shows the account page: a header with the avatar, identity label, identity code, name, account
 * and an audit-state badge, above a menu list whose entries depend on the user's type. On the
 * first visible load, the data comes from the UserInfo and AuthInfo held in SerializableSpTools.
 * Pull-to-refresh and ChangeIdentityEvent ask the presenter for fresh data, and the success
 * callback stores that data back before redrawing. setHeadInfo is the one routine that rebuilds
 * both the header and the menu from the userInfo and authInfo fields, so those fields must be set
 * before it runs. A menu tap is handled specially when the entry's name matches certain string
 * resources; any other tap starts the entry's activity class.
 */
package com.prividor.carcheck.ui.fragment.main;

import app.text.ValueHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentMineBinding;
import com.prividor.carcheck.dialog.CustomerServicePopup;
import com.prividor.carcheck.dialog.SelectDialog;
import com.prividor.carcheck.dialog.SelectServicePopup;
import com.prividor.carcheck.entity.ActionMenuEntity;
import com.prividor.carcheck.entity.UserMgrInfo;
import com.prividor.carcheck.entity.UserTypeState;
import com.prividor.carcheck.event.ChangeIdentityEvent;
import com.prividor.carcheck.event.UserInfoChangeEvent;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.mvp.mine.MineCovenant;
import com.prividor.carcheck.mvp.mine.MinePresenter;
import com.prividor.carcheck.ui.activity.WebViewActivity;
import com.prividor.carcheck.ui.activity.coupon.CouponManageActivity;
import com.prividor.carcheck.ui.activity.mine.AboutActivity;
import com.prividor.carcheck.ui.activity.mine.CaseListActivity;
import com.prividor.carcheck.ui.activity.mine.FeedRecordActivity;
import com.prividor.carcheck.ui.activity.mine.MyBalanceActivity;
import com.prividor.carcheck.ui.activity.mine.MyCarActivity;
import com.prividor.carcheck.ui.activity.mine.MyCertificateActivity;
import com.prividor.carcheck.ui.activity.mine.identity.BindServiceActivity;
import com.prividor.carcheck.ui.activity.mine.identity.audit.AuditActivity;
import com.prividor.carcheck.ui.activity.mine.identity.audit.AuditRecordActivity;
import com.prividor.carcheck.ui.activity.order.PurchaseOrderActivity;
import com.prividor.carcheck.ui.activity.order.ShipmentOrderActivity;
import com.prividor.carcheck.ui.activity.order.address.AddressListActivity;
import com.prividor.carcheck.ui.activity.program.ProgramLimitActivity;
import com.prividor.carcheck.ui.activity.setting.SettingActivity;
import com.prividor.carcheck.ui.activity.shop.BindShopActivity;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：我的</p>
 **/
public class MineFragment extends BaseMvpLazyLoadFragment<FragmentMineBinding, MinePresenter> implements MineCovenant.MvpView, View.OnClickListener {

    /**
     * Backs the menu list. setHeadInfo clears and refills its data list, and the item click
     * listener reads entries by position from that same list, so both always see the same order.
     */
    private AbsCommonAdapter<ActionMenuEntity> userActionAdapter;

    /**
     * Current user record. lazyLoad loads it from storage, onUserInfoSuccess replaces it, and
     * UserInfoChangeEvent reloads it. setHeadInfo, onClick, onGetUserMgrSuccess and
     * showSelectOrderTypeDialog read it without a null check.
     */
    private UserInfo userInfo;
    /**
     * Auth record for the current user. It is loaded and replaced alongside userInfo, except on
     * UserInfoChangeEvent, which leaves it as it is.
     */
    private AuthInfo authInfo;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list supports pull-to-refresh but not load-more. A refresh calls the presenter's
        // getUserInfo, and both onUserInfoSuccess and onUserInfoFailure end the refresh animation.
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableOverScrollDrag(true);
        viewBinding.refreshLayout.setDisableContentWhenRefresh(false);
        viewBinding.refreshLayout.setEnableScrollContentWhenRefreshed(true);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getUserInfo();
            }
        });

        // convert rounds the top corners of row 0 and the bottom corners of the last row by 5dp,
        // so the rows read as one rounded card. A one-entry list gets all four corners.
        viewBinding.nslvUserAction.setAdapter(userActionAdapter = new AbsCommonAdapter<ActionMenuEntity>(mContext, R.layout.item_mine_action, new ArrayList<>()) {
            @Override
            public void convert(AbsViewHolder helper, ActionMenuEntity data, int position) {
                RadiusRelativeLayout radiusRelativeLayout = (RadiusRelativeLayout) helper.getConvertView();
                if (position == 0) {
                    radiusRelativeLayout.getDelegate().setTopLeftRadius(SizeUtils.dp2px(5));
                    radiusRelativeLayout.getDelegate().setTopRightRadius(SizeUtils.dp2px(5));
                }
                if (position == getCount() - 1) {
                    radiusRelativeLayout.getDelegate().setBottomLeftRadius(SizeUtils.dp2px(5));
                    radiusRelativeLayout.getDelegate().setBottomRightRadius(SizeUtils.dp2px(5));
                }
                radiusRelativeLayout.getDelegate().init();

                TextView textView = helper.getView(R.id.tv_item_name);

                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the icon's minimum size first.
                Drawable drawable = getResources().getDrawable(data.getIcon());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setText(data.getName());
            }
        });

        // Dispatches on the tapped entry's name. The mine_menu_wddd entry goes to the order flow,
        // mine_menu_lxkf opens the service popup, and mine_menu_tjbb opens a web page. Every other
        // entry starts its own class. The tjbb, wddd and lxkf entries are built without a class,
        // so each one must stay matched here.
        viewBinding.nslvUserAction.setOnItemClickListener((parent, view, position, id) -> {
            if (StringUtils.equals(userActionAdapter.getData().get(position).getName(), getStringSource(R.string.mine_menu_wddd))) {
                showSelectOrderTypeDialog();
            } else if (StringUtils.equals(userActionAdapter.getData().get(position).getName(), getStringSource(R.string.mine_menu_lxkf))) {
                showServicePopup();
            } else {
                if (StringUtils.equals(userActionAdapter.getData().get(position).getName(), getStringSource(R.string.mine_menu_tjbb))) {
                    // Builds the URL as dynamic base +
                    // "/profile/cockpit/index.html#/data11?token=<token>&language=<lang>&time=<now
                    // ms>". The time parameter makes every open produce a different URL.
                    WebViewActivity.start(mContext, SystemConfigUtil.getDynamicBaseUrl() +
                            "/profile/cockpit/index.html#/data11?token=" + MmkvLoginScopeUtil.getToken()
                                    + "&language=" + SystemConfigUtil.getLanguage() + "&time=" + TimeUtils.getNowMills(), 3);
                } else {
                    startActivity(userActionAdapter.getData().get(position).getClz());
                }
            }
        });

        viewBinding.ivSetting.setOnClickListener(this);
        viewBinding.rrlChooseIdentity.setOnClickListener(this);
        viewBinding.ivUpFile.setOnClickListener(this);
        viewBinding.tvMyCertificate.setOnClickListener(this);
        viewBinding.tvToView.setOnClickListener(this);
        viewBinding.srbStarLevel.setEnabled(false);

        // Marks the views as ready, then calls lazyLoad straight away. If the fragment is already
        // visible, the first load happens now; otherwise the guard in lazyLoad returns.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is visible, its views are prepared, and the mHasLoadedOnce
        // flag is still false.
        if (!isVisible || !isPrepared || mHasLoadedOnce) {
            return;
        }

        // The first display uses the stored copies and makes no network call. Fresh data arrives
        // only through a refresh or an identity-change event.
        userInfo = SerializableSpTools.getUserInfo();
        authInfo = SerializableSpTools.getAuthInfo();
        setHeadInfo();
    }

    /**
     * Redraws the whole header and menu from the current fields. It can be called any number of
     * times, because every view it touches is set again and the menu list is cleared before
     * refilling.
     */
    private void setHeadInfo() {
        //设置头像
        GlideUtil.loadImageViewCircleCrop(mContext, userInfo.getPhotoUpload(), viewBinding.ivHead, R.drawable.shape_circle, R.drawable.shape_circle);
        // getUserTypeName returns an empty string for an unknown type, so the label then shows
        // only the mine_indentity prefix.
        String usertypeName = getUserTypeName(userInfo.getUsertypeSel());
        viewBinding.tvChooseIdentity.setText(getStringSource(R.string.mine_indentity) + usertypeName);

        // Types 1–4 show the identity code taken from authInfo; type 5 and above hide that line.
        if (userInfo.getUsertypeSel() < 5) {
            viewBinding.tvIdentityCode.setVisibility(View.VISIBLE);
            viewBinding.tvIdentityCode.setText(getStringSource(R.string.mine_indentity_code) + authInfo.getCode());
        } else {
            viewBinding.tvIdentityCode.setVisibility(View.GONE);
        }

        // Type 5 reads states 1–4, while other types read states 1–3 with the same badges shifted
        // down by one. For example, the mine_shz text with ic_mine_sf appears at state 2 for type
        // 5 but at state 1 for others. Any state not listed leaves the badge as it was last drawn.
        if (userInfo.getUsertypeSel() == 5) {
            if (authInfo.getState() == 1) {
                viewBinding.rtvChooseIdentity.setText(getStringSource(R.string.choose_identity_wbdmd));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_sf);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            } else if (authInfo.getState() == 2) {
                viewBinding.rtvChooseIdentity.setText(getStringSource(R.string.mine_shz));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_sf);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            } else if (authInfo.getState() == 3) {
                // With empty text, only the ic_mine_qhsf icon shows. It uses a 13×11dp size
                // instead of the 18×18dp used by the other badges.
                viewBinding.rtvChooseIdentity.setText("");
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_qhsf);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(11));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(13));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            } else if (authInfo.getState() == 4) {
                viewBinding.rtvChooseIdentity.setText(getStringSource(R.string.mine_shsb));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_shsb);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            }
        } else {
            // These are two separate ifs rather than an else-if chain. Because a state has only
            // one value, at most one branch of the pair can match.
            if (authInfo.getState() == 1) {
                viewBinding.rtvChooseIdentity.setText(getStringSource(R.string.mine_shz));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_sf);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            }
            if (authInfo.getState() == 2) {
                viewBinding.rtvChooseIdentity.setText("");
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_qhsf);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(11));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(13));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            } else if (authInfo.getState() == 3) {
                viewBinding.rtvChooseIdentity.setText(getStringSource(R.string.mine_shsb));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawable(R.mipmap.ic_mine_shsb);
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableHeight(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().setRightDrawableWidth(SizeUtils.dp2px(18));
                viewBinding.rtvChooseIdentity.getDelegate().init();
            }
        }

        // 姓名
        viewBinding.tvName.setText(getStringSource(R.string.mine_name) + userInfo.getUsername());
        // 手机号
        viewBinding.tvPhone.setText(getStringSource(R.string.mine_account) + userInfo.getAccount());

        // The menu is rebuilt from scratch so that repeated calls do not add duplicates. For
        // example, type 6 gives five entries: the car entry plus the four shared ones appended
        // below. A type outside 1–6 gets only the four shared entries.
        userActionAdapter.getData().clear();
        switch (userInfo.getUsertypeSel()) {
            case 1:
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_tjbb), R.mipmap.ic_mine_tjbb));
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_wddd), R.mipmap.ic_mine_wddd));
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_zcsh), R.mipmap.ic_mine_zcsh, AuditActivity.class));
                break;
            case 2:
            case 3:
            case 4:
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_yhq), R.mipmap.ic_mine_yhq, CouponManageActivity.class));
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_tjbb), R.mipmap.ic_mine_tjbb));
                // For type 2 with boss == 2, the order entry appears only when orderShow == 1. For
                // type 2 with any other boss value, and for types 3 and 4, it always appears.
                if (userInfo.getUsertypeSel() == 2) {
                    if (authInfo.getBoss() == 2) {
                        if (authInfo.getOrderShow() == 1) {
                            userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_wddd), R.mipmap.ic_mine_wddd));
                        }
                    } else {
                        userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_wddd), R.mipmap.ic_mine_wddd));
                    }
                } else {
                    userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_wddd), R.mipmap.ic_mine_wddd));
                }
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.order_shdz), R.mipmap.ic_mine_shdz, AddressListActivity.class));
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_wdye), R.mipmap.ic_mine_wdye, MyBalanceActivity.class));
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_zcsh), R.mipmap.ic_mine_zcsh, AuditActivity.class));
                break;
            case 5:
                // The star grade is set only for type 5. The rating bar was disabled in initView,
                // so it only displays the value.
                if (authInfo != null)
                    viewBinding.srbStarLevel.setGrade(authInfo.getStar());
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_bdmd), R.mipmap.ic_mine_bdmd, BindShopActivity.class));
                break;
            case 6:
                userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_wdc), R.mipmap.ic_mine_wdc, MyCarActivity.class));
                break;
        }
        // These entries are shared by every type. The mine_menu_lxkf entry comes last, so it is
        // the row that gets the bottom rounded corners.
        userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_bccs), R.mipmap.ic_mine_bccs, ProgramLimitActivity.class));
        userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_yjfk), R.mipmap.ic_mine_yjfk, FeedRecordActivity.class));
        userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_gywm), R.mipmap.ic_mine_gywm, AboutActivity.class));
        userActionAdapter.getData().add(new ActionMenuEntity(getStringSource(R.string.mine_menu_lxkf), R.mipmap.ic_mine_lxkf));
        // Tells the list to redraw, so convert runs again with the new first and last positions.
        userActionAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Rapid repeat taps are dropped by NoDoubleClickUtils before any navigation starts.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.ivSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tvToView:
            case R.id.ivUpFile:
            case R.id.tvMyCertificate:
                // Three views share this branch. Only type 5 opens the certificate screen; every
                // other type gets the certificate_tag toast.
                if (userInfo.getUsertypeSel() == 5)
                    startActivity(MyCertificateActivity.class);
                else
                    showToast(R.string.certificate_tag);
                break;
            case R.id.rrlChooseIdentity:
                startActivity(AuditRecordActivity.class);
                break;
        }
    }

    @Override
    public void onGetUserMgrFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetUserMgrSuccess(BaseModel<UserMgrInfo> baseModel) {
        String userUrl = ValueHelper.newBuilderFrom("/profile/cockpit/index.html#/data11?token=")
                .append(baseModel.getData().getToken()).append("&userType=").append(userInfo.getUsertypeSel()).append("&type=").append(2).append("&domain=")
                .append(SystemConfigUtil.getDynamicBaseUrl()).append("&language=").append(SystemConfigUtil.getLanguage()).toString();

        WebViewActivity.start(mContext, userUrl, 3);
    }

    @Override
    public void onGetUserStateFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetUserStateSuccess(BaseModel<List<UserTypeState>> baseModel) {

    }

    /**
     * After an identity change, refetches the user so that the header and menu match the new
     * identity.
     */
    @Subscribe
    public void onUserIdentityEvent(ChangeIdentityEvent changeIdentityEvent) {
        mvpPresenter.getUserInfo();
    }

    @Override
    public void onUserInfoFailure(BaseModel<Object> baseModel) {
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh();

        setHeadInfo();
    }

    @Override
    public void onUserInfoSuccess(BaseModel<Map<String, Object>> baseModel) {
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh();

        // The map is read under the keys "UserInfo" and "AuthInfo" and cast. Both values are then
        // written to storage, so a later lazyLoad or UserInfoChangeEvent reads the refreshed data.
        userInfo = (UserInfo) baseModel.getData().get("UserInfo");
        authInfo = (AuthInfo) baseModel.getData().get("AuthInfo");

        SerializableSpTools.putUserInfo(userInfo);
        SerializableSpTools.putAuthInfo(authInfo);

        setHeadInfo();
        // Type 4 with auth state 0 gets a SelectServicePopup. Confirming opens BindServiceActivity
        // and cancelling does nothing. Whether back or an outside tap closes it follows
        // isCancelRequestOnClickBack.
        if (userInfo.getUsertypeSel() == 4 && authInfo.getState() == 0) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(isCancelRequestOnClickBack())
                    .dismissOnTouchOutside(isCancelRequestOnClickBack())
                    .isDestroyOnDismiss(true)
                    .asCustom(new SelectServicePopup(mContext, new SelectServicePopup.PopupListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(BindServiceActivity.class);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();
        }
    }

    @Subscribe
    public void onUserPhotoChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        userInfo = SerializableSpTools.getUserInfo();

        setHeadInfo();
    }

    /**
     * Requests CALL_PHONE through XXPermissions. The interceptor is given the
     * common_permission_use_call text, and PhoneCallPermissionCallback handles the result.
     */
    private void applycallPhonePermission() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_call)))
                .request(new PhoneCallPermissionCallback(this));
    }

    public String getUserTypeName(int usertypeSel) {
        // Maps types 1–6 and 8 to their label strings. Type 7 and any other value give an empty
        // string.
        return usertypeSel == 1 ? getStringSource(R.string.user_type1) :
                usertypeSel == 2 ? getStringSource(R.string.user_type2) :
                        usertypeSel == 3 ? getStringSource(R.string.user_type3) :
                                usertypeSel == 4 ? getStringSource(R.string.user_type4) :
                                        usertypeSel == 5 ? getStringSource(R.string.user_type5) :
                                                usertypeSel == 6 ? getStringSource(R.string.user_type6) :
                                                        usertypeSel == 8 ? getStringSource(R.string.user_type) : "";
    }

    private void showSelectOrderTypeDialog() {
        // Types 2 and 3 choose between two order kinds in a single-select dialog, with the first
        // option preselected and the choice handled by SelectOrderTypeListener. Type 1 opens
        // shipment orders and type 4 opens purchase orders. Any other type does nothing.
        if (userInfo.getUsertypeSel() == 2 || userInfo.getUsertypeSel() == 3) {
            new SelectDialog.Builder(mContext)
                    .setTitle(getString(R.string.order_select_title2))
                    .setList(new String[]{getString(R.string.order_select_tag3), getString(R.string.order_select_tag4)})
                    .setSingleSelect().setSelect(0)
                    .setListener(new SelectOrderTypeListener(this))
                    .show();
        } else if (userInfo.getUsertypeSel() == 1) {
            startActivity(ShipmentOrderActivity.class);
        } else if (userInfo.getUsertypeSel() == 4) {
            startActivity(PurchaseOrderActivity.class);
        }
    }

    private void showServicePopup() {
        // Back and outside taps cannot close this popup, so it closes only through its own
        // controls. The type passed back picks the action: 1 means a phone call, 2 means WeChat,
        // and anything else opens the case list.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .borderRadius(5)
                .asCustom(new CustomerServicePopup(mContext, new CustomerServicePopup.PopupListener() {
                    @Override
                    public void onConfirm(int type) {
                        if (type == 1) {
                            applycallPhonePermission();
                        } else if (type == 2) {
                            // Creates a WeChat API handle from the app id. If the installed
                            // version is too low, no request is sent and nothing is shown to the
                            // user.
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                            // only send the request when the installed WeChat supports customer service chat
                            if (api.getWXAppSupportAPI() >= 671090490) {
                                // corpId and url together name the customer-service account that
                                // the WeChat chat request opens.
                                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                req.corpId = "YOUR_CORP_ID"; // 企业ID
                                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                                api.sendReq(req);
                            }
                        } else {
                            startActivity(CaseListActivity.class);
                        }
                    }
                }))
                .show();
    }
}
