/*
 * Drives the TPMS settings screen. It reads the car id from the launching intent, fills each row
 * from values kept in SystemConfigUtil, and writes those values back when the user taps a row or
 * releases the yellow-interval seek bar. Taps go through one onClick switch. Each branch either
 * flips a stored on/off value (1 on, 2 off), asks for a runtime permission through XXPermissions,
 * opens a confirm dialog or popup, or starts another screen with the car id. The presenter runs an
 * update check silently on start and with feedback when the version row is tapped, and the result
 * arrives in onGetVersionSuccess or onGetVersionFailure. Sensor records kept in Realm can be
 * exported to a spreadsheet file, shared, and then cleared.
 */
package com.prividor.carcheck.tpms.ui;

import com.prividor.carcheck.action.HandlerActionHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivitySettingTpmsBinding;
import com.prividor.carcheck.dialog.MenuDialog;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.tpms.dialog.CommonHintPopup;
import com.prividor.carcheck.tpms.manager.BluetoothTpmsManager;
import com.prividor.carcheck.tpms.mvp.SettingTpmsCovenant;
import com.prividor.carcheck.tpms.mvp.SettingTpmsPresenter;
import com.prividor.carcheck.tpms.realm.SensorRecordEntity;
import com.prividor.carcheck.tpms.ui.setting.HelpActivity;
import com.prividor.carcheck.tpms.ui.setting.SensorLearnActivity;
import com.prividor.carcheck.tpms.ui.setting.TireMonitoringActivity;
import com.prividor.carcheck.tpms.ui.setting.VehicleActivity;
import com.prividor.carcheck.tpms.utils.ExcelUtil;
import com.prividor.carcheck.tpms.utils.PermissionUtils;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.CompareVersion;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.BrandUtils;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.RomUtils;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the view for SettingTpmsPresenter, as the click listener for every row wired in
 * initView, and as the HandlerAction used for delayed posts.
 */
