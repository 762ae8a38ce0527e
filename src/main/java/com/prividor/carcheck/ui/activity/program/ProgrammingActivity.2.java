package com.prividor.carcheck.ui.activity.program;

import android.nfc.NfcAdapter;
import android.os.Message;
import android.view.View;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.SoftWareInfo;
import com.prividor.carcheck.event.AcceptCommandEvent;
import com.prividor.carcheck.event.ChooseWheelEvent;
import com.prividor.carcheck.event.PopupAndDialogHideEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.manager.DialogManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.NfcCmdUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.activity.AuthActivity;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.lxj.xpopup.core.BasePopupView;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter>
        implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction,
        Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    private static int userProNum = 0;  //用户拥有次数
    SoftWareInfo softWareInfo;

    private String fileDir;
    private String date2FId;
    private CarAllYearEntity carYearInfo;
    private String appCode;
    private int chooseType;
    String wheelId;

    private static SlidingTabLayout stlProgrammingTab;
    private static byte[] mPassword;
    private static int mAuthStatus;
    public static Ntag_I2C_Demo demo;
    private boolean isLearn;

    private File file;
    private byte[] learnSuccessByte;
    private byte[] learnErrorByte;
    private BasePopupView learnProcessPopup;

    private LoadindCandelPopup loadingPopup;
    private Disposable learnNoResponseDisposable;

    boolean isFileTransfer702B;
    boolean isFileTransferNFC;
    private int packagNumber;

    BleDevice connectDevice;

    private int learnState = 0; // 1 when learning succeeded
    private ProgrammingHandler mainHandler;
    private Message message;

    private String leftFrontTireWendu = "";
    private String rightFrontTireWendu = "";
    private String leftBackTireWendu = "";
    private String rightBackTireWendu = "";
    private String spareTireWendu = "";
    private boolean isNfcLastPacket;
    private NfcAdapter mAdapter;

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

    private void delayedSendData(byte[] data, int req, long time) {
        message = new Message();
        message.what = req;
        message.obj = data;
        postDelayed(() -> BluetoothDeviceManager.getInstance().write(connectDevice, data), time);
    }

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
                        postDelayed(new ProgrammingTransferRunnable(this), 100L);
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
        return chooseType == 0 ? "10" :
                (chooseType == 1 ? "11" :
                        (chooseType == 2 ? "21" :
                                (chooseType == 3 ? "20" :
                                        (chooseType == 4 ? "00" : "")
                                )
                        )
                );
    }

    public static int getQueryType() {
        return stlProgrammingTab.getCurrentTab();
    }

    final void hideLearnProcessPopup() {
        if (learnProcessPopup != null) {
            if (learnProcessPopup.isShow()) {
                learnProcessPopup.dismiss();
            }
            learnProcessPopup = null;
        }
    }

    final void hideUpgradeProgressPopup() {
        if (loadingPopup != null) {
            if (loadingPopup.isShow()) {
                loadingPopup.delayDismiss(300);
            }
            loadingPopup = null;
        }
    }

    private void initNfc() {
        mAuthStatus = AuthActivity.AuthStatus.Disabled.getValue();
        demo = new Ntag_I2C_Demo(null, this, null, 0);
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        setNfcForeground();
    }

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

}
