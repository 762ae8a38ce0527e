/*
 * Hosts the car-selection tabs and drives a short Bluetooth command exchange with the VCI device
 * while the screen is in the foreground. EventBus subscribers drop every event unless isFront is
 * true, which onResume sets and onPause clears. A cancel event reloads the car model, picks the
 * first connected device and sends the 62 01 exit command. Incoming notify data is unwrapped and
 * posted to ProHandler, which answers a 62 01 reply by sending a 62 03 command built from the
 * wheel number and the model's lfccode. The handler reads carYearInfo and connectDevice, so it
 * relies on proCancelEvent having set them first.
 */
package com.prividor.carcheck.ui.activity.program;

import app.text.ValueHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivityProgrammingLearnBinding;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.event.ProCancelEvent;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.ui.fragment.prolearn.car.CarChooseFragment;
import com.prividor.carcheck.ui.fragment.prolearn.car.FactoryFindFragment;
import com.prividor.carcheck.ui.fragment.prolearn.car.OeFindFragment;
import com.prividor.carcheck.ui.fragment.prolearn.car.VinSearchFragment;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 类描述：编程学习页
 */
public class ProgrammingLearnActivity extends BaseActivity<ActivityProgrammingLearnBinding> {
    /**
     * Assigned in initView, with the same length and order as fragmentList.
     */
    String[] titles;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * 当前车辆型号
     */
    private CarAllYearEntity carYearInfo;
    /**
     * 当前唯一指定连接的一台设备
     */
    private BleDevice connectDevice;
    /**
     * 主线程handler
     */
    private ProHandler mainHandler;
    /**
     * 当前页面的对用户可见的标志
     */
    private boolean isFront = false;

    /**
     * The user info is loaded here so that initView can read its VIN state.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        userInfo = SerializableSpTools.getUserInfo();
        return true;
    }

    /**
     * 蓝牙连接事件
     */
    @Subscribe
    public void connectDevicesEvent(ConnectEvent connectEvent) {
        // Events that arrive while the activity is paused are discarded, not queued.
        if (!isFront) {
            return;
        }
        // A failed connection clears connectDevice, but a successful one does not set it; only
        // proCancelEvent does that.
        if (connectEvent != null) {
            if (!connectEvent.isSuccess()) {
                //蓝牙断开
                connectDevice = null;
            }
        }
    }

    /**
     * VCI状态读取返回
     */
    @Subscribe
    public void dataReceivedEvent(NotifyDataEvent event) {
        if (!isFront) {
            return;
        }
        if (event != null && event.getData() != null) {
            byte[] buffers = event.getData();
            // The unpacked frame loses its first two and last two bytes, so a 10-byte result gives
            // a 6-byte realPack copied from indices 2 to 7. The frame must hold at least four
            // bytes.
            byte[] data = VCICmdUtils.BLE_Task_V2_00(buffers);
            Timber.e("ProgrammingLearnActivity -- BLE_Task_V2_00 解析数据:%s", HexDump.toHexString(data));
            byte[] realPack = new byte[data.length - 4];
            System.arraycopy(data, 2, realPack, 0, data.length - 4);
            //清空消息
            mainHandler.removeCallbacksAndMessages(null);
            // Work is handed to the handler, which was created in initView and so runs on that
            // thread's looper.
            Message message = new Message();
            message.what = 100;
            message.obj = realPack;
            mainHandler.sendMessage(message);
        }
    }

