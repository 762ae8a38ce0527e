package com.prividor.carcheck.ui.activity.program;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.event.ChoosePanelEvent;
import com.prividor.carcheck.event.VciActionEvent;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.ui.fragment.prolearn.pro.LearnFragment;
import com.prividor.carcheck.ui.fragment.prolearn.pro.ProgrammingFragment;
import com.prividor.carcheck.ui.fragment.prolearn.pro.StimulateFragment;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;
import java.util.ArrayList;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 描述：首页 - 刺激 编程 学习
 */
public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter> implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {
    private static int mAuthStatus;
    private static Intent mIntent;
    private static byte[] mPassword;
    public static Ntag_I2C_Demo demo;
    private CarAllYearEntity carYearInfo;
    private UserInfo userInfo;
    String[] titles = {getStringByResId(R.string.programming_tag_jl), getStringByResId(R.string.programming_tag_bc), getStringByResId(R.string.programming_tag_xx)};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private static SlidingTabLayout stlProgrammingTab;
    private boolean isFront = false;
    BleDevice connectDevice;
    private boolean isFileTransfer112B;   //判断数据回调是否是学习数据传输
    boolean isFileTransfer702B;   //判断数据回调是否是编程数据传输
    boolean isAutoCreate;   //判断编程拓展是否为两次数据传输

    private boolean isReceiveData;   //判断传输数据是否为接收学习数据
    private boolean isInitiativeStimulate;   //判断是否为快速初始化发送数据

    String wheelId;
    private int learnType;   //判断是正向学习还是反向学习
    private String appCode;


    private String leftFrontTireWendu = "";
    private String rightFrontTireWendu = "";
    private String leftBackTireWendu = "";
    private String rightBackTireWendu = "";
    private String spareTireWendu = "";

    private boolean isLearn;
    private ProgrammingHandler mainHandler;
    private Message message;
    private boolean lastNextWorkState;

    /**
     * 通过VCI发送学习指令，type为0时发送各轮胎ID及胎压温度
     */
    private void startVciLearn(int type) {
        byte[] cmd = new byte[0];
        if (type == 0) {
            String leftFrontId = viewBinding.tvLeftFrontId.getText().toString();
            String rightFrontId = viewBinding.tvRightFrontId.getText().toString();
            String rightBackId = viewBinding.tvRightBackId.getText().toString();
            String leftBackId = viewBinding.tvLeftBackId.getText().toString();
            String spareId = viewBinding.tvSpareId.getText().toString();
            // 单位为0时ID已是十六进制，否则需由十进制转换
            boolean isHexId = SystemConfigUtil.getUnitId() == 0;
            if (!StringUtils.isTrimEmpty(leftFrontTireWendu) && !StringUtils.isTrimEmpty(rightFrontTireWendu)
                    && !StringUtils.isTrimEmpty(rightBackTireWendu) && !StringUtils.isTrimEmpty(leftBackTireWendu)) {
                if (StringUtils.isTrimEmpty(carYearInfo.getLfccode())) {
                    hideUpgradeProgressPopup();
                    showToast(R.string.pro_bky);
                    return;
                }
                boolean hasSpare = carYearInfo.getTireNum() == 5;
                boolean spareEmpty = StringUtils.isTrimEmpty(spareTireWendu);
                Timber.v("左前胎压温度 %s", leftFrontTireWendu);
                Timber.v("右前胎压温度 %s", rightFrontTireWendu);
                Timber.v("右后胎压温度 %s", rightBackTireWendu);
                Timber.v("左后胎压温度 %s", leftBackTireWendu);
                Timber.v("备胎胎压温度 %s", spareTireWendu);
                String hex = "2321" + carYearInfo.getLfccode() + (hasSpare ? "05" : "04")
                        + "10" + (isHexId ? leftFrontId : CmdUtils.decimalToHexadecimal(Long.parseLong(leftFrontId), 8)) + leftFrontTireWendu
                        + "11" + (isHexId ? rightFrontId : CmdUtils.decimalToHexadecimal(Long.parseLong(rightFrontId), 8)) + rightFrontTireWendu
                        + "20" + (isHexId ? leftBackId : CmdUtils.decimalToHexadecimal(Long.parseLong(leftBackId), 8)) + leftBackTireWendu
                        + "21" + (isHexId ? rightBackId : CmdUtils.decimalToHexadecimal(Long.parseLong(rightBackId), 8)) + rightBackTireWendu
                        + (!hasSpare ? ""
                        : !spareEmpty
                        ? "00" + (isHexId ? spareId : CmdUtils.decimalToHexadecimal(Long.parseLong(spareId), 8)) + spareTireWendu
                        : "0000000000000000");
                LogUtils.v(hex + "=====" + (hasSpare ? 47 : 39));
                cmd = VCICmdUtils.send_V1_00(hex, hasSpare ? 47 : 39);
            } else {
                hideUpgradeProgressPopup();
                showToast(R.string.pro_wjl);
            }
        } else if (type == 1) {
            cmd = VCICmdUtils.send_V1_00("23 11", 2);
        } else if (type == 2) {
            cmd = VCICmdUtils.send_V1_00("23 12", 2);
        } else if (type == 3) {
            cmd = VCICmdUtils.send_V1_00("23 22", 2);
        }
        if (cmd.length > 0) {
            isLearn = true;
            BluetoothDeviceManager.getInstance().write(connectDevice, cmd);
        }
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userInfo = SerializableSpTools.getUserInfo();   //获取当前登录的用户信息
            carYearInfo = (CarAllYearEntity) bundle.getSerializable("carData");
            SerializableSpUtils.clearCarYearInfo();
            SerializableSpUtils.putCarYearInfo(carYearInfo);
            Timber.e("beforeSetView::" + carYearInfo.getAppcode() + "-" + carYearInfo.getFreq() + "-" + carYearInfo.getTireNum());
        }
        if (carYearInfo == null) {
            carYearInfo = new CarAllYearEntity();
        }
        return true;
    }

    @Subscribe
    public void choosePanelCallBackEvent(ChoosePanelEvent event) {
        changeWheelDisplay(event.getState());
    }

    @Subscribe
    public void connectDevicesEvent(ConnectEvent event) {
        if (isFront) {
            if (event != null) {
                checkBleConnectState();
            }
        }
    }

    /**
     * 蓝牙接收到的数据
     */
    @Subscribe
    public void dataReceivedEvent(NotifyDataEvent event) {
        if (isFront) {
            if (event != null && event.getData() != null) {
                long sum = CmdUtils.hexStringToDecLong(HexDump.toHexString(event.getData()[3]));
                long minSum = CmdUtils.hexStringToDecLong("00");
                long maxSum = CmdUtils.hexStringToDecLong("5F");
                long minSum2 = CmdUtils.hexStringToDecLong("80");
                long maxSum2 = CmdUtils.hexStringToDecLong("DF");
                byte[] data_3;
                //解析数据
                if ((sum >= minSum && sum <= maxSum) || (sum >= minSum2 && sum <= maxSum2)) {
                    data_3 = VCICmdUtils.BLE_Task_V1_00(event.getData());
                    Timber.e("ProgrammingActivity -- BLE_Task_V1_00 解析数据:%s", HexDump.toHexString(data_3));
                } else {
                    data_3 = VCICmdUtils.BLE_Task_V2_00(event.getData());
                    Timber.e("ProgrammingActivity -- BLE_Task_V2_00 解析数据:%s", HexDump.toHexString(data_3));
                }
                byte[] value = new byte[data_3.length - 4];
                System.arraycopy(data_3, 2, value, 0, data_3.length - 4);
                //清除计时器
                if (isFileTransfer112B || isFileTransfer702B || isLearn) {
                    mainHandler.removeCallbacksAndMessages(null);
                } else {
                    hideUpgradeProgressPopup();
                }
                Message message = new Message();
                message.what = 100;
                message.obj = value;
                mainHandler.sendMessage(message);
            }
        }
    }

    @Subscribe
    public void dataSendEvent(CallbackDataEvent event) {
        if (isFront) {
            if (event != null) {
                if (event.isSuccess()) {
                    byte[] data = event.getData();
                    if (data[3] == (byte) 0x11 && data[4] == (byte) 0x2b || data[3] == (byte) 0x70 && data[4] == (byte) 0x2b || (data[3] == (byte) 0x10 && data[4] == (byte) 0x03) || (data[4] == (byte) 0x10)) {
                        mainHandler.sendMessageDelayed(message, 3000L);
                    } else if (data[3] == (byte) 0x20 && data[4] == (byte) 0x30) {
                        mainHandler.sendEmptyMessageDelayed(200, 5000L);
                    } else if (data[3] == (byte) 0x23) {
                        mainHandler.sendEmptyMessageDelayed(200, 30000L);
                    } else if (data[3] == (byte) 0x62 && data[4] == (byte) 0x03) {
                        mainHandler.sendEmptyMessageDelayed(200, 12000L);
                    } else if (data[3] == (byte) 0x70 && data[4] == (byte) 0x01) {
                        mainHandler.sendEmptyMessageDelayed(200, 20000L);
                    } else if (data[3] == (byte) 0x70 && data[4] == (byte) 0x03) {
                        mainHandler.sendEmptyMessageDelayed(200, 5000L);
                    } else if (data[3] == (byte) 0x61 && data[4] == (byte) 0x02) {
                        mainHandler.sendEmptyMessageDelayed(201, 3000L);
                    }
                } else {
                    showToast(R.string.pro_ble_not);
                    hideUpgradeProgressPopup();
                    mainHandler.removeMessages(200);
                }
            }
        }
    }


    public void doProcess(Intent intent) {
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
        NetworkUtils.registerNetworkStatusChangedListener(this);
        lastNextWorkState = NetworkUtils.isConnected();
        Timber.e(lastNextWorkState ? "INIT：网络已连接" : "INIT：网络未连接");
        mainHandler = new ProgrammingHandler(this);
        AppUtils.registerAppStatusChangedListener(this);
        stlProgrammingTab = viewBinding.stlProgrammingTab;
        fragmentList.add(new StimulateFragment());
        fragmentList.add(new ProgrammingFragment());
        fragmentList.add(new LearnFragment());


        viewBinding.vpProgrammingPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpProgrammingPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(), fragmentList, titles));
        stlProgrammingTab.setViewPager(viewBinding.vpProgrammingPager);
        viewBinding.ivLeftFront.setOnClickListener(this);
        viewBinding.ivRightFront.setOnClickListener(this);
        viewBinding.ivRightBack.setOnClickListener(this);
        viewBinding.ivLeftBack.setOnClickListener(this);
        viewBinding.ivSpare.setOnClickListener(this);
        initNfc();
        changeWheelDisplay(0);
        checkBleConnectState();
        SystemConfigUtil.setNfcProgramming(false);     //执行nfc前将程序是否已到编程页面关闭

        if (!StringUtils.isTrimEmpty(carYearInfo.getAppcode())) {
            if (CmdUtils.isStrHex(carYearInfo.getAppcode())) {
                // 频率为空或为433时按433Mhz处理
                if (!StringUtils.isEmpty(carYearInfo.getFreq()) && !carYearInfo.getFreq().contains("433")) {
                    if (carYearInfo.getFreq().contains("315")) {
                        appCode = CmdUtils.hexBitwiseXor("0000", CmdUtils.hexBitwiseAND("FF7F", carYearInfo.getAppcode()));
                        Timber.e("initView: appCode不为空315Mhz:" + appCode + "-" + carYearInfo.getTireNum());
                    }
                } else {
                    appCode = CmdUtils.hexBitwiseXor("0080", CmdUtils.hexBitwiseAND("FF7F", carYearInfo.getAppcode()));
                    Timber.e("initView: appCode不为空433Mhz:" + appCode + "-" + carYearInfo.getTireNum());
                }
            } else {
                appCode = "";
                Timber.e("initView: appCode 不是十六进制数据: - %s", carYearInfo.getAppcode());
            }
        }
        showTitleJurisdiction();
        viewBinding.ivSpare.setVisibility(carYearInfo.getTireNum() == 4 ? View.GONE : View.VISIBLE);
        stlProgrammingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (connectDevice != null) {
                    //Write by vci cmd
                    String hex = "62010" + carYearInfo.getTireNum() + (position == 0 ? "01" : "00");
                    byte[] cmd = VCICmdUtils.send_V2_00(hex, 4);
                    BluetoothDeviceManager.getInstance().write(connectDevice, cmd);
                } else {
                    Timber.d("ProgrammingActivity -- 请检查蓝牙连接是否正常");
                    showDebugToast(getStringSource(R.string.pro_ble_not));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mvpPresenter.getSoftwarePackge(carYearInfo.getObdcode(), 4, carYearInfo.getObdver(), SystemConfigUtil.getVciLearnCode(), true);
    }

    /**
     * 快捷刺激操作后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isProOperationEvent(VciActionEvent event) {
        if (connectDevice != null) {
            proPupupIsShow();
            byte[] cmd = new byte[0];
            if (event.getAction() == 1) {   ///刺激
                isInitiativeStimulate = true;
                if (event.getActionState() == 1) {
                    if (StringUtils.isTrimEmpty(carYearInfo.getLfccode()) || !CmdUtils.isStrHex(carYearInfo.getLfccode())) {
                        showToast(R.string.pro_bky);
                        return;
                    }
                    showUpgradeProgressPopup(getStringSource(R.string.loading_zzjl), false);
                    cmd = VCICmdUtils.send_V2_00("6203" + event.getWheelAndManualId() + carYearInfo.getLfccode() + "010A", 9);
                }
            } else if (event.getAction() == 0) {  ///编程
                if (SystemConfigUtil.isNfcProgramming()) {
                    wheelId = event.getWheelAndManualId();
                    return;
                }
                if (StringUtils.isTrimEmpty(carYearInfo.getAppcode()) || StringUtils.isTrimEmpty(appCode)) {
                    showToast(getStringByResId(R.string.pro_wsj));
                    return;
                }
                showUpgradeProgressPopup(getStringSource(R.string.loading_zzbc), false);
                isFileTransfer702B = true;
                if (event.getActionState() == 0) {    ///自动
                    isAutoCreate = true;
                    cmd = VCICmdUtils.send_V2_00("7001" + SystemConfigUtil.getClientCode() + appCode + carYearInfo.getAppver() + "000000000000000000", 15);
                } else {                                 ///手动
                    isAutoCreate = false;
                    wheelId = event.getWheelAndManualId();    //标记手动编程轮胎
                    cmd = VCICmdUtils.send_V2_00("7001" + SystemConfigUtil.getClientCode() + appCode + carYearInfo.getAppver() + "0000000000" + wheelId, 15);
                }
            } else if (event.getAction() == 2) {    ///学习

                isReceiveData = true;
                isFileTransfer112B = true;
                learnType = event.getActionState();
                if (SerializableSpTools.getUserInfo().getLearnLog() == 1) {
                    cmd = VCICmdUtils.send_V2_00("71 01 01", 3);
                } else {
                    cmd = VCICmdUtils.send_V2_00("71 01 00", 3);
                }

                postDelayed(() -> {
                    byte[] cmd1 = VCICmdUtils.send_V2_00("61 01", 2);
                    BluetoothDeviceManager.getInstance().write(connectDevice, cmd1);
                }, 1000L);
            }
            if (cmd.length > 0) {
                BluetoothDeviceManager.getInstance().write(connectDevice, cmd);
            }
        } else {
            if (SystemConfigUtil.isNfcProgramming()) {
                wheelId = event.getWheelAndManualId();    //标记手动编程轮胎
                return;
            }
            showToast(R.string.pro_ble_not);
        }
    }


    @Override
    public void onAddLearnLogSuccess(BaseModel<Object> data) {
        Timber.e("学习日志上传成功");
    }

    @Override
    public void onAddLearnLogFailure(BaseModel<Object> error) {
        Timber.e("学习日志上传失败 %s", error.getResultInfo());
    }
}
