/*
 * Shows and edits the tire-pressure monitoring limits of one car, whose id arrives in the "carId"
 * intent extra. The tire rows in the adapter are unmanaged Realm copies. A single-field edit goes
 * through a popup, is written to Realm in a synchronous transaction, and then refreshListData
 * reloads every row from the database. A batch edit changes the checked rows in memory, collects
 * them in modifiedCarTireEntities and hands them to saveData for an asynchronous upsert. Changing
 * the temperature or pressure unit stores the choice in SystemConfigUtil, converts the visible
 * rows, then converts every stored tire of every car in a background transaction that posts
 * VehicleParamEvent on success.
 */
package com.prividor.carcheck.tpms.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prividor.carcheck.R;
import com.prividor.carcheck.action.HandlerAction;
import com.prividor.carcheck.databinding.ActivityTireMonitoringBinding;
import com.prividor.carcheck.tpms.dialog.ChooseUnitPopup;
import com.prividor.carcheck.tpms.dialog.SettingAllParamePopup;
import com.prividor.carcheck.tpms.dialog.TireComputePopup;
import com.prividor.carcheck.tpms.dialog.TireMonitoringPopup;
import com.prividor.carcheck.tpms.event.VehicleParamEvent;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemConfigUtil;

import app.text.ValueHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 胎压监控
 */
public class TireMonitoringActivity extends BaseActivity<ActivityTireMonitoringBinding> implements View.OnClickListener, HandlerAction {

