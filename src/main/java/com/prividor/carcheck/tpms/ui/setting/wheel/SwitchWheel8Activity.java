/*
 * Lets the user reassign which tire record belongs to which of six wheel positions for one car,
 * chosen by the id passed in the intent. There are two ways in: dragging one wheel panel onto
 * another calls swapTextContents with 0-based indices, and tapping two wheel labels in turn
 * gathers 1-based positions in selectedPosition1/2 and calls swapTextViewText. Both ask for
 * confirmation in a MessageDialog. On confirm they swap every stored reading, threshold, alarm
 * time and error flag of the two tire records in one Realm transaction, post a vehicle-change
 * event and show a toast. The panel array, label array and tire list all use the order LF, RF, LR,
 * RR, LR outer, RR outer, so index i means the same wheel in each. refreshSensorId fills the
 * labels from the database and needs carId to be set first.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel8Binding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchWheel8Activity extends BaseActivity<ActivitySwitchWheel8Binding> implements View.OnClickListener {
    /**
     * Id of the car whose tires are shown. It is read from the "carId" extra before the views are
     * built and is 0 when the extra is absent.
     */
    private long carId;

    /**
     * Six draggable wheel panels in the order LF, RF, LR, RR, LR outer, RR outer. A panel's array
     * index is also the index of its tire in the car's tire list.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Sensor-id labels in the same order as constraintLayoutViews, so a drop on index i swaps the
     * text of textValueViews[i].
     */
    private TextView[] textValueViews;

    /**
     * First wheel picked by tapping, as a 1-based position from 1 to 6; -1 means nothing has been
     * picked yet.
     */
    private int selectedPosition1 = -1;
    /**
     * Second tapped wheel. It is set only while the first is already set, and both go back to -1
     * as soon as the swap dialog is shown.
     */
    private int selectedPosition2 = -1;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Runs before initView, so the refreshSensorId call there queries with the car id from the
        // intent.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        // The labels are filled before the arrays below are built; refreshSensorId writes through
        // viewBinding directly and does not use them.
        refreshSensorId();

        constraintLayoutViews = new ConstraintLayout[]{viewBinding.clLFPanel, viewBinding.clRFPanel, viewBinding.clLRPanel, viewBinding.clRRPanel, viewBinding.clLROuterPanel, viewBinding.clRROuterPanel};
        textValueViews = new TextView[]{viewBinding.tvLFSensorId, viewBinding.tvRFSensorId, viewBinding.tvLRSensorId, viewBinding.tvRRSensorId, viewBinding.tvLROuterSensorId, viewBinding.tvRROuterSensorId};
        // 为每个 ConstraintLayout 设置触摸监听器（按下即开始拖拽）
        for (ConstraintLayout constraintLayout : constraintLayoutViews) {
            // A press on a panel starts a system drag that carries that panel as its local state.
            constraintLayout.setOnTouchListener(new MyTouchListener());
        }
        // 为每个 ConstraintLayout 设置 DragListener
        for (ConstraintLayout constraintLayout : constraintLayoutViews) {
            // Every panel is both a drag source and a drop target; the listener finds both ends by
            // searching constraintLayoutViews.
            constraintLayout.setOnDragListener(new MyDragListener());
        }
        // Tapping the state labels is the second way to swap: onClick maps each label to its
        // wheel's 1-based position and passes it to switchWheelPosition.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
        viewBinding.tvLROuterWheelState.setOnClickListener(this);
        viewBinding.tvRROuterWheelState.setOnClickListener(this);
    }

    /**
     * Static because it reads no activity state; it only starts a drag for whichever view was
     * touched.
     */
    private static final class MyTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip payload is never read; the drop handler uses only the local state,
                // which is the touched view itself.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // startDragAndDrop 需要 Android 7.0 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Below API 24 no drag starts, yet the press is still consumed, so on those
                    // versions only the label-tap path can swap wheels.
                    view.startDragAndDrop(data, shadowBuilder, view, 0);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Non-static so it can read constraintLayoutViews and call swapTextContents. It returns true
     * for every event, which keeps each panel registered for the rest of the drag and lets it
     * receive ACTION_DRAG_ENDED.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                // STARTED reaches every panel with this listener, so all six dim to half opacity
                // while a drag is in progress, the dragged one included.
                case DragEvent.ACTION_DRAG_STARTED:
                    // 当拖拽开始时降低透明度
                    v.setAlpha(0.5f);
                    return true;
                // The panel under the finger rises to 0.7 and falls back to 0.5 on exit, which
                // marks the current drop target.
                case DragEvent.ACTION_DRAG_ENTERED:
                    // 当拖拽的View进入目标View时的操作
                    v.setAlpha(0.7f);
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    // 当拖拽的View在目标View内移动时的操作
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    // 当拖拽的View离开目标View时的操作
                    v.setAlpha(0.5f);
                    return true;
                // Opacity is restored before the swap check, so a drop on the source panel or a
                // rejected drop still leaves the target fully visible.
                case DragEvent.ACTION_DROP:
                    // 当拖拽的View被释放在目标View上时的操作
                    v.setAlpha(1f);
                    View droppedView  = (View) event.getLocalState();
                    // Dropping a panel onto itself does nothing, and so does any local state that
                    // is not a panel.
                    if (droppedView instanceof ConstraintLayout && droppedView != v) {
                        int fromPosition = -1;
                        int toPosition = -1;
                        // One pass finds both indices. Because droppedView differs from v, the
                        // else-if never hides a match. Example: dragging the LF panel onto RR
                        // gives from 0 and to 3.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == droppedView ) {
                                fromPosition = i;
                            } else if (constraintLayoutViews[i] == v) {
                                toPosition = i;
                            }
                        }
                        // Both indices must be found; a view outside constraintLayoutViews leaves
                        // -1 and no dialog opens.
                        if (fromPosition != -1 && toPosition != -1) {
                            swapTextContents(fromPosition, toPosition);
                        }
                    }
                    return true;
                // ENDED is delivered to every panel, so all of them return to full opacity whether
                // or not a drop happened.
                case DragEvent.ACTION_DRAG_ENDED:
                    // 当拖拽结束时的操作
                    v.setAlpha(1f);
                    return true;
            }
            return true;
        }
    }

    /**
     * Handles the drag path, using 0-based indices into both the label array and the tire list.
     * Nothing changes until the user confirms; on cancel the labels and records stay as they were.
     */
    private void swapTextContents(int fromPosition, int toPosition) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Here the two labels are swapped in place rather than reloaded from the
                        // database, so the screen changes before the records are written.
                        TextView textViewA = textValueViews[fromPosition];
                        TextView textViewB = textValueViews[toPosition];

                        CharSequence temp = textViewA.getText();
                        textViewA.setText(textViewB.getText());
                        textViewB.setText(temp);

                        // Opens its own Realm instance and closes it after the commit; each
                        // getDefaultInstance has to be paired with close for Realm's instance
                        // count to drop back.
                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> queryCar = realm.where(CarEntity.class);
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, queryCar, "id");
                        // The list is indexed directly with the panel indices, so tire i belongs
                        // to panel i. A list shorter than the chosen index makes get throw
                        // IndexOutOfBoundsException.
                        List<CarTireEntity> tires = carEntity.getTires();
                        CarTireEntity carTireEntity1 = tires.get(fromPosition);
                        CarTireEntity carTireEntity2 = tires.get(toPosition);

                        // All fields are swapped between begin and commit, so the two records
                        // change together: sensor identity, battery, thresholds, alarm times,
                        // error flags and the last readings in each unit. The record objects stay
                        // where they are and only their contents trade wheels.
                        realm.beginTransaction();
                        // Each swap holds record 1's value in a temporary, copies record 2's value
                        // over it, then writes the temporary into record 2. For example, sensor
                        // ids A at LF and B at RR become B at LF and A at RR.
                        String tempGreatSensorId = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(tempGreatSensorId);
                        String tempCarBattery = carTireEntity1.getBattery();
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(tempCarBattery);
                        String tempCarSensorMac = carTireEntity1.getSensorMac();
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(tempCarSensorMac);
                        String tempCarTiresHigh = carTireEntity1.getTireHigh();
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(tempCarTiresHigh);
                        String tempCarTiresLow = carTireEntity1.getTireLow();
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(tempCarTiresLow);
                        String tempCarTemp = carTireEntity1.getTemp();
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(tempCarTemp);
                        long tempCarLeakAlarmLastTime = carTireEntity1.getLeakAlarmLastTime();
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(tempCarLeakAlarmLastTime);
                        long tempCarTireAlarmLastTime = carTireEntity1.getTireAlarmLastTime();
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tempCarTireAlarmLastTime);
                        long tempCarTempAlarmLastTime = carTireEntity1.getTempAlarmLastTime();
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempCarTempAlarmLastTime);
                        long tempCarBarAlarmLastTime = carTireEntity1.getBarAlarmLastTime();
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(tempCarBarAlarmLastTime);
                        boolean tempCarLeakError = carTireEntity1.isLeakError();
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(tempCarLeakError);
                        // Each three-line group pairs a getter with its matching setter, whatever
                        // its temporary is called, so every flag is swapped with its own
                        // counterpart.
                        boolean tempCarTempError = carTireEntity1.isTireError();
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tempCarTempError);
                        boolean tempCarTireError = carTireEntity1.isTempError();
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempCarTireError);
                        boolean tempCarBarError = carTireEntity1.isBatError();
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(tempCarBarError);
                        String tempCarLastTireKpa = carTireEntity1.getLastTireKpa();
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(tempCarLastTireKpa);
                        String tempCarLastTireBar = carTireEntity1.getLastTireBar();
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(tempCarLastTireBar);
                        String tempCarLastTirePsi = carTireEntity1.getLastTirePsi();
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(tempCarLastTirePsi);
                        String tempCarLastTempC = carTireEntity1.getLastTempC();
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(tempCarLastTempC);
                        String tempCarLastTempF = carTireEntity1.getLastTempF();
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(tempCarLastTempF);
                        long tempCarLastTime = carTireEntity1.getLastTime();
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(tempCarLastTime);

                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();

                        // Posted only after the commit and close, so any subscriber that queries
                        // the database finds both records already swapped.
                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        SwitchWheel8Activity.this.showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel writes nothing; the listener and dialog are handed to
                        // MessageDialogListenerHelper.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        // Taps that the helper reports as double clicks are dropped, so a quick double tap cannot
        // fill both picks of a pair.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each branch shows the success image on the tapped wheel only and resets the other five.
        // It then passes the wheel's 1-based position, which is its panel index plus one.
        switch (view.getId()) {
            case R.id.tvLFWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(1);
                break;
            case R.id.tvRFWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(2);
                break;
            case R.id.tvLRWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(3);
                break;
            case R.id.tvRRWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(4);
                break;
            case R.id.tvLROuterWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(5);
                break;
            case R.id.tvRROuterWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                switchWheelPosition(6);
                break;
        }
    }

    @Override
    protected void setTitleBar() {
    }

    /**
     * Collects two taps into a pair. The first tap fills selectedPosition1; the second fills
     * selectedPosition2, opens the swap dialog and clears both, so the next tap starts a new pair
     * whether the dialog is confirmed or cancelled. Example: LF then RR gives
     * switchWheelPosition(1), then (4), then swapTextViewText(1, 4). The two picks may be the same
     * wheel; confirming then swaps a record with itself and leaves its fields unchanged.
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

    /**
     * Handles the tap path, with 1-based positions unlike swapTextContents. The labels are left
     * alone until the records are committed and are then rebuilt from the database.
     */
    private void swapTextViewText(int position1, int position2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> queryCar = realm.where(CarEntity.class);
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, queryCar, "id");
                        List<CarTireEntity> tires = carEntity.getTires();
                        // Converts positions to list indices: positions 1 and 4 read tires 0 and
                        // 3, the LF and RR records.
                        CarTireEntity carTireEntity1 = tires.get(position1 - 1);
                        CarTireEntity carTireEntity2 = tires.get(position2 - 1);

                        // The same field-by-field swap as the drag path, done in one transaction
                        // so both records change together.
                        realm.beginTransaction();
                        String tempGreatSensorId = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(tempGreatSensorId);
                        String tempCarBattery = carTireEntity1.getBattery();
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(tempCarBattery);
                        String tempCarSensorMac = carTireEntity1.getSensorMac();
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(tempCarSensorMac);
                        String tempCarTiresHigh = carTireEntity1.getTireHigh();
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(tempCarTiresHigh);
                        String tempCarTiresLow = carTireEntity1.getTireLow();
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(tempCarTiresLow);
                        String tempCarTemp = carTireEntity1.getTemp();
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(tempCarTemp);
                        long tempCarLeakAlarmLastTime = carTireEntity1.getLeakAlarmLastTime();
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(tempCarLeakAlarmLastTime);
                        long tempCarTireAlarmLastTime = carTireEntity1.getTireAlarmLastTime();
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tempCarTireAlarmLastTime);
                        long tempCarTempAlarmLastTime = carTireEntity1.getTempAlarmLastTime();
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempCarTempAlarmLastTime);
                        long tempCarBarAlarmLastTime = carTireEntity1.getBarAlarmLastTime();
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(tempCarBarAlarmLastTime);
                        boolean tempCarLeakError = carTireEntity1.isLeakError();
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(tempCarLeakError);
                        boolean tempCarTempError = carTireEntity1.isTireError();
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tempCarTempError);
                        boolean tempCarTireError = carTireEntity1.isTempError();
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempCarTireError);
                        boolean tempCarBarError = carTireEntity1.isBatError();
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(tempCarBarError);
                        String tempCarLastTireKpa = carTireEntity1.getLastTireKpa();
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(tempCarLastTireKpa);
                        String tempCarLastTireBar = carTireEntity1.getLastTireBar();
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(tempCarLastTireBar);
                        String tempCarLastTirePsi = carTireEntity1.getLastTirePsi();
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(tempCarLastTirePsi);
                        String tempCarLastTempC = carTireEntity1.getLastTempC();
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(tempCarLastTempC);
                        String tempCarLastTempF = carTireEntity1.getLastTempF();
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(tempCarLastTempF);
                        long tempCarLastTime = carTireEntity1.getLastTime();
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(tempCarLastTime);

                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();

                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        SwitchWheel8Activity.this.showToast(R.string.tire_hint2);

                        // All six labels are cleared first because refreshSensorId writes only
                        // non-blank ids; otherwise a wheel whose new id is blank would keep
                        // showing the old one.
                        viewBinding.tvLFSensorId.setText("");
                        viewBinding.tvRFSensorId.setText("");
                        viewBinding.tvLROuterSensorId.setText("");
                        viewBinding.tvLRSensorId.setText("");
                        viewBinding.tvRROuterSensorId.setText("");
                        viewBinding.tvRRSensorId.setText("");

                        refreshSensorId();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }

    /**
     * Fills the sensor-id labels from the car's tire list, mapping each list index to a wheel in
     * panel order. Blank or whitespace-only ids are skipped, so that label keeps its current text.
     * Example: with six tires where index 2 is blank, five labels are set and tvLRSensorId is left
     * as it was.
     */
    private void refreshSensorId() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> queryCar = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, queryCar, "id");
        // copyFromRealm returns detached copies, so the loop reads plain objects rather than live
        // records.
        List<CarTireEntity> carTireEntities = realm.copyFromRealm(carEntity.getTires());
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorId.setText(carTireEntities.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorId.setText(carTireEntities.get(i).getSensorId());
                } else if (i == 2) {
                    viewBinding.tvLRSensorId.setText(carTireEntities.get(i).getSensorId());
                } else if (i == 3) {
                    viewBinding.tvRRSensorId.setText(carTireEntities.get(i).getSensorId());
                } else if (i == 4) {
                    viewBinding.tvLROuterSensorId.setText(carTireEntities.get(i).getSensorId());
                } else {
                    // Every index from 5 upward lands in the RR outer label, so with more than six
                    // tires the last non-blank id wins.
                    viewBinding.tvRROuterSensorId.setText(carTireEntities.get(i).getSensorId());
                }
            }
        }
        // Closed after all reads, pairing the getDefaultInstance at the top of the method.
        realm.close();
    }
}
