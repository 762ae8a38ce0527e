/*
 * Runs the stimulate screen for one vehicle's five tyre-sensor panels: left front, right front,
 * right back, left back and spare. Sensor frames arrive as VciCmdEvent. Each frame is decoded into
 * ID, pressure, temperature, frequency and a cell flag, saved to a Realm record or a log, and
 * written into the panel that byte 2 of the frame names. Unit pickers convert the texts already on
 * screen and store the chosen units in SystemConfigUtil, which every display path reads again.
 * Panel clicks set chooseType and post ChoosePanelEvent. The stimulate button posts a
 * VciActionEvent carrying the selected panel's position code. When the view starts, a stored
 * record for the vehicle's pid leads to a dialog that either shows the record or deletes it.
 */
package com.prividor.carcheck.ui.fragment.prolearn.pro;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentStimulateBinding;
import com.prividor.carcheck.dialog.ChooseProgrammeIdStressUnitPopup;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.event.ChangeUnitIdEvent;
import com.prividor.carcheck.event.ChangeUnitTireEvent;
import com.prividor.carcheck.event.ChoosePanelEvent;
import com.prividor.carcheck.event.ChooseWheelEvent;
import com.prividor.carcheck.event.RecordDeleteEvent;
import com.prividor.carcheck.event.VciActionEvent;
import com.prividor.carcheck.event.VciCmdEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.mvp.program.pro.StimulateCovenant;
import com.prividor.carcheck.mvp.program.pro.StimulatePresenter;
import com.prividor.carcheck.ui.activity.program.MxSensorActivity;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class StimulateFragment extends BaseMvpLazyLoadFragment<FragmentStimulateBinding, StimulatePresenter> implements StimulateCovenant.MvpView, View.OnClickListener {
    /**
     * Panel index of the left-front wheel. It matches case 0 of changePanelDisplay and the "10"
     * position code sent by the stimulate button.
     */
    public static final int CHOOSE_LEFT_FRONT = 0;

    /**
     * Vehicle data loaded in beforeSetView. Its pid keys every Realm lookup, its tire count
     * decides whether the spare panel is shown, and its lfccode decides whether stimulate is
     * enabled.
     */
    private CarAllYearEntity carYearInfo;

    /**
     * Index of the selected panel: 0 left front, 1 right front, 2 right back, 3 left back, 4
     * spare. Its default of 0 matches the left-front panel that initView marks selected.
     */
    private int chooseType;

    /**
     * Loads the vehicle data before the view is built. initView reads carYearInfo without a null
     * check, so it has to be set by then.
     */
    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        carYearInfo = SerializableSpUtils.getCarYearInfo();
    }

    /**
     * Moves the highlight to the panel index carried by the event. It does not post
     * ChoosePanelEvent, so a selection made elsewhere is not echoed back.
     */
    @Subscribe
    public void chooseWheelCallBackEvent(ChooseWheelEvent event) {
        changePanelDisplay(event.getState());
    }

    /**
     * Wires every unit picker, button and panel to onClick, then fills the unit labels. It then
     * offers the stored record, and finally decides whether stimulate can be used.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        viewBinding.rtvIdUnit.setOnClickListener(this);
        viewBinding.rtvStressUnit.setOnClickListener(this);
        viewBinding.rtvTempUnit.setOnClickListener(this);
        viewBinding.rtvMx.setOnClickListener(this);
        viewBinding.rtvStimulate.setOnClickListener(this);

        // The left-front panel is marked selected here because the changePanelDisplay(0) call
        // below returns early: chooseType already starts at 0.
        viewBinding.rllLeftFrontPanel.setSelected(true);
        viewBinding.rllLeftFrontPanel.setOnClickListener(this);
        viewBinding.rllRightFrontPanel.setOnClickListener(this);
        viewBinding.rllRightBackPanel.setOnClickListener(this);
        viewBinding.rllLeftBackPanel.setOnClickListener(this);
        viewBinding.rllSparePanel.setOnClickListener(this);

        // A four-tire vehicle gets no spare panel. Any other count, including 5, shows it.
        viewBinding.rllSparePanel.setVisibility(carYearInfo.getTireNum() == 4 ? View.GONE : View.VISIBLE);

        changeUnitDisplay();
        // On a fresh fragment this call does nothing, because chooseType is already 0. It only
        // keeps the initial index in step with CHOOSE_LEFT_FRONT.
        changePanelDisplay(CHOOSE_LEFT_FRONT);
        changeRecordDisplay();

        // Stimulate stays disabled when lfccode is blank or fails CmdUtils.isStrHex. Otherwise it
        // keeps whatever enabled state the layout gave it.
        if (StringUtils.isTrimEmpty(carYearInfo.getLfccode()) || !CmdUtils.isStrHex(carYearInfo.getLfccode())) {
            viewBinding.rtvStimulate.setEnabled(false);
        }
    }

    /**
     * Shows a drop-down of units anchored to the picker that was tapped, and applies the choice.
     * Type 1 lists the ID formats, type 2 the pressure units, and any other value the temperature
     * units. The order of each list matches the numbers SystemConfigUtil stores (0 HEX/Kpa/℃, 1
     * DEC/Bar/℉, 2 Psi), and the callback compares index against those stored numbers.
     */
    private void showChooseIndex(int type) {
        ArrayList<String> list = new ArrayList<>();
        if (type == 1) {
            list.add("ID(HEX)");
            list.add("ID(DEC)");
        } else if (type == 2) {
            list.add("Kpa");
            list.add("Bar");
            list.add("Psi");
        } else {
            list.add("\u2103");
            list.add("\u2109");
        }
        // The popup is as wide as the picker it hangs from, using the measured width from the last
        // layout pass.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)    // 按返回键是否关闭弹窗，默认为true
                .dismissOnTouchOutside(true)   // 点击外部是否关闭弹窗，默认为true
                .isDestroyOnDismiss(true)
                .atView(type == 1 ? viewBinding.rtvIdUnit : (type == 2 ? viewBinding.rtvStressUnit : viewBinding.rtvTempUnit))  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .popupWidth(type == 1 ? viewBinding.rtvIdUnit.getMeasuredWidth() : (type == 2 ? viewBinding.rtvStressUnit.getMeasuredWidth() : viewBinding.rtvTempUnit.getMeasuredWidth()))
                .asCustom(new ChooseProgrammeIdStressUnitPopup(mContext, list, (index, str) -> {
                    // Each branch does nothing when the picked index equals the stored unit. The
                    // conversions below assume the screen texts are in the other unit, so
                    // reconverting the same unit would corrupt them.
                    if (type == 1) {
                        if (SystemConfigUtil.getUnitId() != index) {
                            viewBinding.rtvIdUnit.setText(str);
                            changeIdUnitState(index);
                            SystemConfigUtil.setUnitId(index);
                            // Posts type 2, which this fragment's own onChangeUnitIdEvent ignores.
                            // A type 1 post would run changeIdUnitState a second time on texts
                            // that are already converted.
                            EventBus.getDefault().post(new ChangeUnitIdEvent(2));

                        }
                    } else if (type == 2) {
                        if (SystemConfigUtil.getUnitTire() != index) {
                            // The previous pressure unit is read before setUnitTire overwrites it.
                            // changeTireUnitState needs it to pick the conversion, and the posted
                            // event carries it.
                            int lastIndex = SystemConfigUtil.getUnitTire();
                            viewBinding.rtvStressUnit.setText(str);
                            changeTireUnitState(index, lastIndex);
                            SystemConfigUtil.setUnitTire(index);

                            // Subscribers get the unit that was in force before the change. The
                            // new unit can be read from SystemConfigUtil.
                            EventBus.getDefault().post(new ChangeUnitTireEvent(lastIndex));
                        }
                    } else {
                        // Temperature changes are converted and stored locally only. Unlike the
                        // other two pickers, no event is posted.
                        if (SystemConfigUtil.getUnitTemp() != index) {
                            viewBinding.rtvTempUnit.setText(str);
                            changeTempUnitState(index);
                            SystemConfigUtil.setUnitTemp(index);

                        }
                    }
                })).
                show();
    }

    /**
     * Rebuilds the three picker labels from the stored units. ID 0 is HEX and anything else is
     * DEC. Pressure 0 is Kpa, 1 is Bar and anything else is Psi. Temperature 0 is ℃ and anything
     * else is ℉.
     */
    private void changeUnitDisplay() {
        viewBinding.rtvIdUnit.setText(SystemConfigUtil.getUnitId() == 0 ? "ID(HEX)" : "ID(DEC)");
        viewBinding.rtvStressUnit.setText(SystemConfigUtil.getUnitTire() == 0 ? "Kpa" : (SystemConfigUtil.getUnitTire() == 1 ? "Bar" : "Psi"));
        viewBinding.rtvTempUnit.setText(SystemConfigUtil.getUnitTemp() == 0 ? "\u2103" : "\u2109");
    }

    /**
     * Converts all five ID texts to the format given by position, assuming they currently show the
     * other format. Blank texts are left as they are.
     */
    private void changeIdUnitState(int position) {
        String leftStr, rightFStr, rightRStr, leftRStr, spareStr;
        leftStr = viewBinding.rtvLeftFrontID.getText().toString();
        rightFStr = viewBinding.rtvRightFrontId.getText().toString();
        rightRStr = viewBinding.rtvRightBackId.getText().toString();
        leftRStr = viewBinding.rtvLeftBackId.getText().toString();
        spareStr = viewBinding.rtvSpareId.getText().toString();
        // Position 0 means hexadecimal, so the decimal texts go through binShow. Any other
        // position turns hexadecimal texts into decimal through floatShow.
        if (position == 0) {
            binShow(leftStr, rightFStr, rightRStr, leftRStr, spareStr);
        } else {
            floatShow(leftStr, rightFStr, rightRStr, leftRStr, spareStr);
        }
    }

    /**
     * Converts the five temperature texts between ℃ and ℉. There are only two units and the caller
     * skips unchanged picks, so the old unit is always the opposite of position.
     */
    private void changeTempUnitState(int position) {
        String leftStr, rightFStr, rightRStr, leftRStr, spareStr;
        leftStr = viewBinding.rtvLeftFrontTemp.getText().toString();
        rightFStr = viewBinding.rtvRightFrontTemp.getText().toString();
        rightRStr = viewBinding.rtvRightBackTemp.getText().toString();
        leftRStr = viewBinding.rtvLeftBackTemp.getText().toString();
        spareStr = viewBinding.rtvSpareTemp.getText().toString();
        // Position 0 targets ℃, so each non-blank text is treated as ℉ and passed through
        // temp_F_C. Otherwise each text is treated as ℃ and passed through temp_C_F.
        if (position == 0) {
            //F->C
            if (!StringUtils.isTrimEmpty(leftStr)) {
                viewBinding.rtvLeftFrontTemp.setText(CmdUtils.temp_F_C(leftStr));
            }
            if (!StringUtils.isTrimEmpty(rightFStr)) {
                viewBinding.rtvRightFrontTemp.setText(CmdUtils.temp_F_C(rightFStr));
            }
            if (!StringUtils.isTrimEmpty(rightRStr)) {
                viewBinding.rtvRightBackTemp.setText(CmdUtils.temp_F_C(rightRStr));
            }
            if (!StringUtils.isTrimEmpty(leftRStr)) {
                viewBinding.rtvLeftBackTemp.setText(CmdUtils.temp_F_C(leftRStr));
            }
            if (!StringUtils.isTrimEmpty(spareStr)) {
                viewBinding.rtvSpareTemp.setText(CmdUtils.temp_F_C(spareStr));
            }
        } else {
            //C->F
            if (!StringUtils.isTrimEmpty(leftStr)) {
                viewBinding.rtvLeftFrontTemp.setText(CmdUtils.temp_C_F(leftStr));
            }
            if (!StringUtils.isTrimEmpty(rightFStr)) {
                viewBinding.rtvRightFrontTemp.setText(CmdUtils.temp_C_F(rightFStr));
            }
            if (!StringUtils.isTrimEmpty(rightRStr)) {
                viewBinding.rtvRightBackTemp.setText(CmdUtils.temp_C_F(rightRStr));
            }
            if (!StringUtils.isTrimEmpty(leftRStr)) {
                viewBinding.rtvLeftBackTemp.setText(CmdUtils.temp_C_F(leftRStr));
            }
            if (!StringUtils.isTrimEmpty(spareStr)) {
                viewBinding.rtvSpareTemp.setText(CmdUtils.temp_C_F(spareStr));
            }
        }
    }

    /**
     * Converts the five pressure texts from unit lastIndex to unit position, with 0 Kpa, 1 Bar, 2
     * Psi. The caller guarantees the two differ, so each target has exactly two possible sources.
     * The if/else picks between them, and blank texts are skipped.
     */
    private void changeTireUnitState(int position, int lastIndex) {
        String leftStr, rightFStr, rightRStr, leftRStr, spareStr;
        leftStr = viewBinding.rtvLeftFrontPsi.getText().toString();
        rightFStr = viewBinding.rtvRightFrontPsi.getText().toString();
        rightRStr = viewBinding.rtvRightBackPsi.getText().toString();
        leftRStr = viewBinding.rtvLeftBackPsi.getText().toString();
        spareStr = viewBinding.rtvSparePsi.getText().toString();
        // Target Kpa. A lastIndex of 1 means the texts are in Bar. The else branch covers the
        // remaining source, Psi (2).
        if (position == 0) {
            //Bar->Kpa  /  Psi->Kpa
            if (lastIndex == 1) {
                if (!StringUtils.isTrimEmpty(leftStr)) {
                    viewBinding.rtvLeftFrontPsi.setText(CmdUtils.tire_Bar_Kpa(leftStr));
                }
                if (!StringUtils.isTrimEmpty(rightFStr)) {
                    viewBinding.rtvRightFrontPsi.setText(CmdUtils.tire_Bar_Kpa(rightFStr));
                }
                if (!StringUtils.isTrimEmpty(rightRStr)) {
                    viewBinding.rtvRightBackPsi.setText(CmdUtils.tire_Bar_Kpa(rightRStr));
                }
                if (!StringUtils.isTrimEmpty(leftRStr)) {
                    viewBinding.rtvLeftBackPsi.setText(CmdUtils.tire_Bar_Kpa(leftRStr));
                }
                if (!StringUtils.isTrimEmpty(spareStr)) {
                    viewBinding.rtvSparePsi.setText(CmdUtils.tire_Bar_Kpa(spareStr));
                }
            } else {
                if (!StringUtils.isTrimEmpty(leftStr)) {
                    viewBinding.rtvLeftFrontPsi.setText(CmdUtils.tire_Psi_Kpa(leftStr));
                }
                if (!StringUtils.isTrimEmpty(rightFStr)) {
                    viewBinding.rtvRightFrontPsi.setText(CmdUtils.tire_Psi_Kpa(rightFStr));
                }
                if (!StringUtils.isTrimEmpty(rightRStr)) {
                    viewBinding.rtvRightBackPsi.setText(CmdUtils.tire_Psi_Kpa(rightRStr));
                }
                if (!StringUtils.isTrimEmpty(leftRStr)) {
                    viewBinding.rtvLeftBackPsi.setText(CmdUtils.tire_Psi_Kpa(leftRStr));
                }
                if (!StringUtils.isTrimEmpty(spareStr)) {
                    viewBinding.rtvSparePsi.setText(CmdUtils.tire_Psi_Kpa(spareStr));
                }
            }

        } else if (position == 1) {
            //Psi->Bar  /  Kpa->Bar
            if (lastIndex == 2) {
                // Target Bar from Psi (lastIndex 2). The else branch below handles the only other
                // source, Kpa (0), through tire_Kpa_Bar.
                if (!StringUtils.isTrimEmpty(leftStr)) {
                    viewBinding.rtvLeftFrontPsi.setText(CmdUtils.tire_Psi_Bar(leftStr));
                }
                if (!StringUtils.isTrimEmpty(rightFStr)) {
                    viewBinding.rtvRightFrontPsi.setText(CmdUtils.tire_Psi_Bar(rightFStr));
                }
                if (!StringUtils.isTrimEmpty(rightRStr)) {
                    viewBinding.rtvRightBackPsi.setText(CmdUtils.tire_Psi_Bar(rightRStr));
                }
                if (!StringUtils.isTrimEmpty(leftRStr)) {
                    viewBinding.rtvLeftBackPsi.setText(CmdUtils.tire_Psi_Bar(leftRStr));
                }
                if (!StringUtils.isTrimEmpty(spareStr)) {
                    viewBinding.rtvSparePsi.setText(CmdUtils.tire_Psi_Bar(spareStr));
                }
            } else {
                if (!StringUtils.isTrimEmpty(leftStr)) {
                    viewBinding.rtvLeftFrontPsi.setText(CmdUtils.tire_Kpa_Bar(leftStr));
                }
                if (!StringUtils.isTrimEmpty(rightFStr)) {
                    viewBinding.rtvRightFrontPsi.setText(CmdUtils.tire_Kpa_Bar(rightFStr));
                }
                if (!StringUtils.isTrimEmpty(rightRStr)) {
                    viewBinding.rtvRightBackPsi.setText(CmdUtils.tire_Kpa_Bar(rightRStr));
                }
                if (!StringUtils.isTrimEmpty(leftRStr)) {
                    viewBinding.rtvLeftBackPsi.setText(CmdUtils.tire_Kpa_Bar(leftRStr));
                }
                if (!StringUtils.isTrimEmpty(spareStr)) {
                    viewBinding.rtvSparePsi.setText(CmdUtils.tire_Kpa_Bar(spareStr));
                }
            }
        } else if (position == 2) {
            //Bar->Psi  /  Kpa->Psi
            if (lastIndex != 0) {
                // Target Psi. Any non-zero lastIndex can only be 1 here, because 2 equals
                // position, so the texts are in Bar. A lastIndex of 0 falls to the Kpa-to-Psi
                // branch. A position outside 0..2 changes no text.
                if (!StringUtils.isTrimEmpty(leftStr)) {
                    viewBinding.rtvLeftFrontPsi.setText(CmdUtils.tire_Bar_Psi(leftStr));
                }
                if (!StringUtils.isTrimEmpty(rightFStr)) {
                    viewBinding.rtvRightFrontPsi.setText(CmdUtils.tire_Bar_Psi(rightFStr));
                }
                if (!StringUtils.isTrimEmpty(rightRStr)) {
                    viewBinding.rtvRightBackPsi.setText(CmdUtils.tire_Bar_Psi(rightRStr));
                }
                if (!StringUtils.isTrimEmpty(leftRStr)) {
                    viewBinding.rtvLeftBackPsi.setText(CmdUtils.tire_Bar_Psi(leftRStr));
                }
                if (!StringUtils.isTrimEmpty(spareStr)) {
                    viewBinding.rtvSparePsi.setText(CmdUtils.tire_Bar_Psi(spareStr));
                }
            } else {
                if (!StringUtils.isTrimEmpty(leftStr)) {
                    viewBinding.rtvLeftFrontPsi.setText(CmdUtils.tire_Kpa_Psi(leftStr));
                }
                if (!StringUtils.isTrimEmpty(rightFStr)) {
                    viewBinding.rtvRightFrontPsi.setText(CmdUtils.tire_Kpa_Psi(rightFStr));
                }
                if (!StringUtils.isTrimEmpty(rightRStr)) {
                    viewBinding.rtvRightBackPsi.setText(CmdUtils.tire_Kpa_Psi(rightRStr));
                }
                if (!StringUtils.isTrimEmpty(leftRStr)) {
                    viewBinding.rtvLeftBackPsi.setText(CmdUtils.tire_Kpa_Psi(leftRStr));
                }
                if (!StringUtils.isTrimEmpty(spareStr)) {
                    viewBinding.rtvSparePsi.setText(CmdUtils.tire_Kpa_Psi(spareStr));
                }
            }
        }
    }

    /**
     * 将十六进制 ID 显示为十进制
     */
    private void floatShow(String leftStr, String rightFStr, String rightRStr, String leftRStr, String spareStr) {
        // Each non-blank text is read as hexadecimal by CmdUtils.hexStringToDecLong and shown as a
        // decimal long. For example, 12345678 becomes 305419896.
        if (!StringUtils.isTrimEmpty(leftStr)) {
            viewBinding.rtvLeftFrontID.setText(String.valueOf(CmdUtils.hexStringToDecLong(leftStr)));
        }
        if (!StringUtils.isTrimEmpty(rightFStr)) {
            viewBinding.rtvRightFrontId.setText(String.valueOf(CmdUtils.hexStringToDecLong(rightFStr)));
        }
        if (!StringUtils.isTrimEmpty(rightRStr)) {
            viewBinding.rtvRightBackId.setText(String.valueOf(CmdUtils.hexStringToDecLong(rightRStr)));
        }
        if (!StringUtils.isTrimEmpty(leftRStr)) {
            viewBinding.rtvLeftBackId.setText(String.valueOf(CmdUtils.hexStringToDecLong(leftRStr)));
        }
        if (!StringUtils.isTrimEmpty(spareStr)) {
            viewBinding.rtvSpareId.setText(String.valueOf(CmdUtils.hexStringToDecLong(spareStr)));
        }
    }

    /**
     * 将十进制 ID 显示为 8 位十六进制
     */
    private void binShow(String leftStr, String rightFStr, String rightRStr, String leftRStr, String spareStr) {
        // Each non-blank text must be plain decimal digits, because Long.parseLong throws
        // NumberFormatException on anything else, such as a leftover hex letter. The parsed value
        // is passed with width 8. For example, 305419896 is 0x12345678.
        if (!StringUtils.isTrimEmpty(leftStr)) {
            viewBinding.rtvLeftFrontID.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(leftStr), 8));
        }
        if (!StringUtils.isTrimEmpty(rightFStr)) {
            viewBinding.rtvRightFrontId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(rightFStr), 8));
        }
        if (!StringUtils.isTrimEmpty(rightRStr)) {
            viewBinding.rtvRightBackId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(rightRStr), 8));
        }
        if (!StringUtils.isTrimEmpty(leftRStr)) {
            viewBinding.rtvLeftBackId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(leftRStr), 8));
        }
        if (!StringUtils.isTrimEmpty(spareStr)) {
            viewBinding.rtvSpareId.setText(CmdUtils.decimalToHexadecimal(Long.parseLong(spareStr), 8));
        }
    }


    /**
     * Highlights exactly one panel for indices 0..4 and records the index in chooseType. Repeating
     * the current index returns at once. Any other index is stored but leaves every highlight as
     * it was.
     */
    private void changePanelDisplay(int position) {
        // This early return is why initView sets the left-front highlight itself instead of
        // relying on this call.
        if (chooseType == position) {
            return;
        }
        chooseType = position;
        switch (chooseType) {
            case 0:
                viewBinding.rllLeftFrontPanel.setSelected(true);
                viewBinding.rllRightFrontPanel.setSelected(false);
                viewBinding.rllRightBackPanel.setSelected(false);
                viewBinding.rllLeftBackPanel.setSelected(false);
                viewBinding.rllSparePanel.setSelected(false);
                break;
            case 1:
                viewBinding.rllLeftFrontPanel.setSelected(false);
                viewBinding.rllRightFrontPanel.setSelected(true);
                viewBinding.rllRightBackPanel.setSelected(false);
                viewBinding.rllLeftBackPanel.setSelected(false);
                viewBinding.rllSparePanel.setSelected(false);
                break;
            case 2:
                viewBinding.rllLeftFrontPanel.setSelected(false);
                viewBinding.rllRightFrontPanel.setSelected(false);
                viewBinding.rllRightBackPanel.setSelected(true);
                viewBinding.rllLeftBackPanel.setSelected(false);
                viewBinding.rllSparePanel.setSelected(false);
                break;
            case 3:
                viewBinding.rllLeftFrontPanel.setSelected(false);
                viewBinding.rllRightFrontPanel.setSelected(false);
                viewBinding.rllRightBackPanel.setSelected(false);
                viewBinding.rllLeftBackPanel.setSelected(true);
                viewBinding.rllSparePanel.setSelected(false);
                break;
            case 4:
                viewBinding.rllLeftFrontPanel.setSelected(false);
                viewBinding.rllRightFrontPanel.setSelected(false);
                viewBinding.rllRightBackPanel.setSelected(false);
                viewBinding.rllLeftBackPanel.setSelected(false);
                viewBinding.rllSparePanel.setSelected(true);
                break;
        }
    }

    /**
     * Handles a sensor frame on the main thread, because it writes to views. Byte layout used: 2
     * is the wheel position, 8..11 the sensor ID, 12..13 the pressure, 14..15 the temperature,
     * 16..17 the cell, and 18 the frequency. The array must therefore hold at least 19 bytes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void isVciCmdEvent(VciCmdEvent event) {
        // Frames are ignored unless ProgrammingActivity's query type is 0 and this fragment is
        // visible. Frames meant for other screens are neither saved nor shown.
        if (ProgrammingActivity.getQueryType() != 0 || !isVisible) return;
        byte[] cmd = event.getCmd();
        String id, tempStr, psiStr;
        // The ID is built from bytes 8..11. It stays as the hex string from getSensorId in HEX
        // mode and becomes a decimal long in DEC mode, so it matches the picker.
        boolean isHex = SystemConfigUtil.getUnitId() == 0;
        if (isHex) {
            id = CmdUtils.getSensorId(cmd[8], cmd[9], cmd[10], cmd[11]);
        } else {
            id = String.valueOf(CmdUtils.hexStringToDecLong(CmdUtils.getSensorId(cmd[8], cmd[9], cmd[10], cmd[11])));
        }
        // The pair 0xFF 0xFE in bytes 12..13 marks a missing pressure and gives an empty text.
        // Otherwise CmdUtils.tireKpa gives kPa, which is then converted to Bar or Psi when that
        // unit is stored.
        if (cmd[12] == (byte) 0xFF && cmd[13] == (byte) 0xFE) {
            psiStr = "";
        } else {
            int index = SystemConfigUtil.getUnitTire();
            if (index == 0) {
                psiStr = CmdUtils.tireKpa(cmd[12], cmd[13]);
            } else if (index == 1) {
                psiStr = CmdUtils.tire_Kpa_Bar(CmdUtils.tireKpa(cmd[12], cmd[13]));
            } else {
                psiStr = CmdUtils.tire_Kpa_Psi(CmdUtils.tireKpa(cmd[12], cmd[13]));
            }
        }
        // The same 0xFF 0xFE marker applies to the temperature bytes. A present value from
        // temperatureDump is shown as is for unit 0 and passed through temp_C_F for unit 1.
        if (cmd[14] == (byte) 0xFF && cmd[15] == (byte) 0xFE) {
            tempStr = "";
        } else {
            tempStr = SystemConfigUtil.getUnitTemp() == 0 ?
                    CmdUtils.temperatureDump(cmd[14], cmd[15]) : CmdUtils.temp_C_F(CmdUtils.temperatureDump(cmd[14], cmd[15]));
        }
        // The frame is saved before the position switch. A reading whose byte 2 matches no panel
        // is still stored, and the stored values are already in the current display units.
        localRecordHandle(id, psiStr, tempStr, cmd);
        // Position codes: 0x00 spare, 0x10 left front, 0x11 right front, 0x20 left back, 0x21
        // right back. Any other value updates no panel.
        switch (cmd[2]) {
            case 0x00:
                viewBinding.rtvSpareId.setText(id);
                viewBinding.rtvSparePsi.setText(psiStr);
                viewBinding.rtvSpareTemp.setText(tempStr);
                // Byte 18 gives 315 for 0, 433 for 1, and an empty text otherwise. Bytes 16..17
                // equal to 0xFF 0xFE clear the cell text; any other pair shows the jl_zc string.
                viewBinding.rtvSpareMhz.setText(cmd[18] == 0 ? "315" : (cmd[18] == 1 ? "433" : ""));
                if (cmd[16] == (byte) 0xFF && cmd[17] == (byte) 0xFE) {
                    viewBinding.rtvSpareCell.setText("");
                } else {
                    viewBinding.rtvSpareCell.setText(getStringSource(R.string.jl_zc));
                }
                break;
            case 0x10:
                viewBinding.rtvLeftFrontID.setText(id);
                viewBinding.rtvLeftFrontPsi.setText(psiStr);
                viewBinding.rtvLeftFrontTemp.setText(tempStr);
                viewBinding.rtvLeftFrontMhz.setText(cmd[18] == 0 ? "315" : (cmd[18] == 1 ? "433" : ""));
                if (cmd[16] == (byte) 0xFF && cmd[17] == (byte) 0xFE) {
                    viewBinding.rtvLeftFrontCell.setText("");
                } else {
                    viewBinding.rtvLeftFrontCell.setText(getStringSource(R.string.jl_zc));
                }
                break;
            case 0x11:
                viewBinding.rtvRightFrontId.setText(id);
                viewBinding.rtvRightFrontPsi.setText(psiStr);
                viewBinding.rtvRightFrontTemp.setText(tempStr);
                viewBinding.rtvRightFrontMhz.setText(cmd[18] == 0 ? "315" : (cmd[18] == 1 ? "433" : ""));
                if (cmd[16] == (byte) 0xFF && cmd[17] == (byte) 0xFE) {
                    viewBinding.rtvRightFrontCell.setText("");
                } else {
                    viewBinding.rtvRightFrontCell.setText(getStringSource(R.string.jl_zc));
                }
                break;
            case 0x20:
                viewBinding.rtvLeftBackId.setText(id);
                viewBinding.rtvLeftBackPsi.setText(psiStr);
                viewBinding.rtvLeftBackTemp.setText(tempStr);
                viewBinding.rtvLeftBackMhz.setText(cmd[18] == 0 ? "315" : (cmd[18] == 1 ? "433" : ""));
                if (cmd[16] == (byte) 0xFF && cmd[17] == (byte) 0xFE) {
                    viewBinding.rtvLeftBackCell.setText("");
                } else {
                    viewBinding.rtvLeftBackCell.setText(getStringSource(R.string.jl_zc));
                }
                break;
            case 0x21:
                viewBinding.rtvRightBackId.setText(id);
                viewBinding.rtvRightBackPsi.setText(psiStr);
                viewBinding.rtvRightBackTemp.setText(tempStr);
                viewBinding.rtvRightBackMhz.setText(cmd[18] == 0 ? "315" : (cmd[18] == 1 ? "433" : ""));
                if (cmd[16] == (byte) 0xFF && cmd[17] == (byte) 0xFE) {
                    viewBinding.rtvRightBackCell.setText("");
                } else {
                    viewBinding.rtvRightBackCell.setText(getStringSource(R.string.jl_zc));
                }
                break;
        }
    }

    /**
     * Dispatches every click in the fragment. Unit pickers open the drop-down, rtvMx opens
     * MxSensorActivity, rtvStimulate posts the action, and panels change the selection.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A click that NoDoubleClickUtils reports as too close to the previous one is dropped, so
        // a fast double tap cannot post two stimulate actions or open two popups.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.rtvIdUnit:
                showChooseIndex(1);
                break;
            case R.id.rtvStressUnit:
                showChooseIndex(2);
                break;
            case R.id.rtvTempUnit:
                showChooseIndex(3);
                break;
            case R.id.rtvMx:
                startActivity(MxSensorActivity.class);
                break;
            case R.id.rtvStimulate:
                // The panel index is turned into the position code used by sensor frames. Index 2
                // (right back) sends "21" and index 3 (left back) sends "20", matching 0x21 and
                // 0x20 in isVciCmdEvent. An index outside 0..4 sends an empty code.
                EventBus.getDefault().post(new VciActionEvent(1, 1,
                        chooseType == 0 ? "10" :
                                (chooseType == 1 ? "11" :
                                        (chooseType == 2 ? "21" :
                                                (chooseType == 3 ? "20" :
                                                        (chooseType == 4 ? "00" : ""))))));
                break;
            case R.id.rllLeftFrontPanel:
                // Each panel click updates the local highlight first, then tells other subscribers
                // the new index through ChoosePanelEvent.
                changePanelDisplay(0);
                EventBus.getDefault().post(new ChoosePanelEvent(0));
                break;
            case R.id.rllRightFrontPanel:
                changePanelDisplay(1);
                EventBus.getDefault().post(new ChoosePanelEvent(1));
                break;
            case R.id.rllRightBackPanel:
                changePanelDisplay(2);
                EventBus.getDefault().post(new ChoosePanelEvent(2));
                break;
            case R.id.rllLeftBackPanel:
                changePanelDisplay(3);
                EventBus.getDefault().post(new ChoosePanelEvent(3));
                break;
            case R.id.rllSparePanel:
                changePanelDisplay(4);
                EventBus.getDefault().post(new ChoosePanelEvent(4));
                break;

        }
    }

    /**
     * Stores one decoded reading. When a CarTypeRecordEntity with the vehicle's pid exists, it is
     * updated inside a Realm transaction. Otherwise the reading goes to LogInfoUtils together with
     * the current unit settings.
     */
    private void localRecordHandle(String id, String psi, String temp, byte[] vciCmd) {
        Realm realm = Realm.getDefaultInstance();
        // The count check and findFirst run the same query twice. The null check covers a record
        // that disappears between them.
        if (realm.where(CarTypeRecordEntity.class).equalTo("id", carYearInfo.getPid()).count() > 0) {
            CarTypeRecordEntity carTypeRecordEntity = realm.where(CarTypeRecordEntity.class).equalTo("id", carYearInfo.getPid()).findFirst();
            if (carTypeRecordEntity != null) {
                realm.executeTransaction(new SaveRecordTransaction(vciCmd, carTypeRecordEntity, id, psi, temp));
            }
        } else {
            // The three unit flags tell the log how the id, psi and temp texts are encoded: hex ID
            // when unit 0, the pressure unit index, and ℃ when unit 0.
            LogInfoUtils.addStimulateLog(vciCmd, carYearInfo.getPid(), id, psi, temp,
                    SystemConfigUtil.getUnitId() == 0, SystemConfigUtil.getUnitTire(), SystemConfigUtil.getUnitTemp() == 0);
            Timber.v("不存在该车型记录  保存数据");
        }
        // This Realm instance is opened by getDefaultInstance at the top and must be closed on
        // every path through the method.
        realm.close();
    }

    /**
     * Supplies the presenter that the MVP base class works with, bound to this fragment as its
     * view.
     */
    @Override
    protected StimulatePresenter createPresenter() {
        return new StimulatePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Nothing is deferred to lazy loading. All setup runs in beforeSetView and initView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 提示是否 导入本地存储记录以输入
     */
    private void changeRecordDisplay() {
        // Asks what to do with a stored record for this vehicle, only when at least one
        // CarTypeRecordEntity with its pid exists. With no record, no dialog appears.
        Realm realm = Realm.getDefaultInstance();

        // The dialog cannot be dismissed by cancel, so the user has to press one of its two
        // buttons.
        if (realm.where(CarTypeRecordEntity.class).equalTo("id", carYearInfo.getPid()).count() > 0) {
            new MessageDialog.Builder(mContext)
                    .setTitle(getString(R.string.common_hint1))
                    .setMessage(getString(R.string.programming_popup_hint))
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_yes))
                    .setCancel(getString(R.string.common_no))
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // The cancel button, labelled common_no, fills the panels from the
                            // stored record and then posts RecordDeleteEvent.
                            showLocalRecord();
                            EventBus.getDefault().post(new RecordDeleteEvent());
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The confirm button, labelled common_yes, deletes every record with
                            // this pid. It opens its own Realm instance because the outer one is
                            // closed as soon as show() returns, long before the user answers.
                            Realm recordRealm = Realm.getDefaultInstance();
                            RealmResults<CarTypeRecordEntity> objects = recordRealm.where(CarTypeRecordEntity.class).equalTo("id",
                                    carYearInfo.getPid()).findAll();
                            recordRealm.executeTransaction(new DeleteAllTransaction(objects));
                            recordRealm.close();

                        }
                    })
                    .show();
        }
        // The dialog is not modal for this code, so this close runs right after show(). Neither
        // listener uses this instance.
        realm.close();
    }

    /**
     * 展示本地数据
     */
    private void showLocalRecord() {
        // Fills the panels from the first record with the vehicle's pid. Slots 1..5 map to left
        // front, right front, right back, left back and spare. Each stored value is converted from
        // the unit it was saved in to the unit stored in SystemConfigUtil now.
        Realm realm = Realm.getDefaultInstance();
        CarTypeRecordEntity carTypeRecordEntity = realm.where(CarTypeRecordEntity.class).equalTo("id",
                carYearInfo.getPid()).findFirst();
        // Without a record nothing changes. The Realm is still closed at the end.
        if (carTypeRecordEntity != null) {
            LogUtils.v(carTypeRecordEntity.toString());

            // isTireUnit is just tireIndex == 0. The branches below read Kpa from the first flag,
            // Bar from tireIndex == 1, and treat everything else as Psi.
            boolean isHexId = SystemConfigUtil.getUnitId() == 0;
            boolean isTireUnit = SystemConfigUtil.getUnitTire() == 0;
            int tireIndex = SystemConfigUtil.getUnitTire();
            boolean isTempUnit = SystemConfigUtil.getUnitTemp() == 0;
            // A slot whose ID is blank is skipped entirely, so its ID, pressure, temperature,
            // frequency and cell texts stay as they were.
            if (!StringUtils.isTrimEmpty(carTypeRecordEntity.getId1())) {
                if (isHexId) {
                    // Slot 1's ID is shown unchanged when its saved format matches the current
                    // one, and converted otherwise. Converting a decimal ID to hex requires it to
                    // parse with Long.parseLong.
                    viewBinding.rtvLeftFrontID.setText(carTypeRecordEntity.isHexId1() ? carTypeRecordEntity.getId1() : CmdUtils.decimalToHexadecimal(Long.parseLong(carTypeRecordEntity.getId1()), 8));
                } else {
                    viewBinding.rtvLeftFrontID.setText(carTypeRecordEntity.isHexId1() ? String.valueOf(CmdUtils.hexStringToDecLong(carTypeRecordEntity.getId1())) : carTypeRecordEntity.getId1());
                }
                // getTireType1 holds the saved pressure unit, 0 Kpa, 1 Bar, 2 Psi. For example, a
                // value saved in Bar and displayed in Psi goes through tire_Bar_Psi, and a value
                // saved in the displayed unit is shown unchanged.
                if (isTireUnit) {
                    viewBinding.rtvLeftFrontPsi.setText(carTypeRecordEntity.getTireType1() == 0 ? carTypeRecordEntity.getPsi1() :
                            (carTypeRecordEntity.getTireType1() == 1 ? CmdUtils.tire_Bar_Kpa(carTypeRecordEntity.getPsi1()) :
                                    CmdUtils.tire_Psi_Kpa(carTypeRecordEntity.getPsi1())));
                } else if (tireIndex == 1) {
                    viewBinding.rtvLeftFrontPsi.setText(carTypeRecordEntity.getTireType1() == 0 ? CmdUtils.tire_Kpa_Bar(carTypeRecordEntity.getPsi1()) :
                            (carTypeRecordEntity.getTireType1() == 1 ? carTypeRecordEntity.getPsi1() :
                                    CmdUtils.tire_Psi_Bar(carTypeRecordEntity.getPsi1())));
                } else {
                    viewBinding.rtvLeftFrontPsi.setText(carTypeRecordEntity.getTireType1() == 0 ? CmdUtils.tire_Kpa_Psi(carTypeRecordEntity.getPsi1()) :
                            (carTypeRecordEntity.getTireType1() == 1 ? CmdUtils.tire_Bar_Psi(carTypeRecordEntity.getPsi1()) : carTypeRecordEntity.getPsi1()));
                }
                // isTempC1 tells whether the saved temperature is in ℃. It is converted only when
                // that differs from the displayed unit.
                if (isTempUnit) {

                    viewBinding.rtvLeftFrontTemp.setText(carTypeRecordEntity.isTempC1() ? carTypeRecordEntity.getTemp1() :
                            CmdUtils.temp_F_C(carTypeRecordEntity.getTemp1()));
                } else {
                    viewBinding.rtvLeftFrontTemp.setText(carTypeRecordEntity.isTempC1() ? CmdUtils.temp_C_F(carTypeRecordEntity.getTemp1()) :
                            carTypeRecordEntity.getTemp1());
                }

                // Frequency and cell state are shown as saved, with no unit handling. An empty
                // cell flag gives an empty text, as for live frames.
                viewBinding.rtvLeftFrontMhz.setText(carTypeRecordEntity.getMhz1());
                viewBinding.rtvLeftFrontCell.setText(carTypeRecordEntity.isCellEmpty1() ? "" : getStringSource(R.string.jl_zc));
            }

            if (!StringUtils.isTrimEmpty(carTypeRecordEntity.getId2())) {
                if (isHexId) {
                    viewBinding.rtvRightFrontId.setText(carTypeRecordEntity.isHexId2() ? carTypeRecordEntity.getId2() : CmdUtils.decimalToHexadecimal(Long.parseLong(carTypeRecordEntity.getId2()), 8));
                } else {
                    viewBinding.rtvRightFrontId.setText(carTypeRecordEntity.isHexId2() ? String.valueOf(CmdUtils.hexStringToDecLong(carTypeRecordEntity.getId2())) : carTypeRecordEntity.getId2());
                }
                if (isTireUnit) {
                    viewBinding.rtvRightFrontPsi.setText(carTypeRecordEntity.getTireType2() == 0 ? carTypeRecordEntity.getPsi2() :
                            (carTypeRecordEntity.getTireType2() == 1 ? CmdUtils.tire_Bar_Kpa(carTypeRecordEntity.getPsi2()) :
                                    CmdUtils.tire_Psi_Kpa(carTypeRecordEntity.getPsi2())));
                } else if (tireIndex == 1) {
                    viewBinding.rtvRightFrontPsi.setText(carTypeRecordEntity.getTireType2() == 0 ? CmdUtils.tire_Kpa_Bar(carTypeRecordEntity.getPsi2()) :
                            (carTypeRecordEntity.getTireType2() == 1 ? carTypeRecordEntity.getPsi2() :
                                    CmdUtils.tire_Psi_Bar(carTypeRecordEntity.getPsi2())));
                } else {
                    viewBinding.rtvRightFrontPsi.setText(carTypeRecordEntity.getTireType2() == 0 ? CmdUtils.tire_Kpa_Psi(carTypeRecordEntity.getPsi2()) :
                            (carTypeRecordEntity.getTireType2() == 1 ? CmdUtils.tire_Bar_Psi(carTypeRecordEntity.getPsi2()) : carTypeRecordEntity.getPsi2()));
                }

                if (isTempUnit) {
                    viewBinding.rtvRightFrontTemp.setText(carTypeRecordEntity.isTempC2() ? carTypeRecordEntity.getTemp2() :
                            CmdUtils.temp_F_C(carTypeRecordEntity.getTemp2()));
                } else {
                    viewBinding.rtvRightFrontTemp.setText(carTypeRecordEntity.isTempC2() ? CmdUtils.temp_C_F(carTypeRecordEntity.getTemp2()) :
                            carTypeRecordEntity.getTemp2());
                }

                viewBinding.rtvRightFrontMhz.setText(carTypeRecordEntity.getMhz2());
                viewBinding.rtvRightFrontCell.setText(carTypeRecordEntity.isCellEmpty2() ? "" : getStringSource(R.string.jl_zc));
            }

            // Slot 3 fills the right-back panel, the one that frame code 0x21 and panel index 2
            // refer to.
            if (!StringUtils.isTrimEmpty(carTypeRecordEntity.getId3())) {
                if (isHexId) {
                    viewBinding.rtvRightBackId.setText(carTypeRecordEntity.isHexId3() ? carTypeRecordEntity.getId3() : CmdUtils.decimalToHexadecimal(Long.parseLong(carTypeRecordEntity.getId3()), 8));
                } else {
                    viewBinding.rtvRightBackId.setText(carTypeRecordEntity.isHexId3() ? String.valueOf(CmdUtils.hexStringToDecLong(carTypeRecordEntity.getId3())) : carTypeRecordEntity.getId3());
                }
                if (isTireUnit) {
                    viewBinding.rtvRightBackPsi.setText(carTypeRecordEntity.getTireType3() == 0 ? carTypeRecordEntity.getPsi3() :
                            (carTypeRecordEntity.getTireType3() == 1 ? CmdUtils.tire_Bar_Kpa(carTypeRecordEntity.getPsi3()) :
                                    CmdUtils.tire_Psi_Kpa(carTypeRecordEntity.getPsi3())));
                } else if (tireIndex == 1) {
                    viewBinding.rtvRightBackPsi.setText(carTypeRecordEntity.getTireType3() == 0 ? CmdUtils.tire_Kpa_Bar(carTypeRecordEntity.getPsi3()) :
                            (carTypeRecordEntity.getTireType3() == 1 ? carTypeRecordEntity.getPsi3() :
                                    CmdUtils.tire_Psi_Bar(carTypeRecordEntity.getPsi3())));
                } else {
                    viewBinding.rtvRightBackPsi.setText(carTypeRecordEntity.getTireType3() == 0 ? CmdUtils.tire_Kpa_Psi(carTypeRecordEntity.getPsi3()) :
                            (carTypeRecordEntity.getTireType3() == 1 ? CmdUtils.tire_Bar_Psi(carTypeRecordEntity.getPsi3()) : carTypeRecordEntity.getPsi3()));
                }
                if (isTempUnit) {
                    viewBinding.rtvRightBackTemp.setText(carTypeRecordEntity.isTempC3() ? carTypeRecordEntity.getTemp3() :
                            CmdUtils.temp_F_C(carTypeRecordEntity.getTemp3()));
                } else {
                    viewBinding.rtvRightBackTemp.setText(carTypeRecordEntity.isTempC3() ? CmdUtils.temp_C_F(carTypeRecordEntity.getTemp3()) :
                            carTypeRecordEntity.getTemp3());
                }

                viewBinding.rtvRightBackMhz.setText(carTypeRecordEntity.getMhz3());
                viewBinding.rtvRightBackCell.setText(carTypeRecordEntity.isCellEmpty3() ? "" : getStringSource(R.string.jl_zc));
            }

            // Slot 4 fills the left-back panel, the one that frame code 0x20 and panel index 3
            // refer to.
            if (!StringUtils.isTrimEmpty(carTypeRecordEntity.getId4())) {
                if (isHexId) {
                    viewBinding.rtvLeftBackId.setText(carTypeRecordEntity.isHexId4() ? carTypeRecordEntity.getId4() : CmdUtils.decimalToHexadecimal(Long.parseLong(carTypeRecordEntity.getId4()), 8));
                } else {
                    viewBinding.rtvLeftBackId.setText(carTypeRecordEntity.isHexId4() ? String.valueOf(CmdUtils.hexStringToDecLong(carTypeRecordEntity.getId4())) : carTypeRecordEntity.getId4());
                }
                if (isTireUnit) {
                    viewBinding.rtvLeftBackPsi.setText(carTypeRecordEntity.getTireType4() == 0 ? carTypeRecordEntity.getPsi4() :
                            (carTypeRecordEntity.getTireType4() == 1 ? CmdUtils.tire_Bar_Kpa(carTypeRecordEntity.getPsi4()) :
                                    CmdUtils.tire_Psi_Kpa(carTypeRecordEntity.getPsi4())));
                } else if (tireIndex == 1) {
                    viewBinding.rtvLeftBackPsi.setText(carTypeRecordEntity.getTireType4() == 0 ? CmdUtils.tire_Kpa_Bar(carTypeRecordEntity.getPsi4()) :
                            (carTypeRecordEntity.getTireType4() == 1 ? carTypeRecordEntity.getPsi4() :
                                    CmdUtils.tire_Psi_Bar(carTypeRecordEntity.getPsi4())));
                } else {
                    viewBinding.rtvLeftBackPsi.setText(carTypeRecordEntity.getTireType4() == 0 ? CmdUtils.tire_Kpa_Psi(carTypeRecordEntity.getPsi4()) :
                            (carTypeRecordEntity.getTireType4() == 1 ? CmdUtils.tire_Bar_Psi(carTypeRecordEntity.getPsi4()) :
                                    carTypeRecordEntity.getPsi4()));
                }
                if (isTempUnit) {
                    viewBinding.rtvLeftBackTemp.setText(carTypeRecordEntity.isTempC4() ? carTypeRecordEntity.getTemp4() :
                            CmdUtils.temp_F_C(carTypeRecordEntity.getTemp4()));
                } else {
                    viewBinding.rtvLeftBackTemp.setText(carTypeRecordEntity.isTempC4() ? CmdUtils.temp_C_F(carTypeRecordEntity.getTemp4()) :
                            carTypeRecordEntity.getTemp4());
                }

                viewBinding.rtvLeftBackMhz.setText(carTypeRecordEntity.getMhz4());
                viewBinding.rtvLeftBackCell.setText(carTypeRecordEntity.isCellEmpty4() ? "" : getStringSource(R.string.jl_zc));
            }

            // Slot 5 fills the spare panel. It is written even when the spare panel is hidden for
            // a four-tire vehicle.
            if (!StringUtils.isTrimEmpty(carTypeRecordEntity.getId5())) {
                if (isHexId) {
                    viewBinding.rtvSpareId.setText(carTypeRecordEntity.isHexId5() ? carTypeRecordEntity.getId5() : CmdUtils.decimalToHexadecimal(Long.parseLong(carTypeRecordEntity.getId5()), 8));
                } else {
                    viewBinding.rtvSpareId.setText(carTypeRecordEntity.isHexId5() ? String.valueOf(CmdUtils.hexStringToDecLong(carTypeRecordEntity.getId5())) : carTypeRecordEntity.getId5());
                }

                if (isTireUnit) {
                    viewBinding.rtvSparePsi.setText(carTypeRecordEntity.getTireType5() == 0 ? carTypeRecordEntity.getPsi5() :
                            (carTypeRecordEntity.getTireType5() == 1 ? CmdUtils.tire_Bar_Kpa(carTypeRecordEntity.getPsi5()) :
                                    CmdUtils.tire_Psi_Kpa(carTypeRecordEntity.getPsi5())));
                } else if (tireIndex == 1) {
                    viewBinding.rtvSparePsi.setText(carTypeRecordEntity.getTireType5() == 0 ? CmdUtils.tire_Kpa_Bar(carTypeRecordEntity.getPsi5()) :
                            (carTypeRecordEntity.getTireType5() == 1 ? carTypeRecordEntity.getPsi5() :
                                    CmdUtils.tire_Psi_Bar(carTypeRecordEntity.getPsi5())));
                } else {
                    viewBinding.rtvSparePsi.setText(carTypeRecordEntity.getTireType5() == 0 ? CmdUtils.tire_Kpa_Psi(carTypeRecordEntity.getPsi5()) :
                            (carTypeRecordEntity.getTireType5() == 1 ? CmdUtils.tire_Bar_Psi(carTypeRecordEntity.getPsi5()) :
                                    carTypeRecordEntity.getPsi5()));
                }

                if (isTempUnit) {
                    viewBinding.rtvSpareTemp.setText(carTypeRecordEntity.isTempC5() ? carTypeRecordEntity.getTemp5() :
                            CmdUtils.temp_F_C(carTypeRecordEntity.getTemp5()));
                } else {
                    viewBinding.rtvSpareTemp.setText(carTypeRecordEntity.isTempC5() ? CmdUtils.temp_C_F(carTypeRecordEntity.getTemp5()) :
                            carTypeRecordEntity.getTemp5());
                }

                viewBinding.rtvSpareMhz.setText(carTypeRecordEntity.getMhz5());
                viewBinding.rtvSpareCell.setText(carTypeRecordEntity.isCellEmpty5() ? "" : getStringSource(R.string.jl_zc));
            }
        }
        realm.close();
    }

    /**
     * Reacts only to type 1 events. It refreshes the picker labels and converts the ID texts to
     * the stored format, on the assumption that the screen still shows the other format. Type 2
     * events, which this fragment posts itself, are ignored.
     */
    @Subscribe
    public void onChangeUnitIdEvent(ChangeUnitIdEvent event) {
        if (event.getType() == 1) {
            changeUnitDisplay();
            changeIdUnitState(SystemConfigUtil.getUnitId());
        }
    }

}
