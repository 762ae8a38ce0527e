/*
 * Lets the user move the stored data of a car's four tire positions by swapping it between two
 * positions. The car comes from the carId intent extra, and its Realm tire list is read in order:
 * indices 0 to 3 fill the left-front, right-front, left-rear and right-rear panels. A pair is
 * picked in one of two ways: dragging one panel onto another gives 0-based indices, and tapping
 * two wheel-state labels in turn gives 1-based positions held in selectedPosition1 and
 * selectedPosition2. Either path asks for confirmation in a MessageDialog, swaps the same sensor,
 * threshold, alarm and reading fields of both tire records in one Realm transaction, posts a
 * vehicle change on the default EventBus and shows a toast. The drag path swaps the two sensor-ID
 * texts directly, while the tap path clears all four and reloads them from Realm.
 */
package com.prividor.carcheck.tpms.ui.setting.wheel;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySwitchWheel7Binding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换轮胎
 */
public class SwitchWheel7Activity extends BaseActivity<ActivitySwitchWheel7Binding> implements View.OnClickListener {

    //region field

    private long carId;

    /**
     * Panels in tire-list order (LF, RF, LR, RR). The drag listener finds a panel's index by
     * identity in this array, so this order must match textValueViews and the tire list.
     */
    private ConstraintLayout[] constraintLayoutViews;

    /**
     * Sensor-ID texts in the same order as constraintLayoutViews, indexed directly by the 0-based
     * drag indices.
     */
    private TextView[] textValueViews;

    /**
     * First tapped wheel position, 1 to 4, or -1 while no tap is pending.
     */
    private int selectedPosition1 = -1;

    /**
     * Second tapped position. It is set only long enough to start the swap, then reset to -1
     * together with the first.
     */
    private int selectedPosition2 = -1;

    //endregion

    //region fn

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Falls back to 0 when the extra is missing. carId must name a stored car, since later
        // lookups call getTires on the result directly.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    /**
     * Left empty, so this screen sets up no title bar of its own.
     */
    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen on while this activity is in front, and the immersion bar makes the
        // navigation bar transparent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        // Fills the sensor-ID texts from Realm. It writes through viewBinding, so it can run
        // before the view arrays below exist.
        refreshSensorId();

        constraintLayoutViews = new ConstraintLayout[]{viewBinding.clLFPanel, viewBinding.clRFPanel, viewBinding.clLRPanel, viewBinding.clRRPanel};
        textValueViews = new TextView[]{viewBinding.tvLFSensorId, viewBinding.tvRFSensorId, viewBinding.tvLRSensorId, viewBinding.tvRRSensorId};
        // Each panel both starts a drag when touched and accepts drops, so any panel can be
        // dragged onto any other.
        for (ConstraintLayout constraintLayout : constraintLayoutViews) {
            constraintLayout.setOnTouchListener(new MyTouchListener());
        }
        for (ConstraintLayout constraintLayout : constraintLayoutViews) {
            constraintLayout.setOnDragListener(new MyDragListener());
        }

