/*
 * Lets the user reassign which stored tire record each of six wheel positions on a car carries,
 * either by dragging one wheel panel onto another or by tapping two wheel-state labels in turn.
 * Both paths end in a confirmation dialog whose confirm action finds the car by carId in the
 * default Realm and exchanges sensor id, limits, alarm times, error flags and last readings
 * between two entries of its tire list in one write transaction, then notifies through the default
 * EventBus. The panel and label arrays share one 0-based order matching the tire list; the tap
 * path works in 1-based positions and subtracts one.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel3Binding;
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

/**
 * Activity bound to ActivitySwitchWheel3Binding that also serves as the click listener for the six
 * wheel-state labels, whose clicks drive the two-tap selection.
 */
public class SwitchWheel3Activity extends BaseActivity <ActivitySwitchWheel3Binding> implements View.OnClickListener {

    /**
     * Six wheel panels in the fixed order LF, RF, LR, RR, LR outer, RR outer; a panel's index here
     * is the tire list index the drag path swaps, so reordering this array would swap the wrong
     * tires.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Sensor id labels in the same order as constraintLayoutViews, so index i of both arrays names
     * one wheel; swapTextContents exchanges the labels at the dropped indices.
     */
    private TextView[] textValueViews;

    /**
     * Id of the car whose tires are edited, read from the "carId" intent extra; 0 when the extra
     * is absent.
     */
    private long carId;
    /**
     * 1-based position of the first tapped wheel, or -1 while no tap is pending; with
     * selectedPosition2 it forms the two-tap selection that switchWheelPosition clears after the
     * second tap.
     */
    private int selectedPosition1 = -1;
    private int selectedPosition2 = -1;

    /**
     * Empty override: this screen adds nothing to the title bar.
     */
    @Override
    protected void setTitleBar() {

    }

