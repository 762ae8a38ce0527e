/*
 * Runs one vehicle model's TPMS screen with three tabs (stimulate, program, learn) by exchanging
 * hex command frames with a Bluetooth VCI and, for NFC sensor programming, with a tag through
 * Ntag_I2C_Demo. Writes go out through BluetoothDeviceManager or the tag session. Replies arrive
 * as EventBus events or NFC callbacks and are posted to ProgrammingHandler, which dispatches on
 * the first reply bytes and sends the next step, so multi-step flows such as 70 01 → 70 03 → 70
 * 2A/2B → 70 02, 20 30 → 11 2A/2B → 10 03 → 11 10, and 71 2A/2B advance one reply at a time. Flags
 * such as isFileTransfer702B, isFileTransfer112B, isFileTransferNFC and isLearn record which flow
 * is active and decide how replies, negative answers and timeouts are treated. After each
 * successful write, dataSendEvent arms a timeout or resend message on the same handler, which
 * later replies normally remove.
 */
package com.prividor.carcheck.ui.activity.program;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.action.HandlerActionHelper;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LearnProcessPopop;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.ProgrammingHintPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.entity.realm.SoftWareEntity;
import com.prividor.carcheck.event.AcceptCommandEvent;
import com.prividor.carcheck.event.ChangeUnitIdEvent;
import com.prividor.carcheck.event.ChangeUnitTireEvent;
import com.prividor.carcheck.event.ChoosePanelEvent;
import com.prividor.carcheck.event.ChooseWheelEvent;
import com.prividor.carcheck.event.NetworkStateEvent;
import com.prividor.carcheck.event.PopupAndDialogHideEvent;
import com.prividor.carcheck.event.ProCancelEvent;
import com.prividor.carcheck.event.RecordDeleteEvent;
import com.prividor.carcheck.event.UserProNumEvent;
import com.prividor.carcheck.event.VciActionEvent;
import com.prividor.carcheck.event.VciCmdEvent;
import com.prividor.carcheck.event.ble.CallbackDataEvent;
import com.prividor.carcheck.event.ble.ConnectEvent;
import com.prividor.carcheck.event.ble.NotifyDataEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.manager.DialogManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.ui.activity.data.BleConnectActivity;
import com.prividor.carcheck.ui.fragment.prolearn.pro.LearnFragment;
import com.prividor.carcheck.ui.fragment.prolearn.pro.ProgrammingFragment;
import com.prividor.carcheck.ui.fragment.prolearn.pro.StimulateFragment;
import com.prividor.carcheck.utils.AESUtils;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.CRCUtils;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.FileReaderUtils;
import com.prividor.carcheck.utils.NfcCmdUtils;
import com.prividor.carcheck.utils.RandomUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.prividor.carcheck.utils.StringUtil;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.activity.AuthActivity;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 描述：首页 - 刺激 编程 学习
 * 描述：升级编程界面
 */
