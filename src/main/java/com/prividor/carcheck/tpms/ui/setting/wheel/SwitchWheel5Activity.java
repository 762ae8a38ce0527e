/*
 * Lets the user swap the stored data of a car's first two tires, held in Realm. The swap is
 * started either by dragging one sensor-ID panel onto the other, or by tapping one wheel image and
 * then the other. The car id is read from the intent before the view is built. initView fills the
 * two sensor-ID labels from the database and wires the touch, drag and click listeners. Both paths
 * end in a confirmation dialog; on confirm the labels swap, every per-tire field of the two
 * CarTireEntity records swaps in one transaction, a vehicle-change event is posted on the default
 * EventBus and a toast is shown.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel5Binding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Drag paths identify tires by 0-based index into the panel arrays, while tap paths use wheel
 * numbers 1 and 2 and convert them to indices only when writing to the database.
 */
public class SwitchWheel5Activity extends BaseActivity<ActivitySwitchWheel5Binding> implements View.OnClickListener {
    /**
     * Index order matters: index 0 is the left panel and index 1 the right one. The drag handler's
     * lookups and the Realm tire list's get(index) both rely on this order matching the order of
     * the car's tires.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Parallel to constraintLayoutViews, so swapTextContents can use the same index for a panel
     * and its label.
     */
    private TextView[] textValueViews;
    /**
     * Id of the car whose tires are shown and edited; every Realm lookup in this screen filters on
     * it.
     */
    private long carId;
    /**
     * First wheel tapped in the two-tap flow (1 = left, 2 = right), or -1 while nothing is
     * selected.
     */
    private int selectedPosition1 = -1;
    /**
     * Second wheel tapped; it stays -1 except for the moment between being set and the reset in
     * switchWheelPosition.
     */
    private int selectedPosition2 = -1;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no "carId" extra.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(SwitchWheel5Activity.this)
                .transparentNavigationBar()
                .init();
        // Must run after carId was set in beforeSetView and after viewBinding exists, since it
        // both queries by carId and writes to the bound labels.
        refreshSensorId();
        constraintLayoutViews = new ConstraintLayout[]{
                viewBinding.clLFPanel, viewBinding.clRFPanel
        };
        textValueViews = new TextView[]{
                viewBinding.tvLFSensorId,
                viewBinding.tvRFSensorId
        };

        // Every panel is both a drag source and a drop target, so either one can be dropped on the
        // other.
        for (ConstraintLayout constraintLayout : constraintLayoutViews) {
            constraintLayout.setOnTouchListener(new MyTouchListener());
        }