public class SettingTpmsActivity extends BaseMvpActivity<ActivitySettingTpmsBinding, SettingTpmsPresenter>
        implements SettingTpmsCovenant.MvpView, View.OnClickListener, HandlerAction {

    /**
     * Car whose settings are edited; it stays 0 when the intent has no extras, and it is passed
     * unchanged to the vehicle, tire monitoring and sensor screens.
     */
    private long carId;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Reads "carId" before the view is built; Bundle.getLong also yields 0 when the key is
        // absent. Always returns true.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carId = bundle.getLong("carId");
        }
        return true;
    }

    public static final int MODE_NONE = 0;


    @Override
    protected SettingTpmsPresenter createPresenter() {
        return new SettingTpmsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
        viewBinding.sbSound.setOnClickListener(this);
        viewBinding.rtvVoiceReminder.setOnClickListener(this);
        viewBinding.rtvPushMessage.setOnClickListener(this);
        viewBinding.sbAppMode.setOnClickListener(this);
        viewBinding.rtvPowerSet.setOnClickListener(this);
        viewBinding.rtvBackSet.setOnClickListener(this);
        viewBinding.rtvVehicle.setOnClickListener(this);
        viewBinding.rtvTireMonitoring.setOnClickListener(this);
        viewBinding.rtvSensor.setOnClickListener(this);
        viewBinding.rtvExport.setOnClickListener(this);
        viewBinding.rtvSupport.setOnClickListener(this);
        viewBinding.rtvHelp.setOnClickListener(this);
        viewBinding.rllCheckVersion.setOnClickListener(this);
        viewBinding.rtvCheckVersion.setText(getStringByResId(R.string.setting_check_version) + " V" + AppUtils.getAppVersionName());
        // Once battery optimizations are already ignored, the power row shows a done label and is
        // disabled, so a tap on it only reaches onClick while the app is still optimized.
        boolean isIgnorBatterys = PermissionUtils.isIgnoringBatteryOptimizations(mContext);
        viewBinding.rtvPowerSet.setText(getString(isIgnorBatterys ? R.string.set_tpms_sdms_yes : R.string.set_tpms_go_set));
        viewBinding.rtvPowerSet.setEnabled(!isIgnorBatterys);
        // The background-settings panel is hidden on ROMs matched by this RomUtils check and shown
        // on all others.
        if (RomUtils.isXiaomi()) {
            viewBinding.clBackPanel.setVisibility(View.GONE);
        } else {
            viewBinding.clBackPanel.setVisibility(View.VISIBLE);
        }
        // Stored types use 1 for on and 2 for off; the delegate gets its selected state and init()
        // before the label is set, so background and text start in step with the stored value.
        viewBinding.rtvVoiceReminder.getDelegate().setSelected(SystemConfigUtil.getVoiceReminderType() == 1);
        viewBinding.rtvVoiceReminder.getDelegate().init();
        viewBinding.rtvVoiceReminder.setText(SystemConfigUtil.getVoiceReminderType() == 1 ? getString(R.string.set_tpms_on) : getString(R.string.set_tpms_off));
        viewBinding.rtvPushMessage.getDelegate().setSelected(SystemConfigUtil.getPushMessageType() == 1);
        viewBinding.rtvPushMessage.getDelegate().init();
        viewBinding.rtvPushMessage.setText(SystemConfigUtil.getPushMessageType() == 1 ? getString(R.string.set_tpms_on) : getString(R.string.set_tpms_off));
        // Broadcast type 1 shows the broadcast-mode label; any other value shows the
        // direct-connect label.
        viewBinding.sbAppMode.setRightText(getString(SystemConfigUtil.getBroadcastType() == 1 ? R.string.set_tpms_gbms : R.string.set_tpms_zlms));

        // Label and bar start from the stored yellow interval, e.g. a stored 5 gives progress 5
        // and the text "5" followed by the unit string.
        viewBinding.tvYellow.setText(SystemConfigUtil.getTpmsYellowInterval() + getString(R.string.set_tpms_yellow_unit));
        viewBinding.sbYellow.setProgress(SystemConfigUtil.getTpmsYellowInterval());
        viewBinding.sbYellow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 该方法为滑动时不断进行回调
                viewBinding.tvYellow.setText(progress + getString(R.string.set_tpms_yellow_unit));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 该方法为触碰时进行回调
                Timber.e("触碰SeekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 该方法为放开时进行回调
                Timber.e("放开SeekBar");
                // The interval is stored only when the finger lifts, so a drag from 5 to 12 writes
                // 12 once while the label follows every step.
                SystemConfigUtil.setTpmsYellowInterval(viewBinding.sbYellow.getProgress());
            }
        });
        Timber.d("省电模式 " + SystemConfigUtil.getPowerSavingModeType());
        Timber.d("语音提醒 " + SystemConfigUtil.getVoiceReminderType());
        Timber.d("消息推送 " + SystemConfigUtil.getPushMessageType());
        Timber.d("广播模式 " + SystemConfigUtil.getBroadcastType());
        LogUtils.v("手机品牌 --- " + RomUtils.getRomInfo().getName() + " 手机子品牌映射品牌 ---" + BrandUtils.getMainBrand(RomUtils.getRomInfo().getName()));
        // 检查更新
        mvpPresenter.getVersion(0);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.sbSound:
                Intent intent = new Intent();
                // 打开报警通知渠道的系统设置
                intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                // The package and channel id extras point the system screen at this app's alarm
                // channel rather than the app's general notification page.
                intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", "Alarm_Channel_Id");
                mContext.startActivity(intent);
                break;
            case R.id.rtvVoiceReminder:
                // 判断当前语言是否支持TTS模块
                if (SystemConfigUtil.getVoiceReminderTypeSupport() == 2) {
                    showToast(R.string.tts_error_hint);
                } else {
                    // Reached only when the support value is not 2; the selected state flips and
                    // the stored type follows it, 1 when selected and 2 when not.
                    viewBinding.rtvVoiceReminder.setSelected(!viewBinding.rtvVoiceReminder.isSelected());
                    viewBinding.rtvVoiceReminder.setText(viewBinding.rtvVoiceReminder.isSelected() ? getString(R.string.set_tpms_on) : getString(R.string.set_tpms_off));
                    SystemConfigUtil.setVoiceReminderType(viewBinding.rtvVoiceReminder.isSelected() ? 1 : 2);
                }
                break;
            case R.id.rtvPushMessage:
                // Turning push messages on needs the notification permission first, so that path
                // waits for the permission callback; turning them off flips the row at once and
                // stores 2.
                if (!viewBinding.rtvPushMessage.isSelected()) {
                    //检测是否拥有通知消息（正常通知）的权限
                    applyNotificationsPermission();
                } else {
                    viewBinding.rtvPushMessage.setSelected(viewBinding.rtvPushMessage.isSelected() ? false : true);
                    viewBinding.rtvPushMessage.setText(viewBinding.rtvPushMessage.isSelected() ? getString(R.string.set_tpms_on) : getString(R.string.set_tpms_off));
                    SystemConfigUtil.setPushMessageType(viewBinding.rtvPushMessage.isSelected() ? 1 : 2);
                }
                break;
            case R.id.rtvHelp:
                startActivity(HelpActivity.class);
                break;
            case R.id.rllCheckVersion: // 检查更新
                // Passing 1 marks a manual check, so onGetVersionSuccess also reports the
                // up-to-date case with a toast; the start-up check passes 0 and stays silent in
                // that case.
                mvpPresenter.getVersion(1);
                break;
            case R.id.sbAppMode:
                // The mode picker opens only after the user confirms this non-cancelable dialog;
                // cancel leaves the mode as it was.
                new MessageDialog.Builder(mContext)
                        .setMessage(getString(R.string.pop_set_tpms_qhms))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                showChooseModeType();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.rtvPowerSet: // 省电模式设置
                // Checks again at tap time because the state may have changed since initView set
                // up the row.
                if (!PermissionUtils.isIgnoringBatteryOptimizations(mContext)) {
                    applyIgnoreBatteryPermission();
                }
                break;
            case R.id.rtvBackSet:
                String brand = BrandUtils.getMainBrand(RomUtils.getRomInfo().getName());
                String lang = SystemConfigUtil.getLanguage();
                // A language containing "zh", e.g. "zh_CN", is sent as just "zh"; any other
                // language string is sent as stored.
                if (!lang.contains("zh")) {
                    lang = SystemConfigUtil.getLanguage();
                } else {
                    lang = "zh";
                }
                // The help address carries the language, the mapped phone brand and the current
                // time in milliseconds, and is opened in BackWebViewActivity.
                String help = "https://help.example/profile/tpms_help/#/?language=" + lang + "&name=" + brand + "&time=" + TimeUtils.getNowMills();
                BackWebViewActivity.start(mContext, help);
                break;
            case R.id.rtvVehicle:
                startActivity(VehicleActivity.class, new BundleBuilder().putLong("carId", carId).create());
                break;
            case R.id.rtvTireMonitoring:
                startActivity(TireMonitoringActivity.class, new BundleBuilder().putLong("carId", carId).create());
                break;
            case R.id.rtvSensor:
                startActivity(SensorLearnActivity.class, new BundleBuilder().putLong("carId", carId).create());
                break;
            case R.id.rtvExport:
                // Counts stored sensor records before offering the export; with none, a no-data
                // toast is shown and the instance is closed before returning, and the other path
                // closes it too before the popup opens.
                Realm realm = Realm.getDefaultInstance();
                if (realm.where(SensorRecordEntity.class).count() <= 0) {
                    showToast(R.string.http_not_sj);
                    realm.close();
                    return;
                }
                realm.close();
                // The popup is destroyed on dismiss, can be closed with back but not by touching
                // outside, and runs the export only on confirm.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new CommonHintPopup(mContext, getString(R.string.emport_pop_content), new CommonHintPopup.PopupListener() {
                            @Override
                            public void onConfirm() {
                                writeExcel();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }))
                        .show();
                break;
            case R.id.rtvSupport: //客服电话
                // The support-call flow starts with the CALL_PHONE permission request.
                applycallPhonePermission();
                break;
        }
    }

    private void showChooseModeType() {
        // List order matters: index 0 is broadcast mode and index 1 is direct mode, matching the
        // position test in onModeSelected.
        new MenuDialog.Builder(this)
                .setList(getStringSource(R.string.set_tpms_gbms), getStringSource(R.string.set_tpms_zlms)
                )
                .setListener(new ActivityMenuListener(this))
                .show();
    }

    public void onModeSelected(BaseDialog dialog, int position, Object data) {
        // Position 0 stores broadcast type 1 and disconnects every Bluetooth device through
        // BluetoothTpmsManager; any other position stores 2 and leaves connections as they are.
        if (position == 0) {
            SystemConfigUtil.setBroadcastType(1);
            viewBinding.sbAppMode.setRightText(getStringSource(R.string.set_tpms_gbms));
            Timber.i("App切换为广播模式，断开所有蓝牙");
            BluetoothTpmsManager.getInstance().disconnectAllDevice();
        } else {
            SystemConfigUtil.setBroadcastType(2);
            viewBinding.sbAppMode.setRightText(getStringSource(R.string.set_tpms_zlms));
            Timber.i("App切换为直连模式");
        }
    }

    /**
     * Shows the support number in a confirm dialog and, on confirm, starts ACTION_CALL with a tel:
     * URI, which places the call directly instead of opening the dialer; the MissingPermission
     * lint warning is suppressed for this call.
     */
    @SuppressLint("MissingPermission")
    final void callPhone() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.setting_dialog_call_phone))
                .setMessage("4001234567")
                .setConfirm(getString(R.string.setting_dialog_call_phone_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(dialog -> {
                    Intent intentTel = new Intent();
                    intentTel.setAction(Intent.ACTION_CALL);
                    intentTel.setData(Uri.parse("tel:" + "4001234567"));
                    dialog.getContext().startActivity(intentTel);
                })
                .show();
    }

    @Override
    public void onGetVersionFailure(BaseModel<Object> baseModel) {
        // The toast text comes straight from the response model's result info.
        showToast(baseModel.getResultInfo());
    }

    @Override
    public void onGetVersionSuccess(int isAlert, BaseModel<UpdateVersionEntity> baseModel) {
        // An update is offered only when compareVersion returns 1 for the server version against
        // the installed one. Any other result, or a null payload, clears the update flag and shows
        // the up-to-date toast, and only for a manual check (isAlert 1).
        if (baseModel.getData() != null) {
            if ((CompareVersion.compareVersion(baseModel.getData().getV(), CompareVersion.getVersionName(mContext))) == 1) {
                new MessageDialog.Builder(mContext)
                        .setTitle(getString(R.string.common_hint1))
                        .setMessage(getString(R.string.set_hint4))
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 设置取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Opens the store listing for this package; when no installed app
                                // can resolve the market URI, a hint toast is shown and the update
                                // flag is set so the new-version badge appears instead.
                                Uri uri = Uri.parse("market://details?id=" + AppConfig.getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                if (intent.resolveActivity(getPackageManager()) == null) {
                                    showToast(R.string.set_hint3);
                                    SystemConfigUtil.setIsTpmsOfUpdates(true);
                                    refreshUpdate();
                                    return;
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Declining also sets the flag, so the badge keeps showing that an
                                // update is pending.
                                SystemConfigUtil.setIsTpmsOfUpdates(true);
                                refreshUpdate();
                            }
                        })
                        .show();
            } else {
                if (isAlert == 1) {
                    showToast(R.string.set_hint1);
                    SystemConfigUtil.setIsTpmsOfUpdates(false);
                    refreshUpdate();
                }
            }
        } else {
            if (isAlert == 1) {
                SystemConfigUtil.setIsTpmsOfUpdates(false);
                refreshUpdate();
                showToast(R.string.set_hint1);
            }
        }
    }

    private void refreshUpdate() {
        // Badge visibility mirrors the stored update flag, so callers set the flag first and then
        // call this.
        viewBinding.rtvNewVersion.setVisibility(SystemConfigUtil.isTpmsOfUpdates() ? View.VISIBLE : View.GONE);
    }

    /**
     * 检测是否拥有通知消息（正常通知）的权限
     */
    private void applyNotificationsPermission() {
        // On a full grant the switch flips to on and stores 1; a partial grant or a denial forces
        // it off and stores 2, so within this method the stored value never reads on without the
        // permission.
        XXPermissions.with(mContext)
                .permission("android.permission.NOTIFICATION_SERVICE")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_notifications)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            viewBinding.rtvPushMessage.setSelected(viewBinding.rtvPushMessage.isSelected() ? false : true);
                            viewBinding.rtvPushMessage.setText(viewBinding.rtvPushMessage.isSelected() ? getString(R.string.set_tpms_on) : getString(R.string.set_tpms_off));
                            SystemConfigUtil.setPushMessageType(viewBinding.rtvPushMessage.isSelected() ? 1 : 2);
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                            viewBinding.rtvPushMessage.setSelected(false);
                            viewBinding.rtvPushMessage.setText(getString(R.string.set_tpms_off));
                            SystemConfigUtil.setPushMessageType(2);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showToast(R.string.common_permission_fail_2);
                        viewBinding.rtvPushMessage.setSelected(false);
                        viewBinding.rtvPushMessage.setText(getString(R.string.set_tpms_off));
                        SystemConfigUtil.setPushMessageType(2);
                    }
                });
    }

    /**
     * 申请权限忽略电池优化
     */
    private void applyIgnoreBatteryPermission() {
        // After a full grant, a PowerSettingRefresher for this activity is posted with a 500 ms
        // delay through postDelayed below; a partial grant only shows a toast, and a denial falls
        // back to the callback's default handling.
        XXPermissions.with(SettingTpmsActivity.this)
                .permission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_ignore_battory)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            postDelayed(new PowerSettingRefresher(SettingTpmsActivity.this), 500);
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
    }

    private void applycallPhonePermission() {
        // Requests CALL_PHONE with an interceptor that shows the call-permission explanation; the
        // result goes to a CallPhonePermissionCallback built with this activity.
        XXPermissions.with(mContext)
                .permission("android.permission.CALL_PHONE")
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_call)))
                .request(new CallPhonePermissionCallback(this));
    }

    /**
     * Left empty: this screen adds nothing through the base class title bar hook.
     */
    @Override
    protected void setTitleBar() {

    }

    /**
     * 检查文件是否存在
     *
     * @param filePath 文件路径
     * @return true 存在 反之不存在
     */
    private boolean checkFile(String filePath) {
        // True only for an existing regular file; a directory at the path gives false.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    private void deleteByPath(String filePath) {
        // Deletes only a regular file; a missing path or a directory is left alone.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    public static void makeDir(File file) {
        // Walks up until it finds an existing ancestor, then creates each level on the way back
        // down, e.g. for a/b/c with only a present it makes b and then c.
        if (!file.getParentFile().exists()) {
            makeDir(file.getParentFile());
        }
        file.mkdir();
    }

    /**
     * 导出Excel
     */
    private void writeExcel() {
        // 执行写数据
        Realm realm = Realm.getDefaultInstance();
        // Both paths sit under the app's external Downloads files directory; the folder is created
        // if missing and any old SensorRecord.xls is removed and recreated, so each export starts
        // from an empty file.
        String uri = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/ExportExcel";
        String path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/ExportExcel/SensorRecord.xls";

        if (FileUtils.createOrExistsDir(uri)) {
            if (FileUtils.createFileByDeleteOldFile(path)) {
                // The sheet receives these five column titles before any record rows are written.
                String[] modelTitle = {"Time", "TireId", "Pressure","Temperature", "Battory"};
                ExcelUtil.initExcel(path, "sheet1", modelTitle);
                RealmResults<SensorRecordEntity> results = realm.where(SensorRecordEntity.class).findAll();
                // copyFromRealm hands ExcelUtil detached copies of every record, so writing the
                // file works on plain objects rather than live Realm results.
                if (ExcelUtil.writeObjListToExcel(realm.copyFromRealm(results), path, this)) {
                    // On success the file is shared and every record is then deleted in a
                    // transaction, so the next export holds only records stored after this one; on
                    // failure the records stay.
                    ExcelUtil.shareExcelFile(path, this);
                    showToast(R.string.emport_success);
                    realm.executeTransaction(new DeleteAllRealmTransaction(results));
                } else {
                    showToast(R.string.emport_error);
                }
                realm.close();
            }
        }
    }


    /**
     * Each HandlerAction method forwards to HandlerActionHelper with this activity as the first
     * argument, so posts and removals all go through that helper.
     */
    @Override
    public Handler getHandler() {
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable action) {
        HandlerActionHelper.removeCallbacks(this, action);
    }


}
