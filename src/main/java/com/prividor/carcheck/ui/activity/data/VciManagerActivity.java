/*
 * Settings screen for the VCI device: it opens the version info and BLE connection screens and
 * holds an auto-upgrade switch backed by SystemConfigUtil. Every user toggle of the switch opens a
 * confirmation popup. Confirming stores the new value; cancelling reverts both the switch and the
 * stored value. An EventBus subscription re-reads the stored value, so changes made elsewhere show
 * up on the switch.
 */
package com.prividor.carcheck.ui.activity.data;

import android.os.Bundle;
import android.view.View;

import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityVciManagerBinding;
import com.prividor.carcheck.dialog.UpdateRemindPopup;
import com.prividor.carcheck.event.UpgradeNotTipsEvent;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemConfigUtil;
import com.belratro.common.widget.view.SwitchButton;

import org.greenrobot.eventbus.Subscribe;

/**
 * VCI管理Activity
 */
public class VciManagerActivity extends BaseActivity<ActivityVciManagerBinding> implements SwitchButton.OnCheckedChangeListener {


    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.ble_manager_title);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rlVersionInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(VersionInfoActivity.class);
            }
        });
        // The initial state is set before the listener is attached, so loading the saved value
        // does not open the popup.
        viewBinding.sbAutoUpdate.setChecked(SystemConfigUtil.isAutoUpgrade());
        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(this);
        viewBinding.rlConnectBlueTooth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(BleConnectActivity.class);
            }
        });
    }
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        // The popup closes on back press or outside touch only as isCancelRequestOnClickBack
        // allows, and it is destroyed on dismiss. Turning the switch on passes an empty message;
        // turning it off passes the resource text.
        new XPopup.Builder(mContext)
                // 设置按下返回键是否关闭弹窗，默认为true
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                // 设置是否在点击区域以外，默认为true
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .isDestroyOnDismiss(true)
                .asCustom(new UpdateRemindPopup(mContext, isChecked?"":getStringByResId(R.string.vci_popup_content_tag2), new UpdateRemindPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        // The listener is removed around each programmatic setChecked, so the
                        // change cannot re-enter onCheckedChanged and open another popup.
                        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(null);
                        // Cancel puts the switch and the stored setting back to their values from
                        // before the toggle.
                        viewBinding.sbAutoUpdate.setChecked(!isChecked);
                        SystemConfigUtil.setAutoUpgrade(!isChecked);
                        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(VciManagerActivity.this);
                    }

                    @Override
                    public void onConfirm() {
                        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(null);
                        viewBinding.sbAutoUpdate.setChecked(isChecked);
                        SystemConfigUtil.setAutoUpgrade(isChecked);
                        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(VciManagerActivity.this);
                    }
                }))
                .show();
    }

    @Subscribe
   public void upgradeNotTipsEvent(UpgradeNotTipsEvent event){
        // Re-syncs the switch from the stored setting with the listener detached, so no popup
        // appears.
        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(null);
        viewBinding.sbAutoUpdate.setChecked(SystemConfigUtil.isAutoUpgrade());
        viewBinding.sbAutoUpdate.setOnCheckedChangeListener(this);
    }
}