        for (ConstraintLayout constraintLayout : constraintLayoutViews) {
            constraintLayout.setOnDragListener(new MyDragListener());
        }
        viewBinding.ivLeftWheel.setOnClickListener(this);
        viewBinding.ivRightWheel.setOnClickListener(this);
    }

    private void refreshSensorId() {
        // Looks the car up by carId and reads its tire list through copyFromRealm. Only indices 0
        // and 1 are shown. A blank or whitespace-only sensor id leaves that label's existing text
        // unchanged.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        List<CarTireEntity> tires = realm.copyFromRealm(carEntity.getTires());
        for (int i = 0; i < tires.size(); i++) {
            if (!StringUtils.isTrimEmpty(tires.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorId.setText(tires.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorId.setText(tires.get(i).getSensorId());
                }
            }
        }
        // Closes the instance opened at the top of this method; every getDefaultInstance in this
        // screen is paired with a close in the same block.
        realm.close();
    }

    /**
     * Two-tap state machine. Example: tap left → selectedPosition1 = 1; tap left again → ignored
     * because it equals selectedPosition1; tap right → selectedPosition2 = 2, the dialog opens for
     * (1, 2) and both fields reset to -1 at once. The reset happens without waiting for the
     * dialog, so the next tap starts a new pair whether or not the user confirmed.
     */
    private void switchWheelPosition(int wheelPosition) {
        if (selectedPosition1 == -1) {
            // 如果没有选定轮胎 选定第一个轮胎
            selectedPosition1 = wheelPosition;
        } else if (selectedPosition2 == -1 && wheelPosition != selectedPosition1) {
            // 如果已选定轮胎 则选定第二轮胎
            selectedPosition2 = wheelPosition;
            // Passes 1-based wheel numbers; swapTextViewText subtracts 1 when indexing the tire
            // list.
            swapTextViewText(selectedPosition1, selectedPosition2);
            // 重置选定位置
            selectedPosition1 = -1;
            selectedPosition2 = -1;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils reports as a double click are dropped entirely, so neither
        // the image nor the selection changes for them.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        int id = v.getId();
        // The tapped wheel gets the highlighted image and the other wheel the normal one, so only
        // the latest tap is shown as highlighted.
        if (id == R.id.ivLeftWheel) {
            // 切换图片
            viewBinding.ivLeftWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_success);
            viewBinding.ivRightWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_normal);
            // 更改选定轮胎
            switchWheelPosition(1);
        } else if (id == R.id.ivRightWheel) {
            // 切换图片
            viewBinding.ivLeftWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_normal);
            viewBinding.ivRightWheel.setImageResource(R.mipmap.ic_tpms_car_motor_wheel_success);
            // 更改选定轮胎
            switchWheelPosition(2);
        }
    }

    /**
     * Static, so it holds no reference to the activity. It only starts the drag; all swap logic is
     * in MyDragListener.
     */
    private static final class MyTouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The drop handler never reads the clip; it finds the source panel through the
                // local-state argument passed to startDragAndDrop.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);

                // startDragAndDrop exists only from API 24 (N). Below that no drag starts, yet the
                // touch is still consumed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(data, shadowBuilder, v, 0);
                }
                // Consuming ACTION_DOWN is what lets the drag begin from this gesture; every other
                // action returns false and is left to the view.
                return true;
            } else {
                return false;
            }
        }
    }

    // 拖放结束后交换内容
    private void swapTextContents(int position1, int position2) {
        // Takes 0-based panel indices from the drop handler. Nothing changes in the UI or the
        // database until the user confirms.
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        // Same indices as constraintLayoutViews, so the labels of the dragged and
                        // target panels trade text.
                        TextView textView1 = textValueViews[position1];
                        TextView textView2 = textValueViews[position2];
                        CharSequence text1 = textView1.getText();
                        CharSequence text2 = textView2.getText();
                        textView1.setText(text2);
                        textView2.setText(text1);

                        // Opens a fresh Realm instance inside the callback, because the dialog
                        // answer arrives after the drop handler has returned, and re-reads the car
                        // by carId.
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        RealmList<CarTireEntity> carTireEntityList = carEntity.getTires();
                        // Indexes the tire list with the panel index. The car must have at least
                        // position + 1 tires, or get throws.
                        CarTireEntity carTireEntity1 = carTireEntityList.get(position1);
                        CarTireEntity carTireEntity2 = carTireEntityList.get(position2);

                        // All setters run inside one transaction, so both tire records change
                        // together when it commits.
                        realm.beginTransaction();
                        // Each field swaps the same way: save tire 1's value in a local, copy tire
                        // 2's value into tire 1, then write the saved value into tire 2. A field
                        // left out of this list would stay with its old tire while the rest moved.
                        String t = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(t);
                        //#region swapTirePanelDetail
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
                        //#endregion

                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        // The swap is persisted here; the instance is closed straight after.
                        realm.commitTransaction();
                        realm.close();
                        // Posted only after commit and close, so anything reacting to the event
                        // reads the swapped values.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling delegates to the interface's default handling; no label or
                        // tire record has been touched at this point.
                        MessageDialog.OnListener.super.onCancel(dialog);
                    }
                })
                .show();
    }

    /**
     * An inner (non-static) class because it reads constraintLayoutViews and calls
     * swapTextContents on the activity.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Visual feedback: every panel dims to 0.5 when a drag starts, the hovered one rises
            // to 0.7, it goes back to 0.5 on exit, and all return to 1 when the drag ends or a
            // drop lands.
            final int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    v.setAlpha(0.5f);
                    // Returning true for ACTION_DRAG_STARTED is what makes this view receive the
                    // later events of the same drag, including ACTION_DROP.
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.7f);
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(0.5f);
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    v.setAlpha(1f);
                    return true;
                case DragEvent.ACTION_DROP:
                    v.setAlpha(1f); // 恢复原始透明度
                    View draggedView = (View) event.getLocalState(); // 获取被拖动的View
                    // A panel dropped back onto itself does nothing.
                    if (draggedView != v) {
                        // 执行交换操作
                        if (draggedView instanceof ConstraintLayout) {
                            int draggedPosition = -1; // 获取拖动视图的位置
                            int targetPosition = -1; // 获取拖放目标视图的位置
                            // Scans the panels once, matching by reference identity, to turn the
                            // source and target views into 0-based indices.
                            for (int i = 0; i < constraintLayoutViews.length; i++) {
                                if (constraintLayoutViews[i] == draggedView) {
                                    draggedPosition = i;
                                } else if (constraintLayoutViews[i] == v) {
                                    targetPosition = i;
                                }
                            }

                            // 如果找到了拖动视图和目标视图的位置，则交换它们
                            if (draggedPosition != -1 && targetPosition != -1) {
                                // Both indices were found and are known to differ, because
                                // draggedView != v.
                                swapTextContents(draggedPosition,targetPosition);
                            }
                        }
                    }
                    return true;
                default:
                    break;
            }
            // Any other action, such as ACTION_DRAG_LOCATION, is also reported as handled.
            return true;
        }
    }

    /**
     * Same swap as swapTextContents, but driven by wheel numbers 1 and 2 from the two-tap flow.
     */
    private void swapTextViewText(int position1, int position2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        // Swaps the two fixed labels directly instead of indexing by position.
                        // Since only wheels 1 and 2 exist and must differ, any valid pair is the
                        // left/right pair in some order.
                        CharSequence text1 = viewBinding.tvLFSensorId.getText();
                        CharSequence text2 = viewBinding.tvRFSensorId.getText();
                        viewBinding.tvLFSensorId.setText(text2);
                        viewBinding.tvRFSensorId.setText(text1);

                        Realm realm = Realm.getDefaultInstance();
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        RealmList<CarTireEntity> carTireEntityList = carEntity.getTires();
                        // Converts wheel numbers to list indices: wheel 1 → index 0, wheel 2 →
                        // index 1, the same tires the drag path uses for panels 0 and 1.
                        CarTireEntity carTireEntity1 = carTireEntityList.get(position1 - 1);
                        CarTireEntity carTireEntity2 = carTireEntityList.get(position2 - 1);

                        realm.beginTransaction();
                        String t = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(t);
                        //#region swapTirePanelDetail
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
                        //#endregion

                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialog.OnListener.super.onCancel(dialog);
                    }
                })
                .show();
    }

    /**
     * Intentionally empty; this screen configures no title bar through the base class hook.
     */
    @Override
    protected void setTitleBar() {
    }
}
