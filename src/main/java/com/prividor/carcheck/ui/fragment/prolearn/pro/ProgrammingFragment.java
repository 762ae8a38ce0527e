/*
 * Runs the tire-sensor programming screen for one car model. It shows an ID, a learned (Jl) ID and
 * an OBD ID for each of five wheel positions, and fills them from VCI command frames arriving on
 * EventBus. Four buttons each go through a gate in beforeProgramOperation that weighs network
 * state, the remaining paid count and the model's price. A confirmation dialog follows, and the
 * fragment posts a VciActionEvent for the chosen operation. When an AcceptCommandEvent confirms a
 * copy, it uploads a record through the presenter, or logs it locally when offline, and recolors
 * the copied field. State shared across these steps includes chooseType, copyPosition,
 * lastNextWorkState and the static userProNum.
 */
package com.prividor.carcheck.ui.fragment.prolearn.pro;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.LogInfoUtils;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.FragmentProgrammingBinding;
import com.prividor.carcheck.dialog.AutoCreatePopop;
import com.prividor.carcheck.dialog.ChooseProgrammeIdStressUnitPopup;
import com.prividor.carcheck.dialog.ManualCreatePopop;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.ProSurePopop;
import com.prividor.carcheck.entity.CarAllYearEntity;
import com.prividor.carcheck.entity.realm.AddRecordEntity;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.event.AcceptCommandEvent;
import com.prividor.carcheck.event.ChangePurchaseTimeEvent;
import com.prividor.carcheck.event.ChangeUnitIdEvent;
import com.prividor.carcheck.event.ChoosePanelEvent;
import com.prividor.carcheck.event.ChooseWheelEvent;
import com.prividor.carcheck.event.NetworkStateEvent;
import com.prividor.carcheck.event.PopupAndDialogHideEvent;
import com.prividor.carcheck.event.RecordDeleteEvent;
import com.prividor.carcheck.event.UserProNumEvent;
import com.prividor.carcheck.event.VciActionEvent;
import com.prividor.carcheck.event.VciCmdEvent;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.manager.DialogManager;
import com.prividor.carcheck.mvp.program.pro.ProgrammingFragmentCovenant;
import com.prividor.carcheck.mvp.program.pro.ProgrammingFragmentPresenter;
import com.prividor.carcheck.ui.activity.program.ProgrammingActivity;
import com.prividor.carcheck.ui.activity.program.PurchaseTimeActivity;
import com.prividor.carcheck.utils.BundleBuilder;
import com.prividor.carcheck.utils.CmdUtils;
import com.prividor.carcheck.utils.SerializableSpUtils;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemConfigUtil;

import app.text.ValueHelper;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * @className describe：编程
 */
public class ProgrammingFragment extends BaseMvpLazyLoadFragment<FragmentProgrammingBinding, ProgrammingFragmentPresenter> implements ProgrammingFragmentCovenant.MvpView, View.OnClickListener {
    /**
     * 激活拷贝和数据保留 card_id
     */
    private String addId;
    /**
     * 芯片 id
     */
    private String chipId;
    /**
     * 当前选中的轮胎面板
     */
    private int chooseType;
    /**
     * 当前网络是否已连接
     */
    private boolean lastNextWorkState;
    /**
     * 用户的编程剩余次数
     */
    private static int userProNum;
    /**
     * Read from stored preferences in beforeSetView; getUserInfo hands it to the presenter, and
     * the offline log path takes its user type values from it.
     */
    private UserInfo userInfo;
    /**
     * Loaded in beforeSetView and read by almost every path here: tire count, app code and version
     * checks, price, repair amount and car pid. Most of those paths would fail if it were null.
     */
    private CarAllYearEntity carYearInfo;
    private byte[] byteCmd;
    /**
     * 1-5：各轮激活 ID，6-10：各轮 OBD ID
     */
    private int copyPosition = 0;

