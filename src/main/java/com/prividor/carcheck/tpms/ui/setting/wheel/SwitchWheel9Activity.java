/*
 * Lets the user move tire sensor data between wheel positions, numbered 1 to 38, of the car whose
 * id arrives in the intent; the data lives in Realm. Two panels show the sensor id of the
 * currently chosen left-side and right-side position. Tapping a position label updates the
 * matching panel and wheel highlight, and every second tap asks for confirmation before swapping
 * all stored fields of the two tapped positions. Dragging one panel onto the other asks the same
 * way, then swaps the panel texts and the records at the chosen left and right positions. Each
 * swap writes both tire records in one Realm transaction and then posts a vehicle-change event on
 * the default EventBus.
 */
package com.prividor.carcheck.tpms.ui.setting.wheel;

import app.text.ValueHelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.databinding.ActivitySwitchWheel9Binding;
import com.prividor.carcheck.dialog.MessageDialog;
import com.prividor.carcheck.dialog.MessageDialogListenerHelper;
import com.prividor.carcheck.hjqbase.BaseDialog;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.utils.NoDoubleClickUtils;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Registered in initView as the click listener of every position label and dispatched in onClick.
 */
public class SwitchWheel9Activity extends BaseActivity<ActivitySwitchWheel9Binding> implements
        View.OnClickListener {

    /**
     * Id of the car whose tires are edited, read from the "carId" extra; 0 when the extra is
     * absent. Each Realm lookup in this class finds the car by this value.
     */
    private long carId;
    /**
     * Position last chosen for the left panel; starts at 1 to match the left front wheel
     * highlighted in initView. A drag-and-drop swap uses it as the first tire.
     */
    private int chooseLeftPosition = 1;
    /**
     * Position last chosen for the right panel; starts at 2 for the right front wheel. A
     * drag-and-drop swap uses it as the second tire.
     */
    private int chooseRightPosition = 2;
    /**
     * Positions shown on the left side, in ascending order; the order matters because
     * swapTextViewText tests membership with Arrays.binarySearch, and entry i lines up with
     * leftWheelImageViews.get(i) in changeLeftPanel.
     */
    private int[] leftWheelPositions = new int[]{1, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20, 23, 24, 27, 28, 31, 32, 35, 36};
    /**
     * Right-side counterpart, aligned entry for entry with rightWheelImageViews; it is only walked
     * in a loop, never binary-searched.
     */
    private int[] rightWheelPositions = new int[]{2, 5, 6, 9, 10, 13, 14, 17, 18, 21, 22, 25, 26, 29, 30, 33, 34, 37, 38};
    /**
     * Nineteen wheel images in the same order as leftWheelPositions, so entry i is the image of
     * position leftWheelPositions[i].
     */
    private List<ImageView> leftWheelImageViews;
    private List<ImageView> rightWheelImageViews;
    /**
     * First tapped position of a pending pair, or -1 when none is pending; switchWheelPosition
     * sets and clears it.
     */
    private int selectedPosition1 = -1;
    /**
     * Second tapped position; it holds a value only for the moment inside switchWheelPosition
     * before both are reset to -1.
     */
    private int selectedPosition2 = -1;
    /**
     * The two draggable panels, index 0 left and 1 right; the drop handler turns views into
     * indices through this array, and the same indices pick labels from textValueViews.
     */
    private ConstraintLayout[] constraintLayoutViews;
    /**
     * Sensor-id labels parallel to constraintLayoutViews, so swapping indices 0 and 1 exchanges
     * the left and right panel text.
     */
    private TextView[] textValueViews;

    /**
     * Reads the car id before the layout is set up and returns true unconditionally.
     */
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        carId = intent.getLongExtra("carId", 0L);
        return true;
    }

    /**
     * Loads the front tires' sensor ids into the panels, wires the drag, drop and click handlers,
     * and builds the image lists that changeLeftPanel and changeRightPanel walk.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Makes the navigation bar transparent through ImmersionBar.
        ImmersionBar.with(this).transparentNavigationBar().init();

        // Each Realm use in this class opens its own default instance and closes it when done.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        // copyFromRealm detaches the tire rows so they stay readable apart from the instance
        // closed below. List order is read as position order: row 0 fills the left panel, row 1
        // the right one.
        List<CarTireEntity> rows = realm.copyFromRealm(carEntity.getTires());
        for (int i = 0; i < rows.size(); i++) {
            // Only non-blank sensor ids overwrite the labels; blank or whitespace-only ones leave
            // the layout's text. Rows after index 1 are visited but not shown.
            if (!StringUtils.isTrimEmpty(rows.get(i).getSensorId())) {
                if (i == 0) {
                    viewBinding.tvLFSensorId.setText(rows.get(i).getSensorId());
                } else if (i == 1) {
                    viewBinding.tvRFSensorId.setText(rows.get(i).getSensorId());
                }
            }
        }

        realm.close();

        constraintLayoutViews = new ConstraintLayout[]{
                viewBinding.clLFPanel, viewBinding.clRFPanel
        };
        textValueViews = new TextView[]{
                viewBinding.tvLFSensorId, viewBinding.tvRFSensorId
        };

        // Each panel both starts drags (touch listener) and accepts drops (drag listener), so
        // either one can be dragged onto the other.
        for (ConstraintLayout button : constraintLayoutViews) {
            button.setOnTouchListener(new MyTouchListener());
        }

        for (ConstraintLayout button : constraintLayoutViews) {
            button.setOnDragListener(new MyDragListener());
        }

        // All 38 position labels share onClick, which maps the view id back to a position number.
        viewBinding.tvLFWheelState.setOnClickListener(this);
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvWheelState3.setOnClickListener(this);
        viewBinding.tvWheelState4.setOnClickListener(this);
        viewBinding.tvWheelState5.setOnClickListener(this);
        viewBinding.tvWheelState6.setOnClickListener(this);
        viewBinding.tvWheelState7.setOnClickListener(this);
        viewBinding.tvWheelState8.setOnClickListener(this);
        viewBinding.tvWheelState9.setOnClickListener(this);
        viewBinding.tvWheelState10.setOnClickListener(this);
        viewBinding.tvWheelState11.setOnClickListener(this);
        viewBinding.tvWheelState12.setOnClickListener(this);
        viewBinding.tvWheelState13.setOnClickListener(this);
        viewBinding.tvWheelState14.setOnClickListener(this);
        viewBinding.tvWheelState15.setOnClickListener(this);
        viewBinding.tvWheelState16.setOnClickListener(this);
        viewBinding.tvWheelState17.setOnClickListener(this);
        viewBinding.tvWheelState18.setOnClickListener(this);
        viewBinding.tvWheelState19.setOnClickListener(this);
        viewBinding.tvWheelState20.setOnClickListener(this);
        viewBinding.tvWheelState21.setOnClickListener(this);
        viewBinding.tvWheelState22.setOnClickListener(this);
        viewBinding.tvWheelState23.setOnClickListener(this);
        viewBinding.tvWheelState24.setOnClickListener(this);
        viewBinding.tvWheelState25.setOnClickListener(this);
        viewBinding.tvWheelState26.setOnClickListener(this);
        viewBinding.tvWheelState27.setOnClickListener(this);
        viewBinding.tvWheelState28.setOnClickListener(this);
        viewBinding.tvWheelState29.setOnClickListener(this);
        viewBinding.tvWheelState30.setOnClickListener(this);
        viewBinding.tvWheelState31.setOnClickListener(this);
        viewBinding.tvWheelState32.setOnClickListener(this);
        viewBinding.tvWheelState33.setOnClickListener(this);
        viewBinding.tvWheelState34.setOnClickListener(this);
        viewBinding.tvWheelState35.setOnClickListener(this);
        viewBinding.tvWheelState36.setOnClickListener(this);
        viewBinding.tvWheelState37.setOnClickListener(this);
        viewBinding.tvWheelState38.setOnClickListener(this);

        // Positions 1 and 2 start highlighted, matching the initial chooseLeftPosition and
        // chooseRightPosition.
        viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
        viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);

        // Order must match leftWheelPositions entry for entry; changeLeftPanel pairs the two by
        // index.
        leftWheelImageViews = Arrays.asList(
                viewBinding.ivLFWheel, viewBinding.ivWheel3, viewBinding.ivWheel4, viewBinding.ivWheel7,
                viewBinding.ivWheel8, viewBinding.ivWheel11, viewBinding.ivWheel12, viewBinding.ivWheel15,
                viewBinding.ivWheel16, viewBinding.ivWheel19, viewBinding.ivWheel20, viewBinding.ivWheel23,
                viewBinding.ivWheel24, viewBinding.ivWheel27, viewBinding.ivWheel28, viewBinding.ivWheel31,
                viewBinding.ivWheel32, viewBinding.ivWheel35, viewBinding.ivWheel36
        );

        // Order must match rightWheelPositions entry for entry; changeRightPanel pairs the two by
        // index.
        rightWheelImageViews = Arrays.asList(
                viewBinding.ivRFWheel, viewBinding.ivWheel5, viewBinding.ivWheel6, viewBinding.ivWheel9,
                viewBinding.ivWheel10, viewBinding.ivWheel13, viewBinding.ivWheel14, viewBinding.ivWheel17,
                viewBinding.ivWheel18, viewBinding.ivWheel21, viewBinding.ivWheel22, viewBinding.ivWheel25,
                viewBinding.ivWheel26, viewBinding.ivWheel29, viewBinding.ivWheel30, viewBinding.ivWheel33,
                viewBinding.ivWheel34, viewBinding.ivWheel37, viewBinding.ivWheel38
        );

    }

    /**
     * Starts a system drag of the touched panel on finger down, passing the panel itself as local
     * state so the drop handler can tell which panel moved.
     */
    private static final class MyTouchListener implements View.OnTouchListener {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip carries an empty label and text; only the local state is read on drop.
                ClipData shadowData = ClipData.newPlainText("", "");

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // startDragAndDrop exists from API 24; on older devices the touch is still
                // consumed but no drag starts, so drag swaps do not happen there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(shadowData, shadowBuilder, view, 0);
                }

                // Returning true for ACTION_DOWN consumes the touch; every other action returns
                // false.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Dims the panels during a drag, highlights the one under the finger, and on a drop onto the
     * other panel asks to swap.
     */
    private class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                // Every registered panel receives this, including the one being dragged, so both
                // dim to half opacity.
                case DragEvent.ACTION_DRAG_STARTED:
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.7f);  // Highlight the view being hovered over
                    break;
                // Leaving a panel returns it to the 0.5 level set when the drag started.
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(0.5f);
                    break;
                case DragEvent.ACTION_DROP:
                    v.setAlpha(1f);  // Restore opacity

                    // The local state is the panel that MyTouchListener passed to
                    // startDragAndDrop.
                    View draggedView = (View) event.getLocalState();

                    // Dropping a panel on itself does nothing; the instanceof check also rejects a
                    // null or foreign local state.
                    if (draggedView != v && draggedView instanceof ConstraintLayout) {
                        int draggedIndex = -1;
                        int targetIndex = -1;

                        // Scans both panels for the dragged and target indices. Since the dragged
                        // panel and the target differ, the else branch cannot take the dragged
                        // panel's slot. Example: dragging the right panel onto the left gives
                        // draggedIndex 1 and targetIndex 0.
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            if (constraintLayoutViews[i] == draggedView) {
                                draggedIndex = i;
                            } else if (constraintLayoutViews[i] == v) {
                                targetIndex = i;
                            }
                        }

                        // Both must be found; a drop from a view outside constraintLayoutViews
                        // leaves an index at -1 and is ignored.
                        if (draggedIndex != -1 && targetIndex != -1) {
                            swapTextContents(draggedIndex, targetIndex);
                        }
                    }

                    break;
                // Sent to every panel when the drag finishes, dropped or not, so all opacity
                // returns to 1.
                case DragEvent.ACTION_DRAG_ENDED:
                    v.setAlpha(1f);  // Restore opacity
                    break;
            }
            // Always true, so drops are accepted and every later drag event keeps arriving.
            return true;
        }
    }

    /**
     * Called from a panel drop. After confirmation it swaps the two panel labels picked by
     * firstIndex and secondIndex, then swaps every stored field of the tires at chooseLeftPosition
     * and chooseRightPosition, read when the user confirms. Example: with left position 3 and
     * right position 6 chosen, list entries 2 and 5 trade data. Cancelling changes nothing.
     */
    private void swapTextContents(int firstIndex, int secondIndex) {
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Text swap through a temporary so neither label's value is lost; the
                        // indices are 0 and 1 in either order, so the result is the same.
                        TextView placeholder = textValueViews[firstIndex];
                        TextView hide = textValueViews[secondIndex];

                        CharSequence temp = placeholder.getText();
                        placeholder.setText(hide.getText());
                        hide.setText(temp);

                        // A new instance is opened here because this code runs only when the
                        // dialog is confirmed, after initView has closed its own.
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        List<CarTireEntity> tires = carEntity.getTires();
                        // Positions are 1-based while the tire list is 0-based, hence the minus
                        // one; a position beyond the list size makes get throw.
                        CarTireEntity tire1 = tires.get(chooseLeftPosition - 1);
                        CarTireEntity tire2 = tires.get(chooseRightPosition - 1);
                        // All field swaps happen inside this one transaction, which the setters on
                        // these live Realm objects need. Each pair goes through a temporary, so
                        // the first tire's value is saved before it is overwritten.
                        realm.beginTransaction();
                        String sensorId = tire1.getSensorId();
                        tire1.setSensorId(tire2.getSensorId());
                        tire2.setSensorId(sensorId);
                        String battery = tire1.getBattery();
                        tire1.setBattery(tire2.getBattery());
                        tire2.setBattery(battery);
                        String sensorMac = tire1.getSensorMac();
                        tire1.setSensorMac(tire2.getSensorMac());
                        tire2.setSensorMac(sensorMac);
                        String tireHigh = tire1.getTireHigh();
                        tire1.setTireHigh(tire2.getTireHigh());
                        tire2.setTireHigh(tireHigh);
                        String tireLow = tire1.getTireLow();
                        tire1.setTireLow(tire2.getTireLow());
                        tire2.setTireLow(tireLow);
                        String temp1 = tire1.getTemp();
                        tire1.setTemp(tire2.getTemp());
                        tire2.setTemp(temp1);
                        long leakAlarmLastTime = tire1.getLeakAlarmLastTime();
                        tire1.setLeakAlarmLastTime(tire2.getLeakAlarmLastTime());
                        tire2.setLeakAlarmLastTime(leakAlarmLastTime);
                        long tireAlarmLastTime = tire1.getTireAlarmLastTime();
                        tire1.setTireAlarmLastTime(tire2.getTireAlarmLastTime());
                        tire2.setTireAlarmLastTime(tireAlarmLastTime);
                        long tempAlarmLastTime = tire1.getTempAlarmLastTime();
                        tire1.setTempAlarmLastTime(tire2.getTempAlarmLastTime());
                        tire2.setTempAlarmLastTime(tempAlarmLastTime);
                        long barAlarmLastTime = tire1.getBarAlarmLastTime();
                        tire1.setBarAlarmLastTime(tire2.getBarAlarmLastTime());
                        tire2.setBarAlarmLastTime(barAlarmLastTime);
                        boolean leakError = tire1.isLeakError();
                        tire1.setLeakError(tire2.isLeakError());
                        tire2.setLeakError(leakError);
                        boolean tireError = tire1.isTireError();
                        tire1.setTireError(tire2.isTireError());
                        tire2.setTireError(tireError);
                        boolean tempError = tire1.isTempError();
                        tire1.setTempError(tire2.isTempError());
                        tire2.setTempError(tempError);
                        boolean batError = tire1.isBatError();
                        tire1.setBatError(tire2.isBatError());
                        tire2.setBatError(batError);
                        String lastTireKpa = tire1.getLastTireKpa();
                        tire1.setLastTireKpa(tire2.getLastTireKpa());
                        tire2.setLastTireKpa(lastTireKpa);
                        String lastTireBar = tire1.getLastTireBar();
                        tire1.setLastTireBar(tire2.getLastTireBar());
                        tire2.setLastTireBar(lastTireBar);
                        String lastTirePsi = tire1.getLastTirePsi();
                        tire1.setLastTirePsi(tire2.getLastTirePsi());
                        tire2.setLastTirePsi(lastTirePsi);
                        String lastTempC = tire1.getLastTempC();
                        tire1.setLastTempC(tire2.getLastTempC());
                        tire2.setLastTempC(lastTempC);
                        String lastTempF = tire1.getLastTempF();
                        tire1.setLastTempF(tire2.getLastTempF());
                        tire2.setLastTempF(lastTempF);
                        long lastTime = tire1.getLastTime();
                        tire1.setLastTime(tire2.getLastTime());
                        tire2.setLastTime(lastTime);
                        // Both records are handed to copyToRealmOrUpdate before the commit that
                        // makes the swap durable.
                        realm.copyToRealmOrUpdate(tire1);
                        realm.copyToRealmOrUpdate(tire2);
                        realm.commitTransaction();
                        realm.close();

                        // Posted only after the commit and close, so a subscriber that reads Realm
                        // sees the swapped data.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        showToast(com.prividor.carcheck.R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling hands the listener and dialog to MessageDialogListenerHelper;
                        // no label or record is touched.
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                })
                .show();
    }

    /**
     * Runs for every second tapped position, with both arguments as 1-based position numbers from
     * onClick. It first classifies the pair by side, then on confirmation swaps every stored field
     * of the tires at list entries index1 - 1 and index2 - 1 and refreshes the panel labels to
     * match.
     */
    private void swapTextViewText(int index1, int index2) {
        boolean isCenter = false;
        boolean isLeft = false;
        // Logs the pair before any change is made.
        Timber.i(ValueHelper.concatMixedFour("index1 ", index1, " index2 ", index2));
        // binarySearch returns a non-negative index only for members, which requires
        // leftWheelPositions to stay sorted; any position not in it counts as right-side.
        boolean isLeft1 = Arrays.binarySearch(leftWheelPositions, index1) >= 0;
        boolean isLeft2 = Arrays.binarySearch(leftWheelPositions, index2) >= 0;
        // Pairs across sides set isCenter, two left positions set isLeft, and two right positions
        // leave both false. Example: 3 and 5 is a cross pair; 3 and 4 is left; 5 and 6 is right.
        if (isLeft1 && !isLeft2 || !isLeft1 && isLeft2) {
            isCenter = true;
        } else if (isLeft1 && isLeft2) {
            isLeft = true;
        }

        // Effectively final copies so the anonymous listener can capture them.
        boolean finalIsCenter = isCenter;
        boolean finalIsLeft = isLeft;
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        List<CarTireEntity> tires = carEntity.getTires();
                        // Records are picked by list order, not by the sensorPosition field:
                        // position 5 is entry 4.
                        CarTireEntity tire1 = tires.get(index1 - 1);
                        CarTireEntity tire2 = tires.get(index2 - 1);
                        // Same field-by-field swap as the drag path. sensorPosition is not among
                        // the swapped fields, so each record keeps its position and only the
                        // sensor data moves.
                        realm.beginTransaction();
                        String sensorId = tire1.getSensorId();
                        tire1.setSensorId(tire2.getSensorId());
                        tire2.setSensorId(sensorId);
                        String battery = tire1.getBattery();
                        tire1.setBattery(tire2.getBattery());
                        tire2.setBattery(battery);
                        String sensorMac = tire1.getSensorMac();
                        tire1.setSensorMac(tire2.getSensorMac());
                        tire2.setSensorMac(sensorMac);
                        String tireHigh = tire1.getTireHigh();
                        tire1.setTireHigh(tire2.getTireHigh());
                        tire2.setTireHigh(tireHigh);
                        String tireLow = tire1.getTireLow();
                        tire1.setTireLow(tire2.getTireLow());
                        tire2.setTireLow(tireLow);
                        String temp = tire1.getTemp();
                        tire1.setTemp(tire2.getTemp());
                        tire2.setTemp(temp);
                        long leakAlarmLastTime = tire1.getLeakAlarmLastTime();
                        tire1.setLeakAlarmLastTime(tire2.getLeakAlarmLastTime());
                        tire2.setLeakAlarmLastTime(leakAlarmLastTime);
                        long tireAlarmLastTime = tire1.getTireAlarmLastTime();
                        tire1.setTireAlarmLastTime(tire2.getTireAlarmLastTime());
                        tire2.setTireAlarmLastTime(tireAlarmLastTime);
                        long tempAlarmLastTime = tire1.getTempAlarmLastTime();
                        tire1.setTempAlarmLastTime(tire2.getTempAlarmLastTime());
                        tire2.setTempAlarmLastTime(tempAlarmLastTime);
                        long barAlarmLastTime = tire1.getBarAlarmLastTime();
                        tire1.setBarAlarmLastTime(tire2.getBarAlarmLastTime());
                        tire2.setBarAlarmLastTime(barAlarmLastTime);
                        boolean leakError = tire1.isLeakError();
                        tire1.setLeakError(tire2.isLeakError());
                        tire2.setLeakError(leakError);
                        boolean tireError = tire1.isTireError();
                        tire1.setTireError(tire2.isTireError());
                        tire2.setTireError(tireError);
                        boolean tempError = tire1.isTempError();
                        tire1.setTempError(tire2.isTempError());
                        tire2.setTempError(tempError);
                        boolean batError = tire1.isBatError();
                        tire1.setBatError(tire2.isBatError());
                        tire2.setBatError(batError);
                        String lastTireKpa = tire1.getLastTireKpa();
                        tire1.setLastTireKpa(tire2.getLastTireKpa());
                        tire2.setLastTireKpa(lastTireKpa);
                        String lastTireBar = tire1.getLastTireBar();
                        tire1.setLastTireBar(tire2.getLastTireBar());
                        tire2.setLastTireBar(lastTireBar);
                        String lastTirePsi = tire1.getLastTirePsi();
                        tire1.setLastTirePsi(tire2.getLastTirePsi());
                        tire2.setLastTirePsi(lastTirePsi);
                        String lastTempC = tire1.getLastTempC();
                        tire1.setLastTempC(tire2.getLastTempC());
                        tire2.setLastTempC(lastTempC);
                        String lastTempF = tire1.getLastTempF();
                        tire1.setLastTempF(tire2.getLastTempF());
                        tire2.setLastTempF(lastTempF);
                        long lastTime = tire1.getLastTime();
                        tire1.setLastTime(tire2.getLastTime());
                        tire2.setLastTime(lastTime);
                        realm.copyToRealmOrUpdate(tire1);
                        realm.copyToRealmOrUpdate(tire2);
                        realm.commitTransaction();
                        realm.close();

                        ValueHelper.postVehicleChange(EventBus.getDefault());

                        // In a cross pair each panel was last set to one of the two positions
                        // (tapping 3 then 5 leaves 03 on the left and 05 on the right), so
                        // exchanging the two labels mirrors the swap.
                        if (finalIsCenter) {
                            CharSequence temp3 = viewBinding.tvLFSensorId.getText();
                            CharSequence temp4 = viewBinding.tvRFSensorId.getText();
                            viewBinding.tvLFSensorId.setText(temp4);
                            viewBinding.tvRFSensorId.setText(temp3);
                        } else {
                            // In a same-side pair the panel last showed index2, the later tap, so
                            // that position is re-read from Realm; the swap moved index1's old
                            // data there, and the label now shows that sensor id.
                            CarTireEntity tireEntity = findPositionData(index2);

                            // isLeft picks the left panel; a right-side pair falls to the else
                            // branch.
                            if (finalIsLeft) {
                                viewBinding.tvLFSensorId.setText(tireEntity.getSensorId());
                            } else {
                                viewBinding.tvRFSensorId.setText(tireEntity.getSensorId());
                            }
                        }
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }

                })
                .show();
    }

    /**
     * Maps each label id to its position number, stores it as the chosen left or right position
     * and refreshes that panel. Labels 1 and 2 are the front pair; after that each group of four
     * runs two left then two right, e.g. 3 and 4 left, 5 and 6 right, matching the position
     * arrays.
     */
    @Override
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils reports as a double click are dropped, so a quick repeat
        // does not count as the second tap of a pair.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        int id = view.getId();
        if (id == R.id.tvLFWheelState) {
            chooseLeftPosition = 1;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvRFWheelState) {
            chooseRightPosition = 2;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState3) {
            chooseLeftPosition = 3;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState4) {
            chooseLeftPosition = 4;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState5) {
            chooseRightPosition = 5;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState6) {
            chooseRightPosition = 6;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState7) {
            chooseLeftPosition = 7;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState8) {
            chooseLeftPosition = 8;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState9) {
            chooseRightPosition = 9;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState10) {
            chooseRightPosition = 10;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState11) {
            chooseLeftPosition = 11;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState12) {
            chooseLeftPosition = 12;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState13) {
            chooseRightPosition = 13;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState14) {
            chooseRightPosition = 14;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState15) {
            chooseLeftPosition = 15;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState16) {
            chooseLeftPosition = 16;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState17) {
            chooseRightPosition = 17;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState18) {
            chooseRightPosition = 18;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState19) {
            chooseLeftPosition = 19;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState20) {
            chooseLeftPosition = 20;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState21) {
            chooseRightPosition = 21;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState22) {
            chooseRightPosition = 22;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState23) {
            chooseLeftPosition = 23;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState24) {
            chooseLeftPosition = 24;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState25) {
            chooseRightPosition = 25;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState26) {
            chooseRightPosition = 26;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState27) {
            chooseLeftPosition = 27;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState28) {
            chooseLeftPosition = 28;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState29) {
            chooseRightPosition = 29;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState30) {
            chooseRightPosition = 30;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState31) {
            chooseLeftPosition = 31;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState32) {
            chooseLeftPosition = 32;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState33) {
            chooseRightPosition = 33;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState34) {
            chooseRightPosition = 34;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState35) {
            chooseLeftPosition = 35;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState36) {
            chooseLeftPosition = 36;
            changeLeftPanel(chooseLeftPosition);
        } else if (id == R.id.tvWheelState37) {
            chooseRightPosition = 37;
            changeRightPanel(chooseRightPosition);
        } else if (id == R.id.tvWheelState38) {
            chooseRightPosition = 38;
            changeRightPanel(chooseRightPosition);
        }
    }

    /**
     * Records the tap for pairing first, then shows the position as two digits, its current sensor
     * id and the highlighted wheel on the left side. Any dialog that switchWheelPosition opens
     * does not block, so these updates run before the user answers it.
     */
    @SuppressLint("DefaultLocale")
    private void changeLeftPanel(int pos) {
        switchWheelPosition(pos);

        // %02d pads to two digits: 3 becomes "03", while 12 stays "12".
        viewBinding.tvLFState.setText(String.format("%02d", pos));
        CarTireEntity entity = findPositionData(pos);
        // A blank or whitespace-only sensor id clears the label, so the previous position's id
        // does not linger.
        if (!StringUtils.isTrimEmpty(entity.getSensorId())) {
            viewBinding.tvLFSensorId.setText(entity.getSensorId());
        } else {
            viewBinding.tvLFSensorId.setText("");
        }
        // Highlights only the image whose paired position equals pos; every other left image goes
        // back to the normal icon.
        for (int i = 0; i < leftWheelPositions.length; i++) {
            ImageView imageView = leftWheelImageViews.get(i);
            if (leftWheelPositions[i] == pos) {
                imageView.setImageResource(R.mipmap.ic_tpms_wheel_success);
            } else {
                imageView.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            }
        }
    }

    /**
     * Mirror of changeLeftPanel for the right panel, using rightWheelPositions and
     * rightWheelImageViews.
     */
    @SuppressLint("DefaultLocale")
    private void changeRightPanel(int pos) {
        switchWheelPosition(pos);

        viewBinding.tvRFState.setText(String.format("%02d", pos));
        CarTireEntity entity = findPositionData(pos);
        if (!StringUtils.isTrimEmpty(entity.getSensorId())) {
            viewBinding.tvRFSensorId.setText(entity.getSensorId());
        } else {
            viewBinding.tvRFSensorId.setText("");
        }
        for (int i = 0; i < rightWheelPositions.length; i++) {
            ImageView imageView = rightWheelImageViews.get(i);
            if (rightWheelPositions[i] == pos) {
                imageView.setImageResource(R.mipmap.ic_tpms_wheel_success);
            } else {
                imageView.setImageResource(R.mipmap.ic_tpms_wheel_normal);
            }
        }
    }

    /**
     * Looks up this car's tire whose sensorPosition equals position through the ValueHelper query
     * helpers and returns a detached copy made before the instance closes, so callers can still
     * read it. Unlike the swap code, it selects by the sensorPosition field, not by list index.
     */
    private CarTireEntity findPositionData(int position) {
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        CarTireEntity entityCopy = realm.copyFromRealm((CarTireEntity) ValueHelper.findFirstByEntityId(carEntity,
                ValueHelper.equalToIntAnd(position, carEntity.getTires().where(), "sensorPosition"), "carId"));
        realm.close();
        return entityCopy;
    }

    // The first tap remembers a position, the second one asks to swap both positions' data
    private void switchWheelPosition(int position) {
        // Only two states occur, nothing pending or one position pending, since the pair is
        // cleared right after use. Example: tapping 3 stores it; tapping 8 next opens the swap
        // dialog for (3, 8) and clears both.
        if (selectedPosition1 == -1) {
            selectedPosition1 = position;
        } else if (selectedPosition2 == -1) {
            selectedPosition2 = position;
            // The dialog does not block, so the reset below happens whether the user later
            // confirms or cancels; a cancelled pair is not kept.
            swapTextViewText(selectedPosition1, selectedPosition2);
            selectedPosition1 = -1;
            selectedPosition2 = -1;
        }
    }

    /**
     * Empty override: nothing is set up for a title bar on this screen.
     */
    @Override
    protected void setTitleBar() {

    }
}