    /**
     * Captures carId before the view is built so that initView and refreshSensorId can use it;
     * this method always returns true.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId",0L);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Makes the navigation bar transparent through the ImmersionBar library.
        ImmersionBar.with(this).transparentNavigationBar().init();

        // Runs before the arrays below are built, which works because it writes to the bound views
        // directly rather than through textValueViews.
        refreshSensorId();

        constraintLayoutViews = new ConstraintLayout[]{viewBinding.clLFPanel,viewBinding.clRFPanel,viewBinding.clLRPanel,viewBinding.clRRPanel,viewBinding.clLROuterPanel,viewBinding.clRROuterPanel};
        textValueViews = new TextView[]{viewBinding.tvLFSensorId,viewBinding.tvRFSensorId,viewBinding.tvLRSensorId,viewBinding.tvRRSensorId,viewBinding.tvLROuterSensorId,viewBinding.tvRROuterSensorId};

        // 为每个 ConstraintLayout 设置触摸和拖动监听
        for (ConstraintLayout panel : constraintLayoutViews){
            // Every panel can start a drag of itself and every panel is also a drop target, so any
            // panel may be dropped on any other.
            panel.setOnTouchListener(new MyTouchListener());
        }

        for (ConstraintLayout panel : constraintLayoutViews){
            panel.setOnDragListener(new MyDragListener());
        }

        // Taps on the state labels go to onClick, which maps each label to a 1-based position.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
        viewBinding.tvLROuterWheelState.setOnClickListener(this);
        viewBinding.tvRROuterWheelState.setOnClickListener(this);
    }

    /**
     * Loads the car's tires and writes each non-blank sensor id into the label for its list index:
     * 0 LF, 1 RF, 2 LR, 3 RR, 4 LR outer, and 5 or any higher index RR outer. Blank ids are
     * skipped, so their labels keep whatever text they had; a caller wanting a full reload must
     * clear the labels first.
     */
    private void refreshSensorId(){

        Realm realm = Realm.getDefaultInstance();
        CarEntity car = ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        // Detached copies are read here, so the loop below does not depend on live Realm objects.
        List<CarTireEntity> tires = realm.copyFromRealm(car.getTires());

        for (int i = 0; i < tires.size(); i++) {
            if (!StringUtils.isTrimEmpty(tires.get(i).getSensorId())) {
                if (i == 0){
                    viewBinding.tvLFSensorId.setText(tires.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorId.setText(tires.get(i).getSensorId());
                } else if (i == 2) {
                    viewBinding.tvLRSensorId.setText(tires.get(i).getSensorId());
                } else if (i == 3) {
                    viewBinding.tvRRSensorId.setText(tires.get(i).getSensorId());
                } else if (i == 4) {
                    viewBinding.tvLROuterSensorId.setText(tires.get(i).getSensorId());
                } else {
                    // Any index of 5 or more lands here, so with more than six tires a later id
                    // overwrites the RR outer label.
                    viewBinding.tvRROuterSensorId.setText(tires.get(i).getSensorId());
                }
            }
        }

        // Closes the instance opened at the top of this method.
        realm.close();
    }

    /**
     * Highlights the tapped wheel with the success image, resets the other five to the normal
     * image, and feeds its 1-based position (LF 1, RF 2, LR 3, RR 4, LR outer 5, RR outer 6) into
     * switchWheelPosition. The highlight marks only the most recent tap; the first wheel of a pair
     * loses its highlight when the second is tapped.
     */
    @Override
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils judges a double click are dropped, so one quick double tap
        // cannot fill both selection slots.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()){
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
            default:
                break;
        }
    }

    /**
     * First call stores index and waits; the second stores it, opens the confirmation dialog for
     * the pair and resets both slots to -1 at once, before the user answers. Example: tapping RF
     * (2) then RR outer (6) calls swapTextViewText(2, 6), and a third tap starts a new pair.
     * Tapping one label twice passes equal positions, and each exchange in the dialog then writes
     * a value back onto itself.
     */
    private void switchWheelPosition(int index){
        if (selectedPosition1 == -1){
            selectedPosition1 = index;
        }else if (selectedPosition2 == -1){
            selectedPosition2 = index;
            swapTextViewText(selectedPosition1,selectedPosition2);
            selectedPosition1 = -1;
            selectedPosition2 = -1;
        }
    }

    /**
     * Drag path: after confirmation, swaps the labels at the 0-based indices index1 and index2 and
     * the tire list entries at the same indices. The labels are exchanged directly rather than
     * reloaded, so they rely on textValueViews matching the tire list order. Example: dropping the
     * LR panel (2) on RR outer (5) exchanges labels 2 and 5 and tires.get(2) with tires.get(5).
     */
    private void swapTextContents(int index1, int index2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        TextView textView1 = textValueViews[index1];
                        TextView textView2 = textValueViews[index2];
                        // Holds the first label's text so both labels can be exchanged without
                        // losing it.
                        CharSequence temp = textView1.getText();
                        textView1.setText(textView2.getText());
                        textView2.setText(temp);

                        // A fresh instance is opened inside the callback because it runs only on
                        // confirm; it is closed at the end of this block.
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity car = ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        // Live list from the managed car, not a copy, so the setters below change
                        // stored objects and need the transaction opened next.
                        List<CarTireEntity> tires = car.getTires();
                        CarTireEntity car1 = tires.get(index1);
                        CarTireEntity car2 = tires.get(index2);

                        // Each field is exchanged by saving car1's value, copying car2's into
                        // car1, then writing the saved value into car2; all exchanges sit in this
                        // one transaction so they are committed together.
                        realm.beginTransaction();
                        String tempTxt = car1.getSensorId();
                        car1.setSensorId(car2.getSensorId());
                        car2.setSensorId(tempTxt);

                        String battery = car1.getBattery();
                        car1.setBattery(car2.getBattery());
                        car2.setBattery(battery);

                        String sensorMac = car1.getSensorMac();
                        car1.setSensorMac(car2.getSensorMac());
                        car2.setSensorMac(sensorMac);

                        // The per-tire high and low settings move along with the sensor id, so
                        // they stay paired with the sensor rather than with the wheel position.
                        String tireHigh = car1.getTireHigh();
                        car1.setTireHigh(car2.getTireHigh());
                        car2.setTireHigh(tireHigh);

                        String tireLow = car1.getTireLow();
                        car1.setTireLow(car2.getTireLow());
                        car2.setTireLow(tireLow);

                        String carTemp = car1.getTemp();
                        car1.setTemp(car2.getTemp());
                        car2.setTemp(carTemp);

                        // Alarm timestamps and error flags are exchanged as well, keeping the
                        // alarm state with its sensor.
                        long leakAlarmLastTime = car1.getLeakAlarmLastTime();
                        car1.setLeakAlarmLastTime(car2.getLeakAlarmLastTime());
                        car2.setLeakAlarmLastTime(leakAlarmLastTime);

                        long tireAlarmLastTime = car1.getTireAlarmLastTime();
                        car1.setTireAlarmLastTime(car2.getTireAlarmLastTime());
                        car2.setTireAlarmLastTime(tireAlarmLastTime);

                        long tempAlarmLastTime = car1.getTempAlarmLastTime();
                        car1.setTempAlarmLastTime(car2.getTempAlarmLastTime());
                        car2.setTempAlarmLastTime(tempAlarmLastTime);

                        long barAlarmLastTime = car1.getBarAlarmLastTime();
                        car1.setBarAlarmLastTime(car2.getBarAlarmLastTime());
                        car2.setBarAlarmLastTime(barAlarmLastTime);

                        boolean leakError = car1.isLeakError();
                        car1.setLeakError(car2.isLeakError());
                        car2.setLeakError(leakError);

                        boolean tireError = car1.isTireError();
                        car1.setTireError(car2.isTireError());
                        car2.setTireError(tireError);

                        boolean tempError = car1.isTempError();
                        car1.setTempError(car2.isTempError());
                        car2.setTempError(tempError);

                        boolean batError = car1.isBatError();
                        car1.setBatError(car2.isBatError());
                        car2.setBatError(batError);

                        // Last readings in each unit and their time are exchanged too, so the
                        // stored readings stay paired with the sensor id they came from.
                        String lastTireKpa = car1.getLastTireKpa();
                        car1.setLastTireKpa(car2.getLastTireKpa());
                        car2.setLastTireKpa(lastTireKpa);

                        String lastTireBar = car1.getLastTireBar();
                        car1.setLastTireBar(car2.getLastTireBar());
                        car2.setLastTireBar(lastTireBar);

                        String lastTirePsi = car1.getLastTirePsi();
                        car1.setLastTirePsi(car2.getLastTirePsi());
                        car2.setLastTirePsi(lastTirePsi);

                        String lastTempC = car1.getLastTempC();
                        car1.setLastTempC(car2.getLastTempC());
                        car2.setLastTempC(lastTempC);

                        String lastTempF = car1.getLastTempF();
                        car1.setLastTempF(car2.getLastTempF());
                        car2.setLastTempF(lastTempF);

                        long lastTime = car1.getLastTime();
                        car1.setLastTime(car2.getLastTime());
                        car2.setLastTime(lastTime);

                        // Both tire entries keep their places in the car's list; only the
                        // exchanged field values move between them.
                        realm.copyToRealmOrUpdate(car1);
                        realm.copyToRealmOrUpdate(car2);
                        // Commit comes before close so the exchanged values are persisted.
                        realm.commitTransaction();
                        realm.close();

                        // Runs only after the commit, so anything reacting to this post reads the
                        // swapped data.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);
                    }

                    // Cancel leaves labels and stored data untouched; the helper receives this
                    // listener and the dialog.
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * Tap path: same confirmation and database exchange as swapTextContents but with 1-based
     * positions from onClick, and the labels are rebuilt from the database afterwards instead of
     * being exchanged in place.
     */
    private void swapTextViewText(int position1, int position2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity car = ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        List<CarTireEntity> tires = car.getTires();
                        // Positions 1 to 6 become list indices 0 to 5; for example RF (2) and RR
                        // outer (6) pick tires.get(1) and tires.get(5).
                        CarTireEntity car1 = tires.get(position1 - 1);
                        CarTireEntity car2 = tires.get(position2 - 1);

                        realm.beginTransaction();
                        String tempTxt = car1.getSensorId();
                        car1.setSensorId(car2.getSensorId());
                        car2.setSensorId(tempTxt);

                        String battery = car1.getBattery();
                        car1.setBattery(car2.getBattery());
                        car2.setBattery(battery);

                        String sensorMac = car1.getSensorMac();
                        car1.setSensorMac(car2.getSensorMac());
                        car2.setSensorMac(sensorMac);

                        String tireHigh = car1.getTireHigh();
                        car1.setTireHigh(car2.getTireHigh());
                        car2.setTireHigh(tireHigh);

                        String tireLow = car1.getTireLow();
                        car1.setTireLow(car2.getTireLow());
                        car2.setTireLow(tireLow);

                        String carTemp = car1.getTemp();
                        car1.setTemp(car2.getTemp());
                        car2.setTemp(carTemp);

                        long leakAlarmLastTime = car1.getLeakAlarmLastTime();
                        car1.setLeakAlarmLastTime(car2.getLeakAlarmLastTime());
                        car2.setLeakAlarmLastTime(leakAlarmLastTime);

                        long tireAlarmLastTime = car1.getTireAlarmLastTime();
                        car1.setTireAlarmLastTime(car2.getTireAlarmLastTime());
                        car2.setTireAlarmLastTime(tireAlarmLastTime);

                        long tempAlarmLastTime = car1.getTempAlarmLastTime();
                        car1.setTempAlarmLastTime(car2.getTempAlarmLastTime());
                        car2.setTempAlarmLastTime(tempAlarmLastTime);

                        long barAlarmLastTime = car1.getBarAlarmLastTime();
                        car1.setBarAlarmLastTime(car2.getBarAlarmLastTime());
                        car2.setBarAlarmLastTime(barAlarmLastTime);

                        boolean leakError = car1.isLeakError();
                        car1.setLeakError(car2.isLeakError());
                        car2.setLeakError(leakError);

                        boolean tireError = car1.isTireError();
                        car1.setTireError(car2.isTireError());
                        car2.setTireError(tireError);

                        boolean tempError = car1.isTempError();
                        car1.setTempError(car2.isTempError());
                        car2.setTempError(tempError);

                        boolean batError = car1.isBatError();
                        car1.setBatError(car2.isBatError());
                        car2.setBatError(batError);

                        String lastTireKpa = car1.getLastTireKpa();
                        car1.setLastTireKpa(car2.getLastTireKpa());
                        car2.setLastTireKpa(lastTireKpa);

                        String lastTireBar = car1.getLastTireBar();
                        car1.setLastTireBar(car2.getLastTireBar());
                        car2.setLastTireBar(lastTireBar);

                        String lastTirePsi = car1.getLastTirePsi();
                        car1.setLastTirePsi(car2.getLastTirePsi());
                        car2.setLastTirePsi(lastTirePsi);

                        String lastTempC = car1.getLastTempC();
                        car1.setLastTempC(car2.getLastTempC());
                        car2.setLastTempC(lastTempC);

                        String lastTempF = car1.getLastTempF();
                        car1.setLastTempF(car2.getLastTempF());
                        car2.setLastTempF(lastTempF);

                        long lastTime = car1.getLastTime();
                        car1.setLastTime(car2.getLastTime());
                        car2.setLastTime(lastTime);

                        realm.copyToRealmOrUpdate(car1);
                        realm.copyToRealmOrUpdate(car2);
                        realm.commitTransaction();
                        // Closes this callback's instance before refreshSensorId opens its own.
                        realm.close();
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);

                        // All six labels are blanked first because refreshSensorId skips blank
                        // sensor ids; otherwise a wheel whose id became blank would keep showing
                        // the old id.
                        viewBinding.tvLFSensorId.setText("");
                        viewBinding.tvRFSensorId.setText("");
                        viewBinding.tvLROuterSensorId.setText("");
                        viewBinding.tvLRSensorId.setText("");
                        viewBinding.tvRROuterSensorId.setText("");
                        viewBinding.tvRRSensorId.setText("");

                        // Reloads every label from the committed data.
                        refreshSensorId();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel writes nothing; the selection slots were already reset, so a new
                        // pair must be tapped.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * 自定义触摸监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private static final class MyTouchListener implements View.OnTouchListener {
        /**
         * Starts a drag of the touched panel on ACTION_DOWN and consumes that event; other actions
         * return false. The panel itself is passed as local state, which is how MyDragListener
         * identifies the source; the clip carries nothing the drop reads. Below API 24 no drag is
         * started, though the down event is still consumed.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // 创建ClipData和DragShadowBuilder
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // 开始拖动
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
     * Inner rather than static because the drop handling needs constraintLayoutViews and
     * swapTextContents from the activity.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Each panel has its own instance, and a drag delivers ACTION_DRAG_STARTED and
            // ACTION_DRAG_ENDED to all of them, so all six dim at the start and return to full
            // opacity at the end; only the panel under the finger moves between 0.5 and 0.7.
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // 拖动开始
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // 拖动进入目标
                    v.setAlpha(0.7f);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // 拖动退出目标
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DROP:
                    // 完成拖动，处理拖放
                    v.setAlpha(1.0f);
                    // Local state is the panel passed to startDragAndDrop; dropping a panel on
                    // itself fails the check below and changes nothing.
                    View view = (View) event.getLocalState();
                    if (view != v && view instanceof ConstraintLayout) {
                        // 找到被拖动和目标 ConstraintLayout 的位置
                        int fromIndex = -1, toIndex = -1;
                        // Finds the 0-based indices of the source and target panels; either stays
                        // -1 if its view is not one of the six.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == view) {
                                fromIndex = i;
                            } else if (constraintLayoutViews[i] == v) {
                                toIndex = i;
                            }
                        }

                        // Only a drop between two known panels reaches the confirmation dialog;
                        // the swap itself waits for confirm.
                        if (fromIndex != -1 && toIndex != -1) {
                            swapTextContents(fromIndex, toIndex);
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖动结束
                    v.setAlpha(1.0f);
                    break;
                default:
                    break;
            }
            // Returning true for every action, including ACTION_DRAG_STARTED, keeps each panel
            // receiving events for the rest of the drag.
            return true;
        }
    }

}
