/*
 * Lets the user move tire-sensor data between the six wheel positions of one stored car. There are
 * two ways to pick a pair of wheels: dragging one wheel panel onto another, or tapping two
 * wheel-state labels one after the other. Either way, a confirmation dialog opens. On confirm, a
 * Realm transaction swaps the sensor fields of the two matching CarTireEntity records and a
 * vehicle-change event goes out on EventBus. Panels, sensor-ID TextViews, tap positions and the
 * car's tire list all share one wheel order, LF, RF, LR outer, LR, RR, RR outer, which every index
 * in the code depends on.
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
import com.prividor.carcheck.databinding.ActivitySwitchWheel2Binding;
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
 * Screen for swapping sensors between wheels. The drag path and the tap path both end in a
 * confirmed Realm swap, but they update the visible sensor IDs in different ways.
 */
public class SwitchWheel2Activity extends BaseActivity<ActivitySwitchWheel2Binding> implements View.OnClickListener {
    /**
     * Id of the car being edited, read from the launching intent. Each Realm lookup in this screen
     * uses it to find the car and its tire list.
     */
    private long carId;

    // 值交换相关变量
    private ConstraintLayout[] constraintLayoutViews; // 存储所有可拖拽的容器视图
    /**
     * Paired index by index with constraintLayoutViews, so a panel found at index i during a drop
     * has its sensor ID shown in textValueViews[i]. Index i also selects tires.get(i).
     */
    private TextView[] textValueViews; // 存储所有值展示的TextView
    /**
     * -1 means no wheel is selected. Any other value is a 1-based position in the shared wheel
     * order, so LF is 1 and RR outer is 6.
     */
    private int selectedPosition1 = -1;  // 第一次点击的车轮位置
    private int selectedPosition2 = -1;  // 第二次点击的车轮位置


    /**
     * 触摸移动监听器，启动拖拽操作
     */
    private static final class MyTouchListener implements View.OnTouchListener {
        /**
         * Starts a drag as soon as a finger touches a panel. No long press is needed.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // 当检测到按下事件时，开始拖拽操作
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 创建一个空的剪贴板数据，用于传输拖拽内容
                ClipData data = ClipData.newPlainText("", "");

                // 创建拖拽阴影效果
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // 仅在Android 7.0及以上版本启动拖拽
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The panel itself is passed as the local state. MyDragListener reads it back
                    // with getLocalState to learn which panel is being dragged.
                    view.startDragAndDrop(data, shadowBuilder, view, 0);
                }
                // ACTION_DOWN is consumed even below Android 7.0, where no drag starts, so on
                // those versions a touch on a panel does nothing.
                return true; // 消费触摸事件
            } else {
                return false; // 不处理其他触摸事件
            }
        }
    }

    /**
     * 拖拽监听器，处理拖拽过程中的各种事件
     */
    private class MyDragListener implements View.OnDragListener {
        /**
         * 处理拖拽事件
         *
         * @param view  当前拖拽监听的视图
         * @param event 拖拽事件
         * @return 是否消费了该事件
         */
        @Override
        public boolean onDrag(final View view, DragEvent event) {
            final int action = event.getAction();

            // Every panel carries its own instance of this listener. One drag therefore gives each
            // panel its own stream of events, and each panel changes only its own alpha.
            switch (action) {
                // When a drag starts, every panel is dimmed to 0.5, which marks all of them as
                // possible targets. A panel that the finger leaves drops back to that same 0.5.
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_EXITED:
                    // 拖拽开始或离开目标区域时，降低视图透明度
                    view.setAlpha(0.5f);
                    break;
                // The panel under the finger is lightened to 0.7 so it stands out from the other
                // dimmed panels.
                case DragEvent.ACTION_DRAG_ENTERED:
                    // 拖拽进入目标区域时，调整视图透明度提示用户
                    view.setAlpha(0.7f);
                    break;
                case DragEvent.ACTION_DROP:
                    // 放下时，恢复透明度并执行值交换
                    view.setAlpha(1.0f);

                    // 获取拖拽操作中的源视图
                    View draggedView = (View) event.getLocalState();

                    // 如果成功拖拽到不同的ConstraintLayout上，则交换它们包含的值
                    if (draggedView != view && draggedView instanceof ConstraintLayout) {
                        // -1 marks an index not yet found. The branch is only reached when the
                        // source and target panels differ, so one pass can fill both indices
                        // without either branch hiding the other.
                        int fromIndex = -1;
                        int toIndex = -1;

                        // 找到源视图和目标视图在数组中的索引位置
                        for (int i = 0; i < constraintLayoutViews.length; i++) {
                            // Panels are compared by reference. A dragged view that is not in the
                            // array leaves fromIndex at -1, and the swap is skipped.
                            if (constraintLayoutViews[i] == draggedView) {
                                fromIndex = i;
                            } else if (constraintLayoutViews[i] == view) {
                                toIndex = i;
                            }
                        }

                        // 如果找到了有效的源和目标索引，则交换两个位置的值
                        if (fromIndex != -1 && toIndex != -1) {
                            // For example, dragging the LF panel onto the RR panel gives fromIndex
                            // 0 and toIndex 4. That swaps the first and fifth TextViews and
                            // tires.get(0) with tires.get(4), but only after the user confirms.
                            swapTextContents(fromIndex, toIndex);
                        }
                    }
                    break;
                // Every panel receives this event once the drag finishes, whether or not a drop
                // happened, so all of them return to full opacity. This includes panels still
                // dimmed from ACTION_DRAG_STARTED.
                case DragEvent.ACTION_DRAG_ENDED:
                    // 拖拽结束时，恢复视图透明度
                    view.setAlpha(1.0f);
                    break;
                default:
                    // 其他拖拽事件不做特殊处理
                    break;
            }
            // Returning true for ACTION_DRAG_STARTED is what makes Android keep sending this panel
            // the later drag events, including ACTION_DROP.
            return true;
        }
    }