    /**
     * Runs before initView, and initView dereferences carYearInfo right away, so both cached
     * objects must be loaded here first.
     */
    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        userInfo = SerializableSpTools.getUserInfo();
        carYearInfo = SerializableSpUtils.getCarYearInfo();
    }

    /**
     * Subscribed with ThreadMode.MAIN, so it runs on the main thread even when the event is posted
     * elsewhere; this is needed because it touches views through copySuccessChangeTextColor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void acceptCmdEvent(AcceptCommandEvent event) {
        // Acts only when the hosting activity reports query type 1 and this fragment is currently
        // visible; otherwise the event is ignored and addId, chipId and copyPosition are left
        // unchanged.
        if (ProgrammingActivity.getQueryType() == 1) {
            if (isVisible) {
                // Both IDs are stored in fields rather than passed along, because the presenter
                // pulls them back through getAppId and getChipId when it builds the record.
                addId = event.getEditID();
                chipId = event.getChipID();

                // lastNextWorkState is the cached network flag from initView, updated later by
                // onNetworkStateEvent. When online, the record goes to the presenter with false as
                // its first argument and the stored BLE MAC. initView calls the same method with
                // true and an empty string for pending Realm records.
                if (lastNextWorkState) {
                    mvpPresenter.addProRecord(false, SystemConfigUtil.getBleMac());
                } else {
                    // 无网络时写入本地日志
                    LogInfoUtils.addRecordLog(getCarID(), getUserInfo().getUsertypeId(), getUserInfo().getUsertypeSel(), getProgramPrice(), addId, chipId);
                }

                // Recolors the field chosen in showProSureDialog and then resets copyPosition to
                // 0. This runs whether the record was uploaded or only logged locally.
                copySuccessChangeTextColor();
            }
        }
    }

    /**
     * Also main-thread, since every branch writes TextViews. It decodes two frame kinds by their
     * first two bytes, and frames that match neither pair are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void isVciCmdEvent(VciCmdEvent event) {
        byte[] byteCmd = event.getCmd();

        // In this frame one wheel's four ID bytes sit at indexes 8 to 11, and the byte at index 2
        // says which wheel's learned (Jl) field receives them. The frame must therefore be at
        // least 12 bytes long, or the array reads throw.
        if (byteCmd[0] == 0x62 && byteCmd[1] == 0x03) {
            String unitId = "";
            // Unit setting 0 keeps the hex string from CmdUtils.getSensorId. Any other value
            // converts that hex string to a decimal long and shows it as text, matching the
            // "ID(HEX)" and "ID(DEC)" choices in showChooseIndex.
            if (SystemConfigUtil.getUnitId() == 0)
                unitId = CmdUtils.getSensorId(byteCmd[8], byteCmd[9], byteCmd[10], byteCmd[11]);
            else
                unitId = String.valueOf(CmdUtils.hexStringToDecLong(CmdUtils.getSensorId(byteCmd[8], byteCmd[9], byteCmd[10], byteCmd[11])));

            // A wheel byte outside the five cases leaves every field untouched. Each case passes
            // showHideObdId the number that function uses for the same wheel: 1 left front, 2
            // right front, 3 right back, 4 left back, 5 spare.
            switch (byteCmd[2]) {
                case 0x00:
                    viewBinding.rtvSpareJlId.setText(unitId);

                    // After the Jl text is set, the matching OBD field is hidden if still blank;
                    // the Jl field stays visible either way.
                    showHideObdId(5);
                    break;

                case 0x10:
                    viewBinding.rtvLeftFrontJlId.setText(unitId);

                    showHideObdId(1);
                    break;
                case 0x11:
                    viewBinding.rtvRightFrontJlId.setText(unitId);

                    showHideObdId(2);
                    break;
                case 0x20:
                    viewBinding.rtvLeftBackJlId.setText(unitId);

                    showHideObdId(4);
                    break;
                case 0x21:
                    viewBinding.rtvRightBackJlId.setText(unitId);

                    showHideObdId(3);
                    break;
            }
        } else if (byteCmd[0] == 0x23 && byteCmd[1] == 0x11) {
            // Reads five-byte entries starting at index 3: one wheel byte, then four ID bytes. For
            // a 13-byte frame, i takes 3 (wheel byte 3, ID bytes 4 to 7) and then 8 (wheel byte 8,
            // ID bytes 9 to 12), and stops at 13. Wheel bytes not listed below are skipped.
            for (int i = 3; i < byteCmd.length; i += 5) {
                if (byteCmd[i] == 0x10) {
                    String id = CmdUtils.getSensorId(byteCmd[i + 1], byteCmd[i + 2], byteCmd[i + 3], byteCmd[i + 4]);
                    // Unlike the branch above, which converts for any non-zero setting, this
                    // checks for exactly 1. Both agree while the setting stays 0 or 1, the only
                    // values showChooseIndex can store.
                    if (SystemConfigUtil.getUnitId() == 1) {
                        id = String.valueOf(CmdUtils.hexStringToDecLong(id));
                    }
                    viewBinding.rtvLeftFrontObdId.setText(id);
                } else if (byteCmd[i] == 0x11) {
                    String id = CmdUtils.getSensorId(byteCmd[i + 1], byteCmd[i + 2], byteCmd[i + 3], byteCmd[i + 4]);
                    if (SystemConfigUtil.getUnitId() == 1) {
                        id = String.valueOf(CmdUtils.hexStringToDecLong(id));
                    }
                    viewBinding.rtvRightFrontObdId.setText(id);
                } else if (byteCmd[i] == 0x21) {
                    String id = CmdUtils.getSensorId(byteCmd[i + 1], byteCmd[i + 2], byteCmd[i + 3], byteCmd[i + 4]);
                    if (SystemConfigUtil.getUnitId() == 1) {
                        id = String.valueOf(CmdUtils.hexStringToDecLong(id));
                    }
                    viewBinding.rtvRightBackObdId.setText(id);
                } else if (byteCmd[i] == 0x20) {
                    String id = CmdUtils.getSensorId(byteCmd[i + 1], byteCmd[i + 2], byteCmd[i + 3], byteCmd[i + 4]);
                    if (SystemConfigUtil.getUnitId() == 1) {
                        id = String.valueOf(CmdUtils.hexStringToDecLong(id));
                    }
                    viewBinding.rtvLeftBackObdId.setText(id);
                } else if (byteCmd[i] == 0x00) {
                    String id = CmdUtils.getSensorId(byteCmd[i + 1], byteCmd[i + 2], byteCmd[i + 3], byteCmd[i + 4]);
                    if (SystemConfigUtil.getUnitId() == 1) {
                        id = String.valueOf(CmdUtils.hexStringToDecLong(id));
                    }
                    viewBinding.rtvSpareObdId.setText(id);
                }
            }

            // After the OBD fields are filled, each learned field is hidden if blank, and every
            // OBD field is made visible.
            showHideJlId();
        }
    }

    /**
     * Wires the view after beforeSetView has loaded carYearInfo. It also starts the
     * remaining-count request and, when online, flushes pending stored records.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Snapshot of connectivity at creation. From here on it changes only through
        // onNetworkStateEvent, and it drives both the upload path and the pricing gate.
        lastNextWorkState = NetworkUtils.isConnected();

        viewBinding.rtvIdUnit.setOnClickListener(this);
        // Set explicitly because chooseType starts at 0. The changePanelDisplay(0) call below
        // therefore returns early and would never select the left front panel itself.
        viewBinding.rllLeftFrontPanel.setSelected(true);
        viewBinding.rllLeftFrontPanel.setOnClickListener(this);
        viewBinding.rllRightFrontPanel.setOnClickListener(this);
        viewBinding.rllRightBackPanel.setOnClickListener(this);
        viewBinding.rllLeftBackPanel.setOnClickListener(this);
        viewBinding.rllSparePanel.setOnClickListener(this);
        viewBinding.rtvActivateCopy.setOnClickListener(this);
        viewBinding.rtvObdCopy.setOnClickListener(this);
        viewBinding.rtvManualCreate.setOnClickListener(this);
        viewBinding.rtvAutoCreate.setOnClickListener(this);

        // A four-tire model hides the spare panel. Any other tire count shows it, so its fields
        // and fifth wheel index stay reachable.
        viewBinding.rllSparePanel.setVisibility(carYearInfo.getTireNum() == 4 ? View.GONE : View.VISIBLE);

        // Sets the unit label from the stored setting before any IDs are shown.
        changeUnitDisplay();
        changePanelDisplay(0);
        // Starts the async remaining-count request. userProNum keeps its previous static value, or
        // 0, until onGetProNumSuccess or onGetProNumFailure answers.
        mvpPresenter.getProNum();

        // If the app code is blank, or either the app code or app version is not a hex string by
        // CmdUtils.isStrHex, all four operation buttons are disabled. Panels and the unit selector
        // stay active.
        if (StringUtils.isTrimEmpty(carYearInfo.getAppcode()) || !CmdUtils.isStrHex(carYearInfo.getAppcode()) || !CmdUtils.isStrHex(carYearInfo.getAppver())) {
            viewBinding.rtvActivateCopy.setEnabled(false);
            viewBinding.rtvObdCopy.setEnabled(false);
            viewBinding.rtvManualCreate.setEnabled(false);
            viewBinding.rtvAutoCreate.setEnabled(false);
        }

        // Offline start-up skips the flush, and it is not retried here when the network returns
        // later.
        if (lastNextWorkState) {
            Realm mRealm = Realm.getDefaultInstance();
            // Counts Realm AddRecordEntity rows whose status is not 9. If any exist, the presenter
            // is called in its true mode with an empty MAC to handle them.
            if (mRealm.where(AddRecordEntity.class).notEqualTo("status", 9).count() > 0) {
                mvpPresenter.addProRecord(true, "");
            }
            // The Realm instance is closed right after the count; nothing managed by it is kept
            // past this point.
            mRealm.close();
        }
    }

    /**
     * Nothing is deferred; all setup happens in initView and beforeSetView.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * 切换轮胎面板显示
     */
    private void changePanelDisplay(int chooseType) {
        // Returns early when the index is unchanged, which avoids redundant selection updates.
        // Indexes: 0 left front, 1 right front, 2 right back, 3 left back, 4 spare. Values outside
        // 0 to 4 still get stored in chooseType but select nothing.
        if (this.chooseType == chooseType)
            return;

        // chooseType is saved before the views change, because showProSureDialogBefore reads it to
        // pick which wheel's ID to program.
        this.chooseType = chooseType;

        // Each case selects one panel and clears the other four. For example, going from 0 to 2
        // selects right back and clears left front.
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
     * Gate shared by the four buttons: 1 activation copy, 2 OBD copy, 3 manual create, 4 auto
     * create. Each case follows the same rules and differs only in which confirmation dialog it
     * opens.
     */
    private void beforeProgramOperation(int operationType) {
        switch (operationType) {
            case 1:
                // 激活拷贝
                if (lastNextWorkState) {
                    // Online, the purchase prompt shows only when the count is used up and the
                    // model has a positive price. With userProNum 0 and price 0, or userProNum 3
                    // and any price, it goes straight to the confirmation. The count comes from
                    // onGetProNumSuccess, or 0 after a failed request.
                    if (userProNum <= 0 && carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPurchasePopop();
                    } else {
                        show1Popup();
                    }
                } else {
                    // Offline, the remaining count is not checked at all. Any positive price is
                    // refused with the network error message, and a price of zero proceeds to the
                    // confirmation.
                    if (carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPopop(getStringSource(R.string.programming_network_error));
                    } else {
                        show1Popup();
                    }
                }
                break;
            // Same rules as case 1, leading to show2Popup.
            case 2:
                // obd拷贝
                if (lastNextWorkState) {
                    if (userProNum <= 0 && carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPurchasePopop();
                    } else {
                        show2Popup();
                    }
                } else {
                    if (carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPopop(getStringSource(R.string.programming_network_error));
                    } else {
                        show2Popup();
                    }
                }
                break;
            case 3:
                // 手动创建
                if (lastNextWorkState) {
                    if (userProNum <= 0 && carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPurchasePopop();
                    } else {
                        show3Popup();
                    }
                } else {
                    if (carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPopop(getStringSource(R.string.programming_network_error));
                    } else {
                        show3Popup();
                    }
                }
                break;
            case 4:
                // 自动创建
                if (lastNextWorkState) {
                    if (userProNum <= 0 && carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPurchasePopop();
                    } else {
                        show4Popup();
                    }
                } else {
                    if (carYearInfo.getProgramPrice().compareTo(BigDecimal.ZERO) > 0) {
                        showProPopop(getStringSource(R.string.programming_network_error));
                    } else {
                        show4Popup();
                    }
                }
                break;
        }
    }

    /**
     * Non-cancelable notice with only a confirm button, using ProgrammingDialogConfirmOne as its
     * listener. The message shows the no-price text when the repair amount is exactly zero.
     * Otherwise it formats the repair amount as a float, which is a different field from the
     * program price the gate checked.
     */
    private void show1Popup() {
        new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.common_hint2))
                // 内容必须要填写
                .setMessage(carYearInfo.getRepairAmount().compareTo(BigDecimal.ZERO) == 0 ?
                        getString(R.string.programming_price_no_hint) :
                        String.format(getString(R.string.programming_purchase_hint),
                                carYearInfo.getRepairAmount().floatValue()))
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCancelable(false)
                .setListener(new ProgrammingDialogConfirmOne(this))
                .show();

    }

    /**
     * Same notice as show1Popup, reached from the OBD copy button, with
     * ProgrammingDialogConfirmFour as the listener.
     */
    private void show2Popup() {
        new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.common_hint2))
                // 内容必须要填写
                .setMessage(carYearInfo.getRepairAmount().compareTo(BigDecimal.ZERO) == 0 ?
                        getString(R.string.programming_price_no_hint) :
                        String.format(getString(R.string.programming_purchase_hint),
                                carYearInfo.getRepairAmount().floatValue()))
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCancelable(false)
                .setListener(new ProgrammingDialogConfirmFour(this))
                .show();

    }

    /**
     * Same notice, reached from manual create, with ProgrammingDialogConfirmThree as the listener.
     */
    private void show3Popup() {
        new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.common_hint2))
                // 内容必须要填写
                .setMessage(carYearInfo.getRepairAmount().compareTo(BigDecimal.ZERO) == 0 ?
                        getString(R.string.programming_price_no_hint) :
                        String.format(getString(R.string.programming_purchase_hint),
                                carYearInfo.getRepairAmount().floatValue()))
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCancelable(false)
                .setListener(new ProgrammingDialogConfirmThree(this))
                .show();

    }

    /**
     * Same notice, reached from auto create, with ProgrammingDialogConfirmTwo as the listener.
     */
    private void show4Popup() {
        new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.common_hint2))
                // 内容必须要填写
                .setMessage(carYearInfo.getRepairAmount().compareTo(BigDecimal.ZERO) == 0 ?
                        getString(R.string.programming_price_no_hint) :
                        String.format(getString(R.string.programming_purchase_hint),
                                carYearInfo.getRepairAmount().floatValue()))
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCancelable(false)
                .setListener(new ProgrammingDialogConfirmTwo(this))
                .show();

    }

    /**
     * Numbering used here: 1 left front, 2 right front, 3 right back, 4 left back, 5 spare. Called
     * after one wheel's learned ID arrives; any other number changes nothing.
     */
    private void showHideObdId(int type) {
        switch (type) {
            case 5:
                // A blank OBD field is hidden so only the learned row shows. If the OBD field has
                // text, both rows show. The Jl field is made visible in both branches.
                if (ValueHelper.isViewTextBlank(viewBinding.rtvSpareObdId)) {
                    viewBinding.rtvSpareObdId.setVisibility(View.GONE);
                    viewBinding.rtvSpareJlId.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rtvSpareObdId.setVisibility(View.VISIBLE);
                    viewBinding.rtvSpareJlId.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftBackObdId)) {
                    viewBinding.rtvLeftBackObdId.setVisibility(View.GONE);
                    viewBinding.rtvLeftBackJlId.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rtvLeftBackObdId.setVisibility(View.VISIBLE);
                    viewBinding.rtvLeftBackJlId.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (ValueHelper.isViewTextBlank(viewBinding.rtvRightBackObdId)) {
                    viewBinding.rtvRightBackObdId.setVisibility(View.GONE);
                    viewBinding.rtvRightBackJlId.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rtvRightBackObdId.setVisibility(View.VISIBLE);
                    viewBinding.rtvRightBackJlId.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (ValueHelper.isViewTextBlank(viewBinding.rtvRightFrontObdId)) {
                    viewBinding.rtvRightFrontObdId.setVisibility(View.GONE);
                    viewBinding.rtvRightFrontJlId.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rtvRightFrontObdId.setVisibility(View.VISIBLE);
                    viewBinding.rtvRightFrontJlId.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftFrontObdId)) {
                    viewBinding.rtvLeftFrontObdId.setVisibility(View.GONE);
                    viewBinding.rtvLeftFrontJlId.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rtvLeftFrontObdId.setVisibility(View.VISIBLE);
                    viewBinding.rtvLeftFrontJlId.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Mirror of showHideObdId for all five wheels at once, called after an OBD frame. A blank Jl
     * field is hidden, and the wheel's OBD field is always made visible.
     */
    private void showHideJlId() {
        if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftFrontJlId)) {
            viewBinding.rtvLeftFrontJlId.setVisibility(View.GONE);
            viewBinding.rtvLeftFrontObdId.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rtvLeftFrontJlId.setVisibility(View.VISIBLE);
            viewBinding.rtvLeftFrontObdId.setVisibility(View.VISIBLE);
        }

        if (ValueHelper.isViewTextBlank(viewBinding.rtvRightFrontJlId)) {
            viewBinding.rtvRightFrontJlId.setVisibility(View.GONE);
            viewBinding.rtvRightFrontObdId.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rtvRightFrontJlId.setVisibility(View.VISIBLE);
            viewBinding.rtvRightFrontObdId.setVisibility(View.VISIBLE);
        }

        if (ValueHelper.isViewTextBlank(viewBinding.rtvRightBackJlId)) {
            viewBinding.rtvRightBackJlId.setVisibility(View.GONE);
            viewBinding.rtvRightBackObdId.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rtvRightBackJlId.setVisibility(View.VISIBLE);
            viewBinding.rtvRightBackObdId.setVisibility(View.VISIBLE);
        }

        if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftBackJlId)) {
            viewBinding.rtvLeftBackJlId.setVisibility(View.GONE);
            viewBinding.rtvLeftBackObdId.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rtvLeftBackJlId.setVisibility(View.VISIBLE);
            viewBinding.rtvLeftBackObdId.setVisibility(View.VISIBLE);
        }

        if (ValueHelper.isViewTextBlank(viewBinding.rtvSpareJlId)) {
            viewBinding.rtvSpareJlId.setVisibility(View.GONE);
            viewBinding.rtvSpareObdId.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rtvSpareJlId.setVisibility(View.VISIBLE);
            viewBinding.rtvSpareObdId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 复制成功改变颜色
     */
    private void copySuccessChangeTextColor() {
        // copyPosition is set only in showProSureDialog's confirm handler. Values 1 to 5 mark a
        // wheel's Jl field and 6 to 10 its OBD field, in the order left front, right front, right
        // back, left back, spare. At 0 nothing is recolored.
        switch (copyPosition) {
            case 1:
                viewBinding.rtvLeftFrontJlId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvLeftFrontJlId.getDelegate().init();
                break;
            case 2:
                viewBinding.rtvRightFrontJlId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvRightFrontJlId.getDelegate().init();
                break;
            case 3:
                viewBinding.rtvRightBackJlId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvRightBackJlId.getDelegate().init();
                break;
            case 4:
                viewBinding.rtvLeftBackJlId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvLeftBackJlId.getDelegate().init();
                break;
            case 5:
                viewBinding.rtvSpareJlId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvSpareJlId.getDelegate().init();
                break;
            case 6:
                viewBinding.rtvLeftFrontObdId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvLeftFrontObdId.getDelegate().init();
                break;
            case 7:
                viewBinding.rtvRightFrontObdId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvRightFrontObdId.getDelegate().init();
                break;
            case 8:
                viewBinding.rtvRightBackObdId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvRightBackObdId.getDelegate().init();
                break;
            case 9:
                viewBinding.rtvLeftBackObdId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvLeftBackObdId.getDelegate().init();
                break;
            case 10:
                viewBinding.rtvSpareObdId.getDelegate().setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                viewBinding.rtvSpareObdId.getDelegate().init();
                break;
        }

        // Reset so that a later AcceptCommandEvent, arriving without a fresh confirmation,
        // recolors nothing.
        copyPosition = 0;
    }

    // 弹出框事件
    private void showProPopop(String msg) {
        // The dialog is created but not shown directly. DialogManager decides when to display it,
        // and popupAndDialogHideEvent can drop it through clearShow before it appears.
        final BaseDialog dialog = new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.common_hint1))
                // 内容必须要填写
                .setMessage(msg)
                .setConfirm(getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setCancelable(false)
                .create();
        // The manager is looked up per fragment, so dialogs queued here belong to this fragment's
        // manager instance.
        DialogManager.getInstance(this).addShow(dialog);
    }

    // 弹出框事件
    private void showProPurchasePopop() {
        // Cancelable only through its buttons. Confirm opens the purchase screen, and cancel shows
        // a toast; neither changes userProNum directly.
        new MessageDialog.Builder(mContext)
                // 标题可以不用填写
                .setTitle(getString(R.string.common_hint2))
                // 内容必须要填写
                .setMessage(carYearInfo.getRepairAmount().compareTo(BigDecimal.ZERO) == 0 ?
                        getString(R.string.programming_price_no_hint) :
                        String.format(getString(R.string.programming_purchase_hint),
                                carYearInfo.getRepairAmount().floatValue()))
                .setConfirm(getString(R.string.common_yes))
                .setCancel(getString(R.string.common_no))
                .setCancelable(false)
                // 设置监听
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The car model is passed under the key "carData". The count is refreshed
                        // later when a ChangePurchaseTimeEvent reaches onPurchaseTimeChangeEvent.
                        startActivity(PurchaseTimeActivity.class, new BundleBuilder().putSerializable("carData", carYearInfo).create());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Declining only shows a toast, and the operation that triggered the
                        // prompt is not started.
                        showToast(R.string.programming_purchase_no_hint);
                    }
                })
                .show();
    }

    /**
     * 弹出 ID 单位选择
     */
    private void showChooseIndex() {
        // List index doubles as the stored unit value: position 0 is "ID(HEX)" and position 1 is
        // "ID(DEC)".
        List<String> data = new ArrayList<>();
        data.add("ID(HEX)");
        data.add("ID(DEC)");

        // Anchored under the unit label and sized to its measured width. That width is 0 if the
        // label has not been laid out yet.
        ValueHelper.configurePopup(new XPopup.Builder(mContext), true, true, true)
                .atView(viewBinding.rtvIdUnit)
                .popupWidth(viewBinding.rtvIdUnit.getMeasuredWidth())
                .asCustom(new ChooseProgrammeIdStressUnitPopup(
                        mContext, data, (position, content) -> {
                    // Picking the unit already in use does nothing, which keeps the displayed IDs
                    // from being converted twice.
                    if (SystemConfigUtil.getUnitId() != position) {
                        viewBinding.rtvIdUnit.setText(content);

                        // 转换显示值
                        changeIdUnitState(position);
                        // The fields are converted before the new unit is stored.
                        // changeIdUnitState takes the target unit as a parameter and does not read
                        // the stored value. The type-1 event posted next is ignored by this
                        // fragment's own onChangeUnitIdEvent, which only handles type 2.
                        SystemConfigUtil.setUnitId(position);

                        // 发送通知
                        EventBus.getDefault().post(new ChangeUnitIdEvent(1));
                    }
                }
                )).show();
    }

    // 按所选单位转换各 ID 的显示值
    private void changeIdUnitState(int position) {
        // 0  Hex  1  Dec
        String leftFrontID = viewBinding.rtvLeftFrontID.getText().toString();
        // All fifteen texts (plain, Jl and OBD for each of five wheels) are captured before any is
        // rewritten. A conversion helper therefore never reads a field it has just changed.
        String leftFrontLearningID = viewBinding.rtvLeftFrontJlId.getText().toString();
        String leftFrontOBDID = viewBinding.rtvLeftFrontObdId.getText().toString();
        String rightFrontID = viewBinding.rtvRightFrontId.getText().toString();
        String rightFrontLearningID = viewBinding.rtvRightFrontJlId.getText().toString();
        String rightFrontOBDID = viewBinding.rtvRightFrontObdId.getText().toString();
        String rightBackID = viewBinding.rtvRightBackId.getText().toString();
        String rightBackLearningID = viewBinding.rtvRightBackJlId.getText().toString();
        String rightBackOBDID = viewBinding.rtvRightBackObdId.getText().toString();
        String leftBackID = viewBinding.rtvLeftBackId.getText().toString();
        String leftBackLearningID = viewBinding.rtvLeftBackJlId.getText().toString();
        String leftBackOBDID = viewBinding.rtvLeftBackObdId.getText().toString();
        String spareID = viewBinding.rtvSpareId.getText().toString();
        String spareLearningID = viewBinding.rtvSpareJlId.getText().toString();
        String spareOBDID = viewBinding.rtvSpareObdId.getText().toString();

        // Target 0 treats the current texts as decimal and shows them as hex, passing 8 as the
        // width argument, the same width showLocalRecord passes to decimalToHexadecimal. Any other
        // target treats them as hex and shows decimal. Blank or whitespace-only fields are skipped
        // in both branches.
        if (position == 0) {
            if (!StringUtils.isTrimEmpty(leftFrontID))
                ValueHelper.showHexFromDecimal(leftFrontID,
                        8,
                        viewBinding.rtvLeftFrontID
                );

            if (!StringUtils.isTrimEmpty(rightFrontID))
                ValueHelper.showHexFromDecimal(rightFrontID,
                        8,
                        viewBinding.rtvRightFrontId
                );

            if (!StringUtils.isTrimEmpty(rightBackID))
                ValueHelper.showHexFromDecimal(rightBackID,
                        8,
                        viewBinding.rtvRightBackId
                );

            if (!StringUtils.isTrimEmpty(leftBackID))
                ValueHelper.showHexFromDecimal(leftBackID,
                        8,
                        viewBinding.rtvLeftBackId
                );

            if (!StringUtils.isTrimEmpty(spareID))
                ValueHelper.showHexFromDecimal(spareID,
                        8,
                        viewBinding.rtvSpareId
                );


            if (!StringUtils.isTrimEmpty(leftFrontLearningID))
                ValueHelper.showHexFromDecimal(leftFrontLearningID,
                        8,
                        viewBinding.rtvLeftFrontJlId
                );

            if (!StringUtils.isTrimEmpty(rightFrontLearningID))
                ValueHelper.showHexFromDecimal(rightFrontLearningID,
                        8,
                        viewBinding.rtvRightFrontJlId
                );

            if (!StringUtils.isTrimEmpty(rightBackLearningID))
                ValueHelper.showHexFromDecimal(rightBackLearningID,
                        8,
                        viewBinding.rtvRightBackJlId
                );

            if (!StringUtils.isTrimEmpty(leftBackLearningID))
                ValueHelper.showHexFromDecimal(leftBackLearningID,
                        8,
                        viewBinding.rtvLeftBackJlId
                );

            if (!StringUtils.isTrimEmpty(spareLearningID))
                ValueHelper.showHexFromDecimal(spareLearningID,
                        8,
                        viewBinding.rtvSpareJlId
                );


            if (!StringUtils.isTrimEmpty(leftFrontOBDID))
                ValueHelper.showHexFromDecimal(leftFrontOBDID,
                        8,
                        viewBinding.rtvLeftFrontObdId
                );

            if (!StringUtils.isTrimEmpty(rightFrontOBDID))
                ValueHelper.showHexFromDecimal(rightFrontOBDID,
                        8,
                        viewBinding.rtvRightFrontObdId
                );

            if (!StringUtils.isTrimEmpty(rightBackOBDID))
                ValueHelper.showHexFromDecimal(rightBackOBDID,
                        8,
                        viewBinding.rtvRightBackObdId
                );

            if (!StringUtils.isTrimEmpty(leftBackOBDID))
                ValueHelper.showHexFromDecimal(leftBackOBDID,
                        8,
                        viewBinding.rtvLeftBackObdId
                );

            if (!StringUtils.isTrimEmpty(spareOBDID))
                ValueHelper.showHexFromDecimal(spareOBDID,
                        8,
                        viewBinding.rtvSpareObdId
                );
        } else {
            // Reverse direction: each non-blank field is read as hex and rewritten as decimal by
            // ValueHelper into the same view.
            if (!StringUtils.isTrimEmpty(leftFrontID))
                ValueHelper.showDecimalFromHex(leftFrontID,
                        viewBinding.rtvLeftFrontID
                );

            if (!StringUtils.isTrimEmpty(rightFrontID))
                ValueHelper.showDecimalFromHex(rightFrontID,
                        viewBinding.rtvRightFrontId
                );

            if (!StringUtils.isTrimEmpty(rightBackID))
                ValueHelper.showDecimalFromHex(rightBackID,
                        viewBinding.rtvRightBackId
                );

            if (!StringUtils.isTrimEmpty(leftBackID))
                ValueHelper.showDecimalFromHex(leftBackID,
                        viewBinding.rtvLeftBackId
                );

            if (!StringUtils.isTrimEmpty(spareID))
                ValueHelper.showDecimalFromHex(spareID,
                        viewBinding.rtvSpareId
                );

            if (!StringUtils.isTrimEmpty(leftFrontLearningID))
                ValueHelper.showDecimalFromHex(leftFrontLearningID,
                        viewBinding.rtvLeftFrontJlId
                );

            if (!StringUtils.isTrimEmpty(rightFrontLearningID))
                ValueHelper.showDecimalFromHex(rightFrontLearningID,
                        viewBinding.rtvRightFrontJlId
                );

            if (!StringUtils.isTrimEmpty(rightBackLearningID))
                ValueHelper.showDecimalFromHex(rightBackLearningID,
                        viewBinding.rtvRightBackJlId
                );

            if (!StringUtils.isTrimEmpty(leftBackLearningID))
                ValueHelper.showDecimalFromHex(leftBackLearningID,
                        viewBinding.rtvLeftBackJlId
                );

            if (!StringUtils.isTrimEmpty(spareLearningID))
                ValueHelper.showDecimalFromHex(spareLearningID,
                        viewBinding.rtvSpareJlId
                );


            if (!StringUtils.isTrimEmpty(leftFrontOBDID))
                ValueHelper.showDecimalFromHex(leftFrontOBDID,
                        viewBinding.rtvLeftFrontObdId
                );

            if (!StringUtils.isTrimEmpty(rightFrontOBDID))
                ValueHelper.showDecimalFromHex(rightFrontOBDID,
                        viewBinding.rtvRightFrontObdId
                );

            if (!StringUtils.isTrimEmpty(rightBackOBDID))
                ValueHelper.showDecimalFromHex(rightBackOBDID,
                        viewBinding.rtvRightBackObdId
                );

            if (!StringUtils.isTrimEmpty(leftBackOBDID))
                ValueHelper.showDecimalFromHex(leftBackOBDID,
                        viewBinding.rtvLeftBackObdId
                );

            if (!StringUtils.isTrimEmpty(spareOBDID))
                ValueHelper.showDecimalFromHex(spareOBDID,
                        viewBinding.rtvSpareObdId
                );
        }
    }

    // 切换大小单位显示
    private void changeUnitDisplay() {
        // Only the label changes here. Use changeIdUnitState to convert the displayed values.
        viewBinding.rtvIdUnit.setText(SystemConfigUtil.getUnitId() == 0 ? "ID(HEX)" : "ID(DEC)");
    }

    /**
     * Refuses when all five learned fields are blank. Otherwise it continues with operation type 0
     * for the selected wheel. The dialog argument is not used in this body.
     */
    public void startActivateCopy(BaseDialog dialog) {
        if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftFrontJlId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvRightFrontJlId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvRightBackJlId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvLeftBackJlId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvSpareJlId)) {
            // 弹出提示数据为空，不能进行激活拷贝。
            showProPopop(getStringSource(R.string.programming_popup_hint_tag1));
        } else {
            // Passing the check only means some wheel has a learned ID. showProSureDialogBefore
            // still checks the selected wheel and toasts if that one is blank.
            showProSureDialogBefore(0);
        }
    }

    /**
     * OBD counterpart of startActivateCopy: it refuses when all five OBD fields are blank and
     * otherwise continues with operation type 1.
     */
    public void startObdCopy(BaseDialog dialog) {
        if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftFrontObdId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvRightFrontObdId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvRightBackObdId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvLeftBackObdId)
                && ValueHelper.isViewTextBlank(viewBinding.rtvSpareObdId)) {
            // 弹出提示数据为空，不能数据保留。
            showProPopop(getStringSource(R.string.programming_popup_hint_tag2));
        } else {
            showProSureDialogBefore(1);
        }
    }

    /**
     * Opens the manual-entry popup with the soft keyboard already raised. A confirmed entry goes
     * on to a second confirmation in showProSurePopup, and cancelling does nothing.
     */
    public void showManualCreatePopup(BaseDialog dialog) {
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .autoOpenSoftInput(true)
                .asCustom(new ManualCreatePopop(ProgrammingFragment.this, new ManualCreatePopop.PopupListener() {
                    @Override
                    public void onConfirm(String csPasswatd, boolean openNfc) {
                        // The entered ID and NFC choice are passed to a second confirmation rather
                        // than sent right away.
                        showProSurePopup(csPasswatd, openNfc);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * 自动创建 弹窗
     */
    public void showAutoCreatePopup(BaseDialog dialog) {
        // Auto create needs no ID input. Confirming posts the action directly, and cancelling does
        // nothing.
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .asCustom(new AutoCreatePopop(mContext, new AutoCreatePopop.PopupListener() {
                    @Override
                    public void onConfirm() {
                        // Second argument 0 marks auto create, one of four values posted from this
                        // class: 0 auto, 1 manual, 2 OBD copy, 3 activation copy. The first
                        // argument is 0 in every case here.
                        EventBus.getDefault().post(new VciActionEvent(0, 0));
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    /**
     * Passes an empty title and the manually entered ID. The NFC flag from the previous step
     * becomes the popup's initial choice, and the user may change it here.
     */
    private void showProSurePopup(String csPassword, boolean openNfc) {
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true)
                .autoOpenSoftInput(true)
                .asCustom(new ProSurePopop(mContext, "", csPassword, openNfc, new ProSurePopop.PopupListener() {
                    @Override
                    public void onConfirm(String csPasswatd, boolean openNfc) {
                        LogUtils.e("是否NFC编程==" + openNfc);
                        // The NFC choice is stored globally before the event is posted, so
                        // whatever handles the event can read the current setting.
                        SystemConfigUtil.setNfcProgramming(openNfc);

                        // Manual create posts type 1 with the ID as confirmed in this popup, which
                        // may differ from what was first entered.
                        EventBus.getDefault().post(new VciActionEvent(0, 1, csPasswatd));
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    /**
     * Picks the field from the wheel in chooseType and the column from operationType: 0 for Jl,
     * anything else for OBD. For chooseType 2 with operationType 1, it reads the right-back OBD
     * text and passes copyPosition 8.
     */
    private void showProSureDialogBefore(int operationType) {
        // A chooseType outside 0 to 4 matches no case, so nothing happens and no dialog opens.
        switch (chooseType) {
            case 0:
                // A blank field for the selected wheel gives only a toast, even if other wheels
                // have data.
                if (operationType == 0) {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftFrontJlId))
                        // 弹出提示左前轮激活数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag1);
                    else
                        showProSureDialog(operationType, viewBinding.rtvLeftFrontJlId.getText().toString(), 1);
                } else {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftFrontObdId))
                        // 弹出提示左前轮数据保留数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag2);
                    else
                        showProSureDialog(operationType, viewBinding.rtvLeftFrontObdId.getText().toString(), 6);
                }
                break;
            case 1:
                if (operationType == 0) {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvRightFrontJlId))
                        // 弹出提示右前轮激活数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag1);
                    else
                        showProSureDialog(operationType, viewBinding.rtvRightFrontJlId.getText().toString(), 2);
                } else {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvRightFrontObdId))
                        // 弹出提示右前轮数据保留数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag2);
                    else
                        showProSureDialog(operationType, viewBinding.rtvRightFrontObdId.getText().toString(), 7);
                }
                break;
            case 2:
                if (operationType == 0) {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvRightBackJlId))
                        // 弹出提示右后轮激活数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag1);
                    else
                        showProSureDialog(operationType, viewBinding.rtvRightBackJlId.getText().toString(), 3);
                } else {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvRightBackObdId))
                        // 弹出提示右后轮数据保留数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag2);
                    else
                        showProSureDialog(operationType, viewBinding.rtvRightBackObdId.getText().toString(), 8);
                }
                break;
            case 3:
                if (operationType == 0) {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftBackJlId))
                        // 弹出提示左后轮激活数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag1);
                    else
                        showProSureDialog(operationType, viewBinding.rtvLeftBackJlId.getText().toString(), 4);
                } else {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvLeftBackObdId))
                        // 弹出提示左后轮数据保留数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag2);
                    else
                        showProSureDialog(operationType, viewBinding.rtvLeftBackObdId.getText().toString(), 9);
                }
                break;
            case 4:
                if (operationType == 0) {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvSpareJlId))
                        // 弹出提示备胎激活数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag1);
                    else
                        showProSureDialog(operationType, viewBinding.rtvSpareJlId.getText().toString(), 5);
                } else {
                    if (ValueHelper.isViewTextBlank(viewBinding.rtvSpareObdId))
                        // 弹出提示备胎数据保留数据为空，请获取数据。
                        showToast(R.string.programming_popup_hint_tag2);
                    else
                        showProSureDialog(operationType, viewBinding.rtvSpareObdId.getText().toString(), 10);
                }
                break;
        }

    }

    /**
     * 确认编程弹窗
     *
     * @param operationType    0: 激活拷贝，1：数据保留
     * @param localPassword    待编程的 ID
     * @param copyPositionTemp 当前拷贝位置
     */
    private void showProSureDialog(int operationType, String localPassword, int copyPositionTemp) {
        // Title follows the operation. The ID shown is the field's current text, in whichever unit
        // is displayed. The fourth argument is true when the stored unit is 0 (HEX), so the popup
        // knows how to read the ID.
        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true).autoOpenSoftInput(true)
                .asCustom(new ProSurePopop(mContext,
                        operationType == 0 ?
                                getStringSource(R.string.programming_activate_copy) :
                                getStringSource(R.string.programming_obd_copy),
                        localPassword, SystemConfigUtil.getUnitId() == 0, new ProSurePopop.PopupListener() {
                    @Override
                    public void onConfirm(String csPasswatd, boolean openNfc) {
                        // copyPosition is set only on confirm, so cancelling leaves the previous
                        // value, normally 0 after copySuccessChangeTextColor. The
                        // AcceptCommandEvent that follows reads this value to choose which field
                        // to recolor.
                        copyPosition = copyPositionTemp;
                        Timber.e("是否NFC编程==" + openNfc + "  " + "编程的ID：" + csPasswatd);

                        // Stored before posting, the same as in showProSurePopup.
                        SystemConfigUtil.setNfcProgramming(openNfc);

                        // Activation copy posts type 3 and OBD copy posts type 2, each with the ID
                        // as confirmed, which the user may have edited in the popup.
                        if (operationType == 0)
                            EventBus.getDefault().post(new VciActionEvent(0, 3, csPasswatd));
                        else
                            EventBus.getDefault().post(new VciActionEvent(0, 2, csPasswatd));
                    }

                    @Override
                    public void onCancel() {
                    }
                }))
                .show();
    }

    /**
     * One handler serves every clickable view. Clicks that NoDoubleClickUtils flags as too quick
     * are dropped before the switch runs.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // 防止双击过快
        if (NoDoubleClickUtils.isDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.rtvIdUnit:
                showChooseIndex();
                break;
            case R.id.rllLeftFrontPanel:
                changePanelDisplay(0);
                // Selects locally and posts ChoosePanelEvent with the same index.
                // chooseWheelCallBackEvent only updates the selection and never reposts, so the
                // two do not loop.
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
            case R.id.rtvActivateCopy:
                // Each operation button maps to its type number in beforeProgramOperation: 1
                // activation copy, 2 OBD copy, 3 manual create, 4 auto create.
                beforeProgramOperation(1);
                break;
            case R.id.rtvObdCopy:
                beforeProgramOperation(2);
                break;
            case R.id.rtvManualCreate:
                beforeProgramOperation(3);
                break;
            case R.id.rtvAutoCreate:
                beforeProgramOperation(4);
                break;
        }
    }

    @Subscribe
    public void onPurchaseTimeChangeEvent(ChangePurchaseTimeEvent event) {
        // 访问接口刷新剩余编程次数
        mvpPresenter.getProNum();
    }

    /**
     * Type 2 comes from elsewhere; this fragment posts type 1 itself in showChooseIndex. The
     * handler touches views, so the event must be posted on the main thread.
     */
    @Subscribe
    public void onChangeUnitIdEvent(ChangeUnitIdEvent event) {
        // The stored unit is read as the conversion target here, because the sender has already
        // saved the new setting.
        if (event.getType() == 2) {
            changeUnitDisplay();
            changeIdUnitState(SystemConfigUtil.getUnitId());
        }
    }

    /**
     * Reloads the learned IDs from the saved per-model record after a delete event. It touches
     * views on the posting thread, so it expects a main-thread post.
     */
    @Subscribe
    public void onRecordDeleteEvent(RecordDeleteEvent event) {
        Realm mRealm = Realm.getDefaultInstance();
        // The record is looked up by the car model's pid. With no record, nothing is reloaded and
        // the current fields stay as they are.
        CarTypeRecordEntity typeRecordEntity = mRealm.where(CarTypeRecordEntity.class).equalTo("id", carYearInfo.getPid()).findFirst();
        if (typeRecordEntity != null) {
            showLocalRecord(typeRecordEntity);
        }
        // Closed only after showLocalRecord has read every field, because a Realm-managed object
        // can no longer be read once its Realm is closed.
        mRealm.close();
    }

    /**
     * 本地记录
     */
    private void showLocalRecord(CarTypeRecordEntity typeRecordEntity) {
        // Flips the stored setting so that a local value other than 0 means HEX is displayed. For
        // example, a stored 0 (HEX) gives a local 1 and takes the hex branches below.
        int unitId = SystemConfigUtil.getUnitId() == 0 ? 1 : 0;
        // 0 hex
        // 1 dec
        if (!StringUtils.isTrimEmpty(typeRecordEntity.getId1())) {
            // HEX display: a stored hex ID is shown as it is, and a stored decimal ID is parsed
            // with Long.parseLong and converted with width 8. Long.parseLong throws
            // NumberFormatException if a decimal-flagged ID contains non-digits.
            if (unitId != 0) {
                viewBinding.rtvLeftFrontJlId.setText(typeRecordEntity.isHexId1() ? typeRecordEntity.getId1() :
                        CmdUtils.decimalToHexadecimal(Long.parseLong(typeRecordEntity.getId1()), 8));
            } else {
                // DEC display: a stored hex ID is converted to a decimal long, and a stored
                // decimal ID is shown as it is.
                viewBinding.rtvLeftFrontJlId.setText(typeRecordEntity.isHexId1() ?
                        String.valueOf(CmdUtils.hexStringToDecLong(typeRecordEntity.getId1())) :
                        typeRecordEntity.getId1());
            }
            // The field is only made visible; showHideObdId is not called, so the OBD row keeps
            // its current visibility.
            viewBinding.rtvLeftFrontJlId.setVisibility(View.VISIBLE);
        }

        // Same rules repeat for wheels 2 to 5: right front, right back, left back, spare. An empty
        // stored ID leaves that field's old text and visibility in place.
        if (!StringUtils.isTrimEmpty(typeRecordEntity.getId2())) {
            if (unitId != 0) {
                viewBinding.rtvRightFrontJlId.setText(typeRecordEntity.isHexId2() ? typeRecordEntity.getId2() :
                        CmdUtils.decimalToHexadecimal(Long.parseLong(typeRecordEntity.getId2()), 8));
            } else {
                viewBinding.rtvRightFrontJlId.setText(typeRecordEntity.isHexId2() ?
                        String.valueOf(CmdUtils.hexStringToDecLong(typeRecordEntity.getId2())) :
                        typeRecordEntity.getId2());
            }

            viewBinding.rtvRightFrontJlId.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isTrimEmpty(typeRecordEntity.getId3())) {
            if (unitId != 0) {
                viewBinding.rtvRightBackJlId.setText(typeRecordEntity.isHexId3() ? typeRecordEntity.getId3() :
                        CmdUtils.decimalToHexadecimal(Long.parseLong(typeRecordEntity.getId3()), 8));
            } else {
                viewBinding.rtvRightBackJlId.setText(typeRecordEntity.isHexId3() ?
                        String.valueOf(CmdUtils.hexStringToDecLong(typeRecordEntity.getId3())) :
                        typeRecordEntity.getId3());
            }

            viewBinding.rtvRightBackJlId.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isTrimEmpty(typeRecordEntity.getId4())) {
            if (unitId != 0) {
                viewBinding.rtvLeftBackJlId.setText(typeRecordEntity.isHexId4() ? typeRecordEntity.getId4() :
                        CmdUtils.decimalToHexadecimal(Long.parseLong(typeRecordEntity.getId4()), 8));
            } else {
                viewBinding.rtvLeftBackJlId.setText(typeRecordEntity.isHexId4() ?
                        String.valueOf(CmdUtils.hexStringToDecLong(typeRecordEntity.getId4())) :
                        typeRecordEntity.getId4());
            }

            viewBinding.rtvLeftBackJlId.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isTrimEmpty(typeRecordEntity.getId5())) {
            if (unitId != 0) {
                viewBinding.rtvSpareJlId.setText(typeRecordEntity.isHexId5() ? typeRecordEntity.getId5() :
                        CmdUtils.decimalToHexadecimal(Long.parseLong(typeRecordEntity.getId5()), 8));
            } else {
                viewBinding.rtvSpareJlId.setText(typeRecordEntity.isHexId5() ?
                        String.valueOf(CmdUtils.hexStringToDecLong(typeRecordEntity.getId5())) :
                        typeRecordEntity.getId5());
            }

            viewBinding.rtvSpareJlId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ProgrammingFragmentPresenter createPresenter() {
        return new ProgrammingFragmentPresenter(this);
    }

    /**
     * Returns the card ID stored by the last accepted command, or null before any has arrived.
     */
    @Override
    public String getAppId() {
        return addId;
    }

    @Override
    public String getCarID() {
        // The presenter and the offline log both use the model's pid as the car ID, and
        // onRecordDeleteEvent looks up the saved record by it.
        return carYearInfo.getPid();
    }

    @Override
    public String getChipId() {
        return chipId;
    }

    @Override
    public String getCreatTime() {
        // Formats the current time with TimeUtils' default pattern at each call, so the record
        // time is taken when the presenter asks, not when the command arrived.
        return TimeUtils.millis2String(TimeUtils.getNowMills());
    }

    @Override
    public BigDecimal getProgramPrice() {
        return carYearInfo.getProgramPrice();
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void onAddProRecordSuccess(BaseModel<Object> o) {
        // After a successful upload the remaining count is requested again, so the gate in
        // beforeProgramOperation sees the new value.
        mvpPresenter.getProNum();
    }

    @Override
    public void onAddProRecordFailure(BaseModel<Object> o) {

    }

    /**
     * userProNum is static, so every instance of this fragment shares the count. Integer.parseInt
     * throws NumberFormatException if the result text is not a plain integer. The count is then
     * posted as UserProNumEvent for other subscribers.
     */
    @Override
    public void onGetProNumSuccess(BaseModel<Object> o) {
        // 编程剩余次数
        userProNum = Integer.parseInt(o.getResultInfo());

        // 广播剩余编程次数
        EventBus.getDefault().post(new UserProNumEvent(userProNum));
    }

    @Override
    public void onGetProNumFailure(BaseModel<Object> o) {
        // A failed request sets the count to 0. Online, a model with a positive price then goes to
        // the purchase prompt, and a free model still proceeds.
        userProNum = 0;
    }

    /**
     * Keeps the cached network flag current for the upload choice in acceptCmdEvent and the gate
     * in beforeProgramOperation. It does not retry the pending-record flush from initView.
     */
    @Subscribe
    public void onNetworkStateEvent(NetworkStateEvent event) {
        if (event != null) {
            // A null event is ignored and the previous flag is kept.
            lastNextWorkState = event.isConnected();

            Timber.e(lastNextWorkState ? "编程碎片：网络已连接" : "编程碎片：网络未连接");
        }
    }

    /**
     * Follows a wheel choice made elsewhere. A state outside 0 to 4 is still stored in chooseType
     * but selects no panel.
     */
    @Subscribe
    public void chooseWheelCallBackEvent(ChooseWheelEvent event) {
        changePanelDisplay(event.getState());
    }

    /**
     * 清除弹窗管理器中待显示的弹窗
     */
    @Subscribe
    public void popupAndDialogHideEvent(PopupAndDialogHideEvent event) {
        // Drops dialogs still waiting in this fragment's DialogManager, such as those queued by
        // showProPopop.
        DialogManager.getInstance(this).clearShow();
    }
}
