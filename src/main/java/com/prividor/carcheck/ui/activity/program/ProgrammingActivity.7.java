package com.prividor.carcheck.ui.activity.program;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.entity.realm.SoftWareEntity;
import com.prividor.carcheck.event.ChangeUnitIdEvent;
import com.prividor.carcheck.event.ChangeUnitTireEvent;
import com.prividor.carcheck.event.ChooseWheelEvent;
import com.prividor.carcheck.event.NetworkStateEvent;
import com.prividor.carcheck.event.ProCancelEvent;
import com.prividor.carcheck.event.RecordDeleteEvent;
import com.prividor.carcheck.event.UserProNumEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.manager.DialogManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.ui.activity.data.BleConnectActivity;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.activity.AuthActivity;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 描述：升级编程界面
 */

public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter> implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    private NfcAdapter mAdapter;
    private boolean isFront = false; //判断页面状态 是否显示在前台
    private static Intent mIntent = null;
    private ImageView ivVci;
    private ImageView ivObd;
    private ImageView ivCell;
    private TextView tvCell;
    private TextView tvSubText;
    private static SlidingTabLayout stlProgrammingTab;
    private CarAllYearEntity carYearInfo;
    BleDevice connectDevice;
    private LoadindCandelPopup loadingPopup;

    private boolean isFileTransfer112B;

    //刷写NFC
    boolean isFileTransfer702B = false;//文件发送错误时需要停止
    boolean isFileTransferNFC = false;//文件发送错误时需要停止

    private boolean lastNextWorkState;

    private ProgrammingHandler mainHandler;
    public static Ntag_I2C_Demo demo;
    private PendingIntent mPendingIntent;
    private boolean isNfcLastPacket;
    private int packagNumber;

    SoftWareInfo softWareInfo;
    private String fileDir;
    private Disposable learnCountdownDisposable;

    private static int mAuthStatus;
    /**
     * 验证密码
     */
    private static byte[] mPassword;

    /**
     * 用户的权限编号
     */
    private static int userProNum;
    private byte[] lastSendCmd;
    private Disposable learnNoResponseDisposable;//无响应断开连接

    @Override
    public void onBackground(Activity activity) {
        if (loadingPopup != null) {
            showProPopop(getStringSource(R.string.pro_back_error));
            cancelProHandle();
            byte[] bytes = VCICmdUtils.send_V2_00("61 02",2);
            BluetoothDeviceManager.getInstance().write(connectDevice,bytes);
            Timber.e("发送取消VCI动作指令");
        }
    }

    @Subscribe
    public void onChangeUnitIdEvent(ChangeUnitIdEvent event){
        changeIdUnitState(SystemConfigUtil.getUnitId());
    }

    @Subscribe
    public void onChangeUnitTireEvent(ChangeUnitTireEvent event){
        changeTireUnitState(SystemConfigUtil.getUnitTire(),event.getLastIndex());
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.ivSpare:
                changeWheelDisplay(4);
                EventBus.getDefault().post(new ChooseWheelEvent(4));
                break;
            case R.id.ivLeftBack:
                changeWheelDisplay(3);
                EventBus.getDefault().post(new ChooseWheelEvent(3));
                break;
            case R.id.ivLeftFront:
                changeWheelDisplay(0);
                EventBus.getDefault().post(new ChooseWheelEvent(0));
                break;
            case R.id.ivRightBack:
                changeWheelDisplay(2);
                EventBus.getDefault().post(new ChooseWheelEvent(2));
                break;
            case R.id.ivRightFront:
                changeWheelDisplay(1);
                EventBus.getDefault().post(new ChooseWheelEvent(1));
                break;
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        Timber.e("onConnected：网络已连接");
        if (!lastNextWorkState){
            lastNextWorkState = true;
            EventBus.getDefault().post(new NetworkStateEvent(lastNextWorkState));
        }
    }

    @Override
    public void onDataReceived(byte[] bytes) {
        Message message = new Message();
        message.what = 111;
        message.obj = bytes;
        mainHandler.sendMessage(message);
    }

    @Override
    public void onDestroy() {
        if (learnCountdownDisposable != null){
            if (!learnCountdownDisposable.isDisposed()){
                learnCountdownDisposable.dispose();
            }
            learnCountdownDisposable = null;
        }
        if (learnNoResponseDisposable != null){
            if (!learnNoResponseDisposable.isDisposed()){
                learnNoResponseDisposable.dispose();
            }
            learnNoResponseDisposable = null;
        }
        super.onDestroy();
        EventBus.getDefault().post(new ProCancelEvent());
        mAuthStatus = 0;
        mPassword = null;
        mIntent = null;
        if (mainHandler != null){
            mainHandler.removeCallbacksAndMessages(null);
        }
        AppUtils.unregisterAppStatusChangedListener(this);
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    @Override
    public void onDisconnected() {
        Timber.e("onDisconnected：网络未连接");
        if (lastNextWorkState){
            lastNextWorkState = false;
            EventBus.getDefault().post(new NetworkStateEvent(lastNextWorkState));
        }
    }

    @Override
    public void onGetObdVerFailure(BaseModel<Object> result) {
        Timber.e("获取车型最新学习版本号失败 %s",result.getResultInfo());
    }

    @Override
    public void onGetObdVerSuccess(BaseModel<SoftWareInfo> t) {
        carYearInfo.setObdver(t.getData().getVersionNumber());
    }

    @Override
    public void onGetSoftwarePackgeFailure(BaseModel<Object> result) {
        if (isFileTransfer112B) {
            showProPopop(getStringSource(R.string.pro_xxsb));
            isFileTransfer112B = false;
            hideUpgradeProgressPopup();
        }
        if (isFileTransfer702B){
            showProPopop(getStringSource(R.string.pro_bbsb));
            isFileTransfer702B = false;
            hideUpgradeProgressPopup();
        }
        if (isFileTransferNFC){
            showProPopop(getStringSource(R.string.pro_bbsb));
            isFileTransferNFC = false;
            packagNumber = 0;
            hideUpgradeProgressPopup();
        }
    }

    @Override
    public void onGetSoftwarePackgeSuccess(BaseModel<SoftWareInfo> t,boolean isObd) {
        if (isObd){
            carYearInfo.setObdver(t.getData().getVersionNumber());
            SerializableSpUtils.putCarYearInfo(carYearInfo);//重新保存该车型
            showTitleJurisdiction();//显示标题权限
        }else {
            this.softWareInfo = t.getData();
            fileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + softWareInfo.getFileName() + "." + softWareInfo.getSuffix();
            fileStateManager(softWareInfo.getType() == 2 ? softWareInfo.getEncryptUrl() : softWareInfo.getFileUrl());
            if (softWareInfo.getType() == 2) {
                Realm defaultInstance = Realm.getDefaultInstance();
                defaultInstance.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        SoftWareEntity entity = new SoftWareEntity();
                        entity.setPid(softWareInfo.getPid());
                        entity.setName(softWareInfo.getName());
                        entity.setFileName(softWareInfo.getFileName());
                        entity.setSuffix(softWareInfo.getSuffix());
                        entity.setFileUrl(softWareInfo.getEncryptUrl());
                        entity.setMd5(softWareInfo.getEncryptMd5());
                        entity.setType(softWareInfo.getType());
                        entity.setVersionNumber(softWareInfo.getVersionNumber());
                        realm.copyToRealmOrUpdate(entity);
                    }
                });
                defaultInstance.close();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mAuthStatus = AuthActivity.AuthStatus.Disabled.getValue();
        mPassword = null;
        if (stlProgrammingTab.getCurrentTab() == 1) {
            doProcess(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause(); 
        isFront = false;
        if (mAdapter != null) {
            mAdapter.disableForegroundDispatch(this);
        }
        if (demo.isReady()){
            demo.finishAllTasks();
            if (!isFileTransfer702B) {
                hideUpgradeProgressPopup();
            }
            isFileTransferNFC = false;
            isNfcLastPacket = false;
            packagNumber = 0;
        }
    }

    @Override
    public void onProgressFailure(String msg) {
        hideUpgradeProgressPopup();
        packagNumber = 0;
        isFileTransferNFC = false;
        BaseDialog dialog = new MessageDialog.Builder(mContext)
            .setTitle(getString(R.string.common_hint1))
            .setMessage(msg)
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .create();
        DialogManager.getInstance(this).addShow(dialog);
    }

    @Subscribe
    public void onRecordDeleteEvent(RecordDeleteEvent event){
        Realm defaultInstance = Realm.getDefaultInstance();
        CarTypeRecordEntity localRecord = defaultInstance.where(CarTypeRecordEntity.class).equalTo("id", carYearInfo.getPid()).findFirst();
        if (localRecord != null) {
            showLocalRecord(localRecord);
        }
        defaultInstance.close();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkBleConnectState();//检查蓝牙连接状态
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
        if (mAdapter != null) {
            mAdapter.enableForegroundDispatch(this,mPendingIntent, null, null);
        }
    }

    @Override
    public void onSendCmdSuccess(byte[] command) {
       this.lastSendCmd = command;
    }

    @Subscribe
    public void onUserProNumEvent(UserProNumEvent event){
        if (event != null) {
            userProNum = event.getProNum();
        }
    }

    public void setNfcForeground() {
        if (Build.VERSION.SDK_INT >= 31) {
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(),
                this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),PendingIntent.FLAG_MUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(),
                this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),0);
        }
    }

    @Override
    protected void setTitleBar() {
        View title = View.inflate(mContext, R.layout.layout_program_title,null);
        LinearLayout llBack = (LinearLayout) title.findViewById(R.id.llBack);
        ivVci = title.findViewById(R.id.ivVci);
        ivObd = title.findViewById(R.id.ivObd);
        ivCell = title.findViewById(R.id.ivCell);
        tvCell = title.findViewById(R.id.tvCell);
        TextView tvMainText = title.findViewById(R.id.tvMainText);
        tvSubText = title.findViewById(R.id.tvSubText);
        titleBar.setLeftTextDrawable(0).addCenterAction(titleBar.new ViewAction(title));
        llBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mContext.onBackPressed();
            }
        });
        ivVci.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startActivity(BleConnectActivity.class);
            }
        });
        ivObd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startActivity(BleConnectActivity.class);
            }
        });
        Timber.e("车型  "+carYearInfo.getSeriesName()+" "+carYearInfo.getName());
        tvMainText.setText(carYearInfo.getSeriesName()+" "+carYearInfo.getName());
        tvMainText.setSingleLine(true);
        tvMainText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvMainText.setFocusable(true);
        tvMainText.setFocusableInTouchMode(true);

        tvMainText.requestFocus();
        tvMainText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    tvMainText.requestFocus();
                }
            }
        });
        tvMainText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public Handler getHandler() {
        return HandlerActionHelper.getHandler(this);
    }

    @Override
    public void onForeground(Activity activity) {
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
    public void removeCallbacks(Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }

    @Override
    public void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }

    @Override
    protected ProgrammingPresenter createPresenter() {
        return new ProgrammingPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    static class ProgrammingHandler extends Handler {
        public static final int MESSAGE_WHAT = 0;
        private WeakReference<ProgrammingActivity> mWeakReference;
        public ProgrammingHandler(ProgrammingActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }
    }
}