        // The wheel-state labels drive the tap path: each tap highlights its wheel and records a
        // 1-based position.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that the helper reports as a repeated click are dropped before they can count as a
        // selection.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.tvLFWheelState) {
            // Only the tapped wheel gets the success icon. Icons are not reset after a pair
            // completes, so the second wheel of the pair stays highlighted.
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            switchWheelPosition(1);
        } else if (id == R.id.tvRFWheelState) {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            switchWheelPosition(2);
        } else if (id == R.id.tvLRWheelState) {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            switchWheelPosition(3);
        } else if (id == R.id.tvRRWheelState) {
            viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
            switchWheelPosition(4);
        }
    }

    //endregion

    //region tool fn

    private void refreshSensorId() {
        // Maps list index to panel: 0 to LF, 1 to RF, 2 to LR, and any index from 3 up to RR. With
        // more than four tires, the last non-blank ID from index 3 on is the one shown. Blank or
        // whitespace-only IDs are skipped and leave the old text in place.
        List<CarTireEntity> carTireEntities;
        // 刷新传感器ID显示
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        // copyFromRealm detaches the tires into plain objects before the loop reads them.
        carTireEntities = realm.copyFromRealm(carEntity.getTires());
        for (int i = 0; i < carTireEntities.size(); i++) {
            // For example, a list of four with only index 2 set writes tvLRSensorId and leaves the
            // other three texts unchanged.
            if (StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                continue;
            }
            if (i == 0) {
                viewBinding.tvLFSensorId.setText(carTireEntities.get(i).getSensorId());
            } else if (i == 1) {
                viewBinding.tvRFSensorId.setText(carTireEntities.get(i).getSensorId());
            } else if (i == 2) {
                viewBinding.tvLRSensorId.setText(carTireEntities.get(i).getSensorId());
            } else {
                viewBinding.tvRRSensorId.setText(carTireEntities.get(i).getSensorId());
            }
        }
        // Each getDefaultInstance in this screen is paired with a close in the same method.
        realm.close();
    }

    /**
     * Drag path: index1 and index2 are 0-based and used directly for both textValueViews and the
     * tire list. Dragging the RR panel onto LF gives index1 = 3 and index2 = 0, so tvRRSensorId
     * and tvLFSensorId trade texts and tires 3 and 0 trade data. Nothing changes unless the user
     * confirms.
     */
    private void swapTextContents(final int index1, final int index2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The visible texts are swapped first, straight from the views, so no
                        // reload from Realm follows.
                        TextView view1 = textValueViews[index1];
                        TextView view2 = textValueViews[index2];
                        CharSequence text1 = view1.getText();
                        CharSequence text2 = view2.getText();
                        view1.setText(text2);
                        view2.setText(text1);
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        // These are the live tire records, so the setters below write to the
                        // database and must run inside the transaction opened next.
                        List<CarTireEntity> carTireEntities = carEntity.getTires();
                        CarTireEntity carTireEntity1 = carTireEntities.get(index1);
                        CarTireEntity carTireEntity2 = carTireEntities.get(index2);
                        // Each field pair is swapped through a temporary copied from the first
                        // record. The records keep their places in the list, so readings and alarm
                        // state move to the other position along with the sensor ID.
                        realm.beginTransaction();
                        String sensorId1 = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(sensorId1);
                        String battery = carTireEntity1.getBattery();
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(battery);
                        String sensorMac = carTireEntity1.getSensorMac();
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(sensorMac);
                        String tireHigh = carTireEntity1.getTireHigh();
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(tireHigh);
                        String tireLow = carTireEntity1.getTireLow();
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(tireLow);
                        String temp = carTireEntity1.getTemp();
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(temp);
                        long leakAlarmLastTime = carTireEntity1.getLeakAlarmLastTime();
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(leakAlarmLastTime);
                        long tireAlarmLastTime = carTireEntity1.getTireAlarmLastTime();
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tireAlarmLastTime);
                        long tempAlarmLastTime = carTireEntity1.getTempAlarmLastTime();
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempAlarmLastTime);
                        long barAlarmLastTime = carTireEntity1.getBarAlarmLastTime();
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(barAlarmLastTime);
                        boolean leakError = carTireEntity1.isLeakError();
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(leakError);
                        boolean tireError = carTireEntity1.isTireError();
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tireError);
                        boolean tempError = carTireEntity1.isTempError();
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempError);
                        boolean batError = carTireEntity1.isBatError();
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(batError);
                        String lastTireKpa = carTireEntity1.getLastTireKpa();
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(lastTireKpa);
                        String lastTireBar = carTireEntity1.getLastTireBar();
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(lastTireBar);
                        String lastTirePsi = carTireEntity1.getLastTirePsi();
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(lastTirePsi);
                        String lastTempC = carTireEntity1.getLastTempC();
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(lastTempC);
                        String lastTempF = carTireEntity1.getLastTempF();
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(lastTempF);
                        long lastTime = carTireEntity1.getLastTime();
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(lastTime);
                        // Both records are passed to copyToRealmOrUpdate before the commit, and
                        // the commit makes all the swapped fields visible together.
                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();
                        // Posted only after the commit and close, so the change event follows the
                        // stored swap.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel changes nothing in the views or in Realm; the listener and dialog
                        // are handed to the helper.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * Tap path: pos1 and pos2 are 1-based wheel positions from switchWheelPosition, so each is
     * reduced by one for the tire list. Tapping RF and then LR gives 2 and 3, which swaps tires 1
     * and 2.
     */
    private void swapTextViewText(final int pos1, final int pos2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Unlike the drag path, the views are not touched until the data has been
                        // committed.
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        List<CarTireEntity> carTireEntities = carEntity.getTires();
                        CarTireEntity carTireEntity1 = carTireEntities.get(pos1 - 1);
                        CarTireEntity carTireEntity2 = carTireEntities.get(pos2 - 1);
                        // Swaps the same field pairs, in the same order, as the drag path. A field
                        // added to one method has to be added to the other to keep the two paths
                        // equal.
                        realm.beginTransaction();
                        String sensorId1 = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(sensorId1);
                        String battery = carTireEntity1.getBattery();
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(battery);
                        String sensorMac = carTireEntity1.getSensorMac();
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(sensorMac);
                        String tireHigh = carTireEntity1.getTireHigh();
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(tireHigh);
                        String tireLow = carTireEntity1.getTireLow();
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(tireLow);
                        String temp = carTireEntity1.getTemp();
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(temp);
                        long leakAlarmLastTime = carTireEntity1.getLeakAlarmLastTime();
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(leakAlarmLastTime);
                        long tireAlarmLastTime = carTireEntity1.getTireAlarmLastTime();
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tireAlarmLastTime);
                        long tempAlarmLastTime = carTireEntity1.getTempAlarmLastTime();
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempAlarmLastTime);
                        long barAlarmLastTime = carTireEntity1.getBarAlarmLastTime();
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(barAlarmLastTime);
                        boolean leakError = carTireEntity1.isLeakError();
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(leakError);
                        boolean tireError = carTireEntity1.isTireError();
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tireError);
                        boolean tempError = carTireEntity1.isTempError();
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempError);
                        boolean batError = carTireEntity1.isBatError();
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(batError);
                        String lastTireKpa = carTireEntity1.getLastTireKpa();
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(lastTireKpa);
                        String lastTireBar = carTireEntity1.getLastTireBar();
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(lastTireBar);
                        String lastTirePsi = carTireEntity1.getLastTirePsi();
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(lastTirePsi);
                        String lastTempC = carTireEntity1.getLastTempC();
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(lastTempC);
                        String lastTempF = carTireEntity1.getLastTempF();
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(lastTempF);
                        long lastTime = carTireEntity1.getLastTime();
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(lastTime);
                        // Both records go through copyToRealmOrUpdate inside the transaction, and
                        // the commit and close then end the write.
                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);
                        // All four texts are cleared first because refreshSensorId skips blank
                        // IDs. Without this, a position whose new ID is blank would keep showing
                        // the old one.
                        viewBinding.tvLFSensorId.setText("");
                        viewBinding.tvRFSensorId.setText("");
                        viewBinding.tvLRSensorId.setText("");
                        viewBinding.tvRRSensorId.setText("");
                        refreshSensorId();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * Collects two taps: the first fills selectedPosition1, and the second fills selectedPosition2
     * and opens the confirm dialog. The positions are passed by value, so resetting both to -1
     * right after the dialog is shown does not affect the pending swap. Because the reset happens
     * before the user answers, a cancel also starts a fresh pair.
     */
    private void switchWheelPosition(int position) {
        if (selectedPosition1 == -1) {
            selectedPosition1 = position;
        } else if (selectedPosition2 == -1) {
            selectedPosition2 = position;
            swapTextViewText(selectedPosition1, selectedPosition2);
            selectedPosition1 = -1;
            selectedPosition2 = -1;
        }
    }

    //endregion

    //region inner class

    private static final class MyTouchListener implements View.OnTouchListener {
        /**
         * On ACTION_DOWN, starts a drag whose local state is the touched panel. The ClipData is an
         * empty placeholder, since the drop reads only the local state. startDragAndDrop exists
         * from API 24 (N), so on older devices the touch is consumed but no drag starts. Only
         * ACTION_DOWN returns true.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(data, shadowBuilder, view, 0);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Attached to every panel. It dims the panels while a drag runs and, on a drop, turns the
     * source and target panels into 0-based indices for swapTextContents.
     */
    private class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Every panel receives ACTION_DRAG_STARTED and dims to 0.5. Entering raises a panel to
            // 0.7, leaving drops it back to 0.5, and a drop or the drag's end restores 1.0.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.7f);
                    break;
                case DragEvent.ACTION_DROP:
                    v.setAlpha(1.0f);
                    // The local state is the panel passed to startDragAndDrop. Dropping a panel on
                    // itself, or a drop whose state is not a panel, does nothing.
                    View draggedView = (View) event.getLocalState();
                    if (draggedView != v && draggedView instanceof ConstraintLayout) {
                        int pos1 = -1, pos2 = -1;
                        // The two views differ here, so each index matches at most one branch.
                        // Dragging LR onto RF gives pos1 = 2 and pos2 = 1.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == draggedView) {
                                pos1 = i;
                            } else if (constraintLayoutViews[i] == v) {
                                pos2 = i;
                            }
                        }
                        // Both indices must be found: a view outside constraintLayoutViews leaves
                        // its index at -1, and the swap is skipped.
                        if (pos1 != -1 && pos2 != -1) {
                            swapTextContents(pos1, pos2);
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    v.setAlpha(1.0f);
                    break;
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this panel
            // receiving the rest of the drag and its drop.
            return true;
        }
    }

    //endregion
}
