/*
 * Lets the user find and connect a Bluetooth LE interface, reads its versions, and streams newer
 * firmware to it when the server offers it. Scan results fill a list adapter. Connect, notify and
 * write-result events arrive through EventBus and are acted on only while the screen is resumed.
 * Each notification is unwrapped and queued on one Handler, whose codes drive the chain: version
 * read, presenter query, download, 11 2A handshake, numbered 11 2B packets, 10 03 status check, 11
 * 10 activation. Each sent step is stored in one shared Message, which is re-sent unless a reply
 * clears the queue in time.
 */
package com.prividor.carcheck.ui.activity.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityBleConnectBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.UpgradeRemindPopup;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.prividor.carcheck.event.UpgradeNotTipsEvent;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.hjqbase.permissions.PermissionInterceptor;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.data.BleConnectCovenant;
import com.prividor.carcheck.mvp.data.BleConnectPresenter;
import com.prividor.carcheck.utils.CRCUtils;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.FileReaderUtils;
import com.prividor.carcheck.utils.RandomUtils;
import com.prividor.carcheck.utils.StringUtil;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Implements the presenter's package-query callbacks, its own click handling, and HandlerAction,
 * whose posting methods are delegated to HandlerActionHelper further down.
 */
public class BleConnectActivity extends BaseMvpActivity<ActivityBleConnectBinding, BleConnectPresenter> implements
        BleConnectCovenant.MvpView, View.OnClickListener, HandlerAction {
    private static final String TAG = "BleConnectActivity";

    /**
     * Device that commands and firmware packets are written to. It is set when a list row starts a
     * connect, and otherwise taken from the manager's connected list by checkBleConnectState.
     * While it is non-null, starting another connection is refused.
     */
    private BleDevice connectDevice;
    /**
     * True only between onResume and onPause. Every EventBus handler returns without acting while
     * it is false, so events delivered while the screen is covered are dropped, not queued.
     */
    private boolean isFront = false;
    /**
     * Marks a connect attempt started here with the loading dialog shown. A failed ConnectEvent
     * hides that dialog only when this is set, then clears it.
     */
    private boolean isConnected;
    /**
     * Last frame queued by delayedSendData, wrapped with its retry code. After a successful write,
     * dataSendEvent posts this object with a delay so it fires as a timeout unless an incoming
     * reply clears the handler queue first.
     */
    private Message message;


    private RecyclerCommonAdapter<BleDevice> bleAdapter;
    /**
     * Set by onScanStarted and cleared by onScanFinished. It is checked to cancel a running scan
     * before a rescan, a QR scan, a connect or on destroy.
     */
    private boolean isScan;
    /**
     * Chooses what a full permission grant leads to: 1 starts a list scan, any other value opens
     * the QR scanner. onClick sets it before each request.
     */
    int permissionType;

    /**
     * 车型版本信息包
     */
    private SoftWareInfo softWareInfo;
    /**
     * 升级进度弹窗
     */
    private LoadindCandelPopup loadingPopup;
    /**
     * 固件文件
     */
    private File file;
    /**
     * 文件路径
     */
    private String fileDir;
    /**
     * 固件内容
     */
    private String stringFile;

    /**
     * 随机值
     */
    private String randomValue;
    /**
     * 文件标识码 = 随机值+1
     */
    private String randomValueAndOne;
    /**
     * Total packet count as a hex string. It is fixed when the first 11 2B packet is built and
     * compared as text with each next packet number to find the last one.
     */
    private String totalPackagNum;
    /**
     * Set once the last data packet has been queued. The next 11 2B reply then sends 10 03 instead
     * of more data.
     */
    private boolean isLastPacket;
    /**
     * Single queue for parsed replies (code 100) and for the timeout codes 101, 102, 103 and 201.
     */
    private BleConnectHandler mainHandler;
    /**
     * 车型大版本升级激励字段
     */
    private boolean isUpgradeStimulate;

    /**
     * 是否是点击了取消升级
     */
    private boolean isCancel;

    /**
     * 连接成功后，待读版本返回再查询升级文件
     */
    private boolean isAutoUpgradeQuery;

    /**
     * Asks for the Bluetooth permission group, used from Android 12 on. A full grant continues
     * with the action chosen by permissionType; a partial grant or a denial only shows a toast.
     */
    private void applyBlueToothPermission() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.BLUETOOTH)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (permissionType == 1) {
                                rescan();
                            } else {
                                gotoSacnQrCode();
                            }
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast(R.string.common_permission_fail_2);
                    }
                });
    }

    /**
     * 请求位置信息权限
     */
    private void applyLocationPermission() {
        // Before Android 12 a BLE scan needs location access, so this asks for fine and coarse
        // location and continues the same way as the Bluetooth request.
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor(getStringSource(R.string.common_permission_use_ble)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (permissionType == 1) {
                                rescan();
                            } else {
                                gotoSacnQrCode();
                            }
                        } else {
                            showToast(getStringSource(R.string.permissions_all));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast(R.string.common_permission_fail_2);
                    }
                });
    }

    /**
     * Restarts discovery. Any running scan is stopped first, then a rule with scan timeout 0 and a
     * 6000 ms connect timeout is applied before scanning with scanCallback, whose start callback
     * empties the list.
     */
    final void rescan() {
        if (isScan) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(0).build());
        BleManager.getInstance().setConnectOverTime(6000);

        BleManager.getInstance().scan(scanCallback);
    }

    /**
     * 检测权限
     */
    private void checkPermission() {
        // Build.VERSION_CODES.S is API 31. Below it location permission is requested; from it on,
        // the Bluetooth group.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            applyLocationPermission();
        } else {
            applyBlueToothPermission();
        }

    }

    /**
     * 更新蓝牙连接状态显示
     */
    private void changeBleConnectState(boolean isConnected) {
        // The three views flip together: connected shows the disconnect action and hides the error
        // icon and empty-list text, disconnected does the reverse.
        viewBinding.ivConnectError.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        viewBinding.tvDisconnect.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        viewBinding.tvNoDevices.setVisibility(isConnected ? View.GONE : View.VISIBLE);

        viewBinding.tvCurrentState.setText(String.format(getStringSource(R.string.bluetooth_fir_state_connected),
                getStringSource(isConnected ? R.string.pro_ble_ylj : R.string.ble_wlj)));
        viewBinding.tvCurrentName.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        if (isConnected) {
            viewBinding.tvCurrentName.setText(String.format("%s %s", SystemConfigUtil.getBleName(), SystemConfigUtil.getBleMac()));

            //根据学习日志设置发送 71 01 指令
            if (SerializableSpTools.getUserInfo().getLearnLog() == 1) {
                // The stored user's learn-log flag picks the last byte of 71 01: a value of 1
                // sends 01, any other value sends 00. The second argument of send_V2_00 is the
                // payload byte count, here three.
                byte[] bytes = VCICmdUtils.send_V2_00("71 01 01",
                        3);
                BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
            } else {
                byte[] bytes = VCICmdUtils.send_V2_00("71 01 00",
                        3);
                BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
            }

            // The version read 10 13 goes out one second after 71 01. Its reply is parsed in the
            // handler, which stores the versions and may start the package query.
            postDelayed(() -> {
                //10 13 读版本
                byte[] bytes = VCICmdUtils.send_V1_00("10 13", 2);

                BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
            }, 1000);

        }
    }

    /**
     * 检查当前设备连接情况
     */
    private void checkBleConnectState() {
        // Only the first connected device is used. A null or empty list resets connectDevice and
        // switches the views to the disconnected state.
        List<BleDevice> allConnectedDevice = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
        if (allConnectedDevice != null && allConnectedDevice.size() > 0) {
            connectDevice = allConnectedDevice.get(0);
            Timber.d("BleConnectActivity -- 当前连接设备 %s", connectDevice.getName());
            changeBleConnectState(true);
        } else {
            connectDevice = null;
            changeBleConnectState(false);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // Both scan buttons need Bluetooth switched on. They differ only in permissionType: 2
            // for the QR path, 1 for a list scan.
            case R.id.rflScanBle:
                if (BleManager.getInstance().isBlueEnable()) {
                    permissionType = 2;
                    //申请权限
                    checkPermission();
                } else {
                    showToast(R.string.ble_dkly);
                }
                break;
            case R.id.rtvStartScan:
                if (BleManager.getInstance().isBlueEnable()) {
                    permissionType = 1;
                    //申请权限
                    checkPermission();
                } else {
                    showToast(R.string.ble_dkly);
                }
                break;
            case R.id.tvDisconnect:
                // Disconnect is sent only while the manager still reports connectDevice as
                // connected. The outcome comes back as a ConnectEvent.
                if (BluetoothDeviceManager.getInstance().isConnected(connectDevice)) {
                    //断开连接
                    BluetoothDeviceManager.getInstance().disconnect(connectDevice);
                }
                break;
            case R.id.ivVci:
                //发送固定指令 3C 00 04 60 01 03 0A F6 10 3E
                byte[] bytes = HexDump.hexStringToByteArray("3C00046001030AF6103E");
                BluetoothDeviceManager.getInstance().write(connectDevice, bytes);

                break;
            default:
                break;
        }
    }

    /**
     * 蓝牙扫描回调
     */
    private BleScanCallback scanCallback = new BleScanCallback() {
        // The list is emptied at every scan start, so results from an earlier scan do not remain.
        @Override
        public void onScanStarted(boolean success) {
            Timber.e("正在扫描");
            isScan = true;
            bleAdapter.getData().clear();
            bleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onScanning(BleDevice result) {
            //判断列表中是否已经存在
            for (int i = 0; i < bleAdapter.getData().size(); i++) {
                // Devices are keyed by MAC. A repeat advertisement from a listed address returns
                // at once, before the name filter and the empty-text update run.
                if (TextUtils.equals(bleAdapter.getData().get(i).getMac(), result.getMac())) {
                    //list中已经存在
                    return;
                }
            }

            // Unnamed devices and devices named exactly TECH are not listed, but the empty-text
            // check below still runs for them.
            if (result.getName() != null && !result.getName().equals("TECH")) {
                bleAdapter.getData().add(result);
                bleAdapter.notifyDataSetChanged();
            }

            // The empty-list text stays hidden while a device is connected, even if the scan has
            // found nothing.
            if (bleAdapter.getData().size() > 0 || connectDevice != null) {
                viewBinding.tvNoDevices.setVisibility(View.GONE);
            } else {
                viewBinding.tvNoDevices.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            Timber.e("停止扫描");
            isScan = false;
        }
    };

    /**
     * 跳转至扫码页面
     */
    final void gotoSacnQrCode() {
        // Scanning a code is refused while a device is connected; the user must disconnect first.
        if (connectDevice != null) {
            showToast(R.string.bluetooth_before_disconnect);
        } else {
            if (isScan) {
                BleManager.getInstance().cancelScan();
            }
            startActivityForResult(ScanBleQrCodetActivity.class, (resultCode, data) -> {

                if (resultCode == RESULT_OK) {

                    // The scanner returns the address under the result extra.
                    // BluetoothAdapter.checkBluetoothAddress accepts only the upper-case colon
                    // form, such as 00:11:22:AA:BB:CC, so lower-case or bare hex codes get the
                    // hint toast instead.
                    String address = data.getStringExtra("result");
                    Timber.v("接收到二维码返回结果: %s", address);

                    final boolean isEnabled = BleManager.getInstance().isBlueEnable();
                    if (!isEnabled) {
                        showToast(R.string.ble_dkly);
                    } else if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                        showToast(R.string.scan_qrcode_hint2);
                    } else {
                        // The loading dialog stays up until a ConnectEvent arrives. Connecting by
                        // address leaves connectDevice unset until checkBleConnectState reads it
                        // back from the manager.
                        showLoading(getStringSource(R.string.loading_zzlj));
                        isConnected = true;
                        BluetoothDeviceManager.getInstance().connect(address);

                    }
                }
            });

        }
    }

    @Subscribe
    public void connectDevicesEvent(ConnectEvent event) {
        if (isFront) {
            if (event == null) {
                return;
            }

            // Success arms isAutoUpgradeQuery only when auto upgrade is enabled. The type 1 query
            // needs the hardware and boot versions from the 10 13 reply, which
            // changeBleConnectState requests.
            if (event.isSuccess()) {

                //判断是否打开了自动升级
                if (SystemConfigUtil.isAutoUpgrade()) {
                    //读版本返回后再进行接口查询文件
                    isAutoUpgradeQuery = true;
                } else {
                    Timber.d("connectDevicesEvent: 未开启自动升级，不进行接口查询文件");
                }


                showToast(R.string.ble_lscg);
                hide();
            } else {
                // A disconnect flagged as having no interface is reported as a connection failure.
                // Other disconnects report a successful disconnect, and non-disconnect failures
                // report a connection failure.
                if (event.isDisconnected() && event.isNoVci()) {
                    showToast(R.string.ble_lssb);
                } else {
                    showToast(event.isDisconnected() ? R.string.ble_dkcg : R.string.ble_lssb);
                }


                if (isConnected) {
                    isConnected = false;
                    hide();
                }
            }

            // Runs for both outcomes, so a success also sends 71 01 and 10 13 through
            // changeBleConnectState.
            checkBleConnectState();
        }

    }

    /**
     * 数据接收
     *
     * @param event 数据
     */
    @Subscribe
    public void dataReceivedEvent(NotifyDataEvent event) {
        if (isFront) {
            // Frames shorter than four bytes are dropped, because index 3 selects the protocol
            // decoder.
            if (event == null || event.getData() == null || event.getData().length < 4) {
                return;
            }

            // Index 3 picks the decoder. 0x00–0x5F and 0x80–0xDF go to the 1.0 decoder; 0x60–0x7F
            // and 0xE0–0xFF go to 2.0. For example, 0x5F (95) parses as 1.0, while 0x60 (96)
            // parses as 2.0.
            long aLong = CmdUtils.hexStringToDecLong(HexDump.toHexString(event.getData()[3]));
            long aLong00 = CmdUtils.hexStringToDecLong("00");
            long aLong5F = CmdUtils.hexStringToDecLong("5F");
            long aLong80 = CmdUtils.hexStringToDecLong("80");
            long aLongDF = CmdUtils.hexStringToDecLong("DF");
            byte[] result;
            if ((aLong >= aLong00 && aLong <= aLong5F) || (aLong >= aLong80 && aLong <= aLongDF)) {

                //1.0
                result = VCICmdUtils.BLE_Task_V1_00(event.getData());
                Log.e("BLE", "BleConnectActivity -- BLE_Task_V1_00 解析数据:" + HexDump.toHexString(result));
            } else {

                //2.0
                result = VCICmdUtils.BLE_Task_V2_00(event.getData());
                Log.e("BLE", "BleConnectActivity -- BLE_Task_V2_00 解析数据:" + HexDump.toHexString(result));

            }
            // The decoded frame loses two bytes at each end. A 10-byte result yields the 6 bytes
            // at indexes 2–7, whose first two are the reply command tested in the handler.
            if (result == null || result.length < 4) {
                return;
            }
            byte[] allByte = new byte[result.length - 4];
            System.arraycopy(result, 2, allByte, 0, result.length - 4);

            //交给Handler处理
            mainHandler.removeCallbacksAndMessages(null);
            // Clearing the queue first is what stops retries. Any pending 101, 102, 103 or 201
            // timeout is removed as soon as any reply arrives, before the reply itself is queued
            // as code 100.
            Message msg = new Message();
            msg.what = 100;
            msg.obj = allByte;
            mainHandler.sendMessage(msg);
        }

    }

    @Subscribe
    public void dataSendEvent(CallbackDataEvent event) {
        if (isFront) {
            if (event == null) {
                return;
            }

            // Byte 4 values 0x2B, 0x03 and 0x10 match the second command byte of 11 2B, 10 03 and
            // 11 10; these re-post the stored message as a 3000 ms timeout. A 61 02 write
            // schedules 201 to report a failed cancel after 3000 ms. A failed write only hides the
            // dialog.
            if (event.isSuccess()) {
                if (event.getData()[4] == 0x2B || event.getData()[4] == 0x03 || event.getData()[4] == 0x10) {
                    //发送固件信息后，开启超时重发
                    mainHandler.sendMessageDelayed(message, 3000);
                } else if (event.getData()[3] == 0x61 && event.getData()[4] == 0x02) {
                    //发送取消指令 61 02 3s后若未收到回复，则判断取消失败
                    mainHandler.sendEmptyMessageDelayed(201, 3000);
                }
            } else {
                showToast(R.string.pro_ble_not);
                hide();

            }

        }

    }

    @Override
    protected BleConnectPresenter createPresenter() {
        return new BleConnectPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.ble_connect_title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The handler must exist before any notification is handled, because dataReceivedEvent
        // uses it without a null check.
        mainHandler = new BleConnectHandler(this);
        // Adds ten dp above the first row only, and four dp below every row.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(10);
                }
                return 0;
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(4);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(bleAdapter = new RecyclerCommonAdapter<BleDevice>(mContext, R.layout.item_bt_scan,
                new ArrayList<>()) {
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, BleDevice item, int position) {

                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getMac());
                // Connect on a row needs Bluetooth on and no current device. It stops any scan,
                // takes the device at the bound position, and marks the attempt so a failure can
                // hide the dialog.
                holder.setOnClickListener(R.id.tv_connect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (BleManager.getInstance().isBlueEnable()) {


                            if (connectDevice != null) {
                                showToast(R.string.bluetooth_before_disconnect);

                            } else {
                                if (isScan) {
                                    BleManager.getInstance().cancelScan();
                                }
                                connectDevice = bleAdapter.getData().get(position);
                                showLoading(getStringSource(R.string.loading_zzlj));
                                isConnected = true;
                                BluetoothDeviceManager.getInstance().connect(connectDevice);
                            }

                        } else {
                            showToast(R.string.ble_dkly);
                        }


                    }
                });
            }
        });

        viewBinding.rtvStartScan.setOnClickListener(this);
        viewBinding.tvDisconnect.setOnClickListener(this);
        viewBinding.rflScanBle.setOnClickListener(this);
        viewBinding.ivVci.setOnClickListener(this);
        // Reads devices that are already connected, so returning here with a live link shows it at
        // once. It then queries the type 3 package with the code saved from the last version read;
        // the answer stores the stimulate version used in the 10 13 comparison.
        checkBleConnectState();
        //查询激励升级文件信息
        mvpPresenter.getPackge(3, "", "",
                SystemConfigUtil.getVciStimulateCode());

    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isScan) {
            BleManager.getInstance().cancelScan();
        }

        if (mainHandler != null) {
            //移除所有消息
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onGetPackgeFailure(BaseModel<Object> baseModel) {
        showToast(baseModel.getResultInfo());

    }

    @Override
    public void onGetPackgeSuccess(BaseModel<SoftWareInfo> baseModel) {
        // A type 3 answer only stores the version for the 10 13 comparison. Other types compare
        // the stored software version with the server's as hex numbers: 00010002 against 00010003
        // gives 65538 < 65539, so the download path is built and the prompt shown. Otherwise only
        // the stimulate hint may follow, one second later.
        if (baseModel.getData() != null) {
            softWareInfo = baseModel.getData();
            if (softWareInfo.getType() == 3) {
                //激励软件(激励文件路径下载，本次不做处理） ，只记录这个版本号码信息，启动升级条件判断
                SystemConfigUtil.setVciDateVer(softWareInfo.getVersionNumber());
            } else {
                //比对车型VCI软件版本号码， 不同才去下载，更新显示下载

                if (CmdUtils.hexStringToDecLong(SystemConfigUtil.getVciSoftVer()) < CmdUtils.hexStringToDecLong(softWareInfo.getVersionNumber())) {

                    fileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) +
                            File.separator + softWareInfo.getFileName() + "." + softWareInfo.getSuffix();

                    //显示车型升级提示，让用户选择升级
                    showUpgradePopup();

                } else {
                    //如果未升级，直接判断激励升级
                    if (isUpgradeStimulate) {
                        //不需要升级 ，判断是否需要激励升级
                        postDelayed(this::showUpgradeHintPopup, 1000);

                    }
                }
            }
        } else {
            // With no data, an all-zero version is stored in place of the stimulate version for
            // the next 10 13 comparison.
            SystemConfigUtil.setVciDateVer("00000000");
            showDebugToast("未从后台查询到版本，请先获取VCI版本");
        }
    }

    /**
     * 显示升级提示
     */
    private void showUpgradePopup() {
        // The prompt cannot be dismissed by back or outside taps, so one of its two buttons must
        // be chosen. Both save the do-not-remind choice, turn auto upgrade off when it is ticked,
        // and post UpgradeNotTipsEvent.
        new XPopup.Builder(mContext).autoOpenSoftInput(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isCenterHorizontal(true)
                .asCustom(new UpgradeRemindPopup(mContext, new UpgradeRemindPopup.PopupListener() {
                    @Override
                    public void onCancel(boolean tips) {
                        SystemConfigUtil.setNotTips(tips);
                        SystemConfigUtil.setAutoUpgrade(!tips);
                        EventBus.getDefault().post(new UpgradeNotTipsEvent());
                        Timber.d("onCancel: 取消升级  是否以后不再提示：" + tips);
                        //取消升级后，是否需要激励升级提示
                        if (isUpgradeStimulate) {
                            // Declining the firmware still offers the stimulate upgrade one second
                            // later, when the last version read found one pending.
                            postDelayed(() -> {
                                //不需要升级 ，判断是否需要激励升级
                                showUpgradeHintPopup();
                            }, 1000);
                        }
                    }

                    // The progress popup opens without a cancel button before the download starts.
                    // It stays until a download error, a negative reply or the final 11 10 reply.
                    @Override
                    public void onConfirm(boolean tips) {
                        //显示升级进度弹窗
                        showUpgradeProgressPopup(false);

                        // 下载升级文件,以便于文件传输
                        fileStateManager(softWareInfo.getFileUrl());
                        SystemConfigUtil.setNotTips(tips);
                        SystemConfigUtil.setAutoUpgrade(!tips);
                        EventBus.getDefault().post(new UpgradeNotTipsEvent());

                        Timber.d("onConfirm: 开始升级  是否以后不再提示：" + tips);

                    }
                }))
                .show();
    }

    /**
     * 显示固件升级进度弹窗
     *
     * @param cancelShow 是否需要取消按钮
     */
    private void showUpgradeProgressPopup(boolean cancelShow) {
        //其他条件，导致弹窗再次弹出，取消条件要关闭
        isCancel = false;
        // isCancel is reset first so a popup opened for a new run does not inherit an earlier
        // cancel, which would make 11 2B replies be ignored. Back and outside taps follow the
        // activity's isCancelRequestOnClickBack setting.
        loadingPopup = (LoadindCandelPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(new LoadindCandelPopup(mContext, getStringSource(R.string.loading_zzsj), cancelShow,
                        () -> {
                            //这里的取消按钮，会发送取消指令给VCI
                            byte[] bytes = VCICmdUtils.send_V2_00("61 02", 2);
                            // The cancel button only sends 61 02. The cancel takes effect when the
                            // two-byte reply arrives; otherwise the 201 timeout reports failure.
                            BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
                            Timber.e("用户主动取消VCI，发送取消VCi动作指令");

                        })).show();
    }

    /**
     * 通用提示升级弹窗(非下载完成后的车型版本升级，而是激励文件升级)
     */
    final void showUpgradeHintPopup() {
        // Shows a non-cancelable dialog whose buttons are handled by VersionInfoDialogListener,
        // which is given this activity.
        new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.vci_popup_title))
                .setMessage(getStringSource(R.string.vci_popup_jili_content2))
                // 确定按钮文本
                .setConfirm(getString(R.string.car_popup_goto_update))
                // 设置 null 表示不显示取消按钮
                .setCancel(getString(R.string.common_cancel))
                .setListener(new VersionInfoDialogListener(this))
                .setCancelable(false)
                .show();

    }

    /**
     * 文件下载管理
     *
     * @param fileUrl 固件路径
     */
    private void fileStateManager(String fileUrl) {

        // Downloads to fileDir and passes the server's MD5 with the request. On error the progress
        // popup is closed and the message shown. On completion SendFileTransferRunnable is posted
        // after 2000 ms; the other callbacks only log.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(fileDir))
                .url(fileUrl)
                .md5(softWareInfo.getMd5())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onByte(File file, long writeBytes, long totalBytes) {
                        OnDownloadListener.super.onByte(file, writeBytes, totalBytes);
                    }

                    @Override
                    public void onStart(File file) {
                        Timber.i("onStart: 开始下载");
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        Timber.i("onProgress: " + String.format(getString(R.string.update_status_running), progress));
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        Timber.i("onError: 下载出错：" + e.getMessage());
                        hideUpgradeProgressPopup();
                        showToast(String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onEnd(File file) {
                        Timber.i("onEnd: 下载结束");

                    }

                    @Override
                    public void onComplete(File file) {
                        Timber.i("onComplete: 下载完成：" + file.getPath());

                        //延迟升级
                        postDelayed(new SendFileTransferRunnable(BleConnectActivity.this), 2000);


                    }
                }).start();

    }

    /**
     * 开始文件传输
     */
    final void startSendFileTransfer112AData() {
        // 112A + 随机值 + 文件大小 + CRC32 + 文件名ASCII

        boolean isFileExists = FileUtils.isFileExists(fileDir);
        // Needs the downloaded file at fileDir and a connected device; otherwise it only shows a
        // toast. randomValue is kept, because the 11 2B packets use it plus one as their
        // identifier.
        if (isFileExists) {

            if (connectDevice != null) {

                //首先发送112A,
                file = new File(fileDir);

                // 文件字节长度
                int rate = (int) file.length();

                // 读取固件内容
                stringFile = FileReaderUtils.readBinFile(getMContext(), softWareInfo.getFileName() + "." + softWareInfo.getSuffix(), rate);

                //生成随机值
                randomValue = RandomUtils.getRandomValue();

                //获取文件大小
                long length = file.length();
                //转16进制字符串
                String hexadecimal = CmdUtils.decimalToHexadecimal(length, 8);

                //文件内容转byte 进行crc校验
                byte[] data = HexDump.hexStringToByteArray(stringFile);
                // CRC-32/MPEG-2 is computed over the bytes decoded from the hex content string
                // that FileReaderUtils returned.
                String crc32 = CRCUtils.crc32_mpeg_2(data, 0, data.length);

                //文件识别 文件名生成ASCII码
                String parseascii = StringUtil.parseascii(softWareInfo.getFileName());

                // The handshake payload is 112A, the random value, the file size in hex at width
                // 8, the CRC, then the ASCII codes of the file name. For a 1000-byte file the size
                // part comes from 3E8. The byte count of this text is passed to send_V1_00 as the
                // payload length.
                String text = "112A" + randomValue + hexadecimal + crc32 + parseascii;
                byte[] hex = HexDump.hexStringToByteArray(text);

                byte[] bytes = VCICmdUtils.send_V1_00(text, hex.length);

                //发送数据包
                BluetoothDeviceManager.getInstance().write(connectDevice, bytes);

            } else {
                showToast(R.string.pro_ble_not);
            }
        } else {
            showToast(R.string.pro_wsjwj);
        }


    }

    /**
     * 处理 11 2a 文件传输指令回复  发送 11 2b指令，传输开始
     *
     * @param msg 回复值
     */
    private void startSendFileTransferData2AEnd2B(byte[] msg) {

        Timber.e("BleConnectActivity -- 11 2A 文件握手指令返回");
        // 数据包格式：112B + 文件标识码 + 总包数 + 包序号 + 数据长度(96) + 数据
        if (file == null || stringFile == null || stringFile.length() < 96 * 2) {
            // A missing file, missing content, or content shorter than one full 96-byte packet
            // (192 hex characters) stops here without sending anything.
            return;
        }

        // The packet count is the size divided by 96, rounded up. A 1000-byte file gives 1000/96 =
        // 10.42, so 11 packets, the last holding 40 bytes.
        String fileLengthStr = BigDecimal.valueOf(file.length()).divide(BigDecimal.valueOf(96), 0, BigDecimal.ROUND_UP).toPlainString();

        totalPackagNum = CmdUtils.decimalToHexadecimal(Long.parseLong(fileLengthStr), 4);

        // The first packet is numbered 1. packageSerialNum holds the data length 96, not a
        // sequence number.
        String packageNum = CmdUtils.decimalToHexadecimal(1, 4);

        String packageSerialNum = CmdUtils.decimalToHexadecimal(96, 4);

        Timber.i("文件大小：" + file.length() + " 每包大小:" + 96
                + " 包数量:" + Integer.parseInt(fileLengthStr));


        //截取第一包数据
        String fileDatePackgebefore = stringFile.substring(0, 96 * 2);

        // Cleared so a new transfer does not jump straight to 10 03.
        isLastPacket = false;
        //文件识别码 = 随机值+1

        randomValueAndOne = CmdUtils.hexStringAddOneToString(randomValue);
        // The identifier is the random value plus one, and is used unchanged in every 11 2B packet
        // of this transfer.
        String textData = "112B" + randomValueAndOne +
                totalPackagNum + packageNum + packageSerialNum + fileDatePackgebefore;

        Timber.e("2A 返回后 发送 2B 指令传输：%s", textData);
        byte[] hexStringToByteArray = HexDump.hexStringToByteArray(textData);

        byte[] bytesSendData2B = VCICmdUtils.send_V1_00(textData, hexStringToByteArray.length);

        // Progress for packet 1 of 11 is ceil(1/11 × 100) = ceil(9.09) = 10%.
        int deTotalPackagNum = CmdUtils.hexStringToDec(totalPackagNum);
        int dePackageNum = CmdUtils.hexStringToDec(packageNum);
        //升级进度
        int allProgress = (int) Math.ceil((double) dePackageNum / deTotalPackagNum
                * 100);
        if (loadingPopup != null) {
            loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzsj) + "  %d%%", allProgress));
        }


        // The first packet waits 200 ms and is stored under code 101 for the reply timeout. Later
        // packets wait 100 ms.
        LogUtils.w("文件识别码：" + randomValueAndOne + " 总包数：" + totalPackagNum + " 包序号：" + packageNum + " 数据长度：" +
                packageSerialNum + " 数据包长度：" + hexStringToByteArray.length + "\n数据包内容：" + textData);

        //延迟发送，并记录消息用于超时重发
        delayedSendData(bytesSendData2B, 101, 200);
    }


    /**
     * 处理 11 2b 文件指令回复  发送 11 2b指令，最后一次发送 10 03
     *
     * @param msg 回复值
     */
    private void startSendFileTransferData2B(byte[] msg) {

        Timber.e("BleConnectActivity -- 11 2B 文件指令返回");

        //未发送最后一包时，继续分包发送
        if (!isLastPacket) {
            // Needs at least ten reply bytes, because the acknowledged packet number is read from
            // indexes 8 and 9.
            if (msg == null || msg.length < 10 || stringFile == null) {
                return;
            }
            //回复中的包序号
            int byte2ToInt = CmdUtils.getByte2ToInt(msg[8], msg[9]);
            // After packet n is acknowledged, the next slice starts at n × 192 hex characters. An
            // offset at or past the end of the content returns without sending.
            if (byte2ToInt < 0 || byte2ToInt * 96 * 2 >= stringFile.length()) {
                return;
            }

            //返回包序号 +1
            String intAddOneToString = CmdUtils.intAddOneToString(byte2ToInt);
            //数据长度固定为96
            String packageSerialNum = CmdUtils.decimalToHexadecimal(96, 4);


            //判断下一包是否为最后一包
            String sendMsg;
            // This is a text comparison with totalPackagNum, so both strings must use the same hex
            // formatting. With 11 packets, acknowledging packet 10 makes the next number 11, the
            // last: its slice starts at 1920 of 2000 characters and takes the remaining 80, which
            // is 40 bytes.
            if (StringUtils.equals(intAddOneToString, totalPackagNum)) {

                //比较剩余字符串总长度，是否不够96
                if (stringFile.length() - (byte2ToInt * 96 * 2) < 96 * 2) {
                    Timber.i("startSendFileTransferData:1111是最后一包数据,不足128，全部取出");
                    sendMsg = stringFile.substring(byte2ToInt * 96 * 2);
                } else {
                    Timber.i("startSendFileTransferData:1111是最后一包数据,数量够128，取128个");
                    sendMsg = stringFile.substring(byte2ToInt * 96 * 2, (byte2ToInt * 96 * 2) + 96 * 2);
                }
                isLastPacket = true;

            } else {
                // Middle packets take exactly 192 characters. After packet 3 is acknowledged, the
                // slice runs from 576 to 768.
                int toIndex = (byte2ToInt * 96 * 2) + (96 * 2);
                sendMsg = stringFile.substring(byte2ToInt * 96 * 2, toIndex);
            }

            String textData = "112B" + randomValueAndOne + totalPackagNum + intAddOneToString +
                    packageSerialNum + sendMsg;

            byte[] hexStringToByteArray = HexDump.hexStringToByteArray(textData);
            byte[] bytesSendData2B = VCICmdUtils.send_V1_00(textData, hexStringToByteArray.length);

            // Progress uses the number being sent, so the last packet shows 100%.
            int deTotalPackagNum = CmdUtils.hexStringToDec(totalPackagNum);
            int deintAddOneToString = CmdUtils.hexStringToDec(intAddOneToString);
            //升级进度
            int allProgress = (int) Math.ceil((double) deintAddOneToString / deTotalPackagNum
                    * 100);
            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzsj) + "  %d%%", allProgress));
            }
            Timber.v("当前升级进度 " + allProgress + "%");
            LogUtils.i("文件识别码：" + randomValueAndOne + " 总包数：" + totalPackagNum + " 包序号：" + intAddOneToString + " 数据长度：" +
                    packageSerialNum + " 数据包长度：" + hexStringToByteArray.length + "\n数据包内容：" + sendMsg);
            // Each data packet is stored under code 101, so a missing reply re-sends that same
            // packet.
            delayedSendData(bytesSendData2B, 101, 100);

        } else {
            // After the reply to the last packet, 10 03 queries the upgrade status and is stored
            // under code 102.
            Timber.i("startSendFileTransferData:最后一包数据发送完毕");
            //10 03
            byte[] bytes01 = VCICmdUtils.send_V1_00("10 03", 2);

            delayedSendData(bytes01, 102, 100);
        }

    }

    /**
     * Each HandlerAction method delegates to HandlerActionHelper with this activity. postDelayed
     * here is what delayedSendData and the popup delays use.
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
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }

    /**
     * Holds the activity weakly so queued messages do not keep it reachable. A message that
     * arrives after the activity is gone is ignored.
     */
    static class BleConnectHandler extends Handler {
        public static final int DEFAULT_WHAT = 0;

        private WeakReference<BleConnectActivity> mWeakReference;

        public BleConnectHandler(BleConnectActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            BleConnectActivity activity = mWeakReference.get();
            if (activity != null) {
                // Code 100 carries a reply whose command is in bytes 0 and 1. Replies shorter than
                // two bytes are dropped.
                if (msg.what == 100) {
                    byte[] resBytes = (byte[]) msg.obj;
                    if (resBytes == null || resBytes.length < 2) {
                        return;
                    }

                    Timber.e("响应-------------------------------");
                    Timber.e("响应的数据:%s", HexDump.toHexString(resBytes));
                    // 71 01 acknowledges the learn-log setting and needs no action.
                    if (resBytes[0] == 0x71 && resBytes[1] == 0x01) {
                        //学习主动上报日志指令返回
                        Timber.e("BleConnectActivity -- 70 01 学习主动上报日志指令返回");

                    } else if (resBytes[0] == 0x10 && resBytes[1] == 0x13 && resBytes.length >= 22) {
                        // 10 13 needs 22 bytes: five 4-byte fields at indexes 2, 6, 10, 14 and 18,
                        // then single bytes read at 20 and 21.
                        Timber.e("BleConnectActivity -- 10 13 读版本指令返回");

                        //string ymaxversion;//- => （Hex to Dec）硬件号 4字节 0xFF FF FF FF
                        byte[] ymaxversion = new byte[4];
                        System.arraycopy(resBytes, 2, ymaxversion, 0, 4);

                        //string booladerversion;//- => （Hex to Dec）boolader版本 4字节 0xFF FF FF FF
                        byte[] booladerversion = new byte[4];
                        System.arraycopy(resBytes, 6, booladerversion, 0, 4);

                        //string softversion;//- => （Hex to Dec）软件版本 4字节 0xFF FF FF FF
                        byte[] softversion = new byte[4];
                        System.arraycopy(resBytes, 10, softversion, 0, 4);

                        //string baseversion;//- => （Hex to Dec）数据库版本 4字节 0xFF FF FF FF
                        byte[] baseversion = new byte[4];
                        System.arraycopy(resBytes, 14, baseversion, 0, 4);

                        //string serialnumber;//- => （Hex to Dec）序列号 4字节 0xFF FF FF FF
                        byte[] serialnumber = new byte[4];
                        System.arraycopy(resBytes, 18, serialnumber, 0, 4);

                        //String tks = "";//- => turnon（开机激励码 1字节 0xFF）
                        String tks = CmdUtils.getByte1ToHexString(resBytes[20]);

                        //String uds = "";//- => udknets（是否开启学习模式 1字节 0xFF）
                        String uds = CmdUtils.getByte1ToHexString(resBytes[21]);

                        // getSensorId turns each 4-byte field into a string. The seven values are
                        // then saved in SystemConfigUtil, where the package query and later
                        // version checks read them.
                        String ymaxVersion = CmdUtils.getSensorId(ymaxversion[0], ymaxversion[1], ymaxversion[2], ymaxversion[3]);
                        String bootVersion = CmdUtils.getSensorId(booladerversion[0], booladerversion[1], booladerversion[2], booladerversion[3]);
                        String vciSoftVersion = CmdUtils.getSensorId(softversion[0], softversion[1], softversion[2], softversion[3]);
                        String dataVersion = CmdUtils.getSensorId(baseversion[0], baseversion[1], baseversion[2], baseversion[3]);
                        String serialNumber = CmdUtils.getSensorId(serialnumber[0], serialnumber[1], serialnumber[2], serialnumber[3]);

                        //存到本地
                        SystemConfigUtil.setVciHardVer(ymaxVersion);
                        SystemConfigUtil.setVciBootVer(bootVersion);
                        SystemConfigUtil.setVciSoftVer(vciSoftVersion);
                        SystemConfigUtil.setVciDateBaseVer(dataVersion);
                        SystemConfigUtil.setVciHardNumber(serialNumber);
                        SystemConfigUtil.setVciStimulateCode(tks);
                        SystemConfigUtil.setVciLearnCode(uds);

                        // A stimulate upgrade is needed when the server version saved from the
                        // type 3 query, read as hex, is higher than the interface's data version.
                        // An equal or lower version clears the flag.
                        long dVciDateVersion = CmdUtils.hexStringToDecLong(SystemConfigUtil.getVciDateVer());
                        long dVciDateBaseVersion = CmdUtils.hexStringToDecLong(dataVersion);

                        //后台激励版本高于VCI数据库版本时需要激励升级
                        if (dVciDateVersion > dVciDateBaseVersion) {
                            Timber.d("激励 后台版本:" + dVciDateVersion + " 大于 VCI版本:" + dVciDateBaseVersion);
                            activity.isUpgradeStimulate = true;
                        } else {
                            Timber.d("激励 后台版本:" + dVciDateVersion + " 小于 VCI版本:" + dVciDateBaseVersion);

                            activity.isUpgradeStimulate = false;
                        }

                        // Set only after a successful connect with auto upgrade on. It is cleared
                        // here so later version reads do not repeat the type 1 query.
                        if (activity.isAutoUpgradeQuery) {
                            activity.isAutoUpgradeQuery = false;
                            activity.mvpPresenter.getPackge(1, ymaxVersion, bootVersion, "");
                        }

                    } else if (resBytes[0] == 0x11 && resBytes[1] == 0x2A) {
                        //VCI数据
                        activity.startSendFileTransferData2AEnd2B(resBytes);

                    } else if (resBytes[0] == 0x11 && resBytes[1] == 0x2B) {
                        //VCI数据
                        if (!activity.isCancel) {
                            // Once a cancel has been confirmed, 11 2B replies are ignored, so no
                            // more packets go out.
                            activity.startSendFileTransferData2B(resBytes);
                        } else {
                            Timber.e("BleConnectActivity -- 取消成功了 11 2B 文件指令返回 不做处理");
                        }

                    } else if (resBytes[0] == 0x10 && resBytes[1] == 0x03) {
                        Timber.e("BleConnectActivity -- 10 03 升级文件状态查询指令返回");

                        // Only status byte 0x01 starts activation: 11 10 01 is stored under code
                        // 103 and sent after 1000 ms. Any other status sends nothing.
                        if (resBytes.length > 2 && resBytes[2] == 0x01) {
                            //发送设备升级指令
                            activity.delayedSendData(VCICmdUtils.send_V1_00("11 10 01",
                                    3), 103, 1000);
                        }
                    } else if (resBytes[0] == 0x11 && resBytes[1] == 0x10 && resBytes.length == 3) {
                        // The three-byte 11 10 reply ends the run. The server version becomes the
                        // stored software version, the popup closes, and the downloaded file is
                        // deleted.
                        Timber.e("BleConnectActivity -- 11 10 设备升级/恢复指令返回");
                        //替换软件版本号
                        SystemConfigUtil.setVciSoftVer(activity.softWareInfo.getVersionNumber());
                        //隐藏升级进度弹窗
                        activity.hideUpgradeProgressPopup();
                        activity.showLongToast(activity.getStringSource(R.string.ble_hint1));

                        //车型升级完毕后才延迟弹窗激励升级提示
                        if (activity.isUpgradeStimulate) {
                            // This postDelayed belongs to the Handler itself, so the hint runnable
                            // runs on this handler after one second.
                            postDelayed(new BleConnectUpgradeHintRunnable(activity), 1000);
                        }
                        boolean delete = FileUtils.delete(activity.fileDir);
                        if (delete) {
                            Timber.e("文件删除成功");
                        } else {
                            Timber.e("文件删除失败");

                        }
                    } else if (resBytes[0] == 0x61 && resBytes[1] == 0x01) {
                        //VCI状态返回
                        Timber.e("BleConnectActivity -- 61 01 VCI状态返回 不做处理");

                    } else if (resBytes[0] == 0x61 && resBytes[1] == 0x02 && resBytes.length == 2) {

                        // The two-byte 61 02 reply confirms the cancel. The 201 failure timer and
                        // any 101 resend are removed before isCancel is set, and cancelProHandle
                        // then clears the rest of the queue.
                        Timber.e("BleConnectActivity -- 61 02 取消VCI动作返回");
                        activity.mainHandler.removeMessages(201);
                        activity.mainHandler.removeMessages(101);

                        activity.isCancel = true;


                        activity.cancelProHandle();
                        activity.showToast(R.string.programming_cancel_success);

                    } else {
                        // Any other reply counts as a negative answer. The progress popup is
                        // closed if one exists, otherwise the loading dialog, and the raw reply is
                        // shown.
                        Timber.e("BleConnectActivity -- 收到否定应答");
                        if (activity.loadingPopup != null) {

                            activity.hideUpgradeProgressPopup();
                        } else {
                            activity.hide();
                        }

                        //否定应答
                        activity.showLongToast(activity.getStringSource(R.string.pro_fdyd) + "   " + HexDump.toHexString(resBytes));
                    }
                } else if (msg.what == 101) {
                    // Code 101 fires 3000 ms after a packet write that got no reply. It re-sends
                    // the same bytes after 100 ms, and the new write success re-arms the timeout,
                    // so this repeats until a reply or a cancel arrives.
                    if (!activity.isCancel) {
                        //未取消,补发112B
                        activity.delayedSendData((byte[]) msg.obj, 101, 100);
                        Timber.d("handleMessage: 2B指令回复超时，重新发送  msg.what == " + msg.what);
                    } else {
                        activity.mainHandler.removeMessages(101);
                        Timber.e("VersionInfoActivity -- 取消成功了 不发送112B超时指令");
                    }

                } else if (msg.what == 102) {

                    //超时重发
                    activity.delayedSendData((byte[]) msg.obj, 102, 100);
                    // Code 102 re-sends the stored 10 03 frame after 100 ms. Code 103 below does
                    // the same for 11 10 01 with a 1000 ms delay.
                    Timber.d("handleMessage: 10指令回复超时，重新发送  msg.what == " + msg.what);
                } else if (msg.what == 103) {
                    //超时重发
                    activity.delayedSendData((byte[]) msg.obj, 103, 1000);
                    Timber.d("handleMessage: 11指令回复超时，重新发送  msg.what == " + msg.what);
                } else if (msg.what == 201) {
                    // No 61 02 reply came within 3000 ms of the cancel write, so the cancel is
                    // reported as failed and the transfer state is left unchanged.
                    Timber.e("handleMessage -- 61 02 取消VCI 响应超时，取消失败");
                    activity.showToast(R.string.programming_cancel_error);

                } else {
                    Timber.d("handleMessage: 未知消息类型  msg.what == " + msg.what);
                }
            }
        }
    }


    /**
     * 取消升级后的处理
     */

    private void cancelProHandle() {
        // Resets isLastPacket so a restarted transfer begins with data packets, and empties
        // mainHandler's queue of replies and timeouts.
        hideUpgradeProgressPopup();
        isLastPacket = false;
        mainHandler.removeCallbacksAndMessages(null);

    }

    /**
     * 延迟发送数据，并记录消息以便超时重发
     */
    private void delayedSendData(byte[] data, int what, long delayMillis) {
        // Builds a new Message each call, because the stored one is handed to sendMessageDelayed
        // after a successful write. The write itself runs delayMillis later and uses whatever
        // connectDevice is at that moment.
        message = new Message();
        message.what = what;
        message.obj = data;
        postDelayed(() -> BluetoothDeviceManager.getInstance().write(connectDevice, data), delayMillis);
    }

    /**
     * 隐藏固件升级进度弹窗
     */
    private void hideUpgradeProgressPopup() {
        // Dismisses after 300 ms and clears the field even when the popup is no longer showing.
        // The negative-reply branch then falls back to hide().
        if (loadingPopup != null) {
            if (loadingPopup.isShow()) {
                loadingPopup.delayDismiss(300);
            }
            loadingPopup = null;
        }
    }
}
