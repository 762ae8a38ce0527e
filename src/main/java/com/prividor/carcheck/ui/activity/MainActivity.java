/*
 * Hosts the app's four main tab pages under a bottom navigation bar and runs a status exchange
 * with the connected Bluetooth VCI device. On resume, and on each ConnectEvent,
 * checkBleConnectState picks the first connected device and writes the 61 01 query one second
 * later. The reply comes back as a NotifyDataEvent, is unwrapped in dataReceivedEvent and passed
 * to MainActivityHandler. The handler posts a VciStateEvent and writes 71 01 01 or 71 01 00
 * according to the stored user's learn-log flag. initView also registers a Bluetooth state
 * receiver, which onDestroy unregisters, and requests the latest version so an upgrade can be
 * offered.
 */
package com.prividor.carcheck.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityMainBinding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.UpdateVersionEntity;
import com.prividor.carcheck.event.ChangeCollegeTabEvent;
import com.prividor.carcheck.event.ChangeLanguageEvent;
import com.prividor.carcheck.event.ChangeMainTabEvent;
import com.prividor.carcheck.event.VciStateEvent;
import com.prividor.carcheck.event.ble.BleStateEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.hjqbase.other.AppConfig;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.MainCovenant;
import com.prividor.carcheck.mvp.MainPresenter;
import com.prividor.carcheck.receiver.BluetoothMonitorReceiver;
import com.prividor.carcheck.ui.fragment.main.CollegeFragment;
import com.prividor.carcheck.ui.fragment.main.HomeFragment;
import com.prividor.carcheck.ui.fragment.main.MineFragment;
import com.prividor.carcheck.ui.fragment.main.ShopFragment;
import com.prividor.carcheck.utils.CompareVersion;
import com.prividor.carcheck.utils.LocationUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * @description：首页
 */
public class MainActivity extends BaseMvpActivity<ActivityMainBinding, MainPresenter> implements MainCovenant.MvpView, HandlerAction {

    /**
     * Tab pages in display order. A page's list index is its tab index in the navigation bar, in
     * onSelected (3 is the fourth page) and in ChangeMainTabEvent.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    //底部导航栏
    private NavigationController navigationController;
    /**
     * First device in the Bluetooth manager's connected list, or null when none is connected.
     * Every VCI write in this class goes to this device.
     */
    private BleDevice connectDevice;
    /**
     * Created in initView. It carries unwrapped VCI replies as messages with what = 100.
     */
    private MainActivityHandler mainHandler;

    /**
     * Listens for Bluetooth adapter state changes. It is registered in initView and unregistered
     * in onDestroy, so those two calls must stay paired.
     */
    private BluetoothMonitorReceiver bluetoothMonitorReceiver = null;

    //是否是前端展示
    private boolean isFront = false;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Static class that holds the activity only through a WeakReference, so queued messages do not
     * keep a finished activity alive. A message that arrives after the activity has been collected
     * is dropped.
     */
    private static class MainActivityHandler extends Handler {
        private WeakReference<MainActivity> mWeakReference;

        public MainActivityHandler(MainActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mWeakReference.get();
            if (activity != null) {
                // Only what = 100 is handled. obj is the payload from dataReceivedEvent with the
                // frame's first two and last two bytes removed. Its first two bytes are read as
                // the command code, so it must hold at least two bytes.
                if (msg.what == 100) {
                    byte[] response = (byte[]) msg.obj;
                    // This is the reply to the 61 01 query from checkBleConnectState. The status
                    // is broadcast first, then the log setting from the stored UserInfo is written
                    // back to the same connectDevice.
                    if (response[0] == 0x61 && response[1] == 0x01) {
                        Timber.e("MainActivity -- 61 01 VCI状态返回");
                        EventBus.getDefault().post(new VciStateEvent(response));
                        UserInfo userInfo = SerializableSpTools.getUserInfo();
                        // Only a learnLog of exactly 1 selects the upload form. Any other value, 0
                        // included, sends the cancel form.
                        if (userInfo.getLearnLog() == 1) {
                            //下发 71 01 01 意思是上传日志
                            byte[] send_71_01_01 = VCICmdUtils.send_V2_00("71 01 01", 3);
                            BluetoothDeviceManager.getInstance().write(activity.connectDevice, send_71_01_01);
                        } else {
                            //下发 71 01 00 意思是取消上传日志
                            byte[] send_71_01_00 = VCICmdUtils.send_V2_00("71 01 00", 3);
                            BluetoothDeviceManager.getInstance().write(activity.connectDevice, send_71_01_00);
                        }
                    } else if (response[0] == 0x71 && response[1] == 0x01) {
                        Timber.e("MainActivity -- 70 01 学习主动上报日志指令返回");
                    }
                }
            }
        }
    }