    /**
     * 交换两个位置TextView中的值
     *
     * @param fromIndex   第一个ConstraintLayout的索引
     * @param toIndex 第二个ConstraintLayout的索引
     */
    private void swapTextContents(final int fromIndex, final int toIndex) {
        // Drag-path swap, using zero-based indices into the panel arrays. Nothing changes until
        // the dialog is confirmed. Cancelling leaves both the screen and the database as they
        // were.
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The visible sensor IDs are swapped straight away on the TextViews.
                        // Unlike the tap path, this path does not reload them from Realm.
                        TextView fromText = textValueViews[fromIndex];
                        TextView toText = textValueViews[toIndex];
                        CharSequence tempText = fromText.getText();
                        fromText.setText(toText.getText());
                        toText.setText(tempText);

                        // A fresh Realm instance is opened for this confirm and closed at its end.
                        // The car is looked up through carId on the id field.
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        // The tire list must be in the same wheel order as the panel arrays and
                        // hold an entry at both indices, because the zero-based panel indices are
                        // used on it directly.
                        List<CarTireEntity> tires = car.getTires();
                        // 交换数据库中对应车轮的传感器数据
                        CarTireEntity carTireEntity = tires.get(fromIndex);
                        CarTireEntity carTireEntity2 = tires.get(toIndex);
                        // Every field below moves with the sensor from one wheel to the other,
                        // using the same three-step swap through a local variable. Any
                        // CarTireEntity field not listed stays with its wheel position, so a new
                        // per-sensor field must be added here and in swapTextViewText alike.
                        realm.beginTransaction();
                        // Sensor identity (ID, battery and MAC) is swapped first. The steps are
                        // independent of each other, so their order does not matter.
                        String tempSensorId = carTireEntity.getSensorId();
                        carTireEntity.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(tempSensorId);
                        String battery = carTireEntity.getBattery();
                        carTireEntity.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(battery);

                        String sensorMac = carTireEntity.getSensorMac();
                        carTireEntity.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(sensorMac);

                        String tireHigh = carTireEntity.getTireHigh();
                        carTireEntity.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(tireHigh);

                        String tireLow = carTireEntity.getTireLow();
                        carTireEntity.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(tireLow);

                        String temp = carTireEntity.getTemp();
                        carTireEntity.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(temp);

                        long leakAlarmLastTime = carTireEntity.getLeakAlarmLastTime();
                        carTireEntity.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(leakAlarmLastTime);

                        long tireAlarmLastTime = carTireEntity.getTireAlarmLastTime();
                        carTireEntity.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tireAlarmLastTime);

                        long tempAlarmLastTime = carTireEntity.getTempAlarmLastTime();
                        carTireEntity.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempAlarmLastTime);

                        long barAlarmLastTime = carTireEntity.getBarAlarmLastTime();
                        carTireEntity.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(barAlarmLastTime);

                        boolean leakError = carTireEntity.isLeakError();
                        carTireEntity.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(leakError);

