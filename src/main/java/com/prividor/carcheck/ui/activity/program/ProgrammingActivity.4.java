package com.prividor.carcheck.ui.activity.program;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.data.BleDevice;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityProgrammingBinding;
import com.prividor.carcheck.dialog.LoadindCandelPopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.ProgrammingHintPopup;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.BluetoothDeviceManager;
import com.prividor.carcheck.mvp.program.ProgrammingCovenant;
import com.prividor.carcheck.mvp.program.ProgrammingPresenter;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.VCICmdUtils;
import com.prividor.nfc_sram.callback.ProgrammeNfcCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.SystemConfigUtil;
import java.math.BigDecimal;

import timber.log.Timber;

public class ProgrammingActivity extends BaseMvpActivity<ActivityProgrammingBinding, ProgrammingPresenter> implements ProgrammingCovenant.MvpView, ProgrammeNfcCallback, View.OnClickListener, HandlerAction, Utils.OnAppStatusChangedListener, NetworkUtils.OnNetworkStatusChangedListener {
    BleDevice connectDevice;
    private CarAllYearEntity carYearInfo;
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
    private UserInfo userInfo;
    private String appCode;
    private boolean isCancel;
    private LoadindCandelPopup loadingPopup;
    private TextView tvSubText;
    private BasePopupView proPupup;


    /**
     * 显示本地记录
     */
    private void showLocalRecord(CarTypeRecordEntity record) {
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
}