    @Subscribe
    public void connectDevicesEvent(ConnectEvent connectEvent) {
        // A successful connection stops the presenter's interval. A failed or dropped connection
        // only logs whether the disconnect was deliberate.
        if (connectEvent != null) {
            if (connectEvent.isSuccess()) {
                mvpPresenter.stopInterval();
            } else {
                Timber.e(" 断开连接! 是否是主动断开连接：%s", connectEvent.isDisconnected());
                if (connectEvent.isDisconnected()) {
                    Timber.e("是主动断开连接 不进行重连");
                }
            }

            // Runs after success and failure alike. connectDevice is refreshed to whichever device
            // is now connected, or set to null when none remains.
            checkBleConnectState();
        }
    }

    @Subscribe
    public void bleStateEvent(BleStateEvent bleStateEvent) {

    }

    @Subscribe
    public void dataReceivedEvent(NotifyDataEvent notifyDataEvent) {
        // Frames that arrive while the activity is paused are dropped, not queued.
        if (isFront) {
            if (notifyDataEvent != null && notifyDataEvent.getData() != null) {
                // resultData must be at least four bytes long. For example, a 10-byte result gives
                // a 6-byte payload, copied from indices 2 through 7.
                byte[] resultData = VCICmdUtils.BLE_Task_V2_00(notifyDataEvent.getData());
                Timber.e("MainActivity -- BLE_Task_V2_00 解析数据:%s", HexDump.toHexString(resultData));

                //去掉前面2字节和最后2字节
                byte[] data = new byte[resultData.length - 4];
                System.arraycopy(resultData, 2, data, 0, data.length);
                //移除所有
                mainHandler.removeCallbacksAndMessages(null);

                // Any earlier unhandled reply was removed just above, so only the newest payload
                // reaches handleMessage.
                Message message = new Message();
                message.what = 100;
                message.obj = data;
                mainHandler.sendMessage(message);
            }
        }
    }

    @Override
    public boolean isActivityExitAppTips() {
        return true;
    }

    /**
     * 检查当前连接状态
     */
    private void checkBleConnectState() {
        // Only the first connected device is used, even when several are connected.
        List<BleDevice> list = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
        if (list != null && list.size() > 0) {
            connectDevice = list.get(0);
            Timber.d("MainActivity -- 当前连接设备 %s", connectDevice.getName());
            // The query goes out one second later through this activity's postDelayed. The lambda
            // reads connectDevice when it runs, so it writes to whatever device is current at that
            // moment.
            postDelayed(() -> {
                //61 01 查询VCI设备状态
                byte[] cmd = VCICmdUtils.send_V2_00("61 01", 2);
                BluetoothDeviceManager.getInstance().write(connectDevice, cmd);
            }, 1000);

        } else {
            connectDevice = null;
        }
    }

