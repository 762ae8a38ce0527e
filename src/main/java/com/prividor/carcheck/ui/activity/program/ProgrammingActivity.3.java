package com.prividor.carcheck.ui.activity.program;

import android.os.Environment;
import android.view.View;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LearnProcessPopop;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.SoftWareEntity;
import com.prividor.carcheck.event.VciCmdEvent;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.NfcCmdUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.HexDump;
import com.belratro.common.utils.SystemConfigUtil;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProgrammingActivity extends
        BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter>
        implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener
        , HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    public static Ntag_I2C_Demo demo;

    private BasePopupView proPupup;
    private LoadindCandelPopup loadingPopup;


    private String date2FId;


    private static int mAuthStatus;

    private String fileDir;
    private String appCode;

    /**
     * 所有车型年款信息
     */
    private CarAllYearEntity carYearInfo;
    private boolean lastNextWorkState;
    private BasePopupView learnProcessPopup;
    private byte[] learnSuccessByte;
    private byte[] learnErrorByte;
    /**
     * 学习结果
     * 1学习成功 2学习失败
     */
    private int learnState = 0;
    private String learnStringType = "";
    private String leftFrontTireWendu = "";
    private String rightFrontTireWendu = "";
    private String leftBackTireWendu = "";
    private String rightBackTireWendu = "";
    private String spareTireWendu = "";
    private int chooseType;

    BleDevice connectDevice;
    String wheelId;

    boolean isFileTransferNFC;
    boolean isFileTransfer702B;
    private boolean isNfcLastPacket;
    private int packagNumber;
    private int nfcTotalPackagNum;
    private String stringFile;


    /**
     * 是否正在学习
     */
    private boolean isLearn;
    private Disposable learnCountdownDisposable;

    private String learnLog = "";

    private void learnLog712BCmd(byte[] data) {
        byte[] learnLogContent = new byte[data.length - 12];
        System.arraycopy(data, 12, learnLogContent, 0, data.length - 12);
        learnLog += HexDump.toHexString(learnLogContent);
        Timber.v("learnLog712BCmd() === 学习日志内容 %s", learnLog);
        String id = CmdUtils.getByte4ToHexString(data[2], data[3], data[4], data[5]);
        String zz = CmdUtils.getByte2ToHexString(data[6], data[7]);
        int zzInt = CmdUtils.hexStringToDec(zz);
        String bb = CmdUtils.intAddOneToString(CmdUtils.getByte2ToInt(data[8], data[9]));
        if (zzInt == 1 || isLastLearnPacket) {
            if (zzInt == 1) {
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

        if (StringUtils.equals(bb, zz)) {
            Timber.d("learnLog712BCmd() === :发送最后一包数据");
            isLastLearnPacket = true;
        }
        String sjcd = CmdUtils.decimalToHexadecimal(80, 4);
        String cmd = "712B" + id + zz + bb + sjcd;
        byte[] read = VCICmdUtils.send_V2_00(cmd, HexDump.hexStringToByteArray(cmd).length);
        Timber.d("文件识别码：%s 总包数：%s 包序号：%s 数据长度：%s", id, zz, bb, sjcd);
        postDelayed(() -> {
            BluetoothDeviceManager.getInstance().write(connectDevice, read);
        }, 50);
    }


    private boolean isLastLearnPacket;


    private void proPupupIsShow() {
        if (proPupup != null) {
            if (proPupup.isShow()) proPupup.dismiss();
            proPupup = null;
        }
    }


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
            defaultInstance.close();

        }
    }



    private String convertStringFile;

    private void receiveNfcData(byte[] value) {
        byte[] arrayData = new byte[value.length - 2];
        System.arraycopy(value, 2, arrayData, 0, value.length - 2);
        Timber.e("receiveNfcData: 本次校验的包序号===" + packagNumber);
        if (nfcTotalPackagNum - 1 == packagNumber) {
            Timber.e("receiveNfcData: 最后一包校验数据 start");
            byte[] bytesStringFile = HexDump.hexStringToByteArray(stringFile);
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
            packagNumber = 0;
            isFileTransferNFC = false;
            Timber.e("receiveNfcData: 校验数据失败 编程错误");
            postDelayed(this::hideUpgradeProgressPopup, 500);
            showProPopop(getStringSource(R.string.programming_pro_error));
        }
    }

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
        if (successByte[1] == (byte) 0x21) {
            // 写ID指令返回
            Timber.e("ProgrammingActivity -- 23 21 OBD写ID指令返回");
            showLongToast(getStringSource(R.string.programming_write_success));
        } else if (successByte[1] == (byte) 0x11) {
            Timber.e("ProgrammingActivity -- 23 11 OBD读ID指令返回");
            showLongToast(getStringSource(R.string.programming_read_success));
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


}
