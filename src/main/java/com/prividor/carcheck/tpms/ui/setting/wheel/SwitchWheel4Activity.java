/*
 * Lets the user move tire sensor data between wheel positions of one stored car, whose id comes
 * from the "carId" intent extra, on a screen with a left panel and a right panel. Tapping a wheel
 * label chooses that position for its side's panel. The panel then shows the two-digit position,
 * the sensor id read from Realm and a highlighted wheel image. Every second pick, from either
 * side, opens a confirm dialog that swaps the two positions' stored tire records. Dragging one
 * panel onto the other opens the same kind of dialog and swaps the records at the positions
 * currently chosen on each side. Both paths exchange the same tire fields in one Realm write
 * transaction, then hand the default EventBus to a helper and show a toast.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel4Binding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Its state is the car id, the position chosen for each side and a pending pair of picked
 * positions; the generic type gives the layout binding used as viewBinding throughout.
 */
public class SwitchWheel4Activity extends BaseActivity<ActivitySwitchWheel4Binding>
        implements View.OnClickListener {

    /**
     * Id of the car whose tires are shown; it is read once from the intent before the view is
     * built and used by every Realm lookup here.
     */
    private long carId;
    /**
     * Wheel position shown in the left panel. It starts at 1 to match the first tire entry loaded
     * in initView, and the drag swap uses it minus one as a tire list index.
     */
    private int chooseLeftPosition = 1;
    /**
     * Wheel position shown in the right panel. It starts at 2, so the two panels open on the first
     * two tire entries; a value of 6 selects tires.get(5) in a drag swap.
     */
    private int chooseRightPosition = 2;

    /**
     * The two panels in left, right order; an element's index here is the index passed to
     * swapTextContents and also selects the matching label in textValueViews.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Sensor-id labels in the same order as constraintLayoutViews, so index 0 is the left panel's
     * label and index 1 the right panel's.
     */
    private TextView[] textValueViews;

    /**
     * Must stay sorted ascending, because swapTextViewText tests membership with
     * Arrays.binarySearch to decide whether a position is on the left side.
     */
    private int[] leftWheelPositions = new int[]{1, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23, 24, 27, 28, 31, 32, 35, 36};
    private int[] rightWheelPositions = new int[]{2, 5, 6, 9, 10, 13, 14, 17, 18, 21, 22, 25, 26, 29, 30, 33, 34, 37, 38};

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing extra gives 0, and that value is then used as the car id in every query.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .init();

        // Reads the car, then copies its tire list out of Realm, so the entries stay readable
        // after this instance is closed below.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
        List<CarTireEntity> carTireEntities = realm.copyFromRealm(carEntity.getTires());
        // Only list entries 0 and 1 are shown, in the left and right labels, matching the starting
        // positions 1 and 2. A blank or whitespace-only sensor id leaves that label as the layout
        // set it.
        for (int i = 0; i < carTireEntities.size(); i++) {
            if (!StringUtils.isTrimEmpty(carTireEntities.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorId.setText(carTireEntities.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorId.setText(carTireEntities.get(i).getSensorId());
                }
            }
        }
        // The copy was taken before this close, so nothing read afterwards depends on the closed
        // instance.
        realm.close();

        // These arrays are built only after the binding exists; the drag listener and
        // swapTextContents rely on both using the same left, right order.
        constraintLayoutViews = new ConstraintLayout[]{viewBinding.clLFPanel, viewBinding.clRFPanel};
        textValueViews = new TextView[]{viewBinding.tvLFSensorId, viewBinding.tvRFSensorId};

        // Each panel starts a drag of itself on touch down.
        for (ConstraintLayout constraintLayoutView : constraintLayoutViews) {
            constraintLayoutView.setOnTouchListener(new MyTouchListener());
        }

        // Each panel also accepts drops, so either panel can be dropped on the other.
        for (ConstraintLayout constraintLayoutView : constraintLayoutViews) {
            constraintLayoutView.setOnDragListener(new MyDragListener());
        }

        // Panel clicks reach onClick but match no case there, so they change nothing.
        viewBinding.clLFPanel.setOnClickListener(this);
        viewBinding.clRFPanel.setOnClickListener(this);

        // Ten wheel labels: five feed the left panel and five feed the right, and onClick maps
        // each to a position number.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLROuterWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
        viewBinding.tvRROuterWheelState.setOnClickListener(this);
        viewBinding.tvLR2OuterWheelState.setOnClickListener(this);
        viewBinding.tvLR2WheelState.setOnClickListener(this);
        viewBinding.tvRR2WheelState.setOnClickListener(this);
        viewBinding.tvRR2OuterWheelState.setOnClickListener(this);

        // Highlights the two front wheels to match the starting positions 1 and 2.
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
    }

    /**
     * Maps each wheel label to a position. Left side: 1 front, 3 rear outer, 4 rear inner, 7
     * second-rear outer, 8 second-rear inner. Right side: 2 front, 5 rear inner, 6 rear outer, 9
     * second-rear inner, 10 second-rear outer. Each rear axle is therefore numbered from left
     * outer to right outer, e.g. 3, 4, 5, 6.
     */
    @Override
    public void onClick(View v) {
        // Clicks that the helper flags as double clicks are dropped before any state changes.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tvLFWheelState:
                // The choice is stored before the panel redraw, so a later drag swap uses this
                // position.
                chooseLeftPosition = 1;
                changeLeftPanel(1);
                break;
            case R.id.tvLROuterWheelState:
                chooseLeftPosition = 3;
                changeLeftPanel(3);
                break;
            case R.id.tvLRWheelState:
                chooseLeftPosition = 4;
                changeLeftPanel(4);
                break;
            case R.id.tvLR2OuterWheelState:
                chooseLeftPosition = 7;
                changeLeftPanel(7);
                break;
            case R.id.tvLR2WheelState:
                chooseLeftPosition = 8;
                changeLeftPanel(8);
                break;
            case R.id.tvRFWheelState:
                chooseRightPosition = 2;
                changeRightPanel(2);
                break;
            case R.id.tvRROuterWheelState:
                chooseRightPosition = 6;
                changeRightPanel(6);
                break;
            case R.id.tvRRWheelState:
                chooseRightPosition = 5;
                changeRightPanel(5);
                break;
            case R.id.tvRR2WheelState:
                chooseRightPosition = 9;
                changeRightPanel(9);
                break;
            case R.id.tvRR2OuterWheelState:
                chooseRightPosition = 10;
                changeRightPanel(10);
                break;
            // Any other view id, including the two panels, is ignored.
            default:
                break;
        }
    }

    /**
     * Feeds the position to the pair picker first, which may open a swap dialog. It then redraws
     * the left panel for that position, whether or not a swap follows.
     */
    private void changeLeftPanel(int position) {
        switchWheelPosition(position);
        // Two-digit label: 7 shows as 07 and 10 as 10.
        viewBinding.tvLFState.setText(String.format("%02d", position));
        // Reads the stored tire whose sensorPosition equals this position. A blank id clears the
        // label, so the previous wheel's id does not stay on screen.
        CarTireEntity carTireEntity = findPositionData(position);
        if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
            viewBinding.tvLFSensorId.setText(carTireEntity.getSensorId());
        } else {
            viewBinding.tvLFSensorId.setText("");
        }
        // Exactly one of the five left wheel images gets the success image and the other four are
        // reset; any other position value leaves the images as they were.
        switch (position) {
            case 1:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 3:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 4:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 7:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 8:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                break;
        }
    }

    /**
     * Right-side counterpart of changeLeftPanel; it writes the right panel's position label,
     * sensor id and the five right wheel images.
     */
    private void changeRightPanel(int position) {
        switchWheelPosition(position);
        viewBinding.tvRFState.setText(String.format("%02d", position));
        CarTireEntity carTireEntity = findPositionData(position);
        if (!StringUtils.isTrimEmpty(carTireEntity.getSensorId())) {
            viewBinding.tvRFSensorId.setText(carTireEntity.getSensorId());
        } else {
            viewBinding.tvRFSensorId.setText("");
        }
        // Cases 2, 5, 6, 9 and 10 are the right positions that onClick produces; each one
        // highlights one image and resets the other four.
        switch (position) {
            case 2:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 5:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 6:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 9:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                break;
            case 10:
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2Wheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRR2OuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                break;
        }
    }

    /**
     * Opens its own Realm instance and finds the car. It filters the car's tires by sensorPosition
     * and passes that query, with the car and the field name carId, to the helper that picks the
     * match.
     */
    private CarTireEntity findPositionData(int sensorPosition) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, query, "id");
        // The match is copied out of Realm so the caller can read it after the close below. Each
        // call is a fresh read, so it reflects any committed swap.
        CarTireEntity newCarTireEntity = realm.copyFromRealm((CarTireEntity) ValueHelper.findFirstByEntityId(car,
                ValueHelper.equalToIntAnd(sensorPosition, car.getTires().where(), "sensorPosition"), "carId"));
        realm.close();
        return newCarTireEntity;
    }

    /**
     * Static, so it keeps no reference to the activity; it only starts drags and needs nothing
     * else.
     */
    private static final class MyTouchListener
            implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // On touch down the panel starts a drag with itself as local state. The drop handler
            // compares that local state with its panels, so the clip data can stay empty.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData clipData = ClipData.newPlainText("", "");
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                // startDragAndDrop exists from API 24. On older versions no drag starts, but the
                // down event is still consumed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(clipData, myShadow, view, 0);
                }
                // Returning true consumes the down event; every other action returns false and is
                // left to the view.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Called by a panel drop with panel indices. After confirmation it swaps the two labels' texts
     * on screen, then swaps the stored records at chooseLeftPosition and chooseRightPosition, not
     * at the panel indices. The swap is symmetric, so dropping left on right or right on left
     * gives the same result.
     */
    private void swapTextContents(int fromIndex, int toIndex) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // fromIndex and toIndex are 0 or 1, as found by the drop handler, and pick
                        // the labels in textValueViews.
                        TextView fromTextView = textValueViews[fromIndex];
                        TextView toTextView = textValueViews[toIndex];

                        CharSequence temp = fromTextView.getText();
                        fromTextView.setText(toTextView.getText());
                        toTextView.setText(temp);

                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                        // Tires are taken by list index, position minus one: left 4 and right 6
                        // select entries 3 and 5. This only matches the right wheels if the list
                        // order follows the position numbers.
                        List<CarTireEntity> tires = ((CarEntity) ValueHelper.findFirstByLong(carId, query, "id")).getTires();
                        CarTireEntity fromTire = tires.get(chooseLeftPosition - 1);
                        CarTireEntity toTire = tires.get(chooseRightPosition - 1);

                        // Realm allows changes to stored objects only inside a write transaction,
                        // so every setter below runs between begin and commit.
                        realm.beginTransaction();
                        // Each field is exchanged through a temporary. sensorPosition is not among
                        // the swapped fields, so the sensor data moves while each entry keeps its
                        // position.
                        String tempSensorId = fromTire.getSensorId();
                        fromTire.setSensorId(toTire.getSensorId());
                        toTire.setSensorId(tempSensorId);

                        String tempBattery = fromTire.getBattery();
                        fromTire.setBattery(toTire.getBattery());
                        toTire.setBattery(tempBattery);

                        String tempSensorMac = fromTire.getSensorMac();
                        fromTire.setSensorMac(toTire.getSensorMac());
                        toTire.setSensorMac(tempSensorMac);

                        String tempTireHigh = fromTire.getTireHigh();
                        fromTire.setTireHigh(toTire.getTireHigh());
                        toTire.setTireHigh(tempTireHigh);

                        String tempTireLow = fromTire.getTireLow();
                        fromTire.setTireLow(toTire.getTireLow());
                        toTire.setTireLow(tempTireLow);

                        String tempTemp = fromTire.getTemp();
                        fromTire.setTemp(toTire.getTemp());
                        toTire.setTemp(tempTemp);

                        long tempLeakAlarmLastTime = fromTire.getLeakAlarmLastTime();
                        fromTire.setLeakAlarmLastTime(toTire.getLeakAlarmLastTime());
                        toTire.setLeakAlarmLastTime(tempLeakAlarmLastTime);

                        long tempTireAlarmLastTime = fromTire.getTireAlarmLastTime();
                        fromTire.setTireAlarmLastTime(toTire.getTireAlarmLastTime());
                        toTire.setTireAlarmLastTime(tempTireAlarmLastTime);

                        long tempTempAlarmLastTime = fromTire.getTempAlarmLastTime();
                        fromTire.setTempAlarmLastTime(toTire.getTempAlarmLastTime());
                        toTire.setTempAlarmLastTime(tempTempAlarmLastTime);

                        long tempBarAlarmLastTime = fromTire.getBarAlarmLastTime();
                        fromTire.setBarAlarmLastTime(toTire.getBarAlarmLastTime());
                        toTire.setBarAlarmLastTime(tempBarAlarmLastTime);

                        boolean tempLeakError = fromTire.isLeakError();
                        fromTire.setLeakError(toTire.isLeakError());
                        toTire.setLeakError(tempLeakError);

                        boolean tempTireError = fromTire.isTireError();
                        fromTire.setTireError(toTire.isTireError());
                        toTire.setTireError(tempTireError);

                        boolean tempTempError = fromTire.isTempError();
                        fromTire.setTempError(toTire.isTempError());
                        toTire.setTempError(tempTempError);

                        boolean tempBatError = fromTire.isBatError();
                        fromTire.setBatError(toTire.isBatError());
                        toTire.setBatError(tempBatError);

                        String tempLastTireKpa = fromTire.getLastTireKpa();
                        fromTire.setLastTireKpa(toTire.getLastTireKpa());
                        toTire.setLastTireKpa(tempLastTireKpa);

                        String tempLastTireBar = fromTire.getLastTireBar();
                        fromTire.setLastTireBar(toTire.getLastTireBar());
                        toTire.setLastTireBar(tempLastTireBar);

                        String tempLastTirePsi = fromTire.getLastTirePsi();
                        fromTire.setLastTirePsi(toTire.getLastTirePsi());
                        toTire.setLastTirePsi(tempLastTirePsi);

                        String tempLastTempC = fromTire.getLastTempC();
                        fromTire.setLastTempC(toTire.getLastTempC());
                        toTire.setLastTempC(tempLastTempC);

                        String tempLastTempF = fromTire.getLastTempF();
                        fromTire.setLastTempF(toTire.getLastTempF());
                        toTire.setLastTempF(tempLastTempF);

                        long tempLastTime = fromTire.getLastTime();
                        fromTire.setLastTime(toTire.getLastTime());
                        toTire.setLastTime(tempLastTime);

                        // Both entries are written back before the commit, and the instance is
                        // closed only after the commit.
                        realm.copyToRealmOrUpdate(fromTire);
                        realm.copyToRealmOrUpdate(toTire);
                        realm.commitTransaction();
                        realm.close();

                        // Runs after the commit, so the helper's event follows the stored swap.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel runs no swap; it only hands this listener and the dialog to the
                        // helper.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * Not static, because a drop needs the activity's panel array and swapTextContents.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Alpha gives feedback: every panel fades to 0.5 when a drag starts, rises to 0.7
            // while the drag hovers over it, and returns to 1 on drop or when the drag ends.
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.7f);
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DROP:
                    v.setAlpha(1f);
                    View draggedView = (View) event.getLocalState();
                    // Dropping a panel on itself, or any local state that is not a panel, does
                    // nothing.
                    if (draggedView != v && draggedView instanceof ConstraintLayout) {
                        int fromIndex = -1;
                        int toIndex = -1;
                        // Finds the index of the dragged panel and of the target panel; else-if is
                        // enough because the two are already known to differ.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == draggedView) {
                                fromIndex = i;
                            } else if (constraintLayoutViews[i] == v) {
                                toIndex = i;
                            }
                        }

                        // Both indices must be found; dragging left onto right gives from 0 and to
                        // 1.
                        if (fromIndex != -1 && toIndex != -1) {
                            swapTextContents(fromIndex, toIndex);
                        }
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    v.setAlpha(1f);
                    break;
            }
            // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
            // receiving the later events of the drag, the drop among them.
            return true;
        }
    }

    /**
     * Pending pair of picked positions, with -1 meaning empty; the first pick fills slot 1 and the
     * second fills slot 2.
     */
    private int selectedPosition1 = -1;
    private int selectedPosition2 = -1;

    // The first picked position is remembered; the second one triggers a swap of both.
    private void switchWheelPosition(int position) {
        if (selectedPosition1 == -1) {
            selectedPosition1 = position;
        } else if (selectedPosition2 == -1) {
            // Picks from either side count, so left 3 then right 6 forms the pair (3, 6). Both
            // slots are cleared right after the dialog opens, before the user answers, so a cancel
            // also starts a fresh pair.
            selectedPosition2 = position;
            swapTextViewText(selectedPosition1, selectedPosition2);
            selectedPosition1 = -1;
            selectedPosition2 = -1;
        }
    }

    /**
     * Classifies the pair by side and asks for confirmation. It then swaps the stored tire records
     * at list indices index1 - 1 and index2 - 1 and refreshes the sensor-id labels according to
     * that class.
     */
    private void swapTextViewText(int index1, int index2) {
        // Logs both positions before anything else runs.
        Timber.i(ValueHelper.concatMixedFour("index1 ", index1, " index2 ", index2));
        // A position counts as left when leftWheelPositions contains it; binarySearch returns a
        // non-negative index only when the value is found.
        boolean isIndex1Contained = Arrays.binarySearch(leftWheelPositions, index1) >= 0;
        boolean isIndex2Contained = Arrays.binarySearch(leftWheelPositions, index2) >= 0;

        boolean isCenterSwap = false;
        boolean isLeftWheelSwap = false;

        // Exactly one left position means the pair spans both sides. Both left means a left-side
        // swap, and neither leaves both flags false, a right-side swap. So (3, 6) spans both
        // sides, (1, 4) is left and (2, 9) is right.
        if ((isIndex1Contained && !isIndex2Contained) ||
                (!isIndex1Contained && isIndex2Contained)) {
            isCenterSwap = true;
        } else if (isIndex1Contained && isIndex2Contained) {
            isLeftWheelSwap = true;
        }

        // Copied into effectively final locals so the dialog's listener can read them.
        boolean finalIsCenterSwap = isCenterSwap;
        boolean finalIsLeftWheelSwap = isLeftWheelSwap;
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Realm realm = Realm.getDefaultInstance();
                        RealmQuery<CarEntity> query = realm.where(CarEntity.class);
                        List<CarTireEntity> tires = ((CarEntity) ValueHelper.findFirstByLong(carId, query, "id")).getTires();

                        // Same index rule as the drag swap: position 9 selects entry 8.
                        CarTireEntity fromTire = tires.get(index1 - 1);
                        CarTireEntity toTire = tires.get(index2 - 1);

                        // The same fields as in the drag swap are exchanged, all inside one
                        // transaction.
                        realm.beginTransaction();
                        String tempSensorId = fromTire.getSensorId();
                        fromTire.setSensorId(toTire.getSensorId());
                        toTire.setSensorId(tempSensorId);

                        String tempBattery = fromTire.getBattery();
                        fromTire.setBattery(toTire.getBattery());
                        toTire.setBattery(tempBattery);

                        String tempSensorMac = fromTire.getSensorMac();
                        fromTire.setSensorMac(toTire.getSensorMac());
                        toTire.setSensorMac(tempSensorMac);

                        String tempTireHigh = fromTire.getTireHigh();
                        fromTire.setTireHigh(toTire.getTireHigh());
                        toTire.setTireHigh(tempTireHigh);

                        String tempTireLow = fromTire.getTireLow();
                        fromTire.setTireLow(toTire.getTireLow());
                        toTire.setTireLow(tempTireLow);

                        String tempTemp = fromTire.getTemp();
                        fromTire.setTemp(toTire.getTemp());
                        toTire.setTemp(tempTemp);

                        long tempLeakAlarmLastTime = fromTire.getLeakAlarmLastTime();
                        fromTire.setLeakAlarmLastTime(toTire.getLeakAlarmLastTime());
                        toTire.setLeakAlarmLastTime(tempLeakAlarmLastTime);

                        long tempTireAlarmLastTime = fromTire.getTireAlarmLastTime();
                        fromTire.setTireAlarmLastTime(toTire.getTireAlarmLastTime());
                        toTire.setTireAlarmLastTime(tempTireAlarmLastTime);

                        long tempTempAlarmLastTime = fromTire.getTempAlarmLastTime();
                        fromTire.setTempAlarmLastTime(toTire.getTempAlarmLastTime());
                        toTire.setTempAlarmLastTime(tempTempAlarmLastTime);

                        long tempBarAlarmLastTime = fromTire.getBarAlarmLastTime();
                        fromTire.setBarAlarmLastTime(toTire.getBarAlarmLastTime());
                        toTire.setBarAlarmLastTime(tempBarAlarmLastTime);

                        boolean tempLeakError = fromTire.isLeakError();
                        fromTire.setLeakError(toTire.isLeakError());
                        toTire.setLeakError(tempLeakError);

                        boolean tempTireError = fromTire.isTireError();
                        fromTire.setTireError(toTire.isTireError());
                        toTire.setTireError(tempTireError);

                        boolean tempTempError = fromTire.isTempError();
                        fromTire.setTempError(toTire.isTempError());
                        toTire.setTempError(tempTempError);

                        boolean tempBatError = fromTire.isBatError();
                        fromTire.setBatError(toTire.isBatError());
                        toTire.setBatError(tempBatError);

                        String tempLastTireKpa = fromTire.getLastTireKpa();
                        fromTire.setLastTireKpa(toTire.getLastTireKpa());
                        toTire.setLastTireKpa(tempLastTireKpa);

                        String tempLastTireBar = fromTire.getLastTireBar();
                        fromTire.setLastTireBar(toTire.getLastTireBar());
                        toTire.setLastTireBar(tempLastTireBar);

                        String tempLastTirePsi = fromTire.getLastTirePsi();
                        fromTire.setLastTirePsi(toTire.getLastTirePsi());
                        toTire.setLastTirePsi(tempLastTirePsi);

                        String tempLastTempC = fromTire.getLastTempC();
                        fromTire.setLastTempC(toTire.getLastTempC());
                        toTire.setLastTempC(tempLastTempC);

                        String tempLastTempF = fromTire.getLastTempF();
                        fromTire.setLastTempF(toTire.getLastTempF());
                        toTire.setLastTempF(tempLastTempF);

                        long tempLastTime = fromTire.getLastTime();
                        fromTire.setLastTime(toTire.getLastTime());
                        toTire.setLastTime(tempLastTime);

                        // Both entries are written back before the commit, and the close follows
                        // it.
                        realm.copyToRealmOrUpdate(fromTire);
                        realm.copyToRealmOrUpdate(toTire);
                        realm.commitTransaction();
                        realm.close();

                        // Runs after the commit, as in the drag swap.
                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        // Across sides, the two panel labels just exchange their texts: after
                        // swapping (3, 6), each panel shows the id the other one showed.
                        if (finalIsCenterSwap) {
                            CharSequence tireFromId = viewBinding.tvLFSensorId.getText();
                            CharSequence tireToId = viewBinding.tvRFSensorId.getText();
                            viewBinding.tvLFSensorId.setText(tireToId);
                            viewBinding.tvRFSensorId.setText(tireFromId);
                        } else {
                            // Within one side, only that side's label is reloaded, from the stored
                            // tire at index2, read after the commit. For (1, 4) the left label
                            // shows the id now stored at position 4, which was position 1's
                            // before.
                            CarTireEntity exchangedCarTireEntity = findPositionData(index2);
                            if (finalIsLeftWheelSwap) {
                                viewBinding.tvLFSensorId.setText(exchangedCarTireEntity.getSensorId());
                            } else {
                                viewBinding.tvRFSensorId.setText(exchangedCarTireEntity.getSensorId());
                            }
                        }

                        // The toast is shown only on the confirm path, after storage and labels
                        // are updated.
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }
}