public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter> implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * NFC tag authentication state as an AuthActivity.AuthStatus value. It is static, so doProcess
     * and launch share it. onNewIntent resets it to Disabled and onDestroy resets it to 0.
     */
    private static int mAuthStatus;
    /**
     * Tab titles paired by index with fragmentList from initView (StimulateFragment,
     * ProgrammingFragment, LearnFragment), so tab 0 is the stimulate page that the 62 01 and 62 03
     * commands depend on.
     */
    String[] titles = new String[]{getStringByResId(R.string.programming_tag_jl), getStringByResId(R.string.programming_tag_bc), getStringByResId(R.string.programming_tag_xx)};
    /**
     * Wheel or manual sensor ID taken from VciActionEvent.getWheelAndManualId(). For manual
     * programming it is appended to the 70 01 and 70 02 commands and to the NFC B6 command, and it
     * patches the NFC file header.
     */
    String wheelId;

    private TextView tvCell;
    private TextView tvSubText;
    /**
     * Progress popup. Being non-null doubles as the busy mark checked by onBackground and by the
     * 62 03 reply handler, which is why hideUpgradeProgressPopup sets it to null right away.
     */
    private LoadindCandelPopup loadingPopup;
    private ImageView ivCell;
    /**
     * 设备连接状态
     */
    BleDevice connectDevice;
    /**
     * VCI连接状态
     */
    private ImageView ivVci;
    /**
     * OBD连接状态
     */
    private ImageView ivObd;

    /**
     * 车型年款
     * 所有车型年款信息
     */
    private CarAllYearEntity carYearInfo;
    /**
     * Logged-in user read in beforeSetView. devType picks the subtitle layout, and getLearnLog()
     * decides whether a learn success waits for the log upload.
     */
    private UserInfo userInfo;
    /**
     * Code sent in programming commands, derived in initView from the car's app code and
     * frequency. It is empty when the app code is not hex and stays unset when the frequency is
     * non-empty and names neither 433 nor 315.
     */
    private String appCode;
    /**
     * 随机变量
     */
    private String randomValue;
    /**
     * File identifier used in every 2B packet: the random 2A identifier plus one, computed by
     * CmdUtils.hexStringAddOneToString.
     */
    private String randomValueAndOne;
    /**
     * Last NFC intent handled by doProcess; cleared in onDestroy.
     */
    private static Intent mIntent;
    /**
     * Default NFC adapter. It is null on devices without NFC, so onPause and onResume check it
     * before switching foreground dispatch.
     */
    private NfcAdapter mAdapter;
    /**
     * Routes tag discoveries back to this activity through onNewIntent; built in setNfcForeground.
     */
    private PendingIntent mPendingIntent;
    /**
     * 验证密码
     */
    private static byte[] mPassword;
    /**
     * 是否掉线
     */
    private boolean isCancel;
    /**
     * 用户的权限编号
     */
    //判断学习还是编程
    //用户拥有次数
    private static int userProNum; //1:学习，2：编程
    /**
     * Current NFC tag session. initNfc creates one with a null tag, and doProcess replaces it for
     * each discovered tag. onPause calls isReady() on whichever one is current, and the handler's
     * 111 branch writes through it.
     */
    public static Ntag_I2C_Demo demo;
    /**
     * Static so that getQueryType can read the selected tab without an instance. Tab 0 enables the
     * stimulate commands and tab 1 the NFC handling in onNewIntent.
     */
    private static SlidingTabLayout stlProgrammingTab;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * NFC芯片OTA操作--传输文件
     */
    private File file;
    /**
     * Absolute path of the package file in the app's external Downloads directory, built from the
     * file name and suffix. The transfers read it, and it is deleted after the 11 10 reply.
     */
    private String fileDir;
    /**
     * Package content as a hex string with two characters per byte; 192 characters make up one
     * 96-byte 2B packet.
     */
    private String stringFile;
    /**
     * NFC-formatted package as hex. receiveNfcData slices it into 84-character, 42-byte packets.
     */
    private String convertStringFile;
    /**
     * Total 2B packet count as four hex digits. It is compared as a string with each next packet
     * number to detect the last packet.
     */
    private String totalPackagNum;
    /**
     * Set by onSendCmdSuccess. Its first byte tells the 111 branch whether the NFC reply answers a
     * 5A or B6 command.
     */
    private byte[] lastSendCmd; // 写入到NFC标签的指令
    //刷写NFC
    // 是否传输NFC文件
    boolean isFileTransferNFC;//文件发送错误时需要停止
    //文件发送错误时需要停止
    boolean isFileTransfer702B;   //判断数据回调是否是编程数据传输
    // 是否传输112B的文件 传文件 或者VCI内部保存的文件
    private boolean isFileTransfer112B;   //判断数据回调是否是学习数据传输
    /**
     * True for automatic 70 01 programming. The 70 02 command then carries four zero bytes instead
     * of wheelId, and the 70 01 success popup shows the rolling code rather than wheelId.
     */
    boolean isAutoCreate;   //判断编程拓展是否为两次数据传输
    /**
     * Last known network connectivity. programType uses it to choose between online download and
     * the offline Realm copy. The network callbacks post NetworkStateEvent only when it flips.
     */
    private boolean lastNextWorkState;
    // 是否是主动激励 主动激励失败后 不提示
    private boolean isInitiativeStimulate;   //判断是否为快速初始化发送数据
    /**
     * 是否正在学习
     */
    private boolean isLearn; // 是否是从学习操作下来的
    /**
     * Set when a learn action starts, so that the next 61 01 reply continues the learn flow
     * exactly once; that reply clears it.
     */
    private boolean isReceiveData;   //判断传输数据是否为接收学习数据
    /**
     * Index of the NFC packet last sent, starting at 0 for the packet written by
     * startFileTransferNfc.
     */
    private int packagNumber;
    /**
     * Number of 42-byte NFC packets, computed by integer division in startFileTransferNfc.
     */
    private int nfcTotalPackagNum;
    /**
     * Selected wheel: 0 left front, 1 right front, 2 right back, 3 left back, 4 spare.
     * getCurrentWheelNumber maps it to the position code used in commands.
     */
    private int chooseType;
    /**
     * 是否是最后一文件包
     */
    private boolean isLastPacket;
    /**
     * NFC数据包
     */
    private boolean isNfcLastPacket; // 是否是NFC最后一个包
    /**
     * Set when the 71 2B packet just requested is the last one, so that the following reply ends
     * the log transfer.
     */
    private boolean isLastLearnPacket;

    // 学习类型 0~3，决定进度提示文字
    private int learnType;   //判断是正向学习还是反向学习
    /**
     * Last result popup from showProPopop. proPupupIsShow dismisses it before a new operation
     * starts.
     */
    private BasePopupView proPupup;
    /**
     * Popup for the current 21 21 learn step; replaced by each new 21 21 reply.
     */
    private BasePopupView learnProcessPopup;
    /**
     * Timer for the wait time of a 21 21 learn step. It is disposed when the user confirms the
     * step or a new 21 21 reply arrives.
     */
    private Disposable learnCountdownDisposable;
    /**
     * Timer armed after a learn success or negative reply. If no 71 2A arrives before it
     * completes, it shows the stored result itself.
     */
    private Disposable learnNoResponseDisposable;//无响应断开连接
    /**
     * Negative reply kept during learning and shown once the log step ends or times out.
     */
    private byte[] learnErrorByte;
    /**
     * 23 xx success reply kept when the user has log permission and passed to showLearnResult
     * later.
     */
    private byte[] learnSuccessByte;
    /**
     * 计算16进制数
     */
    private String date2FId;
    /**
     * Sensor type byte from the NFC 2F reply, as two hex digits. It is passed to programType when
     * the tag asks for a file.
     */
    private String senor2FType;

    /**
     * Created in initView on the main thread. It carries replies (100, 111), resends (101–103) and
     * timeouts (200, 201).
     */
    private ProgrammingHandler mainHandler;
    /**
     * Frame most recently scheduled by delayedSendData, with what 101, 102 or 103. dataSendEvent
     * re-posts it 3 s after a 2B or 10/11 write, so a missing reply causes a resend.
     */
    private Message message;

    /**
     * Set in onResume and cleared in onPause. The Bluetooth EventBus handlers ignore events while
     * it is false.
     */
    private boolean isFront = false; //判断页面状态 是否显示在前台

    private String learnLogFileName = ""; // 学习过程日志文件名
    /**
     * Hex text of the learn log accumulated across 71 2B packets; it is uploaded and cleared after
     * the last packet.
     */
    private String learnLog = "";
    /**
     * 0学习开始，1学习进行中，2学习完成
     * 学习结果
     * 1学习成功 2学习失败
     */
    // 0 未赋值   1 成功   2 失败
    private int learnState = 0; // 1 when learning succeeded
    /**
     * Package metadata from the last non-OBD getSoftwarePackge success. Its type decides between
     * the encrypted URL and MD5 (type 2) and the plain ones, and its file name goes into the
     * download path and the 11 2A header.
     */
    SoftWareInfo softWareInfo;
    /**
     * Log type byte from the 71 2A reply (index 22) as hex; sent with the log upload.
     */
    private String learnStringType = ""; // 学习日志类型

    /**
     * 左前轮胎温度
     */
    private String leftFrontTireWendu = "";
    /**
     * 右前轮胎温度
     */
    private String rightFrontTireWendu = "";
    /**
     * 左后轮胎温度
     */
    private String leftBackTireWendu = "";
    /**
     * 右后轮胎温度
     */
    private String rightBackTireWendu = "";
    /**
     * 备胎温度
     */
    private String spareTireWendu = "";

    /**
     * Stops the no-response timer when the 71 2A log handshake arrives. From then on the log
     * transfer shows the learn result itself, either in learnLog712BCmd or in the zero-size
     * branch.
     */
    private void cancelLearnResponse(){
        Timber.d("ProgrammingActivity -- 收到712A指令 清除计时");
        if(learnNoResponseDisposable != null && !learnNoResponseDisposable.isDisposed()){
            learnNoResponseDisposable.dispose();
        }
        learnNoResponseDisposable = null;
    }

    /**
     * Resets every transfer and learn flag and drops all pending handler messages, so no timeout
     * or resend fires afterwards. Used by the 61 02 positive reply and by onBackground.
     */
    private void cancelProHandle(){
        hideUpgradeProgressPopup();
        this.packagNumber = 0;
        isFileTransferNFC = false;
        isFileTransfer702B = false;
        isFileTransfer112B = false;
        isLearn = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 修改蓝牙连接状态
     *
     * @param isConnected
     */
    private void changeBleConnectState(boolean isConnected) {
        // Only the VCI icon follows the connected state. The OBD and battery views are reset just
        // on disconnect, because changeVciState fills them from the next 61 01 reply.
        ivVci.setImageResource(isConnected ? R.mipmap.vci_on : R.mipmap.vci_off);
        if (!isConnected) {
            ivObd.setImageResource(R.mipmap.obd_off);
            ivCell.setVisibility(View.GONE);
            tvCell.setVisibility(View.GONE);
        }
    }

    /**
     * 单位切换之后对ID的数值进行更改
     *
     * @param unitId
     */
    private void changeIdUnitState(int unitId) {
        // Converts the ID text of all five wheels in place after the ID unit changed. Unit 0 turns
        // decimal into 8-digit hex (for example 305419896 becomes 12345678); any other unit turns
        // hex back into decimal. Long.parseLong throws if a view does not hold decimal text, so
        // the views must still show the previous unit's form. The local names do not follow the
        // views: liquidFrontStringValue is left front, liquidLeftFrontStingValue right front,
        // liquidLeftAfterStingValue right back, liquidRightAfterStingValue left back.
        String liquidFrontStringValue = viewBinding.tvLeftFrontId.getText().toString();
        String liquidLeftFrontStingValue = viewBinding.tvRightFrontId.getText().toString();
        String liquidLeftAfterStingValue = viewBinding.tvRightBackId.getText().toString();
        String liquidRightAfterStingValue = viewBinding.tvLeftBackId.getText().toString();
        String leftAfertMiddleStingValue = viewBinding.tvSpareId.getText().toString();
        // Empty views are skipped in both directions, so wheels with no ID stay blank.
        if (unitId == 0) {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                viewBinding.tvLeftFrontId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidFrontStringValue), 8));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                viewBinding.tvRightFrontId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidLeftFrontStingValue), 8));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                viewBinding.tvRightBackId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidLeftAfterStingValue), 8));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                viewBinding.tvLeftBackId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidRightAfterStingValue), 8));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                viewBinding.tvSpareId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(leftAfertMiddleStingValue), 8));
            }
        } else {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                viewBinding.tvLeftFrontId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidFrontStringValue)));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                viewBinding.tvRightFrontId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidLeftFrontStingValue)));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                viewBinding.tvRightBackId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidLeftAfterStingValue)));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                viewBinding.tvLeftBackId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidRightAfterStingValue)));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                viewBinding.tvSpareId.setText(String.valueOf(CmdUtils.hexStringToDecLong(leftAfertMiddleStingValue)));
            }
        }

    }

    /**
     * 胎压单位切换：targetUnit为新单位，sourceUnit为原单位（0 kPa，1 bar，2 psi）
     */
    private void changeTireUnitState(int targetUnit, int sourceUnit) {
        // Reads the five pressure texts. As in changeIdUnitState, each local name belongs to the
        // view it reads, not to its wording.
        String liquidFrontStringValue = viewBinding.tvLeftFrontPsi.getText().toString();
        String liquidLeftFrontStingValue = viewBinding.tvRightFrontPsi.getText().toString();
        String liquidLeftAfterStingValue = viewBinding.tvRightBackPsi.getText().toString();
        String liquidRightAfterStingValue = viewBinding.tvLeftBackPsi.getText().toString();
        String leftAfertMiddleStingValue = viewBinding.tvSparePsi.getText().toString();
        // Chooses the converter from target and source units. To psi it converts from kPa when the
        // source is 0, otherwise from bar. To bar it converts from psi when the source is 2,
        // otherwise from kPa. To kPa it converts from bar when the source is 1, otherwise from
        // psi. A target outside 0 to 2 changes nothing, and empty views are skipped.
        if (targetUnit != 0) {
            if (targetUnit != 1) {
                if (targetUnit == 2) {
                    if (sourceUnit == 0) {
                        if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                            viewBinding.tvLeftFrontPsi.setText(CmdUtils.tire_Kpa_Psi(liquidFrontStringValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                            viewBinding.tvRightFrontPsi.setText(CmdUtils.tire_Kpa_Psi(liquidLeftFrontStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                            viewBinding.tvRightBackPsi.setText(CmdUtils.tire_Kpa_Psi(liquidLeftAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                            viewBinding.tvLeftBackPsi.setText(CmdUtils.tire_Kpa_Psi(liquidRightAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                            viewBinding.tvSparePsi.setText(CmdUtils.tire_Kpa_Psi(leftAfertMiddleStingValue));
                        }
                    } else {
                        if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                            viewBinding.tvLeftFrontPsi.setText(CmdUtils.tire_Bar_Psi(liquidFrontStringValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                            viewBinding.tvRightFrontPsi.setText(CmdUtils.tire_Bar_Psi(liquidLeftFrontStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                            viewBinding.tvRightBackPsi.setText(CmdUtils.tire_Bar_Psi(liquidLeftAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                            viewBinding.tvLeftBackPsi.setText(CmdUtils.tire_Bar_Psi(liquidRightAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                            viewBinding.tvSparePsi.setText(CmdUtils.tire_Bar_Psi(leftAfertMiddleStingValue));
                        }
                    }
                }
            } else if (sourceUnit == 2) {
                if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                    viewBinding.tvLeftFrontPsi.setText(CmdUtils.tire_Psi_Bar(liquidFrontStringValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                    viewBinding.tvRightFrontPsi.setText(CmdUtils.tire_Psi_Bar(liquidLeftFrontStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                    viewBinding.tvRightBackPsi.setText(CmdUtils.tire_Psi_Bar(liquidLeftAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                    viewBinding.tvLeftBackPsi.setText(CmdUtils.tire_Psi_Bar(liquidRightAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                    viewBinding.tvSparePsi.setText(CmdUtils.tire_Psi_Bar(leftAfertMiddleStingValue));
                }
            } else {
                if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                    viewBinding.tvLeftFrontPsi.setText(CmdUtils.tire_Kpa_Bar(liquidFrontStringValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                    viewBinding.tvRightFrontPsi.setText(CmdUtils.tire_Kpa_Bar(liquidLeftFrontStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                    viewBinding.tvRightBackPsi.setText(CmdUtils.tire_Kpa_Bar(liquidLeftAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                    viewBinding.tvLeftBackPsi.setText(CmdUtils.tire_Kpa_Bar(liquidRightAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                    viewBinding.tvSparePsi.setText(CmdUtils.tire_Kpa_Bar(leftAfertMiddleStingValue));
                }
            }
        } else if (sourceUnit == 1) {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                viewBinding.tvLeftFrontPsi.setText(CmdUtils.tire_Bar_Kpa(liquidFrontStringValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                viewBinding.tvRightFrontPsi.setText(CmdUtils.tire_Bar_Kpa(liquidLeftFrontStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                viewBinding.tvRightBackPsi.setText(CmdUtils.tire_Bar_Kpa(liquidLeftAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                viewBinding.tvLeftBackPsi.setText(CmdUtils.tire_Bar_Kpa(liquidRightAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                viewBinding.tvSparePsi.setText(CmdUtils.tire_Bar_Kpa(leftAfertMiddleStingValue));
            }
        } else {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                viewBinding.tvLeftFrontPsi.setText(CmdUtils.tire_Psi_Kpa(liquidFrontStringValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                viewBinding.tvRightFrontPsi.setText(CmdUtils.tire_Psi_Kpa(liquidLeftFrontStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                viewBinding.tvRightBackPsi.setText(CmdUtils.tire_Psi_Kpa(liquidLeftAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                viewBinding.tvLeftBackPsi.setText(CmdUtils.tire_Psi_Kpa(liquidRightAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                viewBinding.tvSparePsi.setText(CmdUtils.tire_Psi_Kpa(leftAfertMiddleStingValue));
            }
        }

    }

    /**
     * 更改VCI状态
     *
     * @param message
     */
    private void changeVciState(byte[] message) {
        // Reads a 61 01 status reply. Byte 4 is the battery percentage, byte 3 the power state (0
        // or 2 battery, 1 charging) and byte 2 the OBD link (2 connected). Example: byte 4 = 0x3C
        // gives 60, which shows the 75 icon and the text 60.
        Timber.e("ProgrammingActivity -- 61 01 更改VCI状态");
        ivCell.setVisibility(View.VISIBLE);
        tvCell.setVisibility(View.VISIBLE);
        String electricValue = CmdUtils.getByte1ToHexString(message[4]);
        int value = CmdUtils.hexStringToDec(electricValue);
        //电池电量
        if (message[3] == (byte) 0x00 || message[3] == (byte) 0x02) {
            // The thresholds pick the icon for 0–25, 26–50, 51–75 and 76–100. A value above 100
            // keeps the previous icon while the text still shows the number.
            if (value <= 25) {
                ivCell.setImageResource(R.mipmap.vci_cell_25);
            } else if (value <= 50) {
                ivCell.setImageResource(R.mipmap.vci_cell_50);
            } else if (value <= 75) {
                ivCell.setImageResource(R.mipmap.vci_cell_75);
            } else if (value <= 100) {
                ivCell.setImageResource(R.mipmap.vci_cell_100);
            }
        } else if (message[3] == (byte) 0x01) {
            // Charging loads the charge image through Glide instead of a level icon.
            GlideUtil.loadImageView(mContext, R.mipmap.vci_cell_charge, ivCell);
        }
        //链接OBD插座状态
        if (message[2] == (byte) 0x01) {
            ivObd.setImageResource(R.mipmap.obd_off);
        } else if (message[2] == (byte) 0x02) {
            ivObd.setImageResource(R.mipmap.obd_on);
        } else {
            ivObd.setImageResource(R.mipmap.obd_off);
        }
        tvCell.setText("" + value);
    }

    /**
     * Selects a wheel and highlights its image. On the stimulate tab with a device connected it
     * also sends 62 03 no-action for the new position, then posts ChooseWheelEvent. Selecting the
     * wheel that is already chosen returns at once, so repeated events send nothing.
     */
    private void changeWheelDisplay(int wheelPosition) {
        if (this.chooseType == wheelPosition) {
            return;
        }
        this.chooseType = wheelPosition;
        switch (chooseType) {
            case 0:
                viewBinding.ivLeftFront.setImageResource(R.mipmap.ic_program_wheel_select);
                viewBinding.ivRightFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivLeftBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivSpare.setImageResource(R.mipmap.ic_program_wheel_spare);
                break;
            case 1:
                viewBinding.ivLeftFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightFront.setImageResource(R.mipmap.ic_program_wheel_select);
                viewBinding.ivRightBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivLeftBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivSpare.setImageResource(R.mipmap.ic_program_wheel_spare);
                break;
            case 2:
                viewBinding.ivLeftFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightBack.setImageResource(R.mipmap.ic_program_wheel_select);
                viewBinding.ivLeftBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivSpare.setImageResource(R.mipmap.ic_program_wheel_spare);
                break;
            case 3:
                viewBinding.ivLeftFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivLeftBack.setImageResource(R.mipmap.ic_program_wheel_select);
                viewBinding.ivSpare.setImageResource(R.mipmap.ic_program_wheel_spare);
                break;
            case 4:
                viewBinding.ivLeftFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightFront.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivRightBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivLeftBack.setImageResource(R.mipmap.ic_program_wheel);
                viewBinding.ivSpare.setImageResource(R.mipmap.ic_program_wheel_spare_select);
                break;
            default:
                break;
        }
        // Only tab 0 sends the command. With an empty or non-hex lfccode it toasts and returns
        // after chooseType was updated but before ChooseWheelEvent is posted.
        if (stlProgrammingTab.getCurrentTab() == 0) {
            if (connectDevice != null) {
                if (StringUtils.isTrimEmpty(carYearInfo.getLfccode()) || !CmdUtils.isStrHex(carYearInfo.getLfccode())) {
                    showToast(R.string.pro_bky);
                    return;
                } else {
                    // Send the 62 03 no-action command for the selected wheel position
                    byte[] cmd = VCICmdUtils.send_V2_00("6203" + getCurrentWheelNumber() + carYearInfo.getLfccode() + "000A", 9);
                    BluetoothDeviceManager.getInstance().write(connectDevice, cmd);
                    Timber.e("ProgrammingActivity --  \u53d1\u9001 62 03 \u4e0d\u52a8\u4f5c\u6307\u4ee4\u8f6e\u80ce\u4f4d\u7f6e\uff1a" + getCurrentWheelNumber());
                }
            } else {
                Timber.e("\u672a\u8fde\u63a5\u84dd\u7259\uff0c\u4e0d\u53d1\u9001\u4e0d\u52a8\u4f5c\u6307\u4ee4");
            }
        }
        EventBus.getDefault().post(new ChooseWheelEvent(this.chooseType));
    }

    /**
     * Handles the tag's reply to the final check frame. It strips the first two bytes and resets
     * the NFC transfer state and progress popup before judging, so both outcomes leave the screen
     * ready for another tag. checkOutData2 returning 1 counts as success; that posts
     * AcceptCommandEvent with the rolling code and, for manual programming, wheelId.
     */
    private void checkNfcLastPacket(byte[] data) {
        Timber.v("checkNfcLastPacket() -- NFC\u7f16\u7a0b\u6210\u529f\u5f00\u59cb");
        final byte[] result = new byte[data.length - 2];
        System.arraycopy(data, 2, result, 0, data.length - 2);
        LogUtils.e(HexDump.toHexString(result));
        isFileTransferNFC = false;
        isNfcLastPacket = false;
        packagNumber = 0;
        hideUpgradeProgressPopup();
        if (NfcCmdUtils.checkOutData2(result) == 1) {
            EventBus.getDefault().post(new AcceptCommandEvent(data, true, date2FId, SystemConfigUtil.isNfcProgramming() ? wheelId : ""));
            SystemConfigUtil.setNfcProgramming(false);
            showProPopop(getStringSource(R.string.programming_pro_success));
            Timber.v("checkNfcLastPacket() -- NFC\u7f16\u7a0b\u6210\u529f");
        } else {
            Timber.e("checkNfcLastPacket: \u6700\u540e\u4e00\u5305\u6821\u9a8c\u6570\u636e\u5931\u8d25 \u7f16\u7a0b\u9519\u8bef");
            showProPopop(getStringSource(R.string.programming_pro_error));
            Timber.v("checkNfcLastPacket() -- NFC\u7f16\u7a0b\u5931\u8d25");
        }
    }

    /**
     * Forgets the stored tire values and hides the pressure texts. It is called after an OBD ID
     * read, so startVciLearn(0) refuses to run until the wheels have been stimulated again.
     */
    private void clearJiliResult() {
        leftFrontTireWendu = "";
        rightFrontTireWendu = "";
        leftBackTireWendu = "";
        rightBackTireWendu = "";
        spareTireWendu = "";
        viewBinding.tvLeftFrontPsi.setText("");
        viewBinding.tvRightFrontPsi.setText("");
        viewBinding.tvRightBackPsi.setText("");
        viewBinding.tvLeftBackPsi.setText("");
        viewBinding.tvSparePsi.setText("");
        viewBinding.tvLeftFrontPsi.setVisibility(View.GONE);
        viewBinding.tvRightFrontPsi.setVisibility(View.GONE);
        viewBinding.tvRightBackPsi.setVisibility(View.GONE);
        viewBinding.tvLeftBackPsi.setVisibility(View.GONE);
        viewBinding.tvSparePsi.setVisibility(View.GONE);
    }

    /**
     * Takes the first connected device as connectDevice. On the stimulate tab it sends 62 01 with
     * the tire count and 01 (for example 62010401 for four tires), then 61 01 500 ms later to
     * refresh the status icons.
     */
    private void checkBleConnectState() {
        List<BleDevice> connectedDeviceList = BluetoothDeviceManager.getInstance().getAllConnectedDevice();
        if (null != connectedDeviceList && connectedDeviceList.size() > 0) {
            connectDevice = connectedDeviceList.get(0);
            Timber.d("ProgrammingActivity -- \u5f53\u524d\u8fde\u63a5\u8bbe\u5907 %s", connectDevice.getName());
            changeBleConnectState(true);
            if (stlProgrammingTab.getCurrentTab() == 0) {
                byte[] cmd = VCICmdUtils.send_V2_00("62010" + carYearInfo.getTireNum() + "01", 4);
                BluetoothDeviceManager.getInstance().write(connectDevice, cmd);

                // Follow up with the 61 01 command after a short delay
                postDelayed(() -> {
                    byte[] cmd2 = VCICmdUtils.send_V2_00("61 01", 2);
                    BluetoothDeviceManager.getInstance().write(connectDevice, cmd2);
                }, 500L);
            }
        } else {
            // On disconnect the pending 200 timeout is removed. The progress popup stays open only
            // while NFC programming runs, because that runs over the tag rather than Bluetooth.
            connectDevice = null;
            mainHandler.removeMessages(200);
            changeBleConnectState(false);
            if (isFileTransferNFC) {
                Timber.e("\u6b63\u5728NFC\u7f16\u7a0b\uff0c\u84dd\u7259\u8fde\u63a5\u5931\u8d25\uff0c\u4e0d\u53d6\u6d88Loading");
            } else {
                hideUpgradeProgressPopup();
            }
        }
    }

    // Shows the learn result once no further response has arrived within the timeout
    private void countDownLearnResponse() {
        // Restarts the wait after a learn success (learnState 1) or a negative reply (learnState
        // 2). intervalRange(0, 5, 0, 1 s) ticks at 0, 1, 2, 3 and 4 s and completes after the
        // fifth tick, about four seconds in. Unless a 71 2A reply cancels it first, the stored
        // reply is then shown directly.
        if (learnNoResponseDisposable != null && !learnNoResponseDisposable.isDisposed()) {
            learnNoResponseDisposable.dispose();
        }
        learnNoResponseDisposable = null;
        Timber.d("ProgrammingActivity -- \u5b66\u4e60\u6210\u529f\u6216\u8005\u5931\u8d25\u4e86  \u7b49\u5f855\u79d2\u8d85\u65f6");
        learnNoResponseDisposable = Flowable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Timber.d("ProgrammingActivity -- \u7b49\u5f85\u8d85\u65f6 \u76f4\u63a5\u63d0\u793a");
                    isLearn = false;
                    hideUpgradeProgressPopup();
                    if (learnState == 1) {
                        showLearnResult(learnSuccessByte);
                    } else {
                        showProPopop(VciNAKInfo.getDefault().getMessage(mContext) + "\n" + HexDump.toHexString(learnErrorByte));
                    }
                })
                .subscribe();
    }

    /**
     * Records the frame in message with the given what, so that dataSendEvent can re-post it as a
     * resend timeout. It then writes the frame after time ms, to whichever connectDevice is
     * current when the delay expires.
     */
    private void delayedSendData(byte[] data, int req, long time) {
        message = new Message();
        message.what = req;
        message.obj = data;
        postDelayed(() -> BluetoothDeviceManager.getInstance().write(connectDevice, data), time);
    }

    /**
     * Downloads the package from dirDown into fileDir with EasyHttp. The MD5 check uses the
     * encrypted MD5 for type 2 packages and the plain one otherwise. On completion,
     * ProgrammingTransferRunnable is posted 100 ms later.
     */
    private void fileStateManager(String dirDown) {
        Timber.e("MD5 %s", softWareInfo.getType() == 2 ? softWareInfo.getEncryptMd5() : softWareInfo.getMd5());
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(fileDir))
                .url(dirDown)
                .md5(softWareInfo.getType() == 2 ? softWareInfo.getEncryptMd5() : softWareInfo.getMd5())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        Timber.i("onStart: \u5f00\u59cb\u4e0b\u8f7d");

                    }

                    @Override
                    public void onByte(File file, long writeByte, long totalByte) {
                        OnDownloadListener.super.onByte(file, writeByte, totalByte);
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        Timber.i("onProgress: \u4e0b\u8f7d\u4e2d %d%%", progress);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // A failed download ends whichever transfer flow is active with its
                        // failure popup; the NFC flow also resets its packet index.
                        if (isFileTransfer112B) {
                            showProPopop(getStringSource(R.string.pro_xxsb));
                            isFileTransfer112B = false;
                            hideUpgradeProgressPopup();
                        }
                        if (isFileTransfer702B) {
                            showProPopop(getStringSource(R.string.pro_bbsb));
                            isFileTransfer702B = false;
                            hideUpgradeProgressPopup();
                        }
                        if (isFileTransferNFC) {
                            showProPopop(getStringSource(R.string.pro_bbsb));
                            isFileTransferNFC = false;
                            packagNumber = 0;
                            hideUpgradeProgressPopup();
                        }
                        Timber.i("onError: \u4e0b\u8f7d\u51fa\u9519\uff1a" + e.getMessage());
                    }

                    @Override
                    public void onComplete(File file) {
                        Timber.i("onComplete: \u4e0b\u8f7d\u5b8c\u6210\uff1a%s", file.getPath());
                        postDelayed(new ProgrammingTransferRunnable(ProgrammingActivity.this), 100L);
                    }

                    @Override
                    public void onEnd(File file) {
                        Timber.i("onEnd: \u4e0b\u8f7d\u7ed3\u675f");
                    }
                })
                .start();
    }

    // Maps the selected wheel to its position code
    private String getCurrentWheelNumber() {
        // Position codes shared with showStimulateValue and the 23 21 command: 0 → 10, 1 → 11, 2 →
        // 21, 3 → 20, 4 → 00. Any other value gives an empty string.
        return chooseType == 0 ? "10" :
                (chooseType == 1 ? "11" :
                        (chooseType == 2 ? "21" :
                                (chooseType == 3 ? "20" :
                                        (chooseType == 4 ? "00" : "")
                                )
                        )
                );
    }

    /**
     * Reads the static tab layout, which initView assigns, so this is only valid after initView
     * has run.
     */
    public static int getQueryType() {
        return stlProgrammingTab.getCurrentTab();
    }

    /**
     * Clears the reference whether or not the popup was still showing.
     */
    final void hideLearnProcessPopup() {
        if (learnProcessPopup != null) {
            if (learnProcessPopup.isShow()) {
                learnProcessPopup.dismiss();
            }
            learnProcessPopup = null;
        }
    }

    /**
     * Dismisses after 300 ms but sets the field to null at once. A popup shown next is therefore
     * not affected, and loadingPopup != null stops meaning busy immediately.
     */
    final void hideUpgradeProgressPopup() {
        if (loadingPopup != null) {
            if (loadingPopup.isShow()) {
                loadingPopup.delayDismiss(300);
            }
            loadingPopup = null;
        }
    }

    /**
     * Starts with NFC auth disabled and a tag-less session, then prepares the foreground-dispatch
     * PendingIntent. The adapter is null without NFC hardware.
     */
    private void initNfc() {
        mAuthStatus = AuthActivity.AuthStatus.Disabled.getValue();
        demo = new Ntag_I2C_Demo(null, this, null, 0);
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        setNfcForeground();
    }

    /**
     * Runs when a ready tag arrives on the programming tab. An authenticated tag first
     * re-authenticates with mPassword. The gates then run in order: unknown auth status, no
     * remaining programs for a priced model (which opens the purchase dialog), missing app codes,
     * and a running VCI 702B transfer. Only past all of them is the NFC state reset and the 2F
     * read written to SRAM. Any exception from the tag ends in a long toast.
     */
    private void launch() {
        if (mAuthStatus == AuthActivity.AuthStatus.Authenticated.getValue()) {
            demo.Auth(mPassword, AuthActivity.AuthStatus.Protected_RW.getValue());
        }
        try {
            if (mAuthStatus != AuthActivity.AuthStatus.Disabled.getValue() &&
                    mAuthStatus != AuthActivity.AuthStatus.Unprotected.getValue() &&
                    mAuthStatus != AuthActivity.AuthStatus.Authenticated.getValue() &&
                    mAuthStatus != AuthActivity.AuthStatus.Protected_W.getValue() &&
                    mAuthStatus != AuthActivity.AuthStatus.Protected_RW.getValue()) {
                showToast(R.string.nfc_tag6);
                return;
            } else {
                // userProNum comes from UserProNumEvent. A program price of zero allows
                // programming even with no count left.
                if (userProNum <= 0 && carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                    showProPurchasePopop();
                    return;
                }
                if (StringUtils.isTrimEmpty(carYearInfo.getAppcode()) || StringUtils.isTrimEmpty(appCode)) {
                    showToast(R.string.pro_wsj);
                } else {
                    if (isFileTransfer702B) {
                        Timber.e("\u6b63\u5728VCI\u7f16\u7a0b \u4e0d\u8fdb\u884c\u64cd\u4f5c");
                        return;
                    }
                    hideUpgradeProgressPopup();
                    isFileTransferNFC = false;
                    isNfcLastPacket = false;
                    packagNumber = 0;
                    // Hides other popups and queued dialogs before the progress popup is shown.
                    EventBus.getDefault().post(new PopupAndDialogHideEvent());
                    proPupupIsShow();
                    DialogManager.getInstance(this).clearShow();
                    showUpgradeProgressPopup(getStringSource(R.string.loading_zzbc), true);
                    demo.SRAMZoneReadWrite(NfcCmdUtils.getData2F(), this);
                }
            }
        } catch (Exception e) {
            showLongToast(getStringSource(R.string.nfc_tag5));
            e.printStackTrace();
        }
    }

    /**
     * Handles one 71 2B log packet: bytes 2–5 are the file id, 6–7 the total packet count, 8–9
     * this packet's number, and bytes from 12 on the content appended to learnLog. Example with 3
     * packets: reply 1 requests 2; reply 2 requests 3, which equals the total, so
     * isLastLearnPacket is set; reply 3 finishes. A single-packet log finishes on its first reply.
     */
    private void learnLog712BCmd(byte[] data) {
        byte[] learnLogContent = new byte[data.length - 12];
        System.arraycopy(data, 12, learnLogContent, 0, data.length - 12);
        learnLog += HexDump.toHexString(learnLogContent);
        Timber.v("learnLog712BCmd() === 学习日志内容 %s", learnLog);
        String id = CmdUtils.getByte4ToHexString(data[2], data[3], data[4], data[5]);
        String totalPackets = CmdUtils.getByte2ToHexString(data[6], data[7]);
        int totalPacketCount = CmdUtils.hexStringToDec(totalPackets);
        String packageNum = CmdUtils.intAddOneToString(CmdUtils.getByte2ToInt(data[8], data[9]));
        // Finishing shows the stored result (nothing for learnState 0), uploads the log with the
        // model pid, state and VCI MAC, and clears the buffer.
        if (totalPacketCount == 1 || isLastLearnPacket) {
            if (totalPacketCount == 1) {
                Timber.d("learnLog712BCmd() === :只有一包数据，接收完毕");
            } else {
                Timber.d("learnLog712BCmd() === :最后一包数据接收完毕");
            }
            isLearn = false;
            hideUpgradeProgressPopup();
            if (learnState == 1) {
                showLearnResult(learnSuccessByte);
            } else if (learnState == 2) {
                String s = VciNAKInfo.getDefault().getMessage(mContext) + "\n" + HexDump.toHexString(learnErrorByte);
                showProPopop(s);
            }
            mvpPresenter.addLearnLog(carYearInfo.getPid(), learnState, SystemConfigUtil.getBleMac(), learnLog, learnStringType);
            learnLog = "";
            isLastLearnPacket = false;
            return;
        }

        if (StringUtils.equals(packageNum, totalPackets)) {
            Timber.d("learnLog712BCmd() === :发送最后一包数据");
            isLastLearnPacket = true;
        }
        // Requests 80 bytes per packet: decimalToHexadecimal(80, 4) gives 0050.
        String dataLength = CmdUtils.decimalToHexadecimal(80, 4);
        String cmd = "712B" + id + totalPackets + packageNum + dataLength;
        byte[] read = VCICmdUtils.send_V2_00(cmd, HexDump.hexStringToByteArray(cmd).length);
        Timber.d("文件识别码：%s 总包数：%s 包序号：%s 数据长度：%s", id, totalPackets, packageNum, dataLength);
        postDelayed(() -> {
            BluetoothDeviceManager.getInstance().write(connectDevice, read);
        }, 50);
    }


    /**
     * Does nothing when no result popup exists.
     */
    private void proPupupIsShow() {
        if (proPupup != null) {
            if (proPupup.isShow()) proPupup.dismiss();
            proPupup = null;
        }
    }


    /**
     * Gets the encrypted (type 2) programming package. Online it asks the presenter, and the
     * download path continues from onGetSoftwarePackgeSuccess. Offline it looks up a Realm
     * SoftWareEntity by appCode, type 2 and appver and, if one exists, starts the NFC or 702
     * transfer from the Downloads copy. The wheelId parameter shadows the field; callers pass the
     * sensor type from a 2F or 70 03 reply.
     */
    private void programType(String wheelId) {
        if (lastNextWorkState) {
            Timber.d("===========================在线编程==================================");
            mvpPresenter.getSoftwarePackge(carYearInfo.getAppcode(), 2, carYearInfo.getAppver(), wheelId, false);
        } else {
            Timber.d("===========================离线编程==================================");
            Realm defaultInstance = Realm.getDefaultInstance();
            SoftWareEntity aca_730 = defaultInstance.where(SoftWareEntity.class)
                    .equalTo("name", appCode)
                    .equalTo("type", 2)
                    .equalTo("versionNumber", carYearInfo.getAppver())
                    .findFirst();
            if (aca_730 != null) {
                Timber.d("================离线=====本地数据库查询到有上次的文件 开始编程");
                fileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + aca_730.getFileName() + "." + aca_730.getSuffix();
                if (isFileTransferNFC) {
                    startFileTransferNfc();
                } else if (isFileTransfer702B) {
                    //这里是离线编程的时候
                    startSendFileTransfer702AData(true, aca_730.getFileName());
                }
            } else {
                // With no offline record, the active NFC or VCI flow ends with the version-failure
                // popup.
                if (isFileTransferNFC) {
                    showProPopop(getStringSource(R.string.pro_bbsb));
                    isFileTransferNFC = false;
                    packagNumber = 0;
                    hideUpgradeProgressPopup();
                    Timber.d("================离线=====NFC编程失败 无编程文件");
                }
                if (isFileTransfer702B) {
                    showProPopop(getStringSource(R.string.pro_bbsb));
                    isFileTransfer702B = false;
                    hideUpgradeProgressPopup();
                    Timber.d("================离线=====编程失败 无编程文件");
                }
            }
            // The Realm instance is closed only after the entity's file name and suffix have been
            // read.
            defaultInstance.close();

        }
    }

    /**
     * Handles the tag's reply to an NFC data packet. Each frame is 64 bytes: 42 data bytes (84 hex
     * characters) from convertStringFile, zero padding, and 0x2A in the last byte. Example with 20
     * packets: a verified reply for packet 4 sends packet 5 (characters 420–503) and shows ceil(5
     * / 20 · 100) = 25%.
     */
    private void receiveNfcData(byte[] value) {
        byte[] arrayData = new byte[value.length - 2];
        System.arraycopy(value, 2, arrayData, 0, value.length - 2);
        Timber.e("receiveNfcData: 本次校验的包序号===" + packagNumber);
        // Once packet total−1 has been sent, its reply is not passed to checkOutData1. Instead the
        // check frame is built from the patched file, app code plus appver and the rolling code,
        // padded to 64 bytes with 0x0C in the last byte, and isNfcLastPacket sends the next reply
        // to checkNfcLastPacket.
        if (nfcTotalPackagNum - 1 == packagNumber) {
            Timber.e("receiveNfcData: 最后一包校验数据 start");
            byte[] bytesStringFile = HexDump.hexStringToByteArray(stringFile);
            // Repeats the header patch made in startFileTransferNfc on a fresh copy of stringFile.
            if (SystemConfigUtil.isNfcProgramming()) {
                String appCodeTemp = appCode + wheelId + "01";
                byte[] appCodeTempBytes = HexDump.hexStringToByteArray(appCodeTemp);
                System.arraycopy(appCodeTempBytes, 0, bytesStringFile, 0, appCodeTempBytes.length);
                Timber.e("是NFC手动创建  对文件进行更改：%s", HexDump.toHexString(bytesStringFile));
            } else {
                byte[] appCodeTempBytes = HexDump.hexStringToByteArray(appCode);
                System.arraycopy(appCodeTempBytes, 0, bytesStringFile, 0, appCodeTempBytes.length);
                Timber.e("是NFC自动创建  对文件进行更改：%s", HexDump.toHexString(bytesStringFile));
            }
            byte[] appCodeWheelType = HexDump.hexStringToByteArray(appCode + carYearInfo.getAppver());
            byte[] endPacketc = NfcCmdUtils.convertCheckCrcData(bytesStringFile, bytesStringFile.length, appCodeWheelType, HexDump.hexStringToByteArray(date2FId), (byte) 0x00);
            byte[] nfcBytesEnd = new byte[64];
            System.arraycopy(endPacketc, 0, nfcBytesEnd, 0, endPacketc.length);
            int endLength = HexDump.hexStringToByteArray("0C").length;
            byte[] bytes1End = HexDump.hexStringToByteArray("0C");
            System.arraycopy(bytes1End, 0, nfcBytesEnd, 64 - endLength, endLength);
            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzbc) + "  %d%%", 100));
            }
            LogUtils.i("最后一包校验数据包内容：" + HexDump.toHexString(nfcBytesEnd));
            demo.SRAMZoneReadWrite(nfcBytesEnd, this);
            isNfcLastPacket = true;
            Timber.e("receiveNfcData: 最后一包校验数据 end");
            return;
        }


        if (NfcCmdUtils.checkOutData1(arrayData, packagNumber) == 1) {
            packagNumber++;
            byte[] nfcBytes = HexDump.hexStringToByteArray(convertStringFile.substring(packagNumber * 84, packagNumber * 84 + 84));
            byte[] nfcBytesPacket = new byte[64];
            System.arraycopy(nfcBytes, 0, nfcBytesPacket, 0, nfcBytes.length);
            int endLength = HexDump.hexStringToByteArray("2A").length;
            byte[] bytes1 = HexDump.hexStringToByteArray("2A");
            System.arraycopy(bytes1, 0, nfcBytesPacket, 64 - endLength, endLength);
            int per = (int) Math.ceil(1d * packagNumber / nfcTotalPackagNum * 100);
            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzbc) + "  %d%%", per));
            }
            LogUtils.i(" 总包数：" + nfcTotalPackagNum + " 包序号：" + packagNumber + " 数据包长度：" + nfcBytesPacket.length + "\n数据包内容：" + HexDump.toHexString(nfcBytesPacket));
            demo.SRAMZoneReadWrite(nfcBytesPacket, this);
        } else {
            // A failed check aborts the transfer; the popup hides 500 ms later.
            packagNumber = 0;
            isFileTransferNFC = false;
            Timber.e("receiveNfcData: 校验数据失败 编程错误");
            postDelayed(this::hideUpgradeProgressPopup, 500);
            showProPopop(getStringSource(R.string.programming_pro_error));
        }
    }

    /**
     * Keeps bytes 12, 13 and 15 of the stimulation reply (byte 14 is skipped) as hex for the
     * selected wheel. startVciLearn(0) appends these after each ID in the 23 21 write.
     */
    private void saveTireWend(byte[] value) {
        switch (chooseType) {
            case 0:
                leftFrontTireWendu = CmdUtils.getByte3ToHexString(value[12], value[13], value[15]);
                break;
            case 1:
                rightFrontTireWendu = CmdUtils.getByte3ToHexString(value[12], value[13], value[15]);
                break;
            case 2:
                rightBackTireWendu = CmdUtils.getByte3ToHexString(value[12], value[13], value[15]);
                break;
            case 3:
                leftBackTireWendu = CmdUtils.getByte3ToHexString(value[12], value[13], value[15]);
                break;
            case 4:
                spareTireWendu = CmdUtils.getByte3ToHexString(value[12], value[13], value[15]);
                break;
            default:
                break;
        }
    }


    private int obtainAuthStatus() {
        return mAuthStatus;
    }


    /**
     * 学习弹框
     */
    private void showLearnProcessPopup(byte[] bytes) {
        // Shows the current 21 21 learn step. Back presses and outside touches don't close it. On
        // confirm, the step timer is stopped first, then the popup's reply hex is wrapped in a V1
        // frame and written.
        learnProcessPopup = new XPopup.Builder(mContext).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .autoFocusEditText(false)
                .asCustom(new LearnProcessPopop(this, bytes, new LearnProcessPopop.PopupListener() {
                    @Override
                    public void onConfirm(String stringData) {
                        if (learnCountdownDisposable != null && !learnCountdownDisposable.isDisposed()) {
                            learnCountdownDisposable.dispose();
                        }
                        learnCountdownDisposable = null;
                        Timber.v("ProgrammingActivity -- 学习操作回复指令 %s", stringData);
                        int len = HexDump.hexStringToByteArray(stringData).length;
                        byte[] learnByte = VCICmdUtils.send_V1_00(stringData, len);
                        BluetoothDeviceManager.getInstance().write(connectDevice, learnByte);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        learnProcessPopup.show();
    }

    /**
     * 显示学习结果
     */
    private void showLearnResult(byte[] successByte) {
        // Dispatches on the second byte of a 23 xx success reply: 21 ID write, 11 ID read, 12
        // fault code read, 22 fault code clear.
        if (successByte[1] == (byte) 0x21) {
            // 写ID指令返回
            Timber.e("ProgrammingActivity -- 23 21 OBD写ID指令返回");
            showLongToast(getStringSource(R.string.programming_write_success));
        } else if (successByte[1] == (byte) 0x11) {
            Timber.e("ProgrammingActivity -- 23 11 OBD读ID指令返回");
            showLongToast(getStringSource(R.string.programming_read_success));
            // ID read entries are five bytes each, starting at index 3: a position byte (10, 11,
            // 21, 20, 00) followed by four ID bytes, so entries start at 3, 8, 13 and so on. A
            // spare entry is used only for five-tire models.
            for (int i = 3; i < successByte.length; i += 5) {
                if (successByte[i] == (byte) 0x10) {
                    viewBinding.tvLeftFrontId.setText(CmdUtils.getSensorId(successByte[i + 1], successByte[i + 2], successByte[i + 3], successByte[i + 4]));
                    viewBinding.tvLeftFrontId.setVisibility(View.VISIBLE);
                } else if (successByte[i] == (byte) 0x11) {
                    viewBinding.tvRightFrontId.setText(CmdUtils.getSensorId(successByte[i + 1], successByte[i + 2], successByte[i + 3], successByte[i + 4]));
                    viewBinding.tvRightFrontId.setVisibility(View.VISIBLE);
                } else if (successByte[i] == (byte) 0x21) {
                    viewBinding.tvRightBackId.setText(CmdUtils.getSensorId(successByte[i + 1], successByte[i + 2], successByte[i + 3], successByte[i + 4]));
                    viewBinding.tvRightBackId.setVisibility(View.VISIBLE);
                } else if (successByte[i] == (byte) 0x20) {
                    viewBinding.tvLeftBackId.setText(CmdUtils.getSensorId(successByte[i + 1], successByte[i + 2], successByte[i + 3], successByte[i + 4]));
                    viewBinding.tvLeftBackId.setVisibility(View.VISIBLE);
                } else if (successByte[i] == 0x00 && carYearInfo.getTireNum() == 5) {
                    viewBinding.tvSpareId.setText(CmdUtils.getSensorId(successByte[i + 1], successByte[i + 2], successByte[i + 3], successByte[i + 4]));
                    viewBinding.tvSpareId.setVisibility(View.VISIBLE);
                }
            }

            clearJiliResult();
            EventBus.getDefault().post(new VciCmdEvent(successByte));
        } else if (successByte[1] == (byte) 0x12) {
            Timber.e("ProgrammingActivity -- 读 TPMS 故障码指令返回");
            // A five-byte reply carries no fault codes; otherwise the whole reply is shown as hex.
            if (successByte.length == 5) {
                showProPopop(getStringSource(R.string.pro_wgzm));
            } else {
                String s = getStringSource(R.string.pro_gzm) + HexDump.toHexString(successByte);
                showProPopop(s);
            }
        } else if (successByte[1] == (byte) 0x22) {
            Timber.e("ProgrammingActivity -- 清 TPMS 故障码指令返回");
            String s = getStringSource(R.string.pro_qmcg);
            showProPopop(s);
        }
    }


    /**
     * 显示本地记录
     */
    private void showLocalRecord(CarTypeRecordEntity record) {
        // Fills the five wheels from a saved record, converting to the current units. An ID stored
        // as hex (isHexIdN) is shown as is in hex mode and converted to decimal otherwise, and the
        // reverse for decimal IDs. Each pressure carries its own unit tireTypeN (0 kPa, 1 bar, 2
        // psi) and is converted to unitTire; for example, tireType 1 shown in kPa goes through
        // tire_Bar_Kpa. Wheels with an empty ID keep their views. The temperatures are restored so
        // that a later 23 21 write can use them.
        boolean isHex = true;//显示ID
        if (SystemConfigUtil.getUnitId() == 0) {
            isHex = true;
        } else {
            isHex = false;
        }
        int unitTire = SystemConfigUtil.getUnitTire();//0-kpa   1-bar   2-psi
        leftFrontTireWendu = record.getLeftFrontTireWendu();
        rightFrontTireWendu = record.getRightFrontTireWendu();
        rightBackTireWendu = record.getRightBackTireWendu();
        leftBackTireWendu = record.getLeftBackTireWendu();
        spareTireWendu = record.getSpareTireWendu();


        //显示id
        if (!StringUtils.isTrimEmpty(record.getId1())) {
            if (isHex) {
                //10进制转16进制
                viewBinding.tvLeftFrontId.setText(record.isHexId1() ? record.getId1() : CmdUtils.decimalToHexadecimal(Long.parseLong(record.getId1()), 8));
            } else {
                //16进制转10进制
                viewBinding.tvLeftFrontId.setText(record.isHexId1() ? String.valueOf(CmdUtils.hexStringToDecLong(record.getId1())) : record.getId1());
            }
            if (unitTire == 0) {
                viewBinding.tvLeftFrontPsi.setText(record.getTireType1() == 0 ? record.getPsi1() : (record.getTireType1() == 1 ? CmdUtils.tire_Bar_Kpa(record.getPsi1()) : CmdUtils.tire_Psi_Kpa(record.getPsi1())));
            } else if (unitTire == 1) {
                viewBinding.tvLeftFrontPsi.setText(record.getTireType1() == 0 ? CmdUtils.tire_Kpa_Bar(record.getPsi1()) : (record.getTireType1() == 1 ? record.getPsi1() : CmdUtils.tire_Psi_Bar(record.getPsi1())));
            } else {
                viewBinding.tvLeftFrontPsi.setText(record.getTireType1() == 0 ? CmdUtils.tire_Kpa_Psi(record.getPsi1()) : (record.getTireType1() == 1 ? CmdUtils.tire_Bar_Psi(record.getPsi1()) : record.getPsi1()));
            }
            viewBinding.tvLeftFrontId.setVisibility(View.VISIBLE);
            viewBinding.tvLeftFrontPsi.setVisibility(View.VISIBLE);
        }

//右前
        if (!StringUtils.isTrimEmpty(record.getId2())) {
            if (isHex) {
                //10进制转16进制
                viewBinding.tvRightFrontId.setText(record.isHexId2() ? record.getId2() : CmdUtils.decimalToHexadecimal(Long.parseLong(record.getId2()), 8));
            } else {
                //16进制转10进制
                viewBinding.tvRightFrontId.setText(record.isHexId2() ? String.valueOf(CmdUtils.hexStringToDecLong(record.getId2())) : record.getId2());
            }
            if (unitTire == 0) {
                viewBinding.tvRightFrontPsi.setText(record.getTireType2() == 0 ? record.getPsi2() : (record.getTireType2() == 1 ? CmdUtils.tire_Bar_Kpa(record.getPsi2()) : CmdUtils.tire_Psi_Kpa(record.getPsi2())));
            } else if (unitTire == 1) {
                viewBinding.tvRightFrontPsi.setText(record.getTireType2() == 0 ? CmdUtils.tire_Kpa_Bar(record.getPsi2()) : (record.getTireType2() == 1 ? record.getPsi2() : CmdUtils.tire_Psi_Bar(record.getPsi2())));
            } else {
                viewBinding.tvRightFrontPsi.setText(record.getTireType2() == 0 ? CmdUtils.tire_Kpa_Psi(record.getPsi2()) : (record.getTireType2() == 1 ? CmdUtils.tire_Bar_Psi(record.getPsi2()) : record.getPsi2()));
            }
            viewBinding.tvRightFrontId.setVisibility(View.VISIBLE);
            viewBinding.tvRightFrontPsi.setVisibility(View.VISIBLE);

        }
//右后
        if (!StringUtils.isTrimEmpty(record.getId3())) {
            if (isHex) {
                //10进制转16进制
                viewBinding.tvRightBackId.setText(record.isHexId3() ? record.getId3() : CmdUtils.decimalToHexadecimal(Long.parseLong(record.getId3()), 8));
            } else {
                //16进制转10进制
                viewBinding.tvRightBackId.setText(record.isHexId3() ? String.valueOf(CmdUtils.hexStringToDecLong(record.getId3())) : record.getId3());
            }
            if (unitTire == 0) {
                viewBinding.tvRightBackPsi.setText(record.getTireType3() == 0 ? record.getPsi3() : (record.getTireType3() == 1 ? CmdUtils.tire_Bar_Kpa(record.getPsi3()) : CmdUtils.tire_Psi_Kpa(record.getPsi3())));
            } else if (unitTire == 1) {
                viewBinding.tvRightBackPsi.setText(record.getTireType3() == 0 ? CmdUtils.tire_Kpa_Bar(record.getPsi3()) : (record.getTireType3() == 1 ? record.getPsi3() : CmdUtils.tire_Psi_Bar(record.getPsi3())));
            } else {
                viewBinding.tvRightBackPsi.setText(record.getTireType3() == 0 ? CmdUtils.tire_Kpa_Psi(record.getPsi3()) : (record.getTireType3() == 1 ? CmdUtils.tire_Bar_Psi(record.getPsi3()) : record.getPsi3()));
            }
            viewBinding.tvRightBackId.setVisibility(View.VISIBLE);
            viewBinding.tvRightBackPsi.setVisibility(View.VISIBLE);
        }
//左后
        if (!StringUtils.isTrimEmpty(record.getId4())) {
            if (isHex) {

                //10进制转16进制
                viewBinding.tvLeftBackId.setText(record.isHexId4() ? record.getId4() : CmdUtils.decimalToHexadecimal(Long.parseLong(record.getId4()), 8));
            } else {

                //16进制转10进制
                viewBinding.tvLeftBackId.setText(record.isHexId4() ? String.valueOf(CmdUtils.hexStringToDecLong(record.getId4())) : record.getId4());
            }
            if (unitTire == 0) {
                viewBinding.tvLeftBackPsi.setText(record.getTireType4() == 0 ? record.getPsi4() : (record.getTireType4() == 1 ? CmdUtils.tire_Bar_Kpa(record.getPsi4()) : CmdUtils.tire_Psi_Kpa(record.getPsi4())));
            } else if (unitTire == 1) {
                viewBinding.tvLeftBackPsi.setText(record.getTireType4() == 0 ? CmdUtils.tire_Kpa_Bar(record.getPsi4()) : (record.getTireType4() == 1 ? record.getPsi4() : CmdUtils.tire_Psi_Bar(record.getPsi4())));
            } else {
                viewBinding.tvLeftBackPsi.setText(record.getTireType4() == 0 ? CmdUtils.tire_Kpa_Psi(record.getPsi4()) : (record.getTireType4() == 1 ? CmdUtils.tire_Bar_Psi(record.getPsi4()) : record.getPsi4()));
            }
            viewBinding.tvLeftBackId.setVisibility(View.VISIBLE);
            viewBinding.tvLeftBackPsi.setVisibility(View.VISIBLE);
        }
//备胎
        if (!StringUtils.isTrimEmpty(record.getId5())) {
            if (isHex) {
                //10进制转16进制
                viewBinding.tvSpareId.setText(record.isHexId5() ? record.getId5() : CmdUtils.decimalToHexadecimal(Long.parseLong(record.getId5()), 8));
            } else {
                //16进制转10进制
                viewBinding.tvSpareId.setText(record.isHexId5() ? String.valueOf(CmdUtils.hexStringToDecLong(record.getId5())) : record.getId5());
            }
            if (unitTire == 0) {
                viewBinding.tvSparePsi.setText(record.getTireType5() == 0 ? record.getPsi5() : (record.getTireType5() == 1 ? CmdUtils.tire_Bar_Kpa(record.getPsi5()) : CmdUtils.tire_Psi_Kpa(record.getPsi5())));
            } else if (unitTire == 1) {
                viewBinding.tvSparePsi.setText(record.getTireType5() == 0 ? CmdUtils.tire_Kpa_Bar(record.getPsi5()) : (record.getTireType5() == 1 ? record.getPsi5() : CmdUtils.tire_Psi_Bar(record.getPsi5())));
            } else {
                viewBinding.tvSparePsi.setText(record.getTireType5() == 0 ? CmdUtils.tire_Kpa_Psi(record.getPsi5()) : (record.getTireType5() == 1 ? CmdUtils.tire_Bar_Psi(record.getPsi5()) : record.getPsi5()));
            }
            viewBinding.tvSpareId.setVisibility(View.VISIBLE);
            viewBinding.tvSparePsi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a result popup and keeps its reference for proPupupIsShow. A previous popup still on
     * screen is not dismissed here.
     */
    final void showProPopop(String content) {
        proPupup = new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(new ProgrammingHintPopup(mContext, content, ProgrammingHintPopupListener.instance))
                .show();
    }

    /**
     * 弹出是否要进入购买页面的支付
     */
    private void showProPurchasePopop() {
        ((MessageDialog.Builder) new MessageDialog.Builder(mContext)
                .setTitle(getString(R.string.common_hint2))
                .setMessage(carYearInfo.getRepairAmount().compareTo(BigDecimal.ZERO) == 0 ? getString(R.string.programming_price_no_hint) : String.format(getString(R.string.programming_purchase_hint), carYearInfo.getRepairAmount().floatValue()))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setCancelable(false))
                .setListener(new MessageDialog.OnListener() {
                    // Confirm opens PurchaseTimeActivity with the car data. The message shows the
                    // repair amount, or the no-price text when the amount is zero.
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        startActivity(PurchaseTimeActivity.class, new BundleBuilder().putSerializable("carData", carYearInfo).create());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        showToast(R.string.programming_purchase_no_hint);
                    }
                }).show();
    }


    /**
     * Shows a 62 03 stimulation result on the wheel named by byte 2 (0x00 spare, 0x10 left front,
     * 0x11 right front, 0x20 left back, 0x21 right back). The ID from bytes 8–11 follows the ID
     * unit. Bytes 12–13 give kPa, converted to the pressure unit, except FF FE (−1, −2), which
     * leaves the pressure blank.
     */
    private void showStimulateValue(byte[] bytes) {
        String id = "";
        if (SystemConfigUtil.getUnitId() == 0) {
            id = CmdUtils.getSensorId(bytes[8], bytes[9], bytes[10], bytes[11]);//16进制
        } else {
            //10进制
            id = String.valueOf(CmdUtils.hexStringToDecLong(CmdUtils.getSensorId(bytes[8], bytes[9], bytes[10], bytes[11])));
        }
        String tempMax;
        if (bytes[12] == -1 && bytes[13] == -2) {
            tempMax = "";
        } else {
            if (SystemConfigUtil.getUnitTire() == 0) {
                tempMax = CmdUtils.tireKpa(bytes[12], bytes[13]);
            } else if (SystemConfigUtil.getUnitTire() == 1) {
                tempMax = CmdUtils.tire_Kpa_Bar(CmdUtils.tireKpa(bytes[12], bytes[13]));
            } else {
                tempMax = CmdUtils.tire_Kpa_Psi(CmdUtils.tireKpa(bytes[12], bytes[13]));
            }
        }

        // Any other position byte leaves every view unchanged.
        switch (bytes[2]) {
            case 0:
                viewBinding.tvSpareId.setText(id);
                viewBinding.tvSpareId.setVisibility(View.VISIBLE);
                viewBinding.tvSparePsi.setText(tempMax);
                viewBinding.tvSparePsi.setVisibility(View.VISIBLE);
                break;
            case 16:
                viewBinding.tvLeftFrontId.setText(id);
                viewBinding.tvLeftFrontId.setVisibility(View.VISIBLE);
                viewBinding.tvLeftFrontPsi.setText(tempMax);
                viewBinding.tvLeftFrontPsi.setVisibility(View.VISIBLE);
                break;
            case 17:
                viewBinding.tvRightFrontId.setText(id);
                viewBinding.tvRightFrontId.setVisibility(View.VISIBLE);
                viewBinding.tvRightFrontPsi.setText(tempMax);
                viewBinding.tvRightFrontPsi.setVisibility(View.VISIBLE);
                break;
            case 32:
                viewBinding.tvLeftBackId.setText(id);
                viewBinding.tvLeftBackId.setVisibility(View.VISIBLE);
                viewBinding.tvLeftBackPsi.setText(tempMax);
                viewBinding.tvLeftBackPsi.setVisibility(View.VISIBLE);
                break;
            case 33:
                viewBinding.tvRightBackId.setText(id);
                viewBinding.tvRightBackId.setVisibility(View.VISIBLE);
                viewBinding.tvRightBackPsi.setText(tempMax);
                viewBinding.tvRightBackPsi.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The subtitle depends on devType: 1 shows app and OBD codes with versions, 2 only the app
     * part, 3 only the OBD part, and any other type just the dates and additional text.
     */
    private void showTitleJurisdiction() {
        //添加滚动条
        if (userInfo.getDevType() == 1) {
            tvSubText.setText(String.format("%s%s%s%s%s%s%s%s", carYearInfo.getFactoryDate(), carYearInfo.getYearTo(), carYearInfo.getAdditional(),
                    "-"+appCode,
                    carYearInfo.getAppver(), "-" + carYearInfo.getTireNum(), "-"+carYearInfo.getObdcode(),
                     carYearInfo.getObdver()));
        } else if (userInfo.getDevType() == 2) {
            tvSubText.setText(String.format("%s%s%s%s%s%s", carYearInfo.getFactoryDate(), carYearInfo.getYearTo(), carYearInfo.getAdditional(),
                    "-"+appCode,
                    carYearInfo.getAppver(), "-" + carYearInfo.getTireNum()));
        } else if (userInfo.getDevType() == 3) {
            tvSubText.setText(String.format("%s%s%s%s%s", carYearInfo.getFactoryDate(), carYearInfo.getYearTo(), carYearInfo.getAdditional(),
                   "-"+carYearInfo.getObdcode(),
                    carYearInfo.getObdver()));
        } else {
            tvSubText.setText(String.format("%s%s%s", carYearInfo.getFactoryDate(), carYearInfo.getYearTo(), carYearInfo.getAdditional()));
        }

        // A marquee scrolls only while its view has focus, so focus is requested now and requested
        // again whenever it is lost.
        tvSubText.setSingleLine(true);
        tvSubText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvSubText.setFocusable(true);
        tvSubText.setFocusableInTouchMode(true);
        tvSubText.requestFocus();

        tvSubText.setOnFocusChangeListener(new  View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    tvSubText.requestFocus();
                }

            }
        });

        tvSubText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 显示升级进度条
     */
    private void showUpgradeProgressPopup(String currentCYear, boolean cancelb) {
        // Resets isCancel so the new operation is not treated as cancelled. The popup's cancel
        // action writes 61 02, whose reply or 3 s timeout (201) ProgrammingHandler handles.
        isCancel = false;

        loadingPopup = (LoadindCandelPopup) new XPopup.Builder(mContext)
                .dismissOnBackPressed(isCancelRequestOnClickBack())
                .dismissOnTouchOutside(isCancelRequestOnClickBack())
                // 设置是否显示阴影背景
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(new LoadindCandelPopup(mContext, currentCYear, cancelb, () -> {
                            byte[] bytes = VCICmdUtils.send_V2_00("61 02", 2);

                            BluetoothDeviceManager.getInstance().write(connectDevice, bytes);
                            Timber.e("用户主动取消VCI，发送取消VCi动作指令");
                        }
                )).

                show();

    }

    /**
     * After a successful stimulation, moves the selection to the next wheel in order 0–4. It stops
     * at the spare, and at the left back (3) on four-tire models. changeWheelDisplay updates
     * chooseType and sends 62 03 no-action for the new wheel, so the caller's later
     * getCurrentWheelNumber already reads the next position.
     */
    private void simulateSuccessNext() {
        if (chooseType == 4) {
            return;
        } else if (chooseType == 3) {
            int tireNum = carYearInfo.getTireNum();
            if (tireNum == 4) {
                return;
            }
        }
        //只通知下一个轮位，本字段不在此处修改
        int nextType = chooseType + 1;
        changeWheelDisplay(nextType);
        EventBus.getDefault().post(new ChooseWheelEvent(nextType));
    }



    /**
     * Starts NFC programming from the downloaded file. It decrypts the file, trims it with
     * getSplitFileStr, patches the start with appCode, converts it with the rolling code, and
     * writes packet 0. Example: a 1260-character converted string gives 1260 / 2 / 42 = 15
     * packets.
     */
    final void startFileTransferNfc() {
        if (FileUtils.isFileExists(fileDir)) {
            file = new File(fileDir);
            //解密
            String descryptStr = AESUtils.decrypt(fileDir, "AES_KEY_PLACEHOLDER");
            // Empty or failed decryption ends the flow with the version-failure popup.
            if (descryptStr == null || StringUtils.isTrimEmpty(descryptStr)) {
                if (isFileTransferNFC) {
                    showProPopop(getStringSource(R.string.pro_bbsb));
                    isFileTransferNFC = false;
                    packagNumber = 0;
                    hideUpgradeProgressPopup();
                }
                Timber.e("解密失败 内容为空=========================");
                return;
            }
            stringFile = StringUtil.getSplitFileStr(descryptStr);//删除多余的字符
            Timber.e("原始文件内容：%s", stringFile);
            byte[] bytes = HexDump.hexStringToByteArray(stringFile);
            //注：手动创建需要更改车型信息  自动创建不需要更改
            if (SystemConfigUtil.isNfcProgramming()) {//手动创建
                byte[] message = HexDump.hexStringToByteArray(appCode + wheelId + "01");
                System.arraycopy(message, 0, bytes, 0, message.length);
                Timber.e("是NFC手动创建  对文件进行更改：%s", HexDump.toHexString(bytes));
            } else {//自动创建
                byte[] message = HexDump.hexStringToByteArray(appCode);
                System.arraycopy(message, 0, bytes, 0, message.length);
                Timber.e("是NFC自动创建  对文件进行更改：%s", HexDump.toHexString(bytes));

            }
            //转换成nfc传感器格式
            byte[] fileBytes = NfcCmdUtils.convertSensorHexData(bytes, bytes.length, HexDump.hexStringToByteArray(date2FId), (byte) 0);
            this.convertStringFile = HexDump.toHexString(fileBytes);
            Timber.e("转换后的数据包内容：%s", this.convertStringFile);
            nfcTotalPackagNum = (convertStringFile.length() / 2 / 42);
            Timber.i("文件大小：" + convertStringFile.length() + " 包数量:" + nfcTotalPackagNum);
            byte[] sendBytes = new byte[64];

            byte[] content = HexDump.hexStringToByteArray(convertStringFile.substring(0, 84));
            //填充0
            System.arraycopy(content, 0, sendBytes, 0, content.length);

            byte[] tamper = HexDump.hexStringToByteArray("2A");
            //最后一个字节写入固定值
            System.arraycopy(tamper, 0, sendBytes, 64 - tamper.length, tamper.length);

            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_zzbc) + "  %d%%", 0));
            }

            Timber.i("ProgrammingActivity -- NFC编程指令: %s", HexDump.toHexString(sendBytes));

            //写入编程指令
            demo.SRAMZoneReadWrite(sendBytes, this);

        } else {
            isFileTransferNFC = false;
            packagNumber = 0;
            hideUpgradeProgressPopup();
            showProPopop(getStringSource(R.string.pro_bbsb));
        }
    }

    /**
     * Sends the 11 2A handshake that starts uploading the learn package to the VCI. It carries a
     * random file id, the file size as 8 hex digits, the CRC-32/MPEG-2 of the bytes and the file
     * name as ASCII hex. Example: a 300-byte file gives size 0000012C. The VCI's 11 2A reply leads
     * to startSendFileTransfer112BData.
     */
    final void startSendFileTransfer112AData() {
        if (!FileUtils.isFileExists(fileDir)) {
            showToast(R.string.pro_wxxwj);
            return;
        }
        if (connectDevice == null) {
            showToast(R.string.pro_ble_not);
            return;
        }
        file = new File(fileDir);
        //读取文件
        stringFile = FileReaderUtils.readBinFile(getMContext(), softWareInfo.getFileName() + "." + softWareInfo.getSuffix(), (int) file.length());
        this.randomValue = RandomUtils.getRandomValue();
        //文件大小
        String fileSize = CmdUtils.decimalToHexadecimal(file.length(), 8);
        //将hexString转换为二进制数据
        byte[] byte2 = HexDump.hexStringToByteArray(stringFile);
        //CRC32
        String crc32 = CRCUtils.crc32_mpeg_2(byte2, 0, byte2.length);
        //文件名ASCII
        String fileNameASCII = StringUtil.parseascii(softWareInfo.getFileName());
        //四个有用的数据合在一起发送到车机
        String stringData = "112A" + this.randomValue + fileSize + crc32 + fileNameASCII;

        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //通过ble写入
        byte[] arrayOfBytes = VCICmdUtils.send_V1_00(stringData, byte3.length);
        BluetoothDeviceManager.getInstance().write(connectDevice, arrayOfBytes);

        Timber.d("文件识别码：" + this.randomValue + " 文件大小：" + fileSize + " CRC32：" + crc32 + " 文件名ASCII：" + fileNameASCII);
    }

    /**
     * Sends 11 2B packet 1 with the first 96 bytes (192 hex characters). The total is ceil(size /
     * 96); for example, 1000 bytes gives 11 packets, sent as 000B. The write is delayed 200 ms and
     * recorded as what 101 for resends.
     */
    private void startSendFileTransfer112BData() {
        //计算总包数 (96)
        BigDecimal b1 = BigDecimal.valueOf(file.length());
        BigDecimal b2 = BigDecimal.valueOf(96L);

        //公式：b1除以b2，保留0位小数，向上取整 除不尽的向上取整 + ROUND
        String valueStr = b1.divide(b2, 0, BigDecimal.ROUND_UP).toPlainString();

        this.totalPackagNum = CmdUtils.decimalToHexadecimal(Long.parseLong(valueStr), 4);

        Timber.d("文件大小：" + file.length() + " 每包大小:" + 96 + " 包数量:" + Integer.parseInt(valueStr));
        //设置最后一包标志位
        this.isLastPacket = false;

        this.randomValueAndOne = CmdUtils.hexStringAddOneToString(this.randomValue);
        String packageNum = CmdUtils.decimalToHexadecimal(1L, 4);
        String dataLength = CmdUtils.decimalToHexadecimal(96L, 4);
        //取出前192个字符
        String optionalData = this.stringFile.substring(0, 192);

        //四个有用的数据合在一起发送到车机
        String stringData = "112B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;
        Timber.e("2A 返回后 发送 2B 指令传输：%s", stringData);
        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //发送数据包
        byte[] arrayOfBytes = VCICmdUtils.send_V1_00(stringData, byte3.length);
        Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);

        //开始编程=====================
        delayedSendData(arrayOfBytes, 101, 200L);
    }


    /**
     * Answers each 11 2B reply. Bytes 8–9 carry the packet just accepted, n, and packet n+1 starts
     * at hex offset n·192. Example with 1000 bytes: after packet 10, the last packet (11) takes
     * the remaining 40 bytes (80 characters) from offset 1920. After the last packet's reply, 10
     * 03 is sent as what 102; its reply is treated as a file status check.
     */
    private void startSendFileTransfer112BData112B(byte[] value) {
        if (!isLastPacket) {//不是最后一包
            //取出下一个需要读取的包序号
            int packNum = CmdUtils.getByte2ToInt(value[8], value[9]);
            String packageNum = CmdUtils.intAddOneToString(packNum);
            String dataLength = CmdUtils.decimalToHexadecimal(96, 4);
            String optionalData;
            //每包取192个字符
            if (StringUtils.equals(packageNum, totalPackagNum)) {//是最后一包，取剩下的的数据包
                if (this.stringFile.length() - (packNum * 192) < 192) {//剩余的文件小于96字节
                    Timber.d("startSendFileTransfer112BData112B:是最后一包数据,不足128，全部取出");
                    optionalData = this.stringFile.substring(packNum * 192);
                } else {
                    Timber.d("startSendFileTransfer112BData112B:是最后一包数据,数量够128，取128个");
                    optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
                }
                isLastPacket = true;
            } else {
                optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
            }


            //四个有用的数据合在一起发送到车机
            String stringData = "112B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;

            //转化为二进制
            byte[] byte3 = HexDump.hexStringToByteArray(stringData);
            //发送数据包
            byte[] arrayOfBytes = VCICmdUtils.send_V1_00(stringData, byte3.length);

            //计算文件编程完成百分比
            int total = CmdUtils.hexStringToDec(totalPackagNum);
            // Progress is ceil(next / total · 100); for example, packet 6 of 11 shows 55%.
            int progress = (int) Math.ceil((double) CmdUtils.hexStringToDec(packageNum) / total * 100);

            if (loadingPopup != null) {
                loadingPopup.setMessage(String.format(getStringSource(R.string.loading_xzwj) + "  %d%%", progress));
            }
            Timber.v("当前传输文件进度 " + progress + "%");

            Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);
            delayedSendData(arrayOfBytes, 101, 100L);
        } else {//全部发送完毕
            Timber.d("startSendFileTransfer112BData112B:最后一包数据发送完毕");
            //开始编程=====================
            byte[] arrayOfBytes = VCICmdUtils.send_V1_00("10 03", 2);
            delayedSendData(arrayOfBytes, 102, 100L);
        }
    }

    /**
     * Sends the 70 2A handshake for sensor programming. It matches 11 2A except that the size
     * counts the decrypted hex text (length / 2) and the frame is V2. With isAlbum true, the file
     * name comes from the offline record instead of softWareInfo.
     */
    final void startSendFileTransfer702AData(boolean isAlbum, String fileName) {
        Timber.d("传感器不存在编程文件 下发文件传输请求 70 2A");
        if (!FileUtils.isFileExists(fileDir)) {
            showToast(R.string.pro_wbcwj);
            return;
        }
        if (connectDevice == null) {
            showToast(R.string.pro_ble_not);
            return;
        }
        this.file = new File(fileDir);
        String barFor = FileReaderUtils.readTxtFile(fileDir);
        Timber.w("原始文件 解密前： %s", barFor);
        //解密
        String descryptStr = AESUtils.decrypt(fileDir, "AES_KEY_PLACEHOLDER");
        if (descryptStr == null || StringUtils.isTrimEmpty(descryptStr)) {
            if (isFileTransfer702B) {
                showProPopop(getStringSource(R.string.pro_bbsb));
                isFileTransfer702B = false;
                hideUpgradeProgressPopup();
            }
            Timber.e("解密失败 内容为空=========================");
            return;
        }
        Timber.w("原始文件 解密后： %s", descryptStr);
        this.stringFile = StringUtil.getSplitFileStr(descryptStr);//删除多余的字符
        Timber.w("原始文件 解密后 去除多余字符： %s", stringFile);
        // A new random id is drawn for each handshake; the 70 2B packets use it plus one.
        this.randomValue = RandomUtils.getRandomValue();

        //文件大小
        String fileSize = CmdUtils.decimalToHexadecimal(this.stringFile.length() / 2, 8);
        //将hexString转换为二进制数据
        byte[] byte2 = HexDump.hexStringToByteArray(this.stringFile);
        //CRC32
        String crc32 = CRCUtils.crc32_mpeg_2(byte2, 0, byte2.length);
        //文件名ASCII
        String fileNameASCII = StringUtil.parseascii(!isAlbum ? softWareInfo.getFileName() : fileName);

        //四个有用的数据合在一起发送到车机
        String stringData = "702A" + this.randomValue + fileSize + crc32 + fileNameASCII;
        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //通过ble写入 文件传输请求  702A
        byte[] arrayOfBytes = VCICmdUtils.send_V2_00(stringData, byte3.length);
        BluetoothDeviceManager.getInstance().write(connectDevice, arrayOfBytes);

        Timber.d("文件识别码：" + this.randomValue + " 文件大小：" + fileSize + " CRC32：" + crc32 + " 文件名ASCII：" + fileNameASCII);
    }

    /**
     * Uses the same packet layout as 11 2B, with command 70 2B and V2 frames. The count comes from
     * the decrypted hex length, for example 2000 characters → 1000 bytes → 11 packets, while the
     * log line prints file.length() of the file on disk.
     */
    private void startSendFileTransfer702BData() {
        BigDecimal b1 = BigDecimal.valueOf(this.stringFile.length() / 2); //文件
        BigDecimal b2 = BigDecimal.valueOf(96L);

        //公式：b1除以b2，保留0位小数，向上取整 除不尽的向上取整 + ROUND
        String valueStr = b1.divide(b2, 0, BigDecimal.ROUND_UP).toPlainString();

        this.totalPackagNum = CmdUtils.decimalToHexadecimal(Long.parseLong(valueStr), 4);
        Timber.d("文件大小：" + file.length() + " 每包大小:" + 96 + " 包数量:" + Integer.parseInt(valueStr));
        //设置最后一包标志位
        this.isLastPacket = false;

        this.randomValueAndOne = CmdUtils.hexStringAddOneToString(this.randomValue);
        String packageNum = CmdUtils.decimalToHexadecimal(1L, 4);
        String dataLength = CmdUtils.decimalToHexadecimal(96L, 4);
        //取出前192个字符
        String optionalData = this.stringFile.substring(0, 192);
        //四个有用的数据合在一起发送到车机
        String stringData = "702B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;

        //转化为二进制
        byte[] byte3 = HexDump.hexStringToByteArray(stringData);
        //发送数据包
        byte[] arrayOfBytes = VCICmdUtils.send_V2_00(stringData, byte3.length);
        Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);
        //开始编程2B==================================
        delayedSendData(arrayOfBytes, 101, 200L);
    }

    /**
     * Uses the same packet stepping as startSendFileTransfer112BData112B. Once the last packet is
     * acknowledged it writes 70 02 directly rather than through delayedSendData: client code,
     * appCode, appver, five zero bytes, then four zero bytes for auto or wheelId for manual.
     */
    private void startSendFileTransfer702BData702B(byte[] value) {
        if (!isLastPacket) {//不是最后一包
            //取出下一个需要读取的包序号
            int packNum = CmdUtils.getByte2ToInt(value[8], value[9]);
            String packageNum = CmdUtils.intAddOneToString(packNum);
            String dataLength = CmdUtils.decimalToHexadecimal(96, 4);
            String optionalData;
            //每包取192个字符
            if (StringUtils.equals(packageNum, totalPackagNum)) {//是最后一包，取剩下的的数据包
                if (this.stringFile.length() - (packNum * 192) < 192) {//剩余的文件小于96字节
                    Timber.d("startSendFileTransfer702BData702B:是最后一包数据,不足128，全部取出");
                    optionalData = this.stringFile.substring(packNum * 192);
                } else {
                    Timber.d("startSendFileTransfer702BData702B:是最后一包数据,数量够128，取128个");
                    optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
                }
                isLastPacket = true;
            } else {
                optionalData = this.stringFile.substring(packNum * 192, packNum * 192 + 192);
            }


            //四个有用的数据合在一起发送到车机
            String stringData = "702B" + this.randomValueAndOne + this.totalPackagNum + packageNum + dataLength + optionalData;

            //转化为二进制
            byte[] byte3 = HexDump.hexStringToByteArray(stringData);
            //发送数据包
            byte[] arrayOfBytes = VCICmdUtils.send_V2_00(stringData, byte3.length);


            Timber.d("文件识别码：" + this.randomValueAndOne + " 总包数：" + this.totalPackagNum + " 包序号：" + packageNum + " 数据长度：" + dataLength + " 数据包长度：" + byte3.length);
            delayedSendData(arrayOfBytes, 101, 100L);
        } else {//全部发送完毕，发送 70 02 编程指令
            Timber.d("startSendFileTransfer702BData702B:最后一包数据发送完毕");
            showDebugToast("最后一包数据发送完毕 发送 70 02 编程指令");
            String sendCmd = "7002" + SystemConfigUtil.getClientCode() + appCode + carYearInfo.getAppver() + "0000000000" + (isAutoCreate ? "00000000" : wheelId);
            byte[] arrayOfBytes = VCICmdUtils.send_V2_00(sendCmd, 15);
            BluetoothDeviceManager.getInstance().write(connectDevice, arrayOfBytes);
        }
    }

    /**
     * 通过VCI发送学习指令，type为0时发送各轮胎ID及胎压温度
     */
    private void startVciLearn(int type) {
        // Builds the learn command for the type: 0 writes IDs (23 21), 1 reads IDs (23 11), 2
        // reads fault codes (23 12), 3 clears them (23 22). isLearn is set only when a command was
        // built, so negative replies are then routed to the learn path.
        byte[] cmd = new byte[0];
        if (type == 0) {
            String leftFrontId = viewBinding.tvLeftFrontId.getText().toString();
            String rightFrontId = viewBinding.tvRightFrontId.getText().toString();
            String rightBackId = viewBinding.tvRightBackId.getText().toString();
            String leftBackId = viewBinding.tvLeftBackId.getText().toString();
            String spareId = viewBinding.tvSpareId.getText().toString();
            // 单位为0时ID已是十六进制，否则需由十进制转换
            boolean isHexId = SystemConfigUtil.getUnitId() == 0;
            // Writing needs values from stimulating all four road wheels. The spare is optional
            // and is sent as eight zero bytes when it has none. The length argument, 47 or 39,
            // differs by exactly that one 8-byte spare block.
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
                // The wheel order in the command is 10, 11, 20, 21, 00, which differs from the
                // chooseType order. IDs shown in decimal are converted to 8 hex digits.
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
        // Takes the car model from the carData extra and replaces the stored copy in
        // SerializableSpUtils. Without extras an empty CarAllYearEntity is used, so carYearInfo is
        // never null afterwards.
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
        // A wheel choice from a fragment; changeWheelDisplay ignores it when that wheel is already
        // selected.
        changeWheelDisplay(event.getState());
    }

    @Subscribe
    public void connectDevicesEvent(ConnectEvent event) {
        // Connection changes are applied only while the screen is in front; onRestart checks the
        // connection again on return.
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
        // Unwraps a Bluetooth notification and passes the payload to ProgrammingHandler as what
        // 100. Byte 3 decides the frame format: 00–5F or 80–DF use the V1 parser, anything else
        // V2. The parsed frame loses its first two and last two bytes; for example, 10 parsed
        // bytes give a payload of bytes 2–7.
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
        // Arms a timeout after each successful write, chosen by bytes 3 and 4 of the raw frame. 11
        // 2B, 70 2B, 10 03, or any byte 4 of 0x10 (which includes 11 10 01) re-post message after
        // 3 s as a resend. 20 30 and 70 03 get the 200 timeout after 5 s, 23 xx after 30 s, 62 03
        // after 12 s and 70 01 after 20 s; 61 02 arms 201 after 3 s. A failed write toasts, closes
        // the popup and drops the 200 timeout.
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
        // Opens the discovered tag with the stored password and auth state; launch runs only when
        // the tag session reports ready.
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
        // Sets up the network and app-state listeners, the handler, the three fragments and the
        // wheel click listeners, then NFC, wheel 0 and the Bluetooth state, in that order.
        // changeWheelDisplay(0) returns at once here because chooseType already starts at 0.
        NetworkUtils.registerNetworkStatusChangedListener(this);
        lastNextWorkState = NetworkUtils.isConnected();
        Timber.e(lastNextWorkState ? "INIT：网络已连接" : "INIT：网络未连接");
        mainHandler = new ProgrammingHandler(this);
        AppUtils.registerAppStatusChangedListener(this);
        stlProgrammingTab = viewBinding.stlProgrammingTab;
        fragmentList.add(new StimulateFragment());
        fragmentList.add(new ProgrammingFragment());
        fragmentList.add(new LearnFragment());


        // All three pages are kept as offscreen pages, so switching tabs does not destroy any
        // fragment.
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

        // Derives appCode: the car's app code is masked with FF7F, then XORed with 0080 for 433
        // MHz (also when the frequency is empty) or with 0000 for 315 MHz. For example, 1234 gives
        // 12B4 at 433 and 1234 at 315. Any other non-empty frequency leaves appCode unset.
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
        // The spare image is hidden for four-tire models, matching simulateSuccessNext stopping at
        // the left back wheel.
        viewBinding.ivSpare.setVisibility(carYearInfo.getTireNum() == 4 ? View.GONE : View.VISIBLE);
        stlProgrammingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab change tells the VCI to enter (01, tab 0) or leave (00) the stimulate
                // screen, with the tire count; for example, 62010500 means five tires, leaving.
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
        // Asks for the newest OBD learn package version (type 4, isObd true). The success callback
        // then only updates obdver and the subtitle.
        mvpPresenter.getSoftwarePackge(carYearInfo.getObdcode(), 4, carYearInfo.getObdver(), SystemConfigUtil.getVciLearnCode(), true);
    }

    /**
     * 快捷刺激操作后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isProOperationEvent(VciActionEvent event) {
        // Starts an action requested by a fragment. Action 1 with state 1 stimulates the given
        // wheel. Action 0 programs through the VCI: state 0 auto-creates, any other state uses the
        // given wheel or manual ID. Action 2 starts learning, with learnType taken from the state
        // and the log mode from the user's learnLog flag. During NFC programming only wheelId is
        // recorded, whether or not Bluetooth is connected.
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
                    // The 18 zero characters are nine zero bytes, where the manual command has
                    // five zero bytes plus wheelId.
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

                // The 61 01 query one second later produces the reply that, with isReceiveData
                // set, continues the learn flow.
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

    /**
     * Leaving the app while the progress popup is open aborts the operation: it shows the error
     * popup, resets flags and messages, and sends 61 02 to stop the VCI.
     */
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
        // The already saved ID unit is the target of the conversion.
        changeIdUnitState(SystemConfigUtil.getUnitId());
    }

    @Subscribe
    public void onChangeUnitTireEvent(ChangeUnitTireEvent event){
        // The event's last index is the previous pressure unit, which picks the converter.
        changeTireUnitState(SystemConfigUtil.getUnitTire(),event.getLastIndex());
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The event is posted here even when the wheel was already selected and changeWheelDisplay
        // returned early.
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
        // Posts NetworkStateEvent only on a change from offline to online.
        if (!lastNextWorkState){
            lastNextWorkState = true;
            EventBus.getDefault().post(new NetworkStateEvent(lastNextWorkState));
        }
    }

    @Override
    public void onDataReceived(byte[] bytes) {
        // Moves NFC replies from the tag callback onto the handler as what 111.
        Message message = new Message();
        message.what = 111;
        message.obj = bytes;
        mainHandler.sendMessage(message);
    }

    @Override
    public void onDestroy() {
        // Stops both learn timers, posts ProCancelEvent, resets the static NFC auth state, drops
        // pending handler messages and unregisters the app-state and network listeners.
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
        // A failed package request ends whichever flows are active, with the learn-failure or
        // version-failure popup.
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
        // isObd true is the version check from initView: it stores the new obdver, saves the model
        // again and redraws the subtitle. Otherwise the package is downloaded to
        // Downloads/<fileName>.<suffix>. A type 2 package is also saved to Realm right away,
        // before the download finishes, with its encrypted URL and MD5; programType's offline
        // branch looks this record up.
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
        // Each new tag intent starts with auth disabled and no password. Tags are processed only
        // on the programming tab (1).
        super.onNewIntent(intent);
        mAuthStatus = AuthActivity.AuthStatus.Disabled.getValue();
        mPassword = null;
        if (stlProgrammingTab.getCurrentTab() == 1) {
            doProcess(intent);
        }
    }

    @Override
    public void onPause() {
        // Stops tag dispatch. If a tag session is ready, it finishes the session's tasks and
        // resets the NFC transfer state; a VCI 702B transfer keeps its popup.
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
        // A tag-side failure resets the NFC transfer state and queues a message dialog through
        // DialogManager.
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
        // Reloads the saved record for this model by pid and shows it, if one is still there.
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
        // Enables NFC foreground dispatch so that tag intents reach onNewIntent while the screen
        // is visible. isFront lets the Bluetooth event handlers act.
        super.onResume();
        isFront = true;
        if (mAdapter != null) {
            mAdapter.enableForegroundDispatch(this,mPendingIntent, null, null);
        }
    }

    @Override
    public void onSendCmdSuccess(byte[] command) {
       // Called when a command reached the tag; the 111 branch reads this value's first byte.
       this.lastSendCmd = command;
    }

    @Subscribe
    public void onUserProNumEvent(UserProNumEvent event){
        if (event != null) {
            // Remaining program count; launch compares it with zero together with the model's
            // price.
            userProNum = event.getProNum();
        }
    }

    public void setNfcForeground() {
        // Foreground dispatch needs a mutable PendingIntent on Android 12 and later, so that the
        // system can add the tag extras. SINGLE_TOP delivers the tag intent to this instance
        // through onNewIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(),
                this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),PendingIntent.FLAG_MUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(),
                this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),0);
        }
    }

    @Override
    protected void setTitleBar() {
        // Builds the custom title with back, VCI, OBD and battery views. Tapping the VCI or OBD
        // icon opens BleConnectActivity. The model name uses the same marquee focus handling as
        // the subtitle.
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

    /**
     * The HandlerAction methods delegate to HandlerActionHelper; the activity's postDelayed calls
     * for delayed writes go through them.
     */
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

    // 处理VCI、NFC指令的返回及超时重发
    static class ProgrammingHandler extends Handler {
        public static final int MESSAGE_WHAT = 0;
        /**
         * Holds the activity weakly, so queued messages do nothing once it has been collected.
         */
        private WeakReference<ProgrammingActivity> mWeakReference;
        public ProgrammingHandler(ProgrammingActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        /**
         * Message codes: 100 VCI reply, 111 NFC reply, 101/102/103 resend of the frame in obj
         * after a missed 2B, 10 or 11 reply, 200 response timeout, 201 cancel timeout. The 200
         * timeout is removed before any message is handled, so every message clears it.
         */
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

                    // A resend goes through delayedSendData again, and its successful write arms
                    // the next 3 s check. The frame is therefore retried until a reply clears the
                    // messages or isCancel is set.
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

                    // 11 10 01 is matched in dataSendEvent because its byte 4 is 0x10.
                    case 103: // 11指令回复超时 重新发送
                        byte[] dataC = (byte[]) msg.obj;
                        activity.delayedSendData(dataC, 103, 1000);
                        Timber.d("handleMessage: 11指令回复超时，重新发送  msg.what == " + msg.what);
                        break;

                    case 100: // 其他指令
                        byte[] data = (byte[]) msg.obj;
                        Timber.e("响应-------------------------------");
                        Timber.e("响应的数据:%s", HexDump.toHexString(data));
                        // 62 01 reply: after entering or leaving the stimulate screen, the current
                        // wheel is stored and 62 03 no-action is sent for it if the lfccode is
                        // usable.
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
                            // Byte 7 of a 62 03 reply: 0 acknowledges no-action; 1 means
                            // stimulation started (the popup opens unless one is already open); 3
                            // carries the result.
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
                                // If the received ID is already shown on a wheel, the last
                                // matching view in the order left front, right front, right back,
                                // left back, spare gives wheelNumber. The result is accepted only
                                // when that wheel is the selected one. An ID not shown on any
                                // wheel is accepted in the else branch.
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
                                        // Accepting stores the values, shows them, informs the
                                        // fragments, advances to the next wheel and saves that
                                        // wheel's position code.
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
                            // 70 01 byte 7: 04 means no protocol, so 70 03 asks whether a file
                            // exists; 01 means configured, with the rolling code in bytes 9–12; 02
                            // and 08 show failure texts. Every case except 04 ends the 702B flow
                            // here.
                            if (data[7] == 0x04) { // 未找到车型协议
                                byte[] sendData = VCICmdUtils.send_V2_00("70 03", 2);
                                BluetoothDeviceManager.getInstance().write(activity.connectDevice, sendData);
                                Timber.d("70 01 返回04 未找到车型协议 发送70 03 查询是否有文件");
                                activity.showDebugToast("70 01 返回04 发送70 03 查询是否有文件");
                                return;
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
                            // 70 02 byte 7: 03 reports progress in byte 8; 01 means success,
                            // handled 500 ms later by UpgradeSuccessRunnable. Anything else resets
                            // the flow through ResetFileTransfer702BRunnable and shows the
                            // matching text. This postDelayed is the handler's own.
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
                            // 70 03 byte 2 = 1 means the sensor already holds a file, so 70 02 is
                            // sent at once. Otherwise the package for the sensor type in byte 3 is
                            // fetched, online or offline, and sent with 70 2A/2B.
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
                            // 71 2A: bytes 6–9 are the log size. A non-zero size starts the
                            // transfer; an empty log shows the stored learn result at once.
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
                            // Bytes 4–5 give the step's wait in seconds. The timer completes after
                            // that many ticks and runs LearnTimeoutAction with this reply; a new
                            // 21 21 reply replaces the previous timer.
                            long time = CmdUtils.hexStringToDecLong(CmdUtils.getByte2ToHexString(data[4], data[5])); // 重置等待时间
                            Timber.d("ProgrammingActivity -- 21 21 学习操作过程 窗口等待超时时间 time() = %s", time);
                            activity.learnCountdownDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new LearnTimeoutAction(activity, data)).subscribe();

                        } else if (data[0] == 0x23 && data[1] == 0x01) { // 当前操作进度
                            Timber.e("ProgrammingActivity -- 23 01 当前操作进度指令返回");
                            // 23 01 progress: byte 2 is the percentage, labelled according to
                            // learnType.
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

                            // Any other 23 xx reply is a learn success. With log permission the
                            // result waits for the log transfer or the four-second timer; without
                            // it the result is shown at once.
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
                            // 20 30 compares the VCI's protocol (bytes 4–5) and version (byte 9)
                            // with the model's obdcode and obdver. With the same protocol and a
                            // VCI version at least as new, learning starts at once. Otherwise the
                            // learn package (type 4) is downloaded and sent with 11 2A/2B first;
                            // for example, obdver 05 against VCI 03 downloads.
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
                            // 10 03 byte 2 = 1 means the VCI holds a valid file, so 11 10 01 is
                            // sent after 1 s as what 103. Other values do nothing further.
                            if (data[2] == 1) { // 有效的升级文件
                                byte[] sendData = VCICmdUtils.send_V1_00("11 10 01", 3); // 文件升级指令
                                activity.delayedSendData(sendData, 103, 1000);
                            }
                        } else if (data[0] == 0x11 && data[1] == 0x10 && data.length == 3) { // 收到11 10 的升级完成指令
                            // An 11 10 reply of exactly three bytes ends the upload: learning
                            // starts and the downloaded file is deleted.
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
                            // Only the first 61 01 reply after a learn request continues the flow.
                            // Byte 2 = 2 shows progress and sends 20 30; byte 2 = 1 reports that
                            // the VCI is not connected.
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
                            // 61 02 positive reply (exactly two bytes): pending cancel and resend
                            // messages are dropped, isCancel makes later 2B replies and resends
                            // stop, and all flags reset.
                            Timber.e("ProgrammingActivity -- 61 02 取消VCI动作返回");
                            activity.mainHandler.removeMessages(201);
                            activity.mainHandler.removeMessages(101);
                            activity.isCancel = true;
                            activity.cancelProHandle();
                            activity.showToast(R.string.programming_cancel_success);
                        } else {  // 否定应答
                            // Negative replies: a 702B flow just ends. During learning the reply
                            // is kept for the log step. During the 112 flow the learn package is
                            // downloaded instead, which is how a 20 30 refusal continues. E1 02
                            // means the cancel failed.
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
                            // The reply's full hex must equal a VciNAKInfo entry's value;
                            // unmatched replies get the default text.
                            for (VciNAKInfo item : VciNAKInfo.values()) {
                                if (item.getHexValue().equals(hexStr)) {
                                    vciNAKInfo = item;
                                    break;
                                }
                            }
                            String showInfo;
                            if (vciNAKInfo != null) {
                                Timber.e("是否主动激励111 %s", activity.isInitiativeStimulate);
                                // E2 03 02 is shown only after a user-started stimulation, and
                                // that flag is cleared once it has been used.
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
                        // A reply to a 5A or B6 write, known from the last command's first byte:
                        // byte 8 = 04 means programmed, 08 means the tag needs the file, anything
                        // else failed.
                        if (activity.lastSendCmd[0] == (byte) 0x5A || activity.lastSendCmd[0] == (byte) 0xB6) { //  5a指令(写编程指令)或者B6指令返回
                            activity.proPupupIsShow();
                            byte cmdState = nfcData[8]; // 指令处理状态 04编程成功  08需要传输文件
                            if (cmdState == 0x04) {
                                // These runnables are posted on this handler with its own
                                // postDelayed.
                                postDelayed(new HideProgressPopupRunnable(activity), 500);
                                EventBus.getDefault().post(new AcceptCommandEvent(nfcData, true, activity.date2FId, SystemConfigUtil.isNfcProgramming() ? activity.wheelId : ""));
                                SystemConfigUtil.setNfcProgramming(false);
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

                        // During a file transfer, replies go to receiveNfcData, or to
                        // checkNfcLastPacket after the check frame.
                        if (activity.isFileTransferNFC) {// 传文件
                            if (activity.isNfcLastPacket) {
                                activity.checkNfcLastPacket(nfcData);
                            } else {
                                activity.receiveNfcData(nfcData);
                            }
                        } else {
                            byte aByte = nfcData[2];
                            // Otherwise this is the 2F read reply. Byte 2 must be 06. The parsed
                            // response gives the rolling code (bytes 0–3) and the sensor type
                            // (byte 4), and then B6 (manual) or 5A (auto) is written.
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
