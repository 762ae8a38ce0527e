/*
 * Lets the user pick one of six identity rows, shows the verification state for the stored
 * identity, and then either finishes the switch or opens a verification form. beforeSetView loads
 * the cached UserInfo and AuthInfo. initView wires every click to onClick and calls setShowInfo,
 * which preselects the row matching the stored user type and fills the status badges. Row taps
 * change the shared chooseType through changeIdentityDisplay, and getUserTypes translates that
 * index into a server user type. The Next button asks the presenter for that type's auth info,
 * sometimes after a confirmation dialog. onGetUserTypeSuccess then clears local
 * CarTypeRecordEntity rows and leaves, shows a toast, or opens the matching verification activity.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityChooseIdentityBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.UserTypeState;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.event.ChangeIdentityEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.mine.identity.ChooseIdentityCovenant;
import com.prividor.carcheck.mvp.mine.identity.ChooseIdentityPresenter;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择身份
 */
public class ChooseIdentityActivity extends BaseMvpActivity<ActivityChooseIdentityBinding,ChooseIdentityPresenter> implements View.OnClickListener, ChooseIdentityCovenant.MvpView {
    /**
     服务商
     */
    public static final int serviceProviderType=0;
    /**
     * Index of the highlighted row: 0 service provider, 1 head office, 2 repair shop, 3
     * technician, 4 car owner, 5 staff. The starting value -1 means nothing is chosen yet, so the
     * first changeIdentityDisplay call always applies, getUserTypes returns 0 and
     * startChooseIdentityGoto shows the choose_identity_hint4 toast.
     */
    private int chooseType = -1;
    /**
     * Cached user read in beforeSetView; getUsertypeSel decides the preselected row and which Next
     * branch runs, so it must be loaded before initView calls setShowInfo.
     */
    private UserInfo userInfo;
    /**
     * Cached auth info whose getState colours the preselected badge; in this class it is read only
     * by setShowInfo, while Next works from the state the presenter returns.
     */
    private AuthInfo authInfo;
    /**
     * True only when the launching intent carried isMineChoose=true; a finished switch then posts
     * ChangeIdentityEvent and closes instead of starting MainActivity.
     */
    private boolean isMineChoose;



    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        userInfo = SerializableSpTools.getUserInfo();
        authInfo= SerializableSpTools.getAuthInfo();
        // getExtras returns null when the intent has no extras, hence the check; Bundle.getBoolean
        // yields false for a missing key, so isMineChoose stays false in both cases.
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
            isMineChoose=bundle.getBoolean("isMineChoose");
        }
        return true;
    }

    @Override
    protected void setTitleBar() {
        // Empty main title on the accent colour; passing false to setStatusBarLightMode keeps the
        // non-light status bar style over that background.
        titleBar.setTitleMainText("")
                .setBgColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        titleBar.setStatusBarLightMode(mContext, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This activity is the single listener for all six rows plus Next and Back; onClick tells
        // them apart by view id.
        viewBinding.rllServiceProvider.setOnClickListener(this);
        viewBinding.rllHeadOffice.setOnClickListener(this);
        viewBinding.rllRepairShop.setOnClickListener(this);
        viewBinding.rllTechnician.setOnClickListener(this);
        viewBinding.rllCarOwner.setOnClickListener(this);
        viewBinding.rllStaff.setOnClickListener(this);

        viewBinding.rtvNext.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        // Runs after the listeners are attached and dereferences userInfo and authInfo, so both
        // must be non-null here.
        setShowInfo();
    }

    /**
     * Maps the stored user type to a row: 2→0, 3→1, 4→2, 5→3, 6→4, which is the reverse of
     * getUserTypes. For that row the badge shows authInfo's state; every other badge gets
     * choose_identity_wzc. Types 1 and 8 only reset the five labels and leave chooseType at -1;
     * any other type changes nothing. No staff label is written in this method.
     */
    private void setShowInfo() {
        switch (userInfo.getUsertypeSel()) {
            case 1:
            case 8:
                viewBinding.rtvCarOwner.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvHeadOffice.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvRepairShop.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvServiceProvider.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvTechnician.setText(getStringSource(R.string.choose_identity_wzc));
                break;
            case 2:
                //服务商
                viewBinding.rtvCarOwner.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvHeadOffice.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvRepairShop.setText(getStringSource(R.string.choose_identity_wzc));

                viewBinding.rtvTechnician.setText(getStringSource(R.string.choose_identity_wzc));
                //显示身份认证状态
                changeIdentityDisplay(0);
                // Badge mapping shared by the non-technician rows: state 1 gives dsh text with
                // orange colours, 2 gives yrz with the app colour, 3 gives shwtg with red. Any
                // other state gives empty text, and the colour ternaries fall through to the red
                // E94141 pair.
                viewBinding.rtvServiceProvider.setText(authInfo.getState() == 1 ? getStringSource(R.string.choose_identity_dsh) :
                        authInfo.getState() == 2 ? getStringSource(R.string.choose_identity_yrz) :
                                authInfo.getState() == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
                viewBinding.rtvServiceProvider.getDelegate().setTextColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00 : authInfo.getState() == 2 ? R.color.colorAppNormal : R.color.colorE94141));
                viewBinding.rtvServiceProvider.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00Trans20 : authInfo.getState() == 2 ? R.color.colorAppNormal20Trans : R.color.colorE94141Trans20));
                // Both colour setters run on the delegate before init() is called, the same order
                // every badge block here uses.
                viewBinding.rtvServiceProvider.getDelegate().init();
                break;
            case 4:
                //门店
                changeIdentityDisplay(2);
                viewBinding.rtvServiceProvider.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvHeadOffice.setText(getStringSource(R.string.choose_identity_wzc));
                // The repair shop label is first reset to wzc and then overwritten by the state
                // text below, so the reset must stay before the overwrite.
                viewBinding.rtvRepairShop.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvCarOwner.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvTechnician.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvRepairShop.setText(authInfo.getState() == 1 ? getStringSource(R.string.choose_identity_dsh) :
                        authInfo.getState() == 2 ? getStringSource(R.string.choose_identity_yrz) :
                                authInfo.getState() == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
                viewBinding.rtvRepairShop.getDelegate().setTextColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00 : authInfo.getState() == 2 ? R.color.colorAppNormal : R.color.colorE94141));
                viewBinding.rtvRepairShop.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00Trans20 : authInfo.getState() == 2 ? R.color.colorAppNormal20Trans : R.color.colorE94141Trans20));
                viewBinding.rtvRepairShop.getDelegate().init();
                break;
            case 3:
                //州总
                changeIdentityDisplay(1);
                viewBinding.rtvCarOwner.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvHeadOffice.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvRepairShop.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvServiceProvider.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvTechnician.setText(getStringSource(R.string.choose_identity_wzc));
                // Same reset-then-overwrite order, here for the head office badge, with the shared
                // state 1/2/3 mapping.
                viewBinding.rtvHeadOffice.setText(authInfo.getState() == 1 ? getStringSource(R.string.choose_identity_dsh) :
                        authInfo.getState() == 2 ? getStringSource(R.string.choose_identity_yrz) :
                                authInfo.getState() == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
                viewBinding.rtvHeadOffice.getDelegate().setTextColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00 : authInfo.getState() == 2 ? R.color.colorAppNormal : R.color.colorE94141));
                viewBinding.rtvHeadOffice.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00Trans20 : authInfo.getState() == 2 ? R.color.colorAppNormal20Trans : R.color.colorE94141Trans20));
                viewBinding.rtvHeadOffice.getDelegate().init();
                break;
            case 5:
                //技师
                changeIdentityDisplay(3);
                viewBinding.rtvCarOwner.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvHeadOffice.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvRepairShop.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvServiceProvider.setText(getStringSource(R.string.choose_identity_wzc));
                // The technician badge has its own codes: 1 wbdmd, 2 bddsh, 3 ybdmd, 4 shwtg,
                // anything else empty. The colours follow those codes: 2 orange, 3 app colour, and
                // everything else red, which includes state 1.
                viewBinding.rtvTechnician.setText(authInfo.getState() == 1 ? getStringSource(R.string.choose_identity_wbdmd) :
                        authInfo.getState() == 2 ? getStringSource(R.string.choose_identity_bddsh) :
                                authInfo.getState() == 3 ? getStringSource(R.string.choose_identity_ybdmd) : authInfo.getState() == 4 ? getStringSource(R.string.choose_identity_shwtg) : "");
                viewBinding.rtvTechnician.getDelegate().setTextColor(ContextCompat.getColor(mContext, authInfo.getState() == 2 ? R.color.colorFF8A00 : authInfo.getState() == 3 ? R.color.colorAppNormal : R.color.colorE94141));
                viewBinding.rtvTechnician.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, authInfo.getState() == 2 ? R.color.colorFF8A00Trans20 : authInfo.getState() == 3 ? R.color.colorAppNormal20Trans : R.color.colorE94141Trans20));
                viewBinding.rtvTechnician.getDelegate().init();
                break;
            case 6:
                //普通车主
                changeIdentityDisplay(4);
                viewBinding.rtvServiceProvider.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvHeadOffice.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvRepairShop.setText(getStringSource(R.string.choose_identity_wzc));
                viewBinding.rtvTechnician.setText(getStringSource(R.string.choose_identity_wzc));
                // Car owner uses the shared mapping; for example, state 2 shows yrz on the
                // colorAppNormal20Trans background.
                viewBinding.rtvCarOwner.setText(authInfo.getState() == 1 ? getStringSource(R.string.choose_identity_dsh) :
                        authInfo.getState() == 2 ? getStringSource(R.string.choose_identity_yrz) :
                                authInfo.getState() == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
                viewBinding.rtvCarOwner.getDelegate().setTextColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00 : authInfo.getState() == 2 ? R.color.colorAppNormal : R.color.colorE94141));
                viewBinding.rtvCarOwner.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, authInfo.getState() == 1 ? R.color.colorFF8A00Trans20 : authInfo.getState() == 2 ? R.color.colorAppNormal20Trans : R.color.colorE94141Trans20));
                viewBinding.rtvCarOwner.getDelegate().init();
                break;
        }
    }

    /**
     * 切换选中身份的显示
     * @param chooseType
     */
    private void changeIdentityDisplay(int chooseType) {
        // Choosing the row that is already selected does nothing. Because chooseType starts at -1,
        // the first call always goes through.
        if(this.chooseType==chooseType){
            //选择重复
            return;
        }
        // Stored before the views change; getUserTypes and startChooseIdentityGoto read this value
        // later.
        this.chooseType = chooseType;
        // Each case sets all six rows. The chosen row gets setSelected(true), checkbox_checked_ic
        // and its _select icon; the other five get compound_normal_ic and their plain icon, so the
        // result does not depend on the previous selection. A value outside 0–5 still updates
        // chooseType but leaves the views as they were.
        switch (chooseType) {
            case 0:
                //服务商
                viewBinding.rllServiceProvider.setSelected(true);
                viewBinding.ivChooseServiceProvider.setImageResource(R.drawable.checkbox_checked_ic);
                viewBinding.ivServiceProvider.setImageResource(R.mipmap.ic_identity_fws_select);

                viewBinding.rllHeadOffice.setSelected(false);
                viewBinding.ivChooseHeadOffice.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivHeadOffice.setImageResource(R.mipmap.ic_identity_zd);

                viewBinding.rllRepairShop.setSelected(false);
                viewBinding.ivChooseRepairShop.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivRepairShop.setImageResource(R.mipmap.ic_identity_md);

                viewBinding.rllTechnician.setSelected(false);
                viewBinding.ivChooseTechnician.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivTechnician.setImageResource(R.mipmap.ic_identity_js);

                viewBinding.rllStaff.setSelected(false);
                viewBinding.ivChooseStaff.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivStaff.setImageResource(R.mipmap.ic_identity_yg);

                viewBinding.rllCarOwner.setSelected(false);
                viewBinding.ivChooseCarOwner.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivCarOwner.setImageResource(R.mipmap.ic_identity_cz);
                break;
            case 1:
                //州总
                viewBinding.rllServiceProvider.setSelected(false);
                viewBinding.ivChooseServiceProvider.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivServiceProvider.setImageResource(R.mipmap.ic_identity_fws);

                viewBinding.rllHeadOffice.setSelected(true);
                viewBinding.ivChooseHeadOffice.setImageResource(R.drawable.checkbox_checked_ic);
                viewBinding.ivHeadOffice.setImageResource(R.mipmap.ic_identity_zd_select);


                viewBinding.rllRepairShop.setSelected(false);
                viewBinding.ivChooseRepairShop.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivRepairShop.setImageResource(R.mipmap.ic_identity_md);

                viewBinding.rllTechnician.setSelected(false);
                viewBinding.ivChooseTechnician.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivTechnician.setImageResource(R.mipmap.ic_identity_js);

                viewBinding.rllStaff.setSelected(false);
                viewBinding.ivChooseStaff.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivStaff.setImageResource(R.mipmap.ic_identity_yg);

                viewBinding.rllCarOwner.setSelected(false);
                viewBinding.ivChooseCarOwner.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivCarOwner.setImageResource(R.mipmap.ic_identity_cz);


                break;
            case 2:
                //门店
                viewBinding.rllServiceProvider.setSelected(false);
                viewBinding.ivChooseServiceProvider.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivServiceProvider.setImageResource(R.mipmap.ic_identity_fws);

                viewBinding.rllHeadOffice.setSelected(false);
                viewBinding.ivChooseHeadOffice.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivHeadOffice.setImageResource(R.mipmap.ic_identity_zd);

                viewBinding.rllRepairShop.setSelected(true);
                viewBinding.ivChooseRepairShop.setImageResource(R.drawable.checkbox_checked_ic);
                viewBinding.ivRepairShop.setImageResource(R.mipmap.ic_identity_md_select);

                viewBinding.rllTechnician.setSelected(false);
                viewBinding.ivChooseTechnician.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivTechnician.setImageResource(R.mipmap.ic_identity_js);

                viewBinding.rllStaff.setSelected(false);
                viewBinding.ivChooseStaff.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivStaff.setImageResource(R.mipmap.ic_identity_yg);

                viewBinding.rllCarOwner.setSelected(false);
                viewBinding.ivChooseCarOwner.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivCarOwner.setImageResource(R.mipmap.ic_identity_cz);

                break;
            case 3:
                //技师
                viewBinding.rllServiceProvider.setSelected(false);
                viewBinding.ivChooseServiceProvider.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivServiceProvider.setImageResource(R.mipmap.ic_identity_fws);

                viewBinding.rllHeadOffice.setSelected(false);
                viewBinding.ivChooseHeadOffice.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivHeadOffice.setImageResource(R.mipmap.ic_identity_zd);

                viewBinding.rllRepairShop.setSelected(false);
                viewBinding.ivChooseRepairShop.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivRepairShop.setImageResource(R.mipmap.ic_identity_md);

                viewBinding.rllTechnician.setSelected(true);
                viewBinding.ivChooseTechnician.setImageResource(R.drawable.checkbox_checked_ic);

                viewBinding.ivTechnician.setImageResource(R.mipmap.ic_identity_js_select);


                viewBinding.rllStaff.setSelected(false);
                viewBinding.ivChooseStaff.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivStaff.setImageResource(R.mipmap.ic_identity_yg);

                viewBinding.rllCarOwner.setSelected(false);
                viewBinding.ivChooseCarOwner.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivCarOwner.setImageResource(R.mipmap.ic_identity_cz);

                break;
            case 4:
                //普通车主
                viewBinding.rllServiceProvider.setSelected(false);
                viewBinding.ivChooseServiceProvider.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivServiceProvider.setImageResource(R.mipmap.ic_identity_fws);

                viewBinding.rllHeadOffice.setSelected(false);
                viewBinding.ivChooseHeadOffice.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivHeadOffice.setImageResource(R.mipmap.ic_identity_zd);

                viewBinding.rllRepairShop.setSelected(false);
                viewBinding.ivChooseRepairShop.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivRepairShop.setImageResource(R.mipmap.ic_identity_md);

                viewBinding.rllTechnician.setSelected(false);
                viewBinding.ivChooseTechnician.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivTechnician.setImageResource(R.mipmap.ic_identity_js);

                viewBinding.rllStaff.setSelected(false);
                viewBinding.ivChooseStaff.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivStaff.setImageResource(R.mipmap.ic_identity_yg);

                viewBinding.rllCarOwner.setSelected(true);
                viewBinding.ivChooseCarOwner.setImageResource(R.drawable.checkbox_checked_ic);
                viewBinding.ivCarOwner.setImageResource(R.mipmap.ic_identity_cz_select);

                break;
            case 5:
                //员工
                viewBinding.rllServiceProvider.setSelected(false);
                viewBinding.ivChooseServiceProvider.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivServiceProvider.setImageResource(R.mipmap.ic_identity_fws);

                viewBinding.rllHeadOffice.setSelected(false);
                viewBinding.ivChooseHeadOffice.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivHeadOffice.setImageResource(R.mipmap.ic_identity_zd);

                viewBinding.rllRepairShop.setSelected(false);
                viewBinding.ivChooseRepairShop.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivRepairShop.setImageResource(R.mipmap.ic_identity_md);

                viewBinding.rllTechnician.setSelected(false);
                viewBinding.ivChooseTechnician.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivTechnician.setImageResource(R.mipmap.ic_identity_js);

                viewBinding.rllStaff.setSelected(true);
                viewBinding.ivChooseStaff.setImageResource(R.drawable.checkbox_checked_ic);
                viewBinding.ivStaff.setImageResource(R.mipmap.ic_identity_yg_select);

                viewBinding.rllCarOwner.setSelected(false);
                viewBinding.ivChooseCarOwner.setImageResource(R.drawable.compound_normal_ic);
                viewBinding.ivCarOwner.setImageResource(R.mipmap.ic_identity_cz);

                break;
        }
    }

    /**
     * Suppresses the lint warning about switching on R.id values, which are not compile-time
     * constants in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A tap that NoDoubleClickUtils judges too close to the previous one is dropped before any
        // branch runs, so a quick double tap on Next does not send two requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Row ids map to chooseType 0–5 in the same order as changeIdentityDisplay's cases; Next
        // and Back leave the selection unchanged.
        switch (v.getId()) {
            case R.id.rllServiceProvider:
                changeIdentityDisplay(0);
                break;
            case R.id.rllHeadOffice:
                changeIdentityDisplay(1);
                break;
            case R.id.rllRepairShop:
                changeIdentityDisplay(2);
                break;
            case R.id.rllTechnician:
                changeIdentityDisplay(3);
                break;
            case R.id.rllCarOwner:
                changeIdentityDisplay(4);
                break;
            case R.id.rllStaff:
                changeIdentityDisplay(5);
                break;
            // Next goes straight to the presenter when the stored type is 8 or already equals the
            // chosen type. For example, stored 5 with chooseType 3 gives getUserTypes()==5. Any
            // other choice first shows a confirm/cancel MessageDialog.
            case R.id.rtvNext:
                //下一步
                if(userInfo.getUsertypeSel()==8){
                    mvpPresenter.getUserType();
                }else if(userInfo.getUsertypeSel()== getUserTypes()){
                    //要切换到当前用户
                    mvpPresenter.getUserType();
                }else {
                    // The dialog listener is built around this activity; confirmIdentityChange
                    // below makes the same presenter call as the direct branches.
                    new MessageDialog.Builder(mContext)
                            .setTitle(getString(R.string.common_hint1))
                            .setMessage(getString(R.string.choose_identity_hint))
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new ChooseIdentityDialogListener(this))
                            .show();

                }

                break;
            case R.id.ivBack:
                // Back behaves like the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * 确认切换身份
     */
    public void confirmIdentityChange(BaseDialog baseDialog) {
        // Same getUserType request the Next button sends directly; the result is handled by the
        // MvpView callbacks below.
        mvpPresenter.getUserType();
    }

    @Override
    protected ChooseIdentityPresenter createPresenter() {
        // The presenter gets this activity as its MvpView, which is how it can read getUserTypes
        // and deliver results.
        return new ChooseIdentityPresenter(this);
    }

    /**
     * Translates chooseType into the server user type: 0→2, 1→3, 2→4, 3→5, 4→6, 5→9, and 0 when
     * nothing is chosen. For example, tapping the car owner row sets chooseType 4, this returns 6,
     * and onGetUserTypeSuccess takes its car-owner branch.
     */
    @Override
    public int getUserTypes() {
        int type=0;
        if (chooseType == serviceProviderType) {
            type = 2;
        } else if (chooseType == 1) {
            type = 3;
        } else if (chooseType == 2) {
            type = 4;
        } else if (chooseType == 3) {
            type = 5;
        } else if (chooseType == 4) {
            type = 6;
        }else if (chooseType == 5) {
            type = 9;
        }
        return type;
    }

    @Override
    public void onGetUserTypeFailure(BaseModel<Object> bean) {
        // Only shows the server's result text; chooseType and the views stay as they are, so the
        // user can tap Next again.
        showToast(bean.getResultInfo());
    }

    @Override
    public void onGetUserTypeSuccess(BaseModel<AuthInfo> bean) {
        // A reply without data is handled like a first verification: the form for the chosen row
        // opens.
        if(null==bean.getData()){
            startChooseIdentityGoto();
            return;
        }
        // Technician states differ from the rest, so there are three paths. Car owner (6) always
        // completes. Technician (5) blocks on state 2 with identity_hint1, reopens the form on 1
        // or 4, completes on 3, and ignores any other state. Every other type blocks on 1,
        // completes on 2 and reopens the form on anything else.
        AuthInfo newAuthInfo = bean.getData();
        if(getUserTypes() == 6){
            //普通车主
            clearStimulateData();
            //跳转主界面
            if(isMineChoose){
                // Opened from the mine flow: ChangeIdentityEvent goes to EventBus subscribers and
                // this screen closes. Otherwise MainActivity is started and this screen is popped.
                EventBus.getDefault().post(new ChangeIdentityEvent());
                mContext.onBackPressed();
            }else {
                startActivity(MainActivity.class);
                mContext.onBackPressed();
            }
        }else if(getUserTypes() == 5){
            // 技师 判断是否审核中
            if(newAuthInfo.getState() == 2){
                //审核中  不可进行
                showToast(R.string.identity_hint1);
            }else if(newAuthInfo.getState() == 4 || newAuthInfo.getState() == 1){
                //重新认证 / 未绑定门店
                startChooseIdentityGoto();
            }else if(newAuthInfo.getState() == 3){
                //已绑定门店
                clearStimulateData();
                //跳转主界面
                if(isMineChoose){
                    EventBus.getDefault().post(new ChangeIdentityEvent());
                    mContext.onBackPressed();
                }else {
                    startActivity(MainActivity.class);
                    mContext.onBackPressed();
                }
            }
        }else if (newAuthInfo.getState() == 1) {
            //待审核
            showToast(R.string.identity_hint1);
        } else if (newAuthInfo.getState() == 2) {
            // Each completing branch clears CarTypeRecordEntity rows before navigating, so the
            // stored records are gone before the next screen starts.
            clearStimulateData();
            //认证成功
            //跳转主界面
            if(isMineChoose){
                EventBus.getDefault().post(new ChangeIdentityEvent());
                mContext.onBackPressed();
            }else {
                startActivity(MainActivity.class);
                mContext.onBackPressed();
            }
        } else {
            //重新认证
            startChooseIdentityGoto();
        }
    }

    /**
     * Deletes every CarTypeRecordEntity row from the default Realm. The count check skips the
     * write transaction when the table is already empty. getDefaultInstance returns a
     * reference-counted instance that is released by the close at the end, on the same thread.
     */
    private void clearStimulateData() {
        Realm defaultInstance = Realm.getDefaultInstance();
        if(defaultInstance.where(CarTypeRecordEntity.class).count()>0){
            RealmResults<CarTypeRecordEntity> carTypeRecordEntityRealmResults = defaultInstance.where(CarTypeRecordEntity.class).findAll();
            // The result set is handed to RealmDeleteAllTransaction inside executeTransaction,
            // which runs synchronously on this thread, so the write finishes before close and
            // before the caller navigates.
            defaultInstance.executeTransaction(new RealmDeleteAllTransaction(carTypeRecordEntityRealmResults));
        }
        defaultInstance.close();
    }

    /**
     * Opens the verification activity for the chosen row. If chooseType is still -1, for example
     * stored type 1 or 8 with no tap yet, the default case shows choose_identity_hint4 instead.
     */
    private void startChooseIdentityGoto() {
        switch (chooseType) {
            case 0:
                //服务商
                startActivity(IdentityServiceActivity.class);
                break;
            case 1:
                //州总
                startActivity(IdentityHeadOfficeActivity.class);
                break;
            case 2:
                //门店
                startActivity(IdentityMaintainStoreActivity.class);
                break;
            case 3:
                //技师
                startActivity(IdentityTechnicianActivity.class);
                break;
            case 4:
                //普通车主
                startActivity(IdentityCarOwnerActivity.class);
                break;
            case 5:
                //员工
                startActivity(IdentityStaffActivity.class);
                break;
            default:
                showToast(getStringSource(R.string.choose_identity_hint4));
                break;
        }
    }

    @Override
    public void onGetUserStateFailure(BaseModel<Object> bean) {
        // Only the server message is shown; the labels keep their previous text.
        showToast(bean.getResultInfo());
    }

    @Override
    public void onGetUserStateSuccess(BaseModel<List<UserTypeState>> bean) {
        // Requires at least six entries, read by position: 1 service provider, 2 head office, 3
        // repair shop, 4 technician, 5 car owner. A shorter list makes get throw
        // IndexOutOfBoundsException before any label changes.
        List<UserTypeState> data = bean.getData();
        int userAuthState1 = data.get(1).getState();
        int userAuthState2 = data.get(2).getState();
        int userAuthState3 = data.get(3).getState();
        int userAuthState4 = data.get(4).getState();
        int userAuthState5 = data.get(5).getState();


        // Only the label text is refreshed here; the badge colours set in setShowInfo stay. These
        // rows map 0 wzc, 1 dsh, 2 yrz, 3 shwtg, and anything else to empty text.
        viewBinding.rtvServiceProvider.setText(userAuthState1 == 0 ? getStringSource(R.string.choose_identity_wzc) : userAuthState1 == 1 ? getStringSource(R.string.choose_identity_dsh) : userAuthState1 == 2 ? getStringSource(R.string.choose_identity_yrz) : userAuthState1 == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
        viewBinding.rtvHeadOffice.setText(userAuthState2 == 0 ? getStringSource(R.string.choose_identity_wzc) : userAuthState2 == 1 ? getStringSource(R.string.choose_identity_dsh) : userAuthState2 == 2 ? getStringSource(R.string.choose_identity_yrz) : userAuthState2 == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
        viewBinding.rtvRepairShop.setText(userAuthState3 == 0 ? getStringSource(R.string.choose_identity_wzc) : userAuthState3 == 1 ? getStringSource(R.string.choose_identity_dsh) : userAuthState3 == 2 ? getStringSource(R.string.choose_identity_yrz) : userAuthState3 == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");
        // The technician label uses 1 wbdmd, 2 bddsh, 3 ybdmd, 4 shwtg, and falls back to wzc for
        // 0 or any other value, while the other rows fall back to empty text. No staff label is
        // updated here.
        viewBinding.rtvTechnician.setText(userAuthState4 == 1 ? getStringSource(R.string.choose_identity_wbdmd) :
                userAuthState4 == 2 ? getStringSource(R.string.choose_identity_bddsh) :
                        userAuthState4 == 3 ? getStringSource(R.string.choose_identity_ybdmd) : userAuthState4 == 4 ? getStringSource(R.string.choose_identity_shwtg) : getStringSource(R.string.choose_identity_wzc));
        viewBinding.rtvCarOwner.setText(userAuthState5== 0 ? getStringSource(R.string.choose_identity_wzc) : userAuthState5 == 1 ? getStringSource(R.string.choose_identity_dsh) : userAuthState5 == 2 ? getStringSource(R.string.choose_identity_yrz) : userAuthState5 == 3 ? getStringSource(R.string.choose_identity_shwtg) : "");



    }
}
