/*
 * Bluetooth LE test screen built on the fastble BleManager. It scans for devices whose name
 * matches a filter, lists them by unique MAC, and connects to the one the user taps. After a
 * connection it logs the device's services and, one second later, enables indication on a fixed
 * service and characteristic. Buttons let the user send a fixed hex command or re-enable
 * indication. Shared state is isScan, maintained by the scan callbacks, and bleDevice, the last
 * device tapped, which the send and indicate buttons target.
 */
package com.prividor.carcheck.ui.activity.test;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityTestBleBinding;
import com.hjq.http.EasyUtils;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.HexDump;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class TestBleActivity extends BaseActivity<ActivityTestBleBinding> {

    private BluetoothGatt bluetoothGatt;
    private RecyclerCommonAdapter<BleDevice> bleAdapter;
    /**
     * Set to true in onScanStarted and to false in onScanFinished; checked before starting a scan,
     * before connecting and in onDestroy so a running scan is cancelled.
     */
    private boolean isScan;
    /**
     * Assigned when a connect button is tapped and used by the send and indicate buttons; it stays
     * null until the first tap.
     */
    private BleDevice bleDevice;
    private UUID uuid_service, uuid_chara;
    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int totalCount) {
                if (position == 0) {
                    return SizeUtils.dp2px(10);
                }
                return 0;
            }
            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(4);
            }
        }); viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.setAdapter(bleAdapter = new RecyclerCommonAdapter<BleDevice>(mContext, R.layout.item_scan, new ArrayList<BleDevice>()) {

            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(RecyclerViewHolder holder, BleDevice item, int position) {
                // Devices that report no name are shown with a fixed placeholder label.
                holder.setText(R.id.tv_name, item.getName() == null ? "未知" : item.getName());
                holder.setText(R.id.tv_address, item.getMac());
                holder.setOnClickListener(R.id.tv_connect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any running scan is stopped before connecting, so scan and connect do
                        // not run at the same time.
                        if (isScan) {
                            BleManager.getInstance().cancelScan();
                        }
                        showLoading(getStringSource(R.string.loading_zzlj));
                        // The position is the one captured when the row was bound, and it indexes
                        // the adapter's current list.
                        bleDevice = bleAdapter.getData().get(position);
                        BleManager.getInstance().connect(bleDevice, connectCallBack);
                    }
                });
            }
        });

        viewBinding.floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        viewBinding.rtvSendData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byte[] bytes = HexDump.hexStringToByteArray("5601");
                // The hex string is converted to bytes and written to the service and
                // characteristic UUIDs. The false argument turns off fastble's packet splitting,
                // so the data goes out as a single write.
                BleManager.getInstance().write(bleDevice, "00000211-B2D1-43F0-9B88-960CEBF8B91E", "00000212-B2D1-43F0-9B88-960CEBF8B91E", bytes, false, writeCallback);
            }
        });

        viewBinding.rtvSetWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewBinding.rtvSetNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same service UUID and callback as the automatic indication after
                // connecting, so the user can repeat the request by hand.
                BleManager.getInstance().indicate(bleDevice, "00000211-B2D1-43F0-9B88-960CEBF8B91E", "00000213-B2D1-43F0-9B88-960CEBF8B91E", indicateCallback);
            }
        });
        startScan();
    }

    private BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanFinished(List<BleDevice> list) {
            Timber.e("停止扫描");
            isScan = false;
        }

        @Override
        public void onScanStarted(boolean b) {
            Timber.e("正在扫描");
            isScan = true;
            // Each new scan clears the list, so only devices found in the current scan are shown.
            bleAdapter.getData().clear();
            bleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onScanning(BleDevice bleDevice) {
            // Each report is checked against the listed MACs, and repeat reports of a device
            // already in the list are dropped. The check is a linear pass over the list.
            for (int i = 0; i < bleAdapter.getData().size(); i++) {
                if (TextUtils.equals(bleAdapter.getData().get(i).getMac(), bleDevice.getMac())) {
                    return;
                }
            }
            // Devices without a name are never listed, even when they pass the scan filter.
            if (bleDevice.getName() != null ) {
                bleAdapter.getData().add(bleDevice);
                bleAdapter.notifyDataSetChanged();
            }
        }
    };

    private BleGattCallback connectCallBack = new BleGattCallback() {
        @Override
        public void onStartConnect() {

        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            Timber.e("连接失败!");
            // Hides the loading dialog opened by the connect tap; nothing is retried.
            hide();
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            Timber.e("连接成功!");
            //返回该设备所支持的所有服务列表
            List<BluetoothGattService> gattServices = bluetoothGatt.getServices();
            // Logs each service UUID the connected device exposes.
            for (int i = 0; i < gattServices.size(); i++) {
                Timber.d("蓝牙服务UUID %s", gattServices.get(i).getUuid());
            }
            hide();
            // Indication is requested one second after the connection succeeds, on the same
            // service and characteristic pair as the notify button.
            EasyUtils.postDelayed(() -> BleManager.getInstance().indicate(bleDevice, "00000211-B2D1-43F0-9B88-960CEBF8B91E", "00000213-B2D1-43F0-9B88-960CEBF8B91E", indicateCallback),1000);
        }

        @Override
        public void onDisConnected(boolean b, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
            Log.e("BLE", "断开连接!");
        }
    };

    BleIndicateCallback indicateCallback = new BleIndicateCallback() {
        @Override
        public void onIndicateSuccess() {
            Timber.i("打开通知成功");
        }


        @Override
        public void onIndicateFailure(final BleException exception) {
            // A failure that carries no exception returns without logging.
            if (exception == null) {
                return;
            }
            Timber.e("打开通知失败:%s", exception.getDescription());
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            Timber.i("收到数据byte[]:%s", HexDump.toHexString(data));
        }

        @Override
        public void onCharacteristicChanged(String mac, byte[] data) {
            // Prefixes the data with the MAC of the sending device, unlike the overload above.
            Timber.i(ValueHelper.buildThree("收到数据 设备MAC：", mac, " byte[]：").append(HexDump.toHexString(data)).toString());
        }
    };

    private void startScan(){
        // Cancelling first means the new scan's onScanStarted clears the list and starts it over.
        if (isScan) {
            BleManager.getInstance().cancelScan();
        }
        // The builder is given two timeouts, and the later setScanTimeOut(0) is the one it keeps.
        // Passing true to setDeviceName asks fastble for fuzzy matching on the given name.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setScanTimeOut(10000)
                .setDeviceName(true, "NStesla")    // 只扫描指定广播名的设备，可选
                .setScanTimeOut(0) //设置扫描超时时间，这里设置为永不超时
                .build();
        // The rule must be set before scan is called, because scan uses the rule that is active
        // when it starts.
        BleManager.getInstance().initScanRule(scanRuleConfig);
        //开启扫描
        BleManager.getInstance().scan(scanCallback);
    }



    private BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int i, int i1, byte[] bytes) {
            // Logs the bytes that were sent as hex; the two int arguments are not used.
            Log.e("BLE", ValueHelper.newBuilderFrom("发送成功:").append(HexDump.toHexString(bytes)).toString());
        }

        @Override
        public void onWriteFailure(BleException e) {
            Log.e("BLE", "发送失败:") ;
        }
    };

    /**
     * Logs notification results and any incoming data as hex.
     */
    private BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            Log.e("BLE", "打开通知成功");
        }

        @Override
        public void onNotifyFailure(BleException e) {
            Log.e("BLE", "打开通知失败");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            Log.e("BLE", ValueHelper.newBuilderFrom("收到返回数据:").append(HexDump.toHexString(data)).toString());
        }

    };

    /**
     * Logs the MTU value the device reports once the change succeeds.
     */
    private BleMtuChangedCallback mtuChangedCallback = new BleMtuChangedCallback() {
        @Override
        public void onSetMTUFailure(BleException exception) {
        }

        @Override
        public void onMtuChanged(int mtu) {
            // 设置MTU成功，并获得当前设备传输支持的MTU值
            Log.e("BLE", "支持的mtu+++"+mtu);
        }
    };

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText("蓝牙测试")
                .setTitleMainTextSize(15)
                .setTitleMainTextColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                .setBgColor(ContextCompat.getColor(mContext,R.color.color5C8934));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an active scan is cancelled; an established connection is left open.
        if (isScan) {
            BleManager.getInstance().cancelScan();
        }
    }
}
