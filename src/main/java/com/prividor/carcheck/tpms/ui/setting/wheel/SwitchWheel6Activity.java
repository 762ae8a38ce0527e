/*
 * Lets the user swap the stored sensor readings of two wheel slots of one car, shown as a
 * left-front and a right-front panel. Data flows from Realm into the sensor-ID labels when the
 * screen opens. A swap starts either by dragging one panel onto the other or by tapping the two
 * wheel-state labels one after the other. Either path opens a confirm dialog. On confirm, the two
 * labels trade text, twenty fields of the two tire records are exchanged in one Realm transaction,
 * and a vehicle-change event is posted on the default EventBus.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel6Binding;
import com.prividor.carcheck.dialog.MessageDialog;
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
 * Indexes 0 and 1 mean the same wheel in constraintLayoutViews, textValueViews and the car's tire
 * list. Drag and tap both rely on that match to swap the right records.
 */
public class SwitchWheel6Activity extends BaseActivity<ActivitySwitchWheel6Binding> implements View.OnClickListener {
    /**
     * Id of the car whose tires are shown and swapped, read once from the launching intent and
     * used by every Realm lookup here.
     */
    private long carId;
    /**
     * Draggable panels, left-front at index 0 and right-front at index 1. The drag listener finds
     * a panel's index by identity in this array.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Sensor-ID labels in the same order as the panels, so a panel index also picks the label
     * whose text is swapped.
     */
    private TextView[] textValueViews;

