package com.prividor.carcheck.ui.activity.program;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.event.AcceptCommandEvent;
import com.prividor.carcheck.event.VciCmdEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.NfcCmdUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter>
        implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    private String fileDir;

    private LoadindCandelPopup loadingPopup;

    public static Ntag_I2C_Demo demo;

    private byte[] lastSendCmd; // 写入到NFC标签的指令

    private boolean isNfcLastPacket; // 是否是NFC最后一个包

    boolean isFileTransferNFC; // 是否传输NFC文件

    private byte[] learnSuccessByte;
    private byte[] learnErrorByte;

    private int learnState = 0; // 0 未赋值   1 成功   2 失败

    private Disposable learnCountdownDisposable;

    private boolean isLearn; // 是否是从学习操作下来的

    private int learnType; // 学习类型 0~3，决定进度提示文字

    boolean isAutoCreate;

    String wheelId;

    private int chooseType;

    private String date2FId;
    private String senor2FType;

    private String appCode;

    boolean isFileTransfer702B;

    private boolean isCancel;

    private boolean isInitiativeStimulate; // 是否是主动激励 主动激励失败后 不提示

    private boolean isFileTransfer112B; // 是否传输112B的文件 传文件 或者VCI内部保存的文件

    private ProgrammingHandler mainHandler;

    private boolean isReceiveData;

    BleDevice connectDevice;

    private UserInfo userInfo;

    private CarAllYearEntity carYearInfo;

    private String learnStringType = ""; // 学习日志类型

    private String learnLogFileName = ""; // 学习过程日志文件名



    // 处理VCI、NFC指令的返回及超时重发
    static class ProgrammingHandler extends Handler {
        private WeakReference<ProgrammingActivity> mWeakReference;

        @Override
        public void handleMessage(Message msg) {
            ProgrammingActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.mainHandler.removeMessages(200);
                switch (msg.what) {
                    case 200:
                        activity.hideUpgradeProgressPopup();
                        activity.showProPopop(activity.getStringSource(R.string.pro_timeout));
                        Timber.e("handleMessage: .响应超时，请重试");
                        break;

                    case 201:
                        Timber.e("ProgrammingActivity -- 61 02 取消VCI 响应超时，取消失败");
                        activity.showToast(R.string.programming_cancel_error);
                        break;

                    case 101: // 2B指令回复超时 重新发送
                        if (!activity.isCancel) {
                            byte[] dataB = (byte[]) msg.obj;
                            activity.delayedSendData(dataB, 101, 100);
                            Timber.d("handleMessage: 2B指令回复超时，重新发送  msg.what == " + msg.what);
                        } else {
                            activity.mainHandler.removeMessages(101);
                            Timber.e("ProgrammingActivity -- 取消成功了 不发送112B超时指令");
                        }
                        break;

                    case 102: // 10指令回复超时 重新发送
                        byte[] dataA = (byte[]) msg.obj;
                        activity.delayedSendData(dataA, 102, 100);
                        Timber.d("handleMessage: 10指令回复超时，重新发送  msg.what == " + msg.what);
                        break;

                    case 103: // 11指令回复超时 重新发送
                        byte[] dataC = (byte[]) msg.obj;
                        activity.delayedSendData(dataC, 103, 1000);
                        Timber.d("handleMessage: 11指令回复超时，重新发送  msg.what == " + msg.what);
                        break;

                    case 100: // 其他指令
                        byte[] data = (byte[]) msg.obj;
                        Timber.e("响应-------------------------------");
                        Timber.e("响应的数据:%s", HexDump.toHexString(data));
                        if (data[0] == 0x62 && data[1] == 0x01) { // 进出激励界面
                            Timber.e("ProgrammingActivity -- 62 01 进入退出激励界面指令返回");
                            if (data[3] == 1) { // 进入激励
                                Timber.e("ProgrammingActivity -- 进入激励界面");
                                activity.showDebugToast("进入激励界面，收到肯定应答");
                            } else if (data[3] == 0) { // 退出激励

                                Timber.e("ProgrammingActivity -- 退出激励界面");

                                activity.showDebugToast("退出激励界面，收到肯定应答");
                            }
                            SystemConfigUtil.setCurrentWheelNum(activity.getCurrentWheelNumber());
                            if (!StringUtils.isTrimEmpty(activity.carYearInfo.getLfccode()) && CmdUtils.isStrHex(activity.carYearInfo.getLfccode())) {
                                byte[] sendData = VCICmdUtils.send_V2_00(new StringBuilder("6203") // 62 03 不动作指令
                                        .append(activity.getCurrentWheelNumber())
                                        .append(activity.carYearInfo.getLfccode()).append("000A").toString(), 9);
                                BluetoothDeviceManager.getInstance().write(activity.connectDevice, sendData);
                                Timber.e("ProgrammingActivity -- 发送 62 03 不动作指令轮胎位置：" + activity.getCurrentWheelNumber());
                            } else {
                                activity.showDebugToast("该车型不可用");
                            }

                        } else if (data[0] == 0x62 && data[1] == 0x03) { // 主动激励  激励指令的返回
                            if (data[7] == 0) {
                                Timber.e("ProgrammingActivity -- 62 03 VCI收到不动作返回");
                                activity.showDebugToast("62 03 VCI收到不动作返回");
                                return;
                            } else if (data[7] == 1) {// 正在激励  不处理
                                if (activity.loadingPopup != null) {
                                    Timber.e("ProgrammingActivity -- 62 03 VCI主动激励返回 正在激励 不进行处理");
                                    return;
                                }
                                Timber.e("ProgrammingActivity -- 62 03 VCI主动激励返回");
                                activity.showDebugToast("62 03 VCI主动激励返回");
                                activity.showUpgradeProgressPopup(activity.getStringSource(R.string.loading_zzjl), false);
                            } else if (data[7] == 3) {
                                Timber.e("ProgrammingActivity -- 62 03 激励指令返回");
                                activity.isInitiativeStimulate = false; // 激励成功后不是主动激励了
                                activity.showDebugToast("62 03 激励指令，收到肯定应答");
                                activity.hideUpgradeProgressPopup();
                                String tireId = CmdUtils.getSensorId(data[8], data[9], data[10], data[11]);
                                String tireIdDec = String.valueOf(CmdUtils.hexStringToDecLong(CmdUtils.getSensorId(data[8], data[9], data[10], data[11])));
                                String unit = SystemConfigUtil.getUnitId() == 0 ? "hex" : "dec";
                                if (StringUtils.equals(activity.viewBinding.tvLeftFrontId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec))
                                        || StringUtils.equals(activity.viewBinding.tvRightFrontId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec))
                                        || StringUtils.equals(activity.viewBinding.tvRightBackId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec))
                                        || StringUtils.equals(activity.viewBinding.tvLeftBackId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec))
                                        || StringUtils.equals(activity.viewBinding.tvSpareId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec))) {
                                    int wheelNumber = 0; // 车上该轮胎id所在轮胎位置
                                    if (!StringUtils.equals(activity.viewBinding.tvLeftFrontId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec)))
                                        wheelNumber = -1;
                                    else
                                        wheelNumber = 0;

                                    if (!StringUtils.equals(activity.viewBinding.tvRightFrontId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec)))
                                        wheelNumber = wheelNumber;
                                    else
                                        wheelNumber = 1;

                                    if (!StringUtils.equals(activity.viewBinding.tvRightBackId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec)))
                                        wheelNumber = wheelNumber;
                                    else
                                        wheelNumber = 2;

                                    if (!StringUtils.equals(activity.viewBinding.tvLeftBackId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec)))
                                        wheelNumber = wheelNumber;
                                    else
                                        wheelNumber = 3;

                                    if (!StringUtils.equals(activity.viewBinding.tvSpareId.getText().toString(), (unit.equals("hex") ? tireId : tireIdDec)))
                                        wheelNumber = wheelNumber;
                                    else
                                        wheelNumber = 4;
                                    if (activity.chooseType == wheelNumber) {
                                        activity.saveTireWend(data);
                                        activity.showStimulateValue(data);
                                        EventBus.getDefault().post(new VciCmdEvent(data));
                                        activity.simulateSuccessNext();
                                        SystemConfigUtil.setCurrentWheelNum(activity.getCurrentWheelNumber());

                                    } else {
                                        activity.showLongToast(activity.getStringSource(R.string.pro_xtcgqid));
                                    }

                                } else {
                                    activity.saveTireWend(data);
                                    activity.showStimulateValue(data);
                                    EventBus.getDefault().post(new VciCmdEvent(data));
                                    activity.simulateSuccessNext();
                                    SystemConfigUtil.setCurrentWheelNum(activity.getCurrentWheelNumber());
                                }
                            }

                        } else if (data[0] == 0x70 && data[1] == 0x01) { // 配置指令的返回
                            Timber.e("ProgrammingActivity -- 70 01 配置指令返回");
                            activity.showDebugToast("70 01 配置指令，收到肯定应答");
                            if (data[7] == 0x04) { // 未找到车型协议
                                byte[] sendData = VCICmdUtils.send_V2_00("70 03", 2);
                                BluetoothDeviceManager.getInstance().write(activity.connectDevice, sendData);
                                Timber.d("70 01 返回04 未找到车型协议 发送70 03 查询是否有文件");
                                activity.showDebugToast("70 01 返回04 发送70 03 查询是否有文件");
                            } else if (data[7] == 0x01) { // 配置成功
                                String rollingCode = CmdUtils.getSensorId(data[9], data[10], data[11], data[12]); // 滚动码
                                activity.showProPopop(activity.getStringSource(R.string.pro_bccg) + (activity.isAutoCreate ? rollingCode : activity.wheelId));
                                EventBus.getDefault().post(new AcceptCommandEvent(data, false, rollingCode, !activity.isAutoCreate ? activity.wheelId : ""));
                            } else if (data[7] == 0x02) {
                                activity.showProPopop(activity.getStringSource(R.string.pro_bcsb));  // 错误原因
                            } else if (data[7] == 0x08) {
                                activity.showProPopop(activity.getStringSource(R.string.pro_bccg_tag5));
                            }
                            activity.isFileTransfer702B = false;
                            activity.hideUpgradeProgressPopup();
                            Timber.d("70 01 返回04以外的 配置成功 或者配置失败 无下一步操作");
                        } else if (data[0] == 0x70 && data[1] == 0x02) { // 编程指令的返回
                            Timber.e("ProgrammingActivity -- 70 02 编程指令返回");
                            if (data[7] == 0x03) { // 进度值回复
                                String num = CmdUtils.getByte1ToHexString(data[8]);  // 编程进度
                                int progressInt = CmdUtils.hexStringToDec(num);
                                Timber.v("编程进度=== " + progressInt + "%");
                                if (activity.loadingPopup != null)
                                    activity.loadingPopup.setMessage(String.format(activity.getStringSource(R.string.loading_zzbc) + "  %d%%", progressInt));
                            } else if (data[7] == 0x01) { // 编程成功
                                if (activity.loadingPopup != null)
                                    activity.loadingPopup.setMessage(String.format(activity.getStringSource(R.string.loading_zzbc) + "  %d%%", 100));

                                postDelayed(new UpgradeSuccessRunnable(activity, data), 500);
                            } else {
                                postDelayed(new ResetFileTransfer702BRunnable(activity), 500);
                                if (data[7] == 0x02) {
                                    activity.showProPopop(activity.getStringSource(R.string.pro_bcsb));  // 错误原因
                                } else if (data[7] == 0x04) {
                                    activity.showProPopop(activity.getStringSource(R.string.pro_bccg_tag6));
                                } else if (data[7] == 0x05) {
                                    activity.showProPopop(activity.getStringSource(R.string.pro_bccg_tag1));
                                } else if (data[7] == 0x06) {
                                    activity.showProPopop(activity.getStringSource(R.string.pro_bccg_tag2));
                                } else if (data[7] == 0x07) {
                                    activity.showProPopop(activity.getStringSource(R.string.pro_bccg_tag3));
                                } else {
                                    activity.showProPopop(activity.getStringSource(R.string.pro_bcsb));  // 错误原因
                                }
                            }
                        } else if (data[0] == 0x70 && data[1] == 0x03) { // 文件查询指令的返回
                            Timber.e("ProgrammingActivity -- 70 03 文件查询指令返回");
                            activity.showDebugToast("70 03 文件查询指令，收到肯定应答");
                            if (data[2] == 0x01) {
                                byte[] sendData = VCICmdUtils.send_V2_00(new StringBuilder("7002")
                                        .append(SystemConfigUtil.getClientCode())
                                        .append(activity.appCode)  // 桌面移动应用编号
                                        .append(activity.carYearInfo.getAppver())  // 桌面应用版本编号
                                        .append("0000000000")  // 五字节零
                                        .append(activity.isAutoCreate ? "00000000" : activity.wheelId).toString(), 15); // 配置的传感器id 四字节
                                BluetoothDeviceManager.getInstance().write(activity.connectDevice, sendData);
                                Timber.d("存在传感器编程文件 协议相同 直接 70 02 编程");
                            } else {
                                Timber.e("70 03指令 返回 00 或者 02 直接从后台获取文件");
                                Timber.e("70 03指令 返回 00 或者 02 传感器类型 %s", CmdUtils.getByte1ToHexString(data[3]));
                                activity.programType(CmdUtils.getByte1ToHexString(data[3]));
                            }
                        } else if (data[0] == 0x70 && data[1] == 0x2A) { // 文件握手指令的返回
                            Timber.e("ProgrammingActivity -- 70 2A 文件握手指令返回");
                            activity.startSendFileTransfer702BData();
                        } else if (data[0] == 0x70 && data[1] == 0x2B) { // 文件指令的返回
                            Timber.e("ProgrammingActivity -- 70 2B 文件指令返回");
                            activity.startSendFileTransfer702BData702B(data);
                        } else if (data[0] == 0x71 && data[1] == 0x2A) { // 学习日志 握手
                            activity.cancelLearnResponse();
                            if (CmdUtils.hexStringToDecLong(CmdUtils.getByte4ToHexString(data[6], data[7], data[8], data[9])) > 0) { // 文件总长度大于0
                                activity.learnStringType = CmdUtils.getByte1ToHexString(data[22]);
                                byte[] bytes = new byte[data.length - 14];
                                System.arraycopy(data, 14, bytes, 0, data.length - 14);
                                activity.learnLogFileName = HexDump.toHexString(bytes);
                                Timber.e("ProgrammingActivity -- 71 2A 学习日志 握手指令返回");
                                byte[] commandA = VCICmdUtils.send_V2_00("71 2A 00 00 50 00 00 50", 8);
                                BluetoothDeviceManager.getInstance().write(activity.connectDevice, commandA);
                            } else {
                                Timber.e("ProgrammingActivity -- 71 2A 学习日志 握手指令返回 文件大小为0，不传输文件");
                                activity.isLearn = false;
                                activity.hideUpgradeProgressPopup();
                                if (activity.learnState == 1) {
                                    activity.showLearnResult(activity.learnSuccessByte);
                                } else {
                                    activity.showProPopop(VciNAKInfo.getDefault().getMessage(activity.mContext) + "\n" + HexDump.toHexString(activity.learnErrorByte));
                                }
                            }
                        } else if (data[0] == 0x71 && data[1] == 0x2B) { // 学习日志文件指令
                            Timber.e("ProgrammingActivity -- 71 2B 学习日志 文件指令返回");
                            activity.learnLog712BCmd(data);
                        }else if (data[0] == 0x71 && data[1] == 0x01) { // 学习主动上报日志指令
                            Timber.e("ProgrammingActivity -- 70 01 学习主动上报日志指令返回");
                        } else if (data[0] == 0x21 && data[1] == 0x21) { // 学习操作/学习过程
                            Timber.e("ProgrammingActivity -- 21 21 学习动作/操作 指令返回");
                            activity.showLearnProcessPopup(data);

                            if (activity.learnCountdownDisposable != null && !activity.learnCountdownDisposable.isDisposed()) {
                                activity.learnCountdownDisposable.dispose();
                            }
                            activity.learnCountdownDisposable = null;
                            long time = CmdUtils.hexStringToDecLong(CmdUtils.getByte2ToHexString(data[4], data[5])); // 重置等待时间
                            Timber.d("ProgrammingActivity -- 21 21 学习操作过程 窗口等待超时时间 time() = %s", time);
                            activity.learnCountdownDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new LearnTimeoutAction(activity, data)).subscribe();

                        } else if (data[0] == 0x23 && data[1] == 0x01) { // 当前操作进度
                            Timber.e("ProgrammingActivity -- 23 01 当前操作进度指令返回");
                            String num = CmdUtils.getByte1ToHexString(data[2]); // 进度值
                            int progressInt = CmdUtils.hexStringToDec(num);
                            Timber.v("23 01 指令当前操作进度=== " + progressInt + "%");
                            if (activity.loadingPopup != null) {
                                String str = "";
                                if (activity.learnType == 0) {
                                    str = String.format(activity.getStringSource(R.string.loading_zzxrid) + "  %d%%", progressInt);
                                } else if (activity.learnType == 1) {
                                    str = String.format(activity.getStringSource(R.string.loading_zzdqid) + "  %d%%", progressInt);
                                } else if (activity.learnType == 2) {
                                    str = String.format(activity.getStringSource(R.string.loading_dm) + "  %d%%", progressInt);
                                } else if (activity.learnType == 3) {
                                    str = String.format(activity.getStringSource(R.string.loading_qm) + "  %d%%", progressInt);
                                }
                                activity.loadingPopup.setMessage(str);
                            }
                        } else if (data[0] == 0x23) { // 学习相关的成功指令
                            Timber.v("ProgrammingActivity -- 收到学习相关成功指令");

                            if (activity.userInfo.getLearnLog() == 1) {
                                Timber.v("ProgrammingActivity -- 该用户有权限，去传输文件，传输完日志再显示");
                                activity.learnSuccessByte = data; // 保存当前学习成功的这一包数据
                                activity.learnState = 1;
                                activity.countDownLearnResponse();
                            } else {
                                Timber.v("ProgrammingActivity -- 该用户没有权限，vci学习操作成功直接提示");
                                activity.isLearn = false;
                                activity.hideUpgradeProgressPopup();
                                activity.showLearnResult(data);
                            }
                        } else if (data[0] == 0x20 && data[1] == 0x30) { // VCI主板信息编码
                            Timber.e("ProgrammingActivity -- 20 30 指令返回");
                            if (StringUtils.isTrimEmpty(activity.carYearInfo.getObdcode())) { // 后台OBD协议编号为空
                                activity.showProPopop(activity.getStringSource(R.string.pro_wsjk));
                                activity.isFileTransfer112B = false;
                                activity.hideUpgradeProgressPopup();
                                return;
                            }
                            String vciProId = CmdUtils.getByte2ToHexString(data[4], data[5]); // VCI协议编号
                            String vciVersion = CmdUtils.getByte1ToHexString(data[9]); // VCI版本号
                            long vciProIdLong = CmdUtils.hexStringToDecLong(vciProId);
                            long vciVersionLong = CmdUtils.hexStringToDecLong(vciVersion);
                            long obdLong = CmdUtils.hexStringToDecLong(activity.carYearInfo.getObdcode());
                            long obdVersionLong = CmdUtils.hexStringToDecLong(activity.carYearInfo.getObdver());
                            if (obdLong == vciProIdLong) { // VCI协议编号和后台协议编号相同
                                Timber.d("VCI协议编号:" + vciProId + " 后台协议编号:" + activity.carYearInfo.getObdcode() + " 相同，比较版本号");
                                if (obdVersionLong > vciVersionLong) { // 后台的版本号大于vci的版本号 下载文件
                                    Timber.d("后台版本:" + obdVersionLong + " 大于VCI版本:" + vciVersionLong + " 大于，下载文件学习");
                                    activity.mvpPresenter.getSoftwarePackge(activity.carYearInfo.getObdcode(), 4, activity.carYearInfo.getObdver(), SystemConfigUtil.getVciLearnCode(), false);
                                } else {
                                    Timber.d("后台版本:" + obdVersionLong + " 小于等于VCI版本:" + vciVersionLong + " 进行之前的操作");
                                    activity.isFileTransfer112B = false;
                                    activity.startVciLearn(activity.learnType);
                                }
                            } else { // 不相同
                                Timber.d("VCI协议编号:" + vciProId + " 后台协议编号:" + activity.carYearInfo.getObdcode() + " 不相同，直接下载文件学习");
                                activity.mvpPresenter.getSoftwarePackge(activity.carYearInfo.getObdcode(), 4, activity.carYearInfo.getObdver(), SystemConfigUtil.getVciLearnCode(), false);
                            }
                        } else if (data[0] == 0x11 && data[1] == 0x2A) { // 文件握手指令的返回
                            Timber.e("ProgrammingActivity -- 11 2A 文件握手指令返回");
                            activity.startSendFileTransfer112BData();
                        } else if (data[0] == 0x11 && data[1] == 0x2B) { // 文件指令的返回
                            Timber.e("ProgrammingActivity -- 11 2B 文件指令返回");
                            if (!activity.isCancel) {
                                activity.startSendFileTransfer112BData112B(data);
                            }else{
                                Timber.e("ProgrammingActivity -- 取消成功了 11 2B 文件指令返回 不做处理");

                            }
                        } else if (data[0] == 0x10 && data[1] == 0x03) { // 升级文件状态查询指令的返回
                            Timber.e("ProgrammingActivity -- 10 03 升级文件状态查询指令返回");
                            if (data[2] == 1) { // 有效的升级文件
                                byte[] sendData = VCICmdUtils.send_V1_00("11 10 01", 3); // 文件升级指令
                                activity.delayedSendData(sendData, 103, 1000);
                            }
                        } else if (data[0] == 0x11 && data[1] == 0x10 && data.length == 3) { // 收到11 10 的升级完成指令
                            Timber.e("ProgrammingActivity -- 11 10 设备升级/恢复指令返回");
                            activity.isFileTransfer112B = false;
                            activity.startVciLearn(activity.learnType);
                            if (FileUtils.delete(activity.fileDir)) {
                                Timber.e("文件删除成功");
                            } else {
                                Timber.e("文件删除失败");
                            }
                        } else if (data[0] == 0x61 && data[1] == 0x01) { // VCI状态返回
                            Timber.e("ProgrammingActivity -- 61 01 VCI状态返回");
                            activity.changeVciState(data);
                            if (activity.isReceiveData) {
                                if (data[2] == 2) { // 已连接模拟机
                                    if (activity.learnType == 0) {
                                        activity.showUpgradeProgressPopup(activity.getStringSource(R.string.loading_zzxrid), false);
                                    } else if (activity.learnType == 1) {
                                        activity.showUpgradeProgressPopup(activity.getStringSource(R.string.loading_zzdqid), false);
                                    } else if (activity.learnType == 2) {
                                        activity.showUpgradeProgressPopup(activity.getStringSource(R.string.loading_dm), false);
                                    } else if (activity.learnType == 3) {
                                        activity.showUpgradeProgressPopup(activity.getStringSource(R.string.loading_qm), false);
                                    }
                                    Timber.e("ProgrammingActivity -- VCI已连接 发送20 30指令");
                                    byte[] sendData = VCICmdUtils.send_V1_00("20 30", 2);
                                    BluetoothDeviceManager.getInstance().write(activity.connectDevice, sendData);
                                } else if (data[2] == 1) {
                                    activity.isFileTransfer112B = false;
                                    activity.hideUpgradeProgressPopup();
                                    activity.showToast(activity.getStringSource(R.string.pro_vci_no)); // VCI未连接模拟机
                                    Timber.e("ProgrammingActivity -- VCI未连接模拟机");
                                }
                                activity.isReceiveData = false;
                            }
                        } else if (data[0] == 0x61 && data[1] == 0x02 && data.length == 2) { // 取消VCI的肯定应答
                            Timber.e("ProgrammingActivity -- 61 02 取消VCI动作返回");
                            activity.mainHandler.removeMessages(201);
                            activity.mainHandler.removeMessages(101);
                            activity.isCancel = true;
                            activity.cancelProHandle();
                            activity.showToast(R.string.programming_cancel_success);
                        } else {  // 否定应答
                            Timber.e("ProgrammingActivity -- 收到否定应答");
                            if (activity.isFileTransfer702B) {
                                activity.isFileTransfer702B = false;
                            }
                            if (activity.isLearn) {
                                Timber.e("学习失败收到否定应答，先不设置false，等错误日志传输完后在设置");
                                activity.learnErrorByte = data; // 保存当前学习失败的这一包数据
                                activity.learnState = 2;
                                activity.countDownLearnResponse();
                                return;
                            }
                            if (activity.isFileTransfer112B) {
                                Timber.e("ProgrammingActivity -- 20 30 指令收到否定应答，直接传文件");
                                activity.mvpPresenter.getSoftwarePackge(activity.carYearInfo.getObdcode(), 4, activity.carYearInfo.getObdver(), SystemConfigUtil.getVciLearnCode(), false);
                                return;
                            }
                            if(data[0]==(byte)0xE1&&data[1]==0x02){
                                Timber.e("ProgrammingActivity -- 61 02 取消VCI收到否定应答，取消失败");
                                activity.showToast(R.string.programming_cancel_error);
                                return;
                            }
                            activity.hideUpgradeProgressPopup();
                            VciNAKInfo vciNAKInfo = null;
                            String hexStr = HexDump.toHexString(data);
                            for (VciNAKInfo item : VciNAKInfo.values()) {
                                if (item.getHexValue().equals(hexStr)) {
                                    vciNAKInfo = item;
                                    break;
                                }
                            }
                            String showInfo;
                            if (vciNAKInfo != null) {
                                Timber.e("是否主动激励111 %s", activity.isInitiativeStimulate);
                                if ((data[0] == (byte) 0xE2 && data[1] == 0x03) && data[2] == 0x02 && !activity.isInitiativeStimulate) { // 不支持该款车型
                                    Timber.e("VCI不支持该款车型，不是主动激励 不提示");
                                    return;
                                }
                                if (activity.isInitiativeStimulate) {
                                    activity.isInitiativeStimulate = false;
                                    Timber.e("上次主动激励失败了 上面那个判断就不会return了 这里设置为false");
                                }
                                Timber.e("是否主动激励222 %s", activity.isInitiativeStimulate);
                                showInfo = vciNAKInfo.getMessage(activity.mContext) + "\n" + HexDump.toHexString(data);

                            } else {
                                // 没有自己定义的错误类型
                                showInfo = VciNAKInfo.getDefault().getMessage(activity.mContext) + "\n" + HexDump.toHexString(data);

                            }
                            activity.showProPopop(showInfo);
                        }
                        break;

                    case 111: // NFC指令的返回
                        byte[] nfcData = (byte[]) msg.obj;

                        Timber.e("NFC响应:%s", HexDump.toHexString(nfcData));
                        if (activity.lastSendCmd[0] == (byte) 0x5A || activity.lastSendCmd[0] == (byte) 0xB6) { //  5a指令(写编程指令)或者B6指令返回
                            activity.proPupupIsShow();
                            byte cmdState = nfcData[8]; // 指令处理状态 04编程成功  08需要传输文件
                            if (cmdState == 0x04) {
                                postDelayed(new HideProgressPopupRunnable(activity), 500);
                                SystemConfigUtil.setNfcProgramming(false);
                                EventBus.getDefault().post(new AcceptCommandEvent(nfcData, true, activity.date2FId, SystemConfigUtil.isNfcProgramming() ? activity.wheelId : ""));
                                activity.showProPopop(activity.getStringSource(R.string.programming_pro_success));
                            } else if (cmdState == 0x08) { // 可以传输文件
                                activity.isFileTransferNFC = true;
                                activity.programType(activity.senor2FType);
                            } else {
                                postDelayed(new HideUpgradePopupRunnable(activity), 500);
                                activity.showProPopop(activity.getStringSource(R.string.programming_pro_error));
                            }
                            return;
                        }

                        if (activity.isFileTransferNFC) {// 传文件
                            if (activity.isNfcLastPacket) {
                                activity.checkNfcLastPacket(nfcData);
                            } else {
                                activity.receiveNfcData(nfcData);
                            }
                        } else {
                            byte aByte = nfcData[2];
                            if (aByte != 0x06) { // 不是本公司编号的传感器
                                Timber.e("不是远航的传感器 拦截============================");
                                activity.showToast(activity.getStringSource(R.string.nfc_tag_no_app));
                                activity.proPupupIsShow();
                                activity.hideUpgradeProgressPopup();
                                return;
                            }
                            byte[] response = NfcCmdUtils.receive2(nfcData); // 2F指令的返回
                            Timber.e("NFC编程 2F指令返回：%s", HexDump.toHexString(response));
                            activity.date2FId = CmdUtils.getByte4ToHexString(response[0], response[1], response[2], response[3]); // 传感器滚动码
                            activity.senor2FType = CmdUtils.getByte1ToHexString(response[4]); // 传感器类型
                            byte[] command = SystemConfigUtil.isNfcProgramming() ? NfcCmdUtils.getDataB6(response, activity.appCode, activity.carYearInfo.getAppver(), activity.wheelId) : NfcCmdUtils.getData5A(response, activity.appCode, activity.carYearInfo.getAppver());
                            demo.SRAMZoneReadWrite(command, activity);
                        }
                        break;
                }
            }
        }
    }
}
