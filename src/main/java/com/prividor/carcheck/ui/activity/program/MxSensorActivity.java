/*
 * Reads a tire sensor's ID, pressure, temperature, voltage and app code, either from an NFC tag or
 * through a connected Bluetooth device, and shows them in five labels. For NFC, foreground
 * dispatch delivers tags to onNewIntent, doProcess builds a reader, and launch sends data15;
 * onDataReceived then chains the second buffer and forwards the final reply as message 100. For
 * Bluetooth, the read button writes a command, and dataReceivedEvent strips the reply's framing
 * and posts it as message 101. mainHandler decodes both paths on the main thread.
 */
package com.prividor.carcheck.ui.activity.program;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityMxSensorBinding;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.activity.AuthActivity;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class MxSensorActivity extends BaseActivity<ActivityMxSensorBinding> implements ProgrammeNfcCallback, HandlerAction {

    /**
     * First 64-byte NFC request; initView writes its three leading command bytes and its last
     * byte, and leaves the rest zero.
     */
    private byte[] data15 = new byte[64];
    /**
     * Reply to data15, kept so the handler can take the app code from its bytes 9 to 11 once the
     * second reply arrives.
     */
    private byte[] data15Response;

    /**
     * Second 64-byte NFC request, sent only after data15's reply; its reply carries the sensor
     * values.
     */
    private byte[] data = new byte[64];
    /**
     * Set by onSendCmdSuccess before a reply is handled; onDataReceived tells the two replies
     * apart by its first byte.
     */
    private byte[] lastSendCmd;

    /**
     * These statics are shared by all instances; onNewIntent and onDestroy reset the password and
     * status.
     */
    public static Ntag_I2C_Demo demo;
    private NfcAdapter mAdapter = null;
    private PendingIntent mPendingIntent = null;
    private static byte[] mPassword;
    private static int mAuthStatus;

    private static Intent mIntent;
    /**
     * True between onResume and onPause; the three EventBus handlers ignore events while it is
     * false.
     */
    private boolean isFront = false;

    /**
     * First connected Bluetooth device at start, cleared when a ConnectEvent reports failure;
     * while null, the read button only shows a toast.
     */
    private BleDevice connectDevice;

    /**
     * Bound to the main looper so that label updates from the NFC and Bluetooth callbacks run on
     * the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()){
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100){    //NFC
                byte[] respdata = (byte[]) msg.obj;

                Timber.e("NFC响应:%s", HexDump.toHexString(respdata));

                // Byte 2 must be 0x06; any other value shows a toast and leaves the labels as they
                // were.
                if (respdata[2] != 0x06){
                    showToast(getStringSource(R.string.nfc_tag_no_app));
                    return;
                }

                // Pressure comes from byte 8 as kPa and is also converted to bar and psi;
                // temperature is byte 9, voltage byte 10, and the ID bytes 3 to 6.
                String tirePressure = CmdUtils.tireKpa(respdata[8]);
                String tireUnitB = CmdUtils.tireBar(tirePressure);
                String tireUnitP = CmdUtils.tirePsi(tirePressure);
                String temperature = CmdUtils.temperatureDump(respdata[9]);
                String voltage = CmdUtils.voltageDump(respdata[10]);
                String tireId = CmdUtils.getSensorId(respdata[3], respdata[4], respdata[5], respdata[6]);
                String appCode = CmdUtils.getAppCode(data15Response[9], data15Response[10], data15Response[11]);

                viewBinding.tvTag1.setText(tireId);
                viewBinding.tvTag2.setText(String.format("%s/%s/%s", tirePressure, tireUnitB, tireUnitP));
                viewBinding.tvTag3.setText(temperature + "℃");
                viewBinding.tvTag4.setText(voltage + "V");
                viewBinding.tvTag5.setText(appCode);

            }else if (msg.what == 101){    //蓝牙
                byte[] response = (byte[]) msg.obj;
                Log.e("BLE","响应-------------------------------");
                Log.e("BLE","响应的数据:" + HexDump.toHexString(response));

                Log.e("BLE","MxSensorActivity -- 60快读指令返回");
                // Accepted only when the reply starts 0x60 0x04, the same two bytes the read
                // command starts with; the ID is then bytes 4 to 7, app code 8 to 10, pressure 18
                // to 19, temperature 20 to 21, voltage 22 to 23.
                if (response[0] == 0x60 && response[1] == 0x04){
                    String tireId = CmdUtils.getSensorId(response[4], response[5], response[6], response[7]);
                    String tirePressure = CmdUtils.getVcitireKpa(response[18], response[19]);
                    String temperature = CmdUtils.temperatureDump(response[20], response[21]);
                    String voltage = CmdUtils.getVciVoltageDump(response[22], response[23]);
                    String appCode = CmdUtils.getAppCode(response[8], response[9], response[10]);

                    viewBinding.tvTag1.setText(tireId);
                    viewBinding.tvTag2.setText(tirePressure);
                    viewBinding.tvTag3.setText(temperature + "℃");
                    viewBinding.tvTag4.setText(voltage + "V");
                    viewBinding.tvTag5.setText(appCode);

                }else {
                    showToast(R.string.pro_fdyd);
                    Log.e("BLE","MxSensorActivity -- 收到否定应答");
                }
            }
        }
    };

    private void launch() {
        // With status Authenticated, the reader first authenticates with the stored password; only
        // the five listed statuses may read, and any other shows a toast.
        if (mAuthStatus == AuthActivity.AuthStatus.Authenticated.getValue())
            demo.Auth(mPassword, AuthActivity.AuthStatus.Protected_RW.getValue());
        try {
            if (mAuthStatus == AuthActivity.AuthStatus.Disabled.getValue() || mAuthStatus == AuthActivity.AuthStatus.Unprotected.getValue()
                    || mAuthStatus == AuthActivity.AuthStatus.Authenticated.getValue() || mAuthStatus == AuthActivity.AuthStatus.Protected_W.getValue()
                    || mAuthStatus == AuthActivity.AuthStatus.Protected_RW.getValue()) {
                // Starts only the first exchange, since the second is sent from onDataReceived;
                // the loading shown here is hidden on the final reply or in onProgressFailure.
                demo.SRAMZoneReadWrite(data15, this);
                showLoading(getStringSource(R.string.loading_zzdq));
            } else {
                Toast.makeText(getApplicationContext(), getStringSource(R.string.nfc_tag6), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private int obtainAuthStatus() {
        return mAuthStatus;
    }
    @Subscribe
    public void connectDevicesEvent(ConnectEvent event) {
        if (isFront){
            if (event != null) {
                if (!event.isSuccess()) {
                    connectDevice = null;
                }
            }
        }
    }
    @Subscribe
    public void dataReceivedEvent(NotifyDataEvent event) {
        if (isFront){
            if (event != null && event.getData() != null) {
                if (event.getData() != null) {
                    // After the framing is removed, two more leading bytes are dropped so the
                    // handler's byte 0 is the command byte it checks; clearByte must hold at least
                    // two bytes.
                    byte[] clearByte = VCICmdUtils.BLE_Task_V2_00(event.getData());
                    Log.e("BLE","MxSensorActivity -- 掐头去尾byte:" + HexDump.toHexString(clearByte));

                    byte[] temp = new byte[clearByte.length - 2];
                    System.arraycopy(clearByte,2,temp,0,clearByte.length - 2);

                    Message message = new Message();
                    message.what = 101;
                    message.obj = temp;
                    mainHandler.sendMessage(message);

                    hide();
                }
            }
        }
    }
    @Subscribe
    public void dataSendEvent(CallbackDataEvent event){
        if (isFront){
            if (event != null) {
                if (!event.isSuccess()) {
                    // A failed write closes the loading opened by the read button.
                    showToast(R.string.pro_ble_not);
                    hide();
                }
            }
        }
    }

    public void doProcess(Intent intent) {
        // Each tag replaces the shared reader, and reading starts only when the new reader reports
        // ready.
        mIntent = intent;
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        demo = new Ntag_I2C_Demo(tag, this, mPassword, mAuthStatus);
        if (demo.isReady()) {
            mAuthStatus = obtainAuthStatus();
            launch();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Forces an English locale on the base context's resources.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // A reader without a tag exists from the start, so onPause can call demo.isReady before
        // any tag arrives.
        mAuthStatus = AuthActivity.AuthStatus.Disabled.getValue();
        demo = new Ntag_I2C_Demo(null, this, null, 0);
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        setNfcForeground();

        // Both requests share one layout: three command bytes at indexes 0 to 2, zeros, and one
        // trailing byte at index 63.
        byte[] send = HexDump.hexStringToByteArray("15 00 16");
        System.arraycopy(send,0,data15,0,send.length);
        byte[] checkSum = HexDump.hexStringToByteArray("03");
        System.arraycopy(checkSum,0,data15,64 - checkSum.length,checkSum.length);

        byte[] send2 = HexDump.hexStringToByteArray("69 00 48");
        System.arraycopy(send2,0,data,0,send2.length);
        byte[] checkSum2 = HexDump.hexStringToByteArray("03");
        System.arraycopy(checkSum2,0,data,64 - checkSum2.length,checkSum2.length);

        List<BleDevice> devices = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
        if (devices != null && devices.size() > 0){
            connectDevice = devices.get(0);
            Log.e("BLE","MxSensorActivity -- 当前连接设备" + connectDevice.getName());
        }

        viewBinding.rtvRead.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(connectDevice != null){
                    showLoading(getStringSource(R.string.loading_zzdq));
                    // The read command is "60 04", then the client code in hex, then "0A", wrapped
                    // by send_V2_00 before the write.
                    String send = "60 04" + SystemConfigUtil.getClientCode() + "0A";
                    byte[] temp = VCICmdUtils.send_V2_00(send,4);
                    BluetoothDeviceManager.getInstance().write(connectDevice,temp);
                }else {
                    LogUtils.e("请检查蓝牙连接是否正常");
                    showToast(R.string.pro_ble_not);
                }
            }
        });

    }

    @Override
    public void onDataReceived(byte[] data) {
        // Sequence: data15 is sent and its reply lands in the else branch, which stores it and
        // sends data; that second reply has lastSendCmd starting 0x69 and goes to the handler as
        // message 100.
        if (lastSendCmd[0] == 0x69){
            Message message = new Message();
            message.what = 100;
            message.obj = data;
            mainHandler.sendMessage(message);

            hide();
        } else {
            data15Response = data;
            demo.SRAMZoneReadWrite(this.data, this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared statics so the next instance does not reuse this session's password or
        // status.
        mAuthStatus = 0;
        mPassword = null;
        mIntent = null;
    }
    @Override
    protected void onNewIntent(Intent newIntent) {

        super.onNewIntent(newIntent);
        // Every new tag starts from Disabled with no password before it is processed.
        mAuthStatus = AuthActivity.AuthStatus.Disabled.getValue();
        mPassword = null;
        doProcess(newIntent);

    }
    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
        // Stops tag delivery while in the background and ends any reader tasks still running.
        if (mAdapter != null)
            mAdapter.disableForegroundDispatch(this);
        if (demo.isReady())
            demo.finishAllTasks();
    }
    @Override
    public void onProgressFailure(String error) {
        // Covers failures in either NFC exchange, hiding the loading that launch showed.
        showLongToast(error);
        hide();
    }
    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
        if (mAdapter != null)
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
    }
    @Override
    public void onSendCmdSuccess(byte[] cmd) {
        lastSendCmd = cmd;
    }
    public void setNfcForeground() {
        // From Android 12, a PendingIntent must state its mutability; FLAG_MUTABLE lets the system
        // add the tag extras, and SINGLE_TOP routes the tag to onNewIntent of this instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.query_sensor);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