                        boolean tireError = carTireEntity.isTireError();
                        carTireEntity.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tireError);

                        boolean tempError = carTireEntity.isTempError();
                        carTireEntity.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempError);

                        boolean batError = carTireEntity.isBatError();
                        carTireEntity.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(batError);

                        String lastTireKpa = carTireEntity.getLastTireKpa();
                        carTireEntity.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(lastTireKpa);

                        String lastTireBar = carTireEntity.getLastTireBar();
                        carTireEntity.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(lastTireBar);

                        String lastTirePsi = carTireEntity.getLastTirePsi();
                        carTireEntity.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(lastTirePsi);

                        String lastTempC = carTireEntity.getLastTempC();
                        carTireEntity.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(lastTempC);

                        String lastTempF = carTireEntity.getLastTempF();
                        carTireEntity.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(lastTempF);

                        long lastTime = carTireEntity.getLastTime();
                        carTireEntity.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(lastTime);

                        // Both entities are written back through copyToRealmOrUpdate inside the
                        // open transaction, before the commit.
                        realm.copyToRealmOrUpdate(carTireEntity);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        // The Realm instance is closed only after the commit, so the entities are
                        // not read or written after the close.
                        realm.close();

                        // Tells other screens that the vehicle data changed, so they can reload
                        // tire data after the swap.
                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        // 显示交换成功的提示信息
                        showToast(R.string.tire_hint2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }


    /**
     * Fills the six sensor-ID TextViews from the stored tire list, using the shared wheel order.
     * Tires with a blank ID leave their TextView untouched, so a caller that needs stale text
     * removed must clear it first.
     */
    private void refreshSensorId(){
        Realm realm = Realm.getDefaultInstance();
        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
        List<CarTireEntity> tires = car.getTires();
        // The managed list is copied into detached objects before the loop, and the loop reads
        // only those copies.
        tires = realm.copyFromRealm(tires);
        for (int i=0;i<tires.size();i++){
            // isTrimEmpty treats null, empty and whitespace-only IDs alike, so an ID of only
            // spaces is skipped too.
            if (!StringUtils.isTrimEmpty(tires.get(i).getSensorId())){
                if (i == 0){
                    viewBinding.tvLFSensorId.setText(tires.get(i).getSensorId());
                }else if (i == 1){
                    viewBinding.tvRFSensorId.setText(tires.get(i).getSensorId());
                }else  if (i == 2){
                    viewBinding.tvLROuterSensorId.setText(tires.get(i).getSensorId());
                }else if (i == 3){
                    viewBinding.tvLRSensorId.setText(tires.get(i).getSensorId());
                }else if (i == 4){
                    viewBinding.tvRRSensorId.setText(tires.get(i).getSensorId());
                }else {
                    // Indices 0 to 4 each go to their own TextView. Index 5, and any later index,
                    // falls through to the RR outer TextView, so with more than six tires the last
                    // non-blank one wins.
                    viewBinding.tvRROuterSensorId.setText(tires.get(i).getSensorId());
                }
            }
        }
        realm.close();
    }


    /**
     * 交换两个车轮位置（从1开始）的传感器数据，并刷新显示
     *
     */
    private void swapTextViewText(final int selectPosition1, final int selectPosition2) {
        // Tap-path swap, taking 1-based positions from switchWheelPosition. After a confirmed swap
        // it rebuilds the displayed IDs from the database instead of swapping the text by hand.
        new MessageDialog.Builder(mContext)
                .setMessage(getString(R.string.tire_hint))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Realm realm = Realm.getDefaultInstance();
                        CarEntity car = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");
                        List<CarTireEntity> tires = car.getTires();
                        // 交换数据库中对应车轮的传感器数据
                        CarTireEntity carTireEntity = tires.get(selectPosition1 - 1);
                        // Subtracting 1 turns a tap position into a list index. For example,
                        // tapping LF (1) and then RR outer (6) swaps tires.get(0) and
                        // tires.get(5).
                        CarTireEntity carTireEntity2 = tires.get(selectPosition2 - 1);
                        // If both positions are the same, both variables hold one entity, and each
                        // swap step writes a field's own value back, so the tire is left
                        // unchanged.
                        realm.beginTransaction();
                        String tempSensorId = carTireEntity.getSensorId();
                        carTireEntity.setSensorId(carTireEntity2.getSensorId());
                        carTireEntity2.setSensorId(tempSensorId);
                        String battery = carTireEntity.getBattery();
                        carTireEntity.setBattery(carTireEntity2.getBattery());
                        carTireEntity2.setBattery(battery);

                        String sensorMac = carTireEntity.getSensorMac();
                        carTireEntity.setSensorMac(carTireEntity2.getSensorMac());
                        carTireEntity2.setSensorMac(sensorMac);

                        String tireHigh = carTireEntity.getTireHigh();
                        carTireEntity.setTireHigh(carTireEntity2.getTireHigh());
                        carTireEntity2.setTireHigh(tireHigh);

                        String tireLow = carTireEntity.getTireLow();
                        carTireEntity.setTireLow(carTireEntity2.getTireLow());
                        carTireEntity2.setTireLow(tireLow);

                        String temp = carTireEntity.getTemp();
                        carTireEntity.setTemp(carTireEntity2.getTemp());
                        carTireEntity2.setTemp(temp);

                        long leakAlarmLastTime = carTireEntity.getLeakAlarmLastTime();
                        carTireEntity.setLeakAlarmLastTime(carTireEntity2.getLeakAlarmLastTime());
                        carTireEntity2.setLeakAlarmLastTime(leakAlarmLastTime);

                        long tireAlarmLastTime = carTireEntity.getTireAlarmLastTime();
                        carTireEntity.setTireAlarmLastTime(carTireEntity2.getTireAlarmLastTime());
                        carTireEntity2.setTireAlarmLastTime(tireAlarmLastTime);

                        long tempAlarmLastTime = carTireEntity.getTempAlarmLastTime();
                        carTireEntity.setTempAlarmLastTime(carTireEntity2.getTempAlarmLastTime());
                        carTireEntity2.setTempAlarmLastTime(tempAlarmLastTime);

                        long barAlarmLastTime = carTireEntity.getBarAlarmLastTime();
                        carTireEntity.setBarAlarmLastTime(carTireEntity2.getBarAlarmLastTime());
                        carTireEntity2.setBarAlarmLastTime(barAlarmLastTime);

                        boolean leakError = carTireEntity.isLeakError();
                        carTireEntity.setLeakError(carTireEntity2.isLeakError());
                        carTireEntity2.setLeakError(leakError);

                        boolean tireError = carTireEntity.isTireError();
                        carTireEntity.setTireError(carTireEntity2.isTireError());
                        carTireEntity2.setTireError(tireError);

                        boolean tempError = carTireEntity.isTempError();
                        carTireEntity.setTempError(carTireEntity2.isTempError());
                        carTireEntity2.setTempError(tempError);

                        boolean batError = carTireEntity.isBatError();
                        carTireEntity.setBatError(carTireEntity2.isBatError());
                        carTireEntity2.setBatError(batError);

                        String lastTireKpa = carTireEntity.getLastTireKpa();
                        carTireEntity.setLastTireKpa(carTireEntity2.getLastTireKpa());
                        carTireEntity2.setLastTireKpa(lastTireKpa);

                        String lastTireBar = carTireEntity.getLastTireBar();
                        carTireEntity.setLastTireBar(carTireEntity2.getLastTireBar());
                        carTireEntity2.setLastTireBar(lastTireBar);

                        String lastTirePsi = carTireEntity.getLastTirePsi();
                        carTireEntity.setLastTirePsi(carTireEntity2.getLastTirePsi());
                        carTireEntity2.setLastTirePsi(lastTirePsi);

                        String lastTempC = carTireEntity.getLastTempC();
                        carTireEntity.setLastTempC(carTireEntity2.getLastTempC());
                        carTireEntity2.setLastTempC(lastTempC);

                        String lastTempF = carTireEntity.getLastTempF();
                        carTireEntity.setLastTempF(carTireEntity2.getLastTempF());
                        carTireEntity2.setLastTempF(lastTempF);

                        long lastTime = carTireEntity.getLastTime();
                        carTireEntity.setLastTime(carTireEntity2.getLastTime());
                        carTireEntity2.setLastTime(lastTime);

                        realm.copyToRealmOrUpdate(carTireEntity);
                        realm.copyToRealmOrUpdate(carTireEntity2);
                        realm.commitTransaction();
                        realm.close();

                        ValueHelper.postVehicleChange(EventBus.getDefault());
                        // 显示交换成功的提示信息
                        showToast(R.string.tire_hint2);
                        // All six TextViews are cleared first because refreshSensorId skips blank
                        // IDs. Without this, a wheel that just received an empty sensor would keep
                        // showing the ID it had before.
                        viewBinding.tvLFSensorId.setText("");
                        viewBinding.tvRFSensorId.setText("");
                        viewBinding.tvLROuterSensorId.setText("");
                        viewBinding.tvLRSensorId.setText("");
                        viewBinding.tvRROuterSensorId.setText("");
                        viewBinding.tvRRSensorId.setText("");
                        // Reloads the IDs from the committed data, so the screen shows the swapped
                        // values.
                        refreshSensorId();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        MessageDialogListenerHelper.attachListener(this, dialog);
                    }
                }).show();
    }




    /**
     * 切换车轮的值
     *
     * @param index 车轮位置（从1开始）
     */
    private void switchWheelPosition(int index) {
        // Two-step selection. The first tap stores a position, and the second tap opens the
        // confirmation dialog for the pair.
        if (selectedPosition1 == -1) {
            // 第一次点击，记录位置
            selectedPosition1 = index;
        } else if (selectedPosition2 == -1) {
            // 第二次点击，交换值
            selectedPosition2 = index;
            // The dialog is shown without waiting. The selection below is reset at once, so after
            // either confirm or cancel the next tap starts a new pair.
            swapTextViewText(selectedPosition1,index);
            // Both fields go back to -1 together, which keeps selectedPosition2 at -1 whenever a
            // first tap is pending.
            selectedPosition1 = -1;
            selectedPosition2 = -1;
        }
    }

    @Override
    protected boolean beforeSetView(Bundle bundle) {
        // If the intent has no carId extra, this is 0, and the car lookups use id 0.
        carId = getIntent().getLongExtra("carId", 0);
        return true;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();
        // 显示各车轮的传感器ID
        refreshSensorId();

        // 存储所有可拖拽的ConstraintLayout容器
        constraintLayoutViews = new ConstraintLayout[]{
                viewBinding.clLFPanel,
                viewBinding.clRFPanel,
                viewBinding.clLROuterPanel,
                viewBinding.clLRPanel,
                viewBinding.clRRPanel,
                viewBinding.clRROuterPanel
        };

        // 存储所有值展示的TextView
        textValueViews = new TextView[]{
                viewBinding.tvLFSensorId,
                viewBinding.tvRFSensorId,
                viewBinding.tvLROuterSensorId,
                viewBinding.tvLRSensorId,
                viewBinding.tvRRSensorId,
                viewBinding.tvRROuterSensorId
        };

        // 为所有ConstraintLayout容器设置触摸监听器
        for (View view : constraintLayoutViews) {
            // Each panel gets its own listener instance. MyTouchListener holds no state, so
            // sharing one instance would behave the same.
            view.setOnTouchListener(new MyTouchListener());
        }

        // 为所有ConstraintLayout容器设置拖拽监听器
        for (View view : constraintLayoutViews) {
            // A separate MyDragListener is set on each panel. Since the inner class reads
            // constraintLayoutViews, these listeners must only be attached after that array is
            // built above.
            view.setOnDragListener(new MyDragListener());
        }

        // 为所有车轮状态控件设置点击监听器
        viewBinding.tvLFWheelState.setOnClickListener(this);
        // The wheel-state labels drive the tap path through onClick. The panels themselves handle
        // only touch and drag.
        viewBinding.tvRFWheelState.setOnClickListener(this);
        viewBinding.tvLRWheelState.setOnClickListener(this);
        viewBinding.tvRRWheelState.setOnClickListener(this);
        viewBinding.tvLROuterWheelState.setOnClickListener(this);
        viewBinding.tvRROuterWheelState.setOnClickListener(this);

    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    public void onClick(View view) {
        // A tap too soon after the previous one is dropped before any highlighting or selection
        // happens, so it does not count as a selection step.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // 根据点击的车轮位置更新UI并切换车轮
        switch (view.getId()) {
            // Each case sets the tapped wheel's image to the success icon and every other wheel to
            // normal, then passes the wheel's 1-based position. Only the most recent tap is
            // highlighted, even while a first selection is pending.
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

            case R.id.tvLROuterWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);

                switchWheelPosition(3);
                break;

            case R.id.tvLRWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);

                switchWheelPosition(4);
                break;

            case R.id.tvRROuterWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);

                // RR outer is position 6 and RR is 5, matching the array and tire-list order
                // rather than the order of the cases here.
                switchWheelPosition(6);
                break;

            case R.id.tvRRWheelState:
                viewBinding.ivLFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRFWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivLRWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);
                viewBinding.ivRRWheel.setImageResource(R.mipmap.ic_tpms_wheel_success);
                viewBinding.ivRROuterWheel.setImageResource(R.mipmap.ic_tpms_wheel_normal);

                switchWheelPosition(5);
                break;
        }
    }
}
