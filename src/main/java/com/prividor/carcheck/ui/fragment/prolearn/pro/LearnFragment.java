/*
 * Shows details of the car year record loaded from SerializableSpUtils, such as supplier,
 * frequency, part number, torque and press figure, each prefixed with its label. It also shows the
 * learn type and method in Chinese or English, depending on the system language. Four action
 * buttons are enabled from the record's hex codes and the digits in its OBD button string. Each
 * enabled button posts a VciActionEvent on the default EventBus for another component to act on.
 * beforeSetView must load the record before initView reads it.
 */
package com.prividor.carcheck.ui.fragment.prolearn.pro;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentLearnBinding;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.event.VciActionEvent;
import com.prividor.carcheck.mvp.program.pro.LearnCovenant;
import com.prividor.carcheck.mvp.program.pro.LearnPresenter;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * description：匹配界面
 */
public class LearnFragment extends BaseMvpFragment<FragmentLearnBinding, LearnPresenter>
        implements LearnCovenant.MvpView, View.OnClickListener {

    /**
     * Car year record loaded once in beforeSetView and read by initView to fill the text views and
     * set which buttons are enabled.
     */
    private CarAllYearEntity carYearInfo;

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        carYearInfo = SerializableSpUtils.getCarYearInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvObdLearn.setOnClickListener(this);
        viewBinding.rtvReadId.setOnClickListener(this);
        viewBinding.rtvReadCode.setOnClickListener(this);
        viewBinding.rtvClearCode.setOnClickListener(this);

        viewBinding.tvSupplier.setText(String.format("%s %s", getStringSource(R.string.programming_learn_gys), carYearInfo.getManufacturer()));
        viewBinding.tvFreq.setText(String.format("%s %s", getStringSource(R.string.programming_learn_pl), carYearInfo.getFreq()));
        viewBinding.tvPn.setText(String.format("%s %s", getStringSource(R.string.programming_learn_ljh), carYearInfo.getOe()));
        viewBinding.tvTorqueValues.setText(String.format("%s %s", getStringSource(R.string.programming_learn_nlz), carYearInfo.getTire()));
        viewBinding.tvPressFigure.setText(String.format("%s %s", getStringSource(R.string.programming_learn_ysh), carYearInfo.getFrameNumber()));

        // Any language code containing "zh" selects the Chinese fields; every other language uses
        // the English ones.
        if (SystemConfigUtil.getLanguage().contains("zh")) {
            viewBinding.tvLearnType.setText(carYearInfo.getStudyName());
            viewBinding.tvMethod.setText(carYearInfo.getMethods());
        } else {
            viewBinding.tvLearnType.setText(carYearInfo.getStudyNameEn());
            viewBinding.tvMethod.setText(carYearInfo.getMethodsEn());
        }
        // OBD learn needs both obdcode and lfccode to be non-blank and hex, and "1" in obdButton.
        // The check is a substring test, so for example obdButton "134" with valid codes enables
        // learn, read code and clear code but not read ID.
        if (!StringUtils.isTrimEmpty(carYearInfo.getObdcode())
                && !StringUtils.isTrimEmpty(carYearInfo.getLfccode())
                && CmdUtils.isStrHex(carYearInfo.getObdcode())
                && CmdUtils.isStrHex(carYearInfo.getLfccode())) {
            viewBinding.rtvObdLearn.setEnabled(carYearInfo.getObdButton().contains("1"));
        } else {
            viewBinding.rtvObdLearn.setEnabled(false);
        }
        // Read ID, read code and clear code need only a non-blank hex obdcode, plus "2", "3" or
        // "4" in obdButton.
        if (!StringUtils.isTrimEmpty(carYearInfo.getObdcode()) && CmdUtils.isStrHex(carYearInfo.getObdcode())) {
            viewBinding.rtvReadId.setEnabled(carYearInfo.getObdButton().contains("2"));
            viewBinding.rtvReadCode.setEnabled(carYearInfo.getObdButton().contains("3"));
            viewBinding.rtvClearCode.setEnabled(carYearInfo.getObdButton().contains("4"));
        } else {
            viewBinding.rtvReadId.setEnabled(false);
            viewBinding.rtvReadCode.setEnabled(false);
            viewBinding.rtvClearCode.setEnabled(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so a single action is not posted twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each button posts an event with first value 2 and a second value of 0 to 3 in button
        // order; any other view ID posts nothing.
        switch (v.getId()) {
            case R.id.rtvObdLearn: //obd匹配
                EventBus.getDefault().post(new VciActionEvent(2, 0));
                break;
            case R.id.rtvReadId: //读取ID
                EventBus.getDefault().post(new VciActionEvent(2, 1));
                break;
            case R.id.rtvReadCode: //读取故障代码
                EventBus.getDefault().post(new VciActionEvent(2, 2));
                break;
            case R.id.rtvClearCode: //清除故障代码
                EventBus.getDefault().post(new VciActionEvent(2, 3));
                break;
        }
    }


    @Override
    protected LearnPresenter createPresenter() {
        return new LearnPresenter(this);
    }


}