    /**
     * Fallback count used below Android N, where the stream API is unavailable. With zero
     * selected, the batch popup never opens and the select-all icon stays unchecked.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Primary key of the car on this screen. It stays 0 when the intent has no extras, and every
     * Realm lookup here filters on it.
     */
    private long carId;
    /**
     * Unmanaged copy taken once in initView. Only its type is read, to configure the batch-setting
     * popup.
     */
    private CarEntity carEntity;
    /**
     * Car row that refreshListData looks up on each reload; only its tire list is read from it.
     */
    private CarEntity sensorEntity;
    /**
     * Holds the detached tire rows. Row selection lives only in these objects, not in the
     * database.
     */
    private RecyclerCommonAdapter<CarTireEntity> listAdapter;
    /**
     * Rows changed by a batch setting, keyed by sensor position as text. If two rows share a
     * position, only the last one is kept. saveData writes these rows and clears the map after a
     * successful commit.
     */
    private Map<String, CarTireEntity> modifiedCarTireEntities = new HashMap<>();
    /**
     * True for 500 ms after a batch setting. saveData posts VehicleParamEvent only if its commit
     * succeeds while this is still true.
     */
    private boolean isAllSet = false;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // If there are no extras, carId keeps its default of 0 and the screen looks up car id 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            carId = extras.getLong("carId");
        }
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display on while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).transparentNavigationBar().init();

        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the car, so it can still be read after the Realm instance is
        // closed on the next line.
        carEntity = realm.copyFromRealm((CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id"));
        realm.close();

        viewBinding.sbTemp.setOnClickListener(this);
        viewBinding.sbTire.setOnClickListener(this);
        viewBinding.ivCheckAll.setOnClickListener(this);
        viewBinding.tvCheckAll.setOnClickListener(this);
        viewBinding.rtvSetAll.setOnClickListener(this);

        // Unit indexes from SystemConfigUtil: temperature 0 is Celsius and any other value
        // Fahrenheit. Pressure 0 is kPa, 1 is bar and any other value psi. The rows and the unit
        // popups use the same mapping.
        viewBinding.sbTemp.setRightText(SystemConfigUtil.getTpmsTempUnit() == 0 ? "℃" : "℉");
        viewBinding.sbTire.setRightText(SystemConfigUtil.getTpmsTireUnit() == 0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));

        // The label is the stored alarm interval followed by its unit string, and the slider
        // starts at the same value.
        viewBinding.tvAlarm.setText(SystemConfigUtil.getTpmsAlarmInterval() + getString(R.string.tire_mon_fz));
        viewBinding.sbAlarm.setProgress(SystemConfigUtil.getTpmsAlarmInterval());
        // The label follows the slider while dragging. The interval is persisted only in
        // onStopTrackingTouch, so one drag stores one value, the one at release.
        viewBinding.sbAlarm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvAlarm.setText(progress + getString(R.string.tire_mon_fz));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Timber.e("触碰SeekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Timber.e("放开SeekBar");
                SystemConfigUtil.setTpmsAlarmInterval(viewBinding.sbAlarm.getProgress());
            }
        });

        // Adds 10 dp below every row, whatever its position.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration(){
            @Override
            public int getSpaceBottom(int position, int totalCount) {
                return SizeUtils.dp2px(10);
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; refreshListData fills it once setup is done.
        viewBinding.recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<CarTireEntity>(mContext, R.layout.item_tire_wheel_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CarTireEntity item, int position) {
                // Sensor position, zero-padded to two digits: position 3 shows as "03".
                holder.setText(R.id.tvItemNumber, String.format("%02d", item.getSensorPosition()));
                holder.setText(R.id.etTemp, item.getTemp());
                // Hint for the allowed temperature range in the current unit. Car type 9 gets the
                // higher upper limit (91 ℃ or 196 ℉); other types get 80 ℃ or 176 ℉.
                holder.setText(R.id.tvItemTempUnit, SystemConfigUtil.getTpmsTempUnit() == 0 ? ValueHelper.appendTwo(ValueHelper.newBuilderFrom("（ 60-"), item.getCarType() == 9 ? "91" : "80", " ℃ ）") : ValueHelper.appendTwo(ValueHelper.newBuilderFrom("（ 140-"), item.getCarType() == 9 ? "196" : "176", " ℉ ）"));
                // Pressure range hint: from 0 up to the default limit TpmsCmdUtils gives for the
                // selected unit.
                holder.setText(R.id.tvItemTireUnit, SystemConfigUtil.getTpmsTireUnit() == 0 ? new StringBuilder().append("（ 0-").append(TpmsCmdUtils.getDefaultKpa()).append(" Kpa ）").toString() : (SystemConfigUtil.getTpmsTireUnit() == 1 ? new StringBuilder().append("（ 0-").append(TpmsCmdUtils.getDefaultBar()).append(" Bar ）").toString() : new StringBuilder().append("（ 0-").append(TpmsCmdUtils.getDefaultPsi()).append(" Psi ）").toString()));
                holder.setImageResource(R.id.ivItemCheck, item.isItemCheck() ? R.mipmap.ic_tpms_choose_yes : R.mipmap.ic_tpms_choose_no);
                // Tapping the check icon or the number toggles this row's selection in memory
                // only, redraws the row and updates the select-all icon.
                holder.setOnClickListener(R.id.ivItemCheck, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        listAdapter.getData().get(position).setItemCheck(!listAdapter.getData().get(position).isItemCheck());
                        listAdapter.notifyItemChanged(position);
                        showCheckAllText();
                    }
                });
                holder.setOnClickListener(R.id.tvItemNumber, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        listAdapter.getData().get(position).setItemCheck(!listAdapter.getData().get(position).isItemCheck());
                        listAdapter.notifyItemChanged(position);
                        showCheckAllText();
                    }
                });

                // Held as finals so the popup callbacks can write the confirmed values into these
                // exact views.
                final TextView etTireLow = holder.getView(R.id.etTireLow);
                final TextView etTireHigh = holder.getView(R.id.etTireHigh);
                final TextView etTemp = holder.getView(R.id.etTemp);

                etTireLow.setText(item.getTireLow());
                etTireHigh.setText(item.getTireHigh());

                // TireComputePopup returns both limits at once. They are shown, written to this
                // tire's stored row, and then the whole list is reloaded.
                holder.setOnClickListener(R.id.rtvRecommend, new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true).autoOpenSoftInput(true).moveUpToKeyboard(true)
                                .asCustom(new TireComputePopup(TireMonitoringActivity.this, new TireComputePopup.PopupListener() {
                                    @Override
                                    public void onConfirm(String low, String high) {
                                        Timber.v(ValueHelper.concatFour("计算得到低压：", low, " 高压：", high));
                                        etTireLow.setText(low);
                                        etTireHigh.setText(high);

                                        Realm realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm bgRealm) {
                                                // 更新数据库数据
                                                CarTireEntity carTireEntity = ((CarEntity) ValueHelper.findFirstByLong(carId, bgRealm.where(CarEntity.class), "id")).getTires().where().equalTo("id", item.getId()).findFirst();

                                                assert carTireEntity != null;
                                                carTireEntity.setTireLow(low);
                                                carTireEntity.setTireHigh(high);

                                                postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    }
                                                }, 1000);
                                            }
                                        });
                                        // The instance is closed once the synchronous transaction
                                        // has committed. The reload that follows replaces every
                                        // row with a fresh copy, so the list shows exactly what
                                        // was stored.
                                        realm.close();

                                        // 更新列表数据
                                        refreshListData();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                    }
                });

                etTireLow.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // 从realm拷贝出来的数据不带有realm特征，不能同步数据库
                        Realm realm = Realm.getDefaultInstance();
                        // The popup gets the stored low and high values read fresh from Realm
                        // rather than from the row object. Mode 1 opens it for the low limit.
                        CarTireEntity carTireEntity = realm.copyFromRealm(((CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id")).getTires().where().equalTo("id", item.getId()).findFirst());
                        realm.close();

                        XPopup.Builder pop = ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true);
                        pop.autoOpenSoftInput(true).moveUpToKeyboard(true).asCustom(new TireMonitoringPopup(TireMonitoringActivity.this, 1, carTireEntity.getTireLow(), carTireEntity.getTireHigh(), new TireMonitoringPopup.PopupListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                Timber.v("输入低压：%s", inputString);
                                // Only tireLow is changed in the database; high pressure and
                                // temperature keep their stored values.
                                etTireLow.setText(inputString);
                                Realm realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        // 更新数据库数据
                                        CarTireEntity carTireEntity = ((CarEntity) ValueHelper.findFirstByLong(carId, bgRealm.where(CarEntity.class), "id")).getTires().where().equalTo("id", item.getId()).findFirst();
                                        carTireEntity.setTireLow(inputString);

                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 1000);
                                    }
                                });
                                realm.close();

                                // 更新列表数据
                                refreshListData();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                    }
                });

                etTireHigh.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Realm realm = Realm.getDefaultInstance();
                        // Same flow as the low field, but with popup mode 2, and only tireHigh is
                        // written on confirmation.
                        CarTireEntity carTireEntity = realm.copyFromRealm(((CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id")).getTires().where().equalTo("id", item.getId()).findFirst());
                        realm.close();

                        XPopup.Builder pop = ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true);
                        pop.autoOpenSoftInput(true).moveUpToKeyboard(true).asCustom(new TireMonitoringPopup(TireMonitoringActivity.this, 2, carTireEntity.getTireLow(), carTireEntity.getTireHigh(), new TireMonitoringPopup.PopupListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                Timber.v("输入高压：%s", inputString);
                                // The view is updated at once, before the database write and the
                                // list reload that follows.
                                etTireHigh.setText(inputString);
                                Realm realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        // 更新数据库数据
                                        CarTireEntity carTireEntity = ((CarEntity) ValueHelper.findFirstByLong(carId, bgRealm.where(CarEntity.class), "id")).getTires().where().equalTo("id", item.getId()).findFirst();
                                        // Only the high limit is replaced; the other stored fields
                                        // of this tire are untouched.
                                        carTireEntity.setTireHigh(inputString);

                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 1000);
                                    }
                                });
                                realm.close();

                                // 更新列表数据
                                refreshListData();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                    }
                });

                etTemp.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        XPopup.Builder pop = ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true);
                        // Mode 3 receives the car type instead of the stored pressures, matching
                        // the row's temperature hint, which also depends on car type.
                        pop.autoOpenSoftInput(true).moveUpToKeyboard(true).asCustom(new TireMonitoringPopup(TireMonitoringActivity.this, 3, item.getCarType(), new TireMonitoringPopup.PopupListener() {
                            @Override
                            public void onConfirm(String inputString) {
                                Timber.v("输入温度：%s", inputString);
                                etTemp.setText(inputString);
                                Realm realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        // 更新数据库数据
                                        CarTireEntity carTireEntity = ((CarEntity) ValueHelper.findFirstByLong(carId, bgRealm.where(CarEntity.class), "id")).getTires().where().equalTo("id", item.getId()).findFirst();
                                        // Only the temperature value of this tire is written; the
                                        // reload below then shows it.
                                        carTireEntity.setTemp(inputString);

                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 1000);
                                    }
                                });
                                realm.close();

                                // 更新列表数据
                                refreshListData();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                    }
                });
            }
        });
        // First fill of the rows, after the adapter exists.
        refreshListData();

        // Reads every stored car as detached copies and logs them as JSON. Nothing is changed.
        viewBinding.sbbAlarm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Realm realm = Realm.getDefaultInstance();
                List<CarEntity> carEntityRealmResults = realm.copyFromRealm(realm.where(CarEntity.class).findAll());
                realm.close();
                Timber.i("查询车辆数据列表 %s", GsonUtils.toJson(carEntityRealmResults));
            }
        });
    }

    /**
     * 更新列表数据状态
     */
    private void refreshListData() {
        // Replaces every row with fresh detached copies of this car's tires. Any in-memory change
        // not yet written to Realm, including selection, is dropped.
        Realm realm = Realm.getDefaultInstance();
        sensorEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");

        // 拷贝为非托管对象(脱离Realm托管)的数据
        List<CarTireEntity> subData = realm.copyFromRealm(sensorEntity.getTires());

        // 更新列表数据
        listAdapter.getData().clear();
        // The adapter's own list is refilled in place rather than replaced, so the adapter keeps
        // the same list instance.
        listAdapter.getData().addAll(subData);
        listAdapter.notifyDataSetChanged();

        // Closed only after copyFromRealm has made the rows independent of this instance.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        // A shared double-click guard drops fast repeated taps on any of these views.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        switch (v.getId()) {
            case R.id.ivCheckAll:
            case R.id.tvCheckAll:
                // Works as a toggle. With 4 rows of which 2 are checked, isAllCheck is false and
                // all 4 become checked; with all 4 checked, all are cleared. On an empty list
                // allMatch is true and the loop does nothing.
                boolean isAllCheck = listAdapter.getData().stream().allMatch(CarTireEntity::isItemCheck);
                for (int i = 0; i < listAdapter.getItemCount(); i++) {
                    listAdapter.getData().get(i).setItemCheck(!isAllCheck);
                }
                listAdapter.notifyDataSetChanged();
                showCheckAllText();
                break;
            case R.id.rtvSetAll:
                // Counts the selected rows, or uses 0 below Android N, which leads to the hint
                // toast.
                long count = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? listAdapter.getData().stream().filter(CarTireEntity::isItemCheck).count() : DEFAULT_VALUE;

                if (count > 0) {
                    XPopup.Builder pop = ValueHelper.configurePopup(new XPopup.Builder(mContext), false, false, true);
                    // The car's type from initView configures the batch popup; confirming applies
                    // all three values to the checked rows.
                    pop.autoOpenSoftInput(true).moveUpToKeyboard(true).asCustom(new SettingAllParamePopup(this, carEntity.getType(), new SettingAllParamePopup.PopupListener() {
                        @Override
                        public void onConfirm(String tireLow, String tireHigh, String temp) {
                            Timber.v(ValueHelper.buildFive("批量设置低压：", tireLow, " 高压：", tireHigh, " 温度：").append(temp).toString());
                            allChangeListData(tireLow, tireHigh, temp);
                        }

                        @Override
                        public void onCancel() {
                        }
                    })).show();
                } else {
                    // Shown when no row is selected.
                    showToast(R.string.tire_mon_hint);
                }

                break;
            case R.id.sbTemp:
                // The popup is anchored at the unit bar. A choice is acted on only if it differs
                // from the stored unit, so unitChangeListData always receives two different
                // indexes.
                ValueHelper.configurePopup(new XPopup.Builder(mContext), true, true, true).atView(viewBinding.sbTemp).asCustom(new ChooseUnitPopup(mContext).setDataList(new ArrayList<>(Arrays.asList("℃", "℉"))).setChoosePosition(SystemConfigUtil.getTpmsTempUnit()).setPopupListener(position -> {
                    if (SystemConfigUtil.getTpmsTempUnit() != position) {
                        int lastPosition = SystemConfigUtil.getTpmsTempUnit();
                        // The new unit is stored before the conversion runs, and lastPosition
                        // keeps the old index so the converter knows the direction.
                        SystemConfigUtil.setTpmsTempUnit(position);
                        unitChangeListData(1, position, lastPosition);
                        viewBinding.sbTemp.setRightText(SystemConfigUtil.getTpmsTempUnit() ==
                                0 ? "℃" : "℉");
                    }
                })).show();
                break;
            case R.id.sbTire:
                // Same flow for pressure units: Kpa, Bar and Psi at indexes 0, 1 and 2.
                ValueHelper.configurePopup(new XPopup.Builder(mContext), true, true, true).atView(viewBinding.sbTire).
                        asCustom(new ChooseUnitPopup(mContext).setDataList(new ArrayList<>(Arrays.asList("Kpa", "Bar", "Psi"))).setChoosePosition(SystemConfigUtil.getTpmsTireUnit()).setPopupListener(position -> {
                            if (SystemConfigUtil.getTpmsTireUnit() != position) {
                                int lastPosition = SystemConfigUtil.getTpmsTireUnit();
                                SystemConfigUtil.setTpmsTireUnit(position);
                                unitChangeListData(2, position, lastPosition);
                                viewBinding.sbTire.setRightText(SystemConfigUtil.getTpmsTireUnit() ==
                                        0 ? "Kpa" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "Bar" : "Psi"));
                            }
                        })).show();
                break;
        }
    }

    /**
     * 更新“批量设置”数据
     *
     * @param tireLow  低压
     * @param tireHigh 高压
     * @param temp     温度
     */
    private void allChangeListData(String tireLow, String tireHigh, String temp) {
        // Set before saving, so a commit that succeeds within 500 ms posts VehicleParamEvent.
        isAllSet = true;

        // Each checked row gets the three values, is unchecked and is recorded for saving.
        // Unchecked rows are left as they are.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            CarTireEntity carTireEntity = listAdapter.getData().get(i);
            if (carTireEntity.isItemCheck()) {
                carTireEntity.setTireLow(tireLow);
                carTireEntity.setTireHigh(tireHigh);
                carTireEntity.setTemp(temp);

                carTireEntity.setItemCheck(false);
                // Key is the sensor position as text, so a later batch on the same position
                // replaces an earlier pending entry.
                String key = String.valueOf(carTireEntity.getSensorPosition());
                modifiedCarTireEntities.put(key, carTireEntity);
                listAdapter.notifyItemChanged(i);
            }
        }

        // Every selected row has just been unchecked, so the select-all icon is reset directly.
        viewBinding.ivCheckAll.setImageResource(R.mipmap.ic_tpms_choose_no);

        // saveData starts an asynchronous write; the flag below is cleared 500 ms later, whether
        // or not that write has finished.
        saveData();
        postDelayed(()->{
            isAllSet = false;
        }, 500);
    }

    /**
     * 统一修改所有车辆的默认数据
     *
     * @param unitType  1 温度单位  2 压力单位
     * @param index     新单位下标
     * @param lastIndex 原单位下标
     */
    private void updateAllCarTireData(int unitType, int index, int lastIndex) {
        // Converts the stored values of every tire row of every car, not only this car, in a
        // background transaction. This keeps all stored limits in the newly selected unit.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Query runs on the background Realm passed to the transaction, so the rows are
                // managed and editable here.
                RealmResults<CarTireEntity> carTireEntityRealmResults = bgRealm.where(CarTireEntity.class).findAll();
                for (CarTireEntity carTireEntity : carTireEntityRealmResults) {
                    if (unitType == 1) { // 温度单位
                        if (index == 0) { // 摄氏度
                            // The temperature changes only between the two scales: Celsius is
                            // index 0 and Fahrenheit is any other index.
                            if (lastIndex == 1) { // “℉" -> "℃"
                                carTireEntity.setTemp(TpmsCmdUtils.temp_F_C(carTireEntity.getTemp()));
                            }
                        } else { // 华氏度
                            if (lastIndex == 0) { // “℃” -> "℉"
                                carTireEntity.setTemp(TpmsCmdUtils.temp_C_F(carTireEntity.getTemp()));
                            }
                        }
                    } else { // 压力单位
                        if (index == 0) { // Kpa
                            if (lastIndex == 1) { // Bar -> Kpa
                                carTireEntity.setTireLow(TpmsCmdUtils.tire_Bar_Kpa(carTireEntity.getTireLow()));
                                carTireEntity.setTireHigh(TpmsCmdUtils.tire_Bar_Kpa(carTireEntity.getTireHigh()));
                            } else { // Psi -> kpa
                                carTireEntity.setTireLow(TpmsCmdUtils.tire_Psi_Kpa(carTireEntity.getTireLow()));
                                carTireEntity.setTireHigh(TpmsCmdUtils.tire_Psi_Kpa(carTireEntity.getTireHigh()));
                            }
                        } else if (index == 1) { // Bar
                            if (lastIndex == 2) { // Psi -> Bar
                                carTireEntity.setTireLow(TpmsCmdUtils.tire_Psi_Bar(carTireEntity.getTireLow()));
                                carTireEntity.setTireHigh(TpmsCmdUtils.tire_Psi_Bar(carTireEntity.getTireHigh()));
                            } else { // Kpa -> Bar
                                carTireEntity.setTireLow(TpmsCmdUtils.tire_Kpa_Bar(carTireEntity.getTireLow()));
                                carTireEntity.setTireHigh(TpmsCmdUtils.tire_Kpa_Bar(carTireEntity.getTireHigh()));
                            }
                        } else { // Psi
                            // Psi is the target. A previous index 0 means kPa; any other is
                            // treated as bar.
                            if (lastIndex == 0) { // Kpa -> Psi
                                carTireEntity.setTireLow(TpmsCmdUtils.tire_Kpa_Psi(carTireEntity.getTireLow()));
                                carTireEntity.setTireHigh(TpmsCmdUtils.tire_Kpa_Psi(carTireEntity.getTireHigh()));
                            } else { // Bar-> Psi
                                carTireEntity.setTireLow(TpmsCmdUtils.tire_Bar_Psi(carTireEntity.getTireLow()));
                                carTireEntity.setTireHigh(TpmsCmdUtils.tire_Bar_Psi(carTireEntity.getTireHigh()));
                            }
                        }
                    }

                    // Writes the converted row back in the same transaction.
                    bgRealm.insertOrUpdate(carTireEntity);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Timber.d("所有车型数据更新成功");
                // Sent only after the whole background transaction has committed.
                EventBus.getDefault().post(new VehicleParamEvent());
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure the transaction is discarded, so no stored row is converted.
                Timber.e("更新所有车型数据失败: %s", error.getMessage());
            }
        });

        // Closing right after starting the asynchronous transaction does not cancel it, since
        // Realm runs it on its own background instance.
        realm.close();
    }

    /**
     * 切换单位时同步更新列表数据
     *
     * @param unitType  1 温度单位  2 压力单位
     * @param index     新单位下标
     * @param lastIndex 原单位下标
     */
    private void unitChangeListData(int unitType, int index, int lastIndex) {
        // The visible rows are detached copies, so they are converted here for display.
        // updateAllCarTireData then converts the stored rows separately. Example: switching bar to
        // kPa runs tire_Bar_Kpa on both limits of each row.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            CarTireEntity carTireEntity = listAdapter.getData().get(i);
            if (unitType == 1) { // 温度单位
                if (index == 0) { // 摄氏度
                    if (lastIndex == 1) { // “℉" -> "℃"
                        carTireEntity.setTemp(TpmsCmdUtils.temp_F_C(carTireEntity.getTemp()));
                    }
                } else { // 华氏度
                    if (lastIndex == 0) { // “℃” -> "℉"
                        carTireEntity.setTemp(TpmsCmdUtils.temp_C_F(carTireEntity.getTemp()));
                    }
                }
            } else { // 压力单位
                if (index == 0) { // Kpa
                    if (lastIndex == 1) { // Bar -> Kpa
                        carTireEntity.setTireLow(TpmsCmdUtils.tire_Bar_Kpa(carTireEntity.getTireLow()));
                        carTireEntity.setTireHigh(TpmsCmdUtils.tire_Bar_Kpa(carTireEntity.getTireHigh()));
                    } else { // Psi -> kpa
                        carTireEntity.setTireLow(TpmsCmdUtils.tire_Psi_Kpa(carTireEntity.getTireLow()));
                        carTireEntity.setTireHigh(TpmsCmdUtils.tire_Psi_Kpa(carTireEntity.getTireHigh()));
                    }
                } else if (index == 1) { // Bar
                    if (lastIndex == 2) { // Psi -> Bar
                        carTireEntity.setTireLow(TpmsCmdUtils.tire_Psi_Bar(carTireEntity.getTireLow()));
                        carTireEntity.setTireHigh(TpmsCmdUtils.tire_Psi_Bar(carTireEntity.getTireHigh()));
                    } else { // Kpa -> Bar
                        carTireEntity.setTireLow(TpmsCmdUtils.tire_Kpa_Bar(carTireEntity.getTireLow()));
                        carTireEntity.setTireHigh(TpmsCmdUtils.tire_Kpa_Bar(carTireEntity.getTireHigh()));
                    }
                } else { // Psi
                    if (lastIndex == 0) { // Kpa -> Psi
                        carTireEntity.setTireLow(TpmsCmdUtils.tire_Kpa_Psi(carTireEntity.getTireLow()));
                        carTireEntity.setTireHigh(TpmsCmdUtils.tire_Kpa_Psi(carTireEntity.getTireHigh()));
                    } else { // Bar-> Psi
                        carTireEntity.setTireLow(TpmsCmdUtils.tire_Bar_Psi(carTireEntity.getTireLow()));
                        carTireEntity.setTireHigh(TpmsCmdUtils.tire_Bar_Psi(carTireEntity.getTireHigh()));
                    }
                }
            }
        }

        // All rows may have changed, so the whole list is redrawn before the database conversion
        // is started.
        listAdapter.notifyDataSetChanged();
        updateAllCarTireData(unitType, index, lastIndex);
    }

    /**
     * 根据选中数量刷新全选图标
     */
    private void showCheckAllText() {
        // The icon shows as checked only when at least one row exists and every row is checked.
        // With 4 rows all checked it is checked; with 3 of 4 checked, or an empty list, it is not.
        long count = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? listAdapter.getData().stream().filter(CarTireEntity::isItemCheck).count() : DEFAULT_VALUE;
        if (count > 0 && count == listAdapter.getItemCount()) {
            viewBinding.ivCheckAll.setImageResource(R.mipmap.ic_tpms_choose_yes);
        } else {
            viewBinding.ivCheckAll.setImageResource(R.mipmap.ic_tpms_choose_no);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending batch rows when the screen is destroyed.
        modifiedCarTireEntities.clear();
        modifiedCarTireEntities = null;

        super.onDestroy();
    }

    /**
     * 将修改的数据保存到数据库
     */
    private void saveData() {
        // Does nothing but log when no batch rows are pending.
        if (modifiedCarTireEntities.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    // Each pending detached row is upserted with Realm's insertOrUpdate, which
                    // overwrites the stored object with the same primary key with all of the row's
                    // fields.
                    for (Map.Entry<String, CarTireEntity> info : modifiedCarTireEntities.entrySet()) {
                        // 更新数据库数据
                        CarTireEntity carTireEntity = info.getValue();
                        Timber.d(GsonUtils.toJson(carTireEntity));

                        carTireEntity.setTireLow(carTireEntity.getTireLow());
                        carTireEntity.setTireHigh(carTireEntity.getTireHigh());
                        carTireEntity.setTemp(carTireEntity.getTemp());
                        bgRealm.insertOrUpdate(carTireEntity);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    Timber.d("数据库更新成功");
                    // The map is cleared only on success; after a failure the entries stay pending
                    // and are written again by the next save.
                    modifiedCarTireEntities.clear();
                    // The event is sent only when this save comes from a batch setting still
                    // inside its 500 ms window.
                    if(isAllSet){
                        // 通知数据已更新
                        EventBus.getDefault().post(new VehicleParamEvent());
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    // On failure nothing is written, and the entries stay in the map.
                    Timber.d("数据库更新失败");
                }
            });
            realm.close();
        } else {
            // Logged when saveData is called with nothing pending.
            Timber.e("没有数据更新");
        }
    }
}
