package com.prividor.carcheck.ui.activity.program;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aries.ui.view.tab.SlidingTabLayout;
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
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.prividor.nfc_sram.reader.Ntag_I2C_Demo;
import com.lxj.xpopup.core.BasePopupView;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.GlideUtil;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter> implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {

    private static int mAuthStatus;
    String[] titles = new String[]{getStringByResId(R.string.programming_tag_jl), getStringByResId(R.string.programming_tag_bc), getStringByResId(R.string.programming_tag_xx)};
    String wheelId;

    private TextView tvCell;
    private TextView tvSubText;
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
     */
    private CarAllYearEntity carYearInfo;
    private UserInfo userInfo;
    private String appCode;
    /**
     * 随机变量
     */
    private String randomValue;
    private String randomValueAndOne;
    private static Intent mIntent;
    private NfcAdapter mAdapter;
    private PendingIntent mPendingIntent;
    private static byte[] mPassword;
    /**
     * 是否掉线
     */
    private boolean isCancel;
    //判断学习还是编程
    private static int userProNum; //1:学习，2：编程
    public static Ntag_I2C_Demo demo;
    private static SlidingTabLayout stlProgrammingTab;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * NFC芯片OTA操作--传输文件
     */
    private File file;
    private String fileDir;
    private String stringFile;
    private String convertStringFile;
    private String totalPackagNum;
    private byte[] lastSendCmd;
    boolean isFileTransferNFC;
    boolean isFileTransfer702B;
    private boolean isFileTransfer112B;
    boolean isAutoCreate;
    private boolean lastNextWorkState;
    private boolean isInitiativeStimulate;
    private boolean isLearn;
    private boolean isReceiveData;
    private int packagNumber;
    private int nfcTotalPackagNum;
    private int chooseType;
    /**
     * 是否是最后一文件包
     */
    private boolean isLastPacket;
    /**
     * NFC数据包
     */
    private boolean isNfcLastPacket;
    private boolean isLastLearnPacket;

    private int learnType;
    private BasePopupView proPupup;
    private BasePopupView learnProcessPopup;
    private Disposable learnCountdownDisposable;
    private Disposable learnNoResponseDisposable;
    private byte[] learnErrorByte;
    private byte[] learnSuccessByte;
    /**
     * 计算16进制数
     */
    private String date2FId;
    private String senor2FType;

    private ProgrammingHandler mainHandler;
    private Message message;

    private boolean isFront = false;

    private String learnLogFileName = "";
    private String learnLog = "";
    /**
     * 0学习开始，1学习进行中，2学习完成
     */
    private int learnState = 0;
    SoftWareInfo softWareInfo;
    private String learnStringType = "";

    private String leftFrontTireWendu = "";
    private String rightFrontTireWendu = "";
    private String leftBackTireWendu = "";
    private String rightBackTireWendu = "";
    private String spareTireWendu = "";

    private void cancelLearnResponse(){
        Timber.d("ProgrammingActivity -- 收到712A指令 清除计时");
        if(learnNoResponseDisposable != null && !learnNoResponseDisposable.isDisposed()){
            learnNoResponseDisposable.dispose();
        }
        learnNoResponseDisposable = null;
    }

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
        String liquidFrontStringValue = ((ActivityProgrammingBinding) viewBinding).tvLeftFrontId.getText().toString();
        String liquidLeftFrontStingValue = ((ActivityProgrammingBinding) viewBinding).tvRightFrontId.getText().toString();
        String liquidLeftAfterStingValue = ((ActivityProgrammingBinding) viewBinding).tvRightBackId.getText().toString();
        String liquidRightAfterStingValue = ((ActivityProgrammingBinding) viewBinding).tvLeftBackId.getText().toString();
        String leftAfertMiddleStingValue = ((ActivityProgrammingBinding) viewBinding).tvSpareId.getText().toString();
        if (unitId == 0) {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftFrontId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidFrontStringValue), 8));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightFrontId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidLeftFrontStingValue), 8));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightBackId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidLeftAfterStingValue), 8));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftBackId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(liquidRightAfterStingValue), 8));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvSpareId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(leftAfertMiddleStingValue), 8));
            }
        } else {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftFrontId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidFrontStringValue)));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightFrontId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidLeftFrontStingValue)));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightBackId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidLeftAfterStingValue)));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftBackId.setText(String.valueOf(CmdUtils.hexStringToDecLong(liquidRightAfterStingValue)));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvSpareId.setText(String.valueOf(CmdUtils.hexStringToDecLong(leftAfertMiddleStingValue)));
            }
        }

    }

    /**
     * 胎压单位切换：targetUnit为新单位，sourceUnit为原单位（0 kPa，1 bar，2 psi）
     */
    private void changeTireUnitState(int targetUnit, int sourceUnit) {
        String liquidFrontStringValue = ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.getText().toString();
        String liquidLeftFrontStingValue = ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.getText().toString();
        String liquidLeftAfterStingValue = ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.getText().toString();
        String liquidRightAfterStingValue = ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.getText().toString();
        String leftAfertMiddleStingValue = ((ActivityProgrammingBinding) viewBinding).tvSparePsi.getText().toString();
        if (targetUnit != 0) {
            if (targetUnit != 1) {
                if (targetUnit == 2) {
                    if (sourceUnit == 0) {
                        if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.setText(CmdUtils.tire_Kpa_Psi(liquidFrontStringValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.setText(CmdUtils.tire_Kpa_Psi(liquidLeftFrontStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.setText(CmdUtils.tire_Kpa_Psi(liquidLeftAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.setText(CmdUtils.tire_Kpa_Psi(liquidRightAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvSparePsi.setText(CmdUtils.tire_Kpa_Psi(leftAfertMiddleStingValue));
                        }
                    } else {
                        if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.setText(CmdUtils.tire_Bar_Psi(liquidFrontStringValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.setText(CmdUtils.tire_Bar_Psi(liquidLeftFrontStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.setText(CmdUtils.tire_Bar_Psi(liquidLeftAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.setText(CmdUtils.tire_Bar_Psi(liquidRightAfterStingValue));
                        }
                        if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                            ((ActivityProgrammingBinding) viewBinding).tvSparePsi.setText(CmdUtils.tire_Bar_Psi(leftAfertMiddleStingValue));
                        }
                    }
                }
            } else if (sourceUnit == 2) {
                if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.setText(CmdUtils.tire_Psi_Bar(liquidFrontStringValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.setText(CmdUtils.tire_Psi_Bar(liquidLeftFrontStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.setText(CmdUtils.tire_Psi_Bar(liquidLeftAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.setText(CmdUtils.tire_Psi_Bar(liquidRightAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvSparePsi.setText(CmdUtils.tire_Psi_Bar(leftAfertMiddleStingValue));
                }
            } else {
                if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.setText(CmdUtils.tire_Kpa_Bar(liquidFrontStringValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.setText(CmdUtils.tire_Kpa_Bar(liquidLeftFrontStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.setText(CmdUtils.tire_Kpa_Bar(liquidLeftAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.setText(CmdUtils.tire_Kpa_Bar(liquidRightAfterStingValue));
                }
                if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                    ((ActivityProgrammingBinding) viewBinding).tvSparePsi.setText(CmdUtils.tire_Kpa_Bar(leftAfertMiddleStingValue));
                }
            }
        } else if (sourceUnit == 1) {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.setText(CmdUtils.tire_Bar_Kpa(liquidFrontStringValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.setText(CmdUtils.tire_Bar_Kpa(liquidLeftFrontStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.setText(CmdUtils.tire_Bar_Kpa(liquidLeftAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.setText(CmdUtils.tire_Bar_Kpa(liquidRightAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvSparePsi.setText(CmdUtils.tire_Bar_Kpa(leftAfertMiddleStingValue));
            }
        } else {
            if(!StringUtils.isTrimEmpty(liquidFrontStringValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftFrontPsi.setText(CmdUtils.tire_Psi_Kpa(liquidFrontStringValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftFrontStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightFrontPsi.setText(CmdUtils.tire_Psi_Kpa(liquidLeftFrontStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidLeftAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvRightBackPsi.setText(CmdUtils.tire_Psi_Kpa(liquidLeftAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(liquidRightAfterStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvLeftBackPsi.setText(CmdUtils.tire_Psi_Kpa(liquidRightAfterStingValue));
            }
            if(!StringUtils.isTrimEmpty(leftAfertMiddleStingValue)){
                ((ActivityProgrammingBinding) viewBinding).tvSparePsi.setText(CmdUtils.tire_Psi_Kpa(leftAfertMiddleStingValue));
            }
        }

    }

    /**
     * 更改VCI状态
     *
     * @param message
     */
    private void changeVciState(byte[] message) {
        Timber.e("ProgrammingActivity -- 61 01 更改VCI状态");
        ivCell.setVisibility(View.VISIBLE);
        tvCell.setVisibility(View.VISIBLE);
        String electricValue = CmdUtils.getByte1ToHexString(message[4]);
        int value = CmdUtils.hexStringToDec(electricValue);
        //电池电量
        if (message[3] == (byte) 0x00 || message[3] == (byte) 0x02) {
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

}