    /**
     * 数据发送回调
     */
    @Subscribe
    public void dataSendEvent(CallbackDataEvent event) {
        if (!isFront) {
            return;
        }
        if (event != null) {
            // A failed write shows a debug toast and calls hide().
            if (!event.isSuccess()) {
                showDebugToast("请检查蓝牙连接是否正常");
                hide();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mainHandler = new ProHandler(this);
        // A VIN state of 2 leaves out the VIN search tab, giving three tabs; otherwise there are
        // four. In both branches, titles and fragments are added in matching order.
        if (userInfo.getVinState() == 2) {
            titles = new String[]{
                    getStringByResId(R.string.car_choose_tag_cxxz),
                    getStringByResId(R.string.car_choose_tag_cgqoe),
                    getStringByResId(R.string.car_choose_tag_cgqcj)};
            fragmentList.add(new CarChooseFragment());
            fragmentList.add(new OeFindFragment());
            fragmentList.add(new FactoryFindFragment());
        } else {
            titles = new String[]{
                    getStringByResId(R.string.car_choose_tag_cxxz),
                    getStringByResId(R.string.car_choose_tag_cjhss),
                    getStringByResId(R.string.car_choose_tag_cgqoe),
                    getStringByResId(R.string.car_choose_tag_cgqcj)};
            fragmentList.add(new CarChooseFragment());
            fragmentList.add(new VinSearchFragment());
            fragmentList.add(new OeFindFragment());
            fragmentList.add(new FactoryFindFragment());
        }
        // Every tab stays loaded, as in the other tabbed pages.
        viewBinding.vpProLearnPager.setOffscreenPageLimit(titles.length);
        viewBinding.vpProLearnPager.setAdapter(new FragmentViewPagerAdapter(mContext.getSupportFragmentManager(),
                fragmentList, titles));
        viewBinding.stlProLearnTab.setViewPager(viewBinding.vpProLearnPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared so that no queued reply is handled after destruction; the
        // weak reference also covers this case.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
    }

    /**
     * 通信编程取消事件
     */
    @Subscribe
    public void proCancelEvent(ProCancelEvent cancelEvent) {
        if (isFront) {
            // The car model is reloaded on each cancel, and the handler later reads its lfccode.
            carYearInfo = SerializableSpUtils.getCarYearInfo();
            List<BleDevice> connectList = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
            // If no device is connected, nothing is sent and connectDevice keeps its previous
            // value.
            if (connectList != null && connectList.size() > 0) {
                connectDevice = connectList.get(0);
                //发送退出激励界面指令
                String linkStr = ValueHelper.newBuilderFrom("62010")
                        .append(carYearInfo.getTireNum())
                        .append("00")
                        .toString();
                byte[] exitBytes = VCICmdUtils.send_V2_00(linkStr, 0x04);
                BluetoothDeviceManager.getInstance().write(connectDevice, exitBytes);
                Timber.i("ProgrammingLearnActivity -- 当前连接设备%s", connectDevice.getName());
            }
        }
    }

    @Override
    protected void setTitleBar() {
        titleBar.setTitleMainText(R.string.programming_title);
    }

    /**
     * The handler is static and holds only a weak reference, so queued messages do not keep the
     * activity alive.
     */
    private static class ProHandler extends Handler {
        private WeakReference<ProgrammingLearnActivity> mWeakReference;

        public ProHandler(ProgrammingLearnActivity activity) {
            this.mWeakReference = new WeakReference<ProgrammingLearnActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ProgrammingLearnActivity activity = mWeakReference.get();
            if(activity == null){
                return;
            }
            // 100 is the code dataReceivedEvent uses for a stripped reply payload.
            if (msg.what == 100) {
                byte[] arrays = (byte[]) msg.obj;
                Timber.e("响应-------------------------------");
                Timber.e("响应的数据:%s", HexDump.toHexString(arrays));
                // The first two payload bytes identify which command the reply answers.
                if (arrays[0] == 0x62 && arrays[1] == 0x01) {
                    Timber.e("ProgrammingLearnActivity -- 62 01 进入退出激励界面指令返回");
                    // A zero fourth byte is only logged as a positive answer, and the 62 03 step
                    // below runs whatever its value.
                    if (arrays[3] == 0x00) {
                        Timber.e("ProgrammingLearnActivity -- 退出激励界面");
                        activity.showDebugToast("退出激励界面，收到肯定应答");
                    }
                    // A blank or non-hex lfccode stops the exchange before any 62 03 command is
                    // sent.
                    if (StringUtils.isTrimEmpty(activity.carYearInfo.getLfccode()) ||
                            !CmdUtils.isStrHex(activity.carYearInfo.getLfccode())) {
                        activity.showDebugToast("该车型不可用");
                        return;
                    }
                    String currentWheelNum = SystemConfigUtil.getCurrentWheelNum();
                    // The command is "6203", then the current wheel number, then the lfccode, then
                    // "000A".
                    String cmd = ValueHelper.newBuilderFrom("6203")
                            .append(currentWheelNum)
                            .append(activity.carYearInfo.getLfccode())
                            .append("000A").toString();//不动作
                    byte[] speedBytes = VCICmdUtils.send_V2_00(cmd, 0x09);
                    // This write goes to the device chosen in proCancelEvent.
                    BluetoothDeviceManager.getInstance().write(activity.connectDevice, speedBytes);
                    Timber.e("ProgrammingLearnActivity -- 发送 62 03 不动作指令轮胎位置：" + SystemConfigUtil.getCurrentWheelNum());
                } else if (arrays[0] == 0x62 && arrays[1] == 0x03) {
                    // Reading index 7 needs a payload of at least eight bytes.
                    if (arrays[7] == 0x00) {
                        Timber.e("ProgrammingLearnActivity -- 62 03 VCI收到不动作返回");
                        activity.showDebugToast("62 03 VCI收到不动作返回");
                    }
                } else if (arrays[0] == 0x61 && arrays[1] == 0x01) {
                    //状态返回，不做处理
                    Timber.e("ProgrammingLearnActivity -- 61 01 VCI状态返回 不做处理");
                }
            }
        }
    }

}
