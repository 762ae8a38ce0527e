/*
 * Lets the user reassign stored sensor data among the four wheel positions of one car: left front,
 * right front, left rear and right rear. The screen shows each tire's sensor id and offers two
 * ways to swap two positions: dragging one wheel panel onto another, or tapping two wheel state
 * labels in turn. Both paths ask for confirmation in a MessageDialog. On confirm they swap the
 * sensor, threshold, alarm and last-reading fields of the two CarTireEntity rows inside one Realm
 * transaction, post a vehicle change on EventBus and show a toast. The panel and label arrays use
 * tire-list indices 0 to 3, while the tap path works in positions 1 to 4 and subtracts one before
 * indexing.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel1Binding;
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

public class SwitchWheel1Activity extends BaseActivity<ActivitySwitchWheel1Binding> implements View.OnClickListener {

    /**
     * Read from the "carId" extra with default 0; it keys every Realm lookup on this screen.
     */
    private long carId;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        carId = getIntent().getLongExtra("carId", 0L);
        return true;
    }

    /**
     * Ordered LF, RF, LR, RR. An element's index here is the tire-list index that the drag path
     * swaps, so this order must match the order of the car's tire list.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Parallel to constraintLayoutViews: element i is the sensor-id label inside panel i, and the
     * drag path swaps text at the same index.
     */
    private TextView[] textValueViews;

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        // Runs before the arrays below are built, which works because refreshSensorId writes
        // through viewBinding directly and never touches the arrays.
        refreshSensorId();

        constraintLayoutViews = new ConstraintLayout[]{
                viewBinding.clLFPanel,
                viewBinding.clRFPanel,
                viewBinding.clLRPanel,
                viewBinding.clRRPanel
        };

        textValueViews = new TextView[]{
                viewBinding.tvLFSensorId,
                viewBinding.tvRFSensorId,
                viewBinding.tvLRSensorId,
                viewBinding.tvRRSensorId
        };

        // Every panel gets both listeners, so any panel can start a drag and any panel can receive
        // a drop.
        for (ConstraintLayout layoutView : constraintLayoutViews) {
            layoutView.setOnTouchListener(new MyTouchListener());
        }

        for (ConstraintLayout layoutView : constraintLayoutViews) {
            layoutView.setOnDragListener(new MyDragListener());
        }

        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
    }

    /**
     * Copies the car's tires out of Realm and writes each non-blank sensor id to a label by list
     * index. Indices 0, 1 and 2 go to LF, RF and LR, and every index from 3 up goes to RR, so with
     * more than four tires the last non-blank id wins. Blank or whitespace-only ids are skipped
     * and leave that label's previous text in place, which is why swapTextViewText clears all four
     * labels before calling this.
     */
    private void refreshSensorId() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
        // The unmanaged copy is what the loop reads; the Realm is closed only after the loop.
        List<CarTireEntity> list = realm.copyFromRealm(car.getTires());

        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isTrimEmpty(list.get(i).getSensorId())) {
                continue;
            }
            if (i == 0) {
                viewBinding.tvLFSensorId.setText(list.get(i).getSensorId());
            } else if (i == 1) {
                viewBinding.tvRFSensorId.setText(list.get(i).getSensorId());
            } else if (i == 2) {
                viewBinding.tvLRSensorId.setText(list.get(i).getSensorId());
            } else {
                viewBinding.tvRRSensorId.setText(list.get(i).getSensorId());
            }
        }
        realm.close();
    }

    /**
     * Static because it needs no activity state: the touched view itself is the drag source and
     * the local state.
     */
    private final static class MyTouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN starts a drag. Below Android N no drag is started, but the touch is
            // still consumed by returning true.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip data carries nothing; the drop handler identifies the source through
                // the third argument, the view passed as local state.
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
     * An inner, non-static class, because the drop handler reads constraintLayoutViews and calls
     * swapTextContents on the activity.
     */
    private class MyDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // While a drag is in progress every panel dims to 0.5, a panel under the
                    // pointer rises to 0.7, and a drop or the end of the drag restores full
                    // opacity.
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.7f);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DROP:
                    v.setAlpha(1f);
                    // This is the view handed to startDragAndDrop in MyTouchListener.
                    View draggedView = (View) event.getLocalState();
                    // Dropping a panel onto itself is ignored, and so is any drag whose local
                    // state is not one of these layouts.
                    if (draggedView != v && draggedView instanceof ConstraintLayout) {
                        int draggedPosition = -1;
                        int dropPosition = -1;
                        // Both indices are found in one pass because the dragged view and the
                        // target differ. For example, dragging RR onto LF gives draggedPosition 3
                        // and dropPosition 0.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == draggedView) {
                                draggedPosition = i;
                            } else if (constraintLayoutViews[i] == v) {
                                dropPosition = i;
                            }
                        }

                        if (draggedPosition != -1 && dropPosition != -1) {
                            swapTextContents(draggedPosition, dropPosition);
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    v.setAlpha(1f);
                    break;
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps each panel
            // registered for the rest of the drag; a false on DRAG_STARTED would stop later
            // events, including the drop, from reaching it.
            return true;
        }
    }

    /**
     * Takes 0-based indices from the drag path. Nothing changes until the user confirms; on
     * confirm the two labels are swapped in place and the stored rows are swapped, without
     * reloading from Realm.
     */
    private void swapTextContents(int position1, int position2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The labels are swapped before the database write, using the same 0-based
                        // indices that index the tire list below.
                        TextView textView1 = textValueViews[position1];
                        TextView textView2 = textValueViews[position2];
                        CharSequence tempText = textView1.getText();
                        textView1.setText(textView2.getText());
                        textView2.setText(tempText);

                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
                        // Managed tire objects, so each setter below writes straight to the stored
                        // row.
                        List<CarTireEntity> list = car.getTires();
                        CarTireEntity carTireEntity1 = list.get(position1);
                        CarTireEntity carTireEntity2 = list.get(position2);

                        // Must come before the first setter, because Realm rejects changes to
                        // managed objects outside a write transaction; the reads above it need
                        // none.
                        realm.beginTransaction();

                        // Each field is swapped through a temporary: temp holds String fields,
                        // tempL long timestamps and tempB boolean flags.
                        String temp = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(temp);

                        temp = carTireEntity1.getBattery();
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(temp);

                        temp = carTireEntity1.getSensorMac();
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(temp);

                        temp = carTireEntity1.getTireHigh();
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(temp);

                        temp = carTireEntity1.getTireLow();
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(temp);

                        temp = carTireEntity1.getTemp();
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(temp);

                        // The four alarm timestamps move with their tire, so alarm timing follows
                        // the sensor to its new position.
                        long tempL = carTireEntity1.getLeakAlarmLastTime();
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(tempL);

                        tempL = carTireEntity1.getTireAlarmLastTime();
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tempL);

                        tempL = carTireEntity1.getTempAlarmLastTime();
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempL);

                        tempL = carTireEntity1.getBarAlarmLastTime();
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(tempL);


                        // The error flags are swapped as well, so an active error stays attached
                        // to the same sensor data.
                        boolean tempB = carTireEntity1.isLeakError();
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(tempB);

                        tempB = carTireEntity1.isTireError();
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tempB);

                        tempB = carTireEntity1.isTempError();
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempB);

                        tempB = carTireEntity1.isBatError();
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(tempB);


                        // The last readings in every unit are swapped together with lastTime
                        // below, keeping each reading paired with its timestamp.
                        temp = carTireEntity1.getLastTireKpa();
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(temp);

                        temp = carTireEntity1.getLastTireBar();
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(temp);

                        temp = carTireEntity1.getLastTirePsi();
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(temp);

                        temp = carTireEntity1.getLastTempC();
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(temp);

                        temp = carTireEntity1.getLastTempF();
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(temp);

                        tempL = carTireEntity1.getLastTime();
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(tempL);

                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        // Committing applies all the swapped fields of both rows in one write.
                        realm.commitTransaction();
                        realm.close();
                        // Posted after commit and close, so any subscriber that reads Realm sees
                        // the swapped values.
                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        showToast(R.string.tire_hint2);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling hands this listener and the dialog to
                        // MessageDialogListenerHelper.attachListener; no labels or rows are
                        // changed.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();

    }

    /**
     * Two-tap selection state holding 1-based wheel positions, where -1 means not chosen yet.
     */
    private int selectedPosition1 = -1;
    private int selectedPosition2 = -1;

    @Override
    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a double click returns here, changing neither
        // the highlight nor the selection.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Each case highlights only the tapped wheel and passes its 1-based position: LF 1, RF
            // 2, LR 3, RR 4.
            case R.id.tvLFWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(1);
                break;
            case R.id.tvRFWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(2);
                break;
            case R.id.tvLRWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                switchWheelPosition(3);
                break;
            case R.id.tvRRWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                switchWheelPosition(4);
                break;
        }
    }

    /**
     * The first tap records position 1. The second records position 2, opens the confirmation
     * dialog and resets both to -1 straight away, so the selection is cleared whether the user
     * confirms or cancels. Tapping the same wheel twice gives equal positions, and confirming then
     * swaps a tire with itself, leaving its values unchanged.
     */
    private void switchWheelPosition(int position) {
        if (selectedPosition1 == -1) {
            selectedPosition1 = position;
        } else {
            if (selectedPosition2 == -1) {
                selectedPosition2 = position;
                // 交换轮胎位置逻辑
                swapTextViewText(selectedPosition1, selectedPosition2);
                selectedPosition1 = -1;
                selectedPosition2 = -1;
            }
        }
    }

    /**
     * Takes 1-based positions from the tap path and subtracts one to index the tire list; for
     * example, positions 1 (LF) and 4 (RR) become indices 0 and 3.
     */
    private void swapTextViewText(int pos1, int pos2) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
                        List<CarTireEntity> list = car.getTires();
                        CarTireEntity carTireEntity1 = list.get(pos1 - 1);
                        CarTireEntity carTireEntity2 = list.get(pos2 - 1);

                        // Opened after the two managed tires are fetched and before any setter,
                        // for the same reason as in swapTextContents.
                        realm.beginTransaction();

                        String temp;
                        long tempL;
                        boolean tempB;
                        temp = carTireEntity1.getSensorId();
                        carTireEntity1.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(temp);

                        temp = carTireEntity1.getBattery();
                        carTireEntity1.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(temp);

                        temp = carTireEntity1.getSensorMac();
                        carTireEntity1.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(temp);

                        temp = carTireEntity1.getTireHigh();
                        carTireEntity1.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(temp);

                        temp = carTireEntity1.getTireLow();
                        carTireEntity1.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(temp);

                        temp = carTireEntity1.getTemp();
                        carTireEntity1.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(temp);

                        tempL = carTireEntity1.getLeakAlarmLastTime();
                        carTireEntity1.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(tempL);

                        tempL = carTireEntity1.getTireAlarmLastTime();
                        carTireEntity1.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tempL);

                        tempL = carTireEntity1.getTempAlarmLastTime();
                        carTireEntity1.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempL);

                        tempL = carTireEntity1.getBarAlarmLastTime();
                        carTireEntity1.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(tempL);


                        tempB = carTireEntity1.isLeakError();
                        carTireEntity1.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(tempB);

                        tempB = carTireEntity1.isTireError();
                        carTireEntity1.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tempB);

                        tempB = carTireEntity1.isTempError();
                        carTireEntity1.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempB);

                        tempB = carTireEntity1.isBatError();
                        carTireEntity1.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(tempB);


                        temp = carTireEntity1.getLastTireKpa();
                        carTireEntity1.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(temp);

                        temp = carTireEntity1.getLastTireBar();
                        carTireEntity1.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(temp);

                        temp = carTireEntity1.getLastTirePsi();
                        carTireEntity1.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(temp);

                        temp = carTireEntity1.getLastTempC();
                        carTireEntity1.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(temp);

                        temp = carTireEntity1.getLastTempF();
                        carTireEntity1.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(temp);

                        tempL = carTireEntity1.getLastTime();
                        carTireEntity1.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(tempL);

                        // Unlike the drag path, the labels here are untouched until after the
                        // commit; they are rebuilt from the stored rows below.
                        realm.copyToRealmOrUpdate(carTireEntity1);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();
                        // Posted only after the commit, so subscribers read the swapped rows.
                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        showToast(R.string.tire_hint2);

                        // All four labels are cleared first, because refreshSensorId skips blank
                        // ids and would otherwise leave stale text on a position whose sensor id
                        // is now empty.
                        viewBinding.tvLFSensorId.setText("");
                        viewBinding.tvRFSensorId.setText("");
                        viewBinding.tvLRSensorId.setText("");
                        viewBinding.tvRRSensorId.setText("");
                        refreshSensorId();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling hands this listener and the dialog to the helper; nothing is
                        // swapped or reloaded.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }

    /**
     * Overridden with an empty body, so nothing is set up for a title bar here.
     */
    @Override
    protected void setTitleBar() {

    }

}