    /**
     * First tapped wheel in 1-based form (1 = left front, 2 = right front), or -1 while no tap is
     * pending.
     */
    private int selectedPosition1 = -1;
    /**
     * Second tapped wheel. switchWheelPosition sets it and resets it in the same call, so it is -1
     * whenever a new tap arrives.
     */
    private int selectedPosition2 = -1;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no "carId" extra, and that value is then used in
        // the Realm queries.
        carId = getIntent().getLongExtra("carId", 0L);

        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this).transparentNavigationBar().init();

        // Fills the labels straight from the binding, so it does not need the arrays built just
        // below.
        refreshSensorId();

        // Order here fixes the index meaning: 0 is left front and 1 is right front, matching tire
        // list positions 0 and 1.
        constraintLayoutViews = new ConstraintLayout[]{viewBinding.clLFPanel, viewBinding.clRFPanel};

        textValueViews = new TextView[]{viewBinding.tvLFSensorId, viewBinding.tvRFSensorId};

        // Each panel starts a drag on touch-down and also acts as a drop target through its own
        // MyDragListener.
        for (ConstraintLayout cl : constraintLayoutViews) {
            cl.setOnTouchListener(new MyTouchListener());
        }

        for (ConstraintLayout cl : constraintLayoutViews) {
            cl.setOnDragListener(new MyDragListener());
        }

        // Tapping these labels is the second way to pick a pair of wheels, handled through
        // switchWheelPosition.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that comes too soon after the last one, so a quick double tap cannot count
        // as both selections.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            // Highlights only the wheel tapped last, even while the first selection of a pair is
            // still pending.
            case R.id.tvLFWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);

                // Passes the 1-based slot, which swapTextViewText later turns into index 0.
                switchWheelPosition(1);

                break;
            case R.id.tvRFWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);

                switchWheelPosition(2);

                break;
        }
    }

    /**
     * Reads the car's tires and writes the sensor ID of tire 0 into the left-front label and of
     * tire 1 into the right-front label. Tires past index 1 have no label here and are skipped.
     */
    private void refreshSensorId() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");

        // copyFromRealm gives detached copies, so the list can still be read after the Realm is
        // closed at the end of the method.
        List<CarTireEntity> tireEntities = realm.copyFromRealm(carEntity.getTires());
        for (int i = 0; i < tireEntities.size(); i++) {
            CarTireEntity tire = tireEntities.get(i);
            // A blank or whitespace-only sensor ID leaves the label's current text unchanged
            // instead of showing an empty value.
            if (!StringUtils.isTrimEmpty(tire.getSensorId())) {
                switch (i) {
                    case 0:
                        viewBinding.tvLFSensorId.setText(tireEntities.get(i).getSensorId());
                        break;

                    case 1:
                        viewBinding.tvRFSensorId.setText(tireEntities.get(i).getSensorId());
                        break;
                }
            }
        }

        // Each Realm.getDefaultInstance call here is matched with a close once the data has been
        // copied out.
        realm.close();
    }

    /**
     * Static because it needs nothing from the activity. The touched view itself is the drag's
     * local state.
     */
    private static final class MyTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only touch-down starts a drag. Returning true claims the gesture, and later events
            // return false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip holds no data. The drop handler identifies the source panel from the
                // local state passed below.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // startDragAndDrop exists from API 24 on. On older devices the touch is still
                // consumed, but no drag starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    v.startDragAndDrop(data, shadowBuilder, v, 0);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Inner, not static, because a drop must reach constraintLayoutViews and swapTextContents on
     * the activity. Every panel gets its own instance.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // Returning true on DRAG_STARTED signals that the panel wants the rest of this
                // drag's events. Every panel dims to 0.5 when the drag begins and goes back to 0.5
                // when the shadow leaves it.
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(0.5f);

                    return true;

                // The panel under the shadow is raised to 0.7, which marks it as the current drop
                // target.
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.7f);

                    return true;

                case DragEvent.ACTION_DROP:
                    v.setAlpha(1f);

                    // This is the view passed as local state in MyTouchListener, which is the
                    // panel the drag began on.
                    View draggedView = (View) event.getLocalState();

                    // Find the indices of the dragged panel and the panel it was dropped on
                    if (draggedView != v && draggedView instanceof ConstraintLayout) {
                        int draggedIndex = -1;
                        int targetIndex = -1;

                        // Because the dragged panel differs from v, one array slot can match only
                        // one of them. Dropping left-front onto right-front gives draggedIndex 0
                        // and targetIndex 1.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == draggedView) {
                                draggedIndex = i;
                            } else if (constraintLayoutViews[i] == v) {
                                targetIndex = i;
                            }
                        }

                        // Both indexes must be found, so a drop from a view outside the panel
                        // array does nothing.
                        if (draggedIndex != -1 && targetIndex != -1) {
                            swapTextContents(draggedIndex, targetIndex);
                        }
                    }

                    return true;

                // Sent to every panel that took the drag, which restores full opacity even on
                // panels that never got the drop.
                case DragEvent.ACTION_DRAG_ENDED:
                    v.setAlpha(1f);

                    return true;
            }

            // Other actions, such as location updates, are also accepted.
            return true;
        }
    }

    /**
     * Swap for the drag path. draggedIndex and targetIndex are 0-based and used directly on the
     * label array and the tire list. Nothing changes until the user confirms.
     */
    private void swapTextContents(int draggedIndex, int targetIndex) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The labels are swapped first, then the records. The screen and the
                        // stored data end up matching after the commit.
                        TextView draggedTextView = textValueViews[draggedIndex];
                        TextView targetTextView = textValueViews[targetIndex];

                        // Swap the texts of the two views
                        CharSequence tempText = draggedTextView.getText();
                        draggedTextView.setText(targetTextView.getText());
                        targetTextView.setText(tempText);

                        // A fresh Realm is fetched inside the callback, since the confirm can come
                        // well after the drop.
                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
                        List<CarTireEntity> tireList = carEntity.getTires();
                        // Records are taken by list position, so index 0 must be the left-front
                        // tire, as refreshSensorId also assumes.
                        CarTireEntity carTireEntity1 = tireList.get(draggedIndex);
                        CarTireEntity carTireEntity2 = tireList.get(targetIndex);

                        // The setters below change stored records, so they run between
                        // beginTransaction and commitTransaction.
                        realm.beginTransaction();
                        // Saves every field of the first tire before it is overwritten. Without
                        // these locals, the second tire would get back its own values.
                        String sensorId1 = carTireEntity1.getSensorId();
                        String battery1 = carTireEntity1.getBattery();
                        String sensorMac1 = carTireEntity1.getSensorMac();
                        String tireHigh1 = carTireEntity1.getTireHigh();
                        String tireLow1 = carTireEntity1.getTireLow();
                        String temp1 = carTireEntity1.getTemp();
                        long leakAlarmLastTime1 = carTireEntity1.getLeakAlarmLastTime();
                        long tireAlarmLastTime1 = carTireEntity1.getTireAlarmLastTime();
                        long tempAlarmLastTime1 = carTireEntity1.getTempAlarmLastTime();
                        long barAlarmLastTime1 = carTireEntity1.getBarAlarmLastTime();
                        boolean leakError1 = carTireEntity1.isLeakError();
                        boolean tireError1 = carTireEntity1.isTireError();
                        boolean tempError1 = carTireEntity1.isTempError();
                        boolean batError1 = carTireEntity1.isBatError();
                        String lastTireKpa1 = carTireEntity1.getLastTireKpa();
                        String lastTireBar1 = carTireEntity1.getLastTireBar();
                        String lastTirePsi1 = carTireEntity1.getLastTirePsi();
                        String lastTempC1 = carTireEntity1.getLastTempC();
                        String lastTempF1 = carTireEntity1.getLastTempF();
                        long lastTIme1 = carTireEntity1.getLastTime();

                        // Only these twenty fields move between the slots. Fields not copied here
                        // stay with their list position.
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());

                        // Completes the exchange with the saved values. For example, sensor IDs
                        // "A" at index 0 and "B" at index 1 become "B" and "A".
                        carTireEntity2.setSensorId(sensorId1);
                        carTireEntity2.setBattery(battery1);
                        carTireEntity2.setSensorMac(sensorMac1);
                        carTireEntity2.setTireHigh(tireHigh1);
                        carTireEntity2.setTireLow(tireLow1);
                        carTireEntity2.setTemp(temp1);
                        carTireEntity2.setLeakAlarmLastTime(leakAlarmLastTime1);
                        carTireEntity2.setTireAlarmLastTime(tireAlarmLastTime1);
                        carTireEntity2.setTempAlarmLastTime(tempAlarmLastTime1);
                        carTireEntity2.setBarAlarmLastTime(barAlarmLastTime1);
                        carTireEntity2.setLeakError(leakError1);
                        carTireEntity2.setTireError(tireError1);
                        carTireEntity2.setTempError(tempError1);
                        carTireEntity2.setBatError(batError1);
                        carTireEntity2.setLastTireKpa(lastTireKpa1);
                        carTireEntity2.setLastTireBar(lastTireBar1);
                        carTireEntity2.setLastTirePsi(lastTirePsi1);
                        carTireEntity2.setLastTempC(lastTempC1);
                        carTireEntity2.setLastTempF(lastTempF1);
                        carTireEntity2.setLastTime(lastTIme1);

                        // Both records are stored before the single commit, so the two halves of
                        // the swap are written together.
                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();

                        // Posted after commit and close, so subscribers that re-query see the
                        // swapped values.
                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel only runs the interface's default handling. Labels and records
                        // are left as they were.
                        MessageDialog.OnListener.super.onCancel(dialog);
                    }
                })
                .show();
    }

    /**
     * Swap for the tap path. It does the same work as swapTextContents, but position1 and
     * position2 are 1-based, so each use subtracts one. Positions 2 and 1 touch indexes 1 and 0.
     */
    private void swapTextViewText(int position1, int position2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // A position of 1 or 2 maps to label index 0 or 1. Any other value would
                        // fall outside the two-element array.
                        CharSequence tempText = textValueViews[position1 - 1].getText();
                        textValueViews[position1 - 1].setText(textValueViews[position2 - 1].getText());
                        textValueViews[position2 - 1].setText(tempText);

                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
                        List<CarTireEntity> tireList = carEntity.getTires();
                        // The same 1-based to 0-based shift picks the tire records, keeping them
                        // in line with the labels swapped above.
                        CarTireEntity carTireEntity1 = tireList.get(position1 - 1);
                        CarTireEntity carTireEntity2 = tireList.get(position2 - 1);

                        // Same save-then-overwrite order as the drag path, so both tires keep each
                        // other's data after the exchange.
                        realm.beginTransaction();
                        String sensorId1 = carTireEntity1.getSensorId();
                        String battery1 = carTireEntity1.getBattery();
                        String sensorMac1 = carTireEntity1.getSensorMac();
                        String tireHigh1 = carTireEntity1.getTireHigh();
                        String tireLow1 = carTireEntity1.getTireLow();
                        String temp1 = carTireEntity1.getTemp();
                        long leakAlarmLastTime1 = carTireEntity1.getLeakAlarmLastTime();
                        long tireAlarmLastTime1 = carTireEntity1.getTireAlarmLastTime();
                        long tempAlarmLastTime1 = carTireEntity1.getTempAlarmLastTime();
                        long barAlarmLastTime1 = carTireEntity1.getBarAlarmLastTime();
                        boolean leakError1 = carTireEntity1.isLeakError();
                        boolean tireError1 = carTireEntity1.isTireError();
                        boolean tempError1 = carTireEntity1.isTempError();
                        boolean batError1 = carTireEntity1.isBatError();
                        String lastTireKpa1 = carTireEntity1.getLastTireKpa();
                        String lastTireBar1 = carTireEntity1.getLastTireBar();
                        String lastTirePsi1 = carTireEntity1.getLastTirePsi();
                        String lastTempC1 = carTireEntity1.getLastTempC();
                        String lastTempF1 = carTireEntity1.getLastTempF();
                        long lastTIme1 = carTireEntity1.getLastTime();

                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());

                        carTireEntity2.setSensorId(sensorId1);
                        carTireEntity2.setBattery(battery1);
                        carTireEntity2.setSensorMac(sensorMac1);
                        carTireEntity2.setTireHigh(tireHigh1);
                        carTireEntity2.setTireLow(tireLow1);
                        carTireEntity2.setTemp(temp1);
                        carTireEntity2.setLeakAlarmLastTime(leakAlarmLastTime1);
                        carTireEntity2.setTireAlarmLastTime(tireAlarmLastTime1);
                        carTireEntity2.setTempAlarmLastTime(tempAlarmLastTime1);
                        carTireEntity2.setBarAlarmLastTime(barAlarmLastTime1);
                        carTireEntity2.setLeakError(leakError1);
                        carTireEntity2.setTireError(tireError1);
                        carTireEntity2.setTempError(tempError1);
                        carTireEntity2.setBatError(batError1);
                        carTireEntity2.setLastTireKpa(lastTireKpa1);
                        carTireEntity2.setLastTireBar(lastTireBar1);
                        carTireEntity2.setLastTirePsi(lastTirePsi1);
                        carTireEntity2.setLastTempC(lastTempC1);
                        carTireEntity2.setLastTempF(lastTempF1);
                        carTireEntity2.setLastTime(lastTIme1);

                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();

                        // Lets other screens listening on EventBus refresh after the committed
                        // swap.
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
     * Collects two taps into a pair. The first tap is stored, and the second starts the confirm
     * dialog. Tapping the same label twice passes equal positions, so the swap leaves every value
     * as it was.
     */
    private void switchWheelPosition(int position) {
        // No tap pending: remember this one and wait for the next.
        if (selectedPosition1 == -1) {
            selectedPosition1 = position;
        } else {
            if (selectedPosition2 == -1) {
                selectedPosition2 = position;

                // Tapping right front and then left front calls swapTextViewText(2, 1). The dialog
                // only captures the positions, so the reset below does not affect it.
                swapTextViewText(selectedPosition1, position);

                // Both slots are cleared as soon as the dialog opens, whether it is later
                // confirmed or cancelled, so the next tap starts a new pair.
                selectedPosition1 = -1;
                selectedPosition2 = -1;
            }
        }
    }
}