    /**
     * Builds one bottom-bar item with a black label, which turns to the app colour when the item
     * is checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        normalItemView.setTextCheckedColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
        return normalItemView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Handler() binds to the Looper of the thread that constructs it, so VCI replies are
        // handled on the thread that runs initView.
        mainHandler = new MainActivityHandler(this);
        fragmentList.add(new HomeFragment());
        fragmentList.add(new CollegeFragment());
        fragmentList.add(new ShopFragment());
        fragmentList.add(new MineFragment());

        // There are four pages, and a limit equal to the list size keeps every created fragment
        // alive while switching tabs.
        viewBinding.nvMainPager.setOffscreenPageLimit(fragmentList.size());

        // Items are added in the same order as fragmentList, so tab indices and page indices line
        // up.
        navigationController =
                viewBinding.pnbtlMainTab.custom()
                        .addItem(newItem(R.mipmap.ic_home, R.mipmap.ic_home_select, getString(R.string.tab_home)))
                        .addItem(newItem(R.mipmap.ic_college, R.mipmap.ic_college_select, getString(R.string.tab_college)))
                        .addItem(newItem(R.mipmap.ic_shop, R.mipmap.ic_shop_select, getString(R.string.tab_shop)))
                        .addItem(newItem(R.mipmap.ic_mine, R.mipmap.ic_mine_select, getString(R.string.tab_mine)))
                        .build();

        //加载页面适配器
        viewBinding.nvMainPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        //传入 viewpager
        navigationController.setupWithViewPager(viewBinding.nvMainPager);

        // Selecting index 3, the MineFragment page, turns status-bar light mode off. Every other
        // tab turns it on.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                //根据不同的页面切换 状态栏字体颜色
                if (index == 3) {
                    //个人中心页面
                    titleBar.setStatusBarLightMode(mContext, false);
                } else {
                    titleBar.setStatusBarLightMode(mContext, true);
                }
            }

            @Override
            public void onRepeat(int index) {
                //重复点击
            }
        });

        titleBar.setStatusBarLightMode(mContext, false);

        bluetoothMonitorReceiver = new BluetoothMonitorReceiver();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothMonitorReceiver, intentFilter);

        // Version request. The presenter answers through onGetVersionSuccess or
        // onGetVersionFailure.
        mvpPresenter.getVersion();
    }

    /**
     * Switches the bottom bar to the requested index. Choosing index 1, the CollegeFragment tab,
     * also posts ChangeCollegeTabEvent with value 2.
     */
    @Subscribe
    public void onChangeMainTabEvent(ChangeMainTabEvent changeTabEvent) {
        //切换tablayout
        navigationController.setSelect(changeTabEvent.getTab());
        if (changeTabEvent.getTab() == 1) {
            //学院tab
            EventBus.getDefault().post(new ChangeCollegeTabEvent(2));
        }
    }

    /**
     * Starts a fresh MainActivity, then triggers back press on mContext to leave this one. The new
     * instance rebuilds its tabs and strings in its own initView.
     */
    @Subscribe
    public void onChangeMainTabEvent(ChangeLanguageEvent event) {
        startActivitys(new Intent(mContext, MainActivity.class));
        mContext.onBackPressed();
    }

    private void showUpgradePopup() {
        new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint1))
                .setMessage(getString(R.string.set_hint4))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.getPackageName()));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            // 跳转到应用市场
                            startActivity(intent);
                        } else {
                            // 没有应用市场
                            showToast(R.string.set_hint3);
                            SystemConfigUtil.setIsOfUpdates(true);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SystemConfigUtil.setIsOfUpdates(true);
                    }
                })
                .show();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes the setup from initView and any pending work: queued VCI messages, the
        // presenter's interval, the Bluetooth receiver and the LocationUtils address callback.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        mvpPresenter.stopInterval();
        unregisterReceiver(bluetoothMonitorReceiver);
        Timber.e("MainActivity -- onDestroy");
        // Clearing the callback leaves the LocationUtils instance with no reference back into this
        // activity.
        LocationUtils.getInstance(mContext).setAddressCallback(null);
        super.onDestroy();
    }

    @Override
    protected void setTitleBar() {
        titleBar.setStatusBarLightMode(mContext, true);
    }

    @Override
    public void onGetVersionSuccess(BaseModel<UpdateVersionEntity> entity) {
        if (entity.getData() != null) {
            // A compareVersion result of 1 is taken to mean the server version is newer, and
            // schedules the upgrade dialog one second later. Any other result sets the update flag
            // to false. Null data changes nothing.
            if (CompareVersion.compareVersion(entity.getData().getV(), CompareVersion.getVersionName(mContext)) == 1) {
                //有新的版本 弹窗提示
                postDelayed(this::showUpgradePopup, 1000);
            } else {
                SystemConfigUtil.setIsOfUpdates(false);
            }
        }
    }

    @Override
    public void onGetVersionFailure(BaseModel<Object> entity) {

    }

    @Override
    protected void onPause() {
        isFront = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // isFront is set before checkBleConnectState so that dataReceivedEvent accepts the reply
        // to its delayed query.
        isFront = true;
        checkBleConnectState();
        super.onResume();
    }

    @NonNull
    @Override
    public Handler getHandler() {
        // The HandlerAction methods all delegate to HandlerActionHelper with this activity as the
        // key. The postDelayed below is the one that checkBleConnectState and onGetVersionSuccess
        // use.
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public boolean post(@NonNull Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    @Override
    public boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(@NonNull Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }
}
