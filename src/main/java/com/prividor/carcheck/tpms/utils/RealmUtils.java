/*
 * Keeps tire-pressure monitoring data in the default Realm. Live sensor readings update a tire
 * record and its alarm flags. Lookup helpers find cars and tires by car id, position, sensor id or
 * MAC. Two bulk importers rebuild cars and their tires from a JSON array. Every method opens its
 * own default Realm instance and closes it before returning, so each object handed back is a copy
 * made with copyFromRealm. Alarm state lives in each CarTireEntity's error flags and last-alarm
 * timestamps: handleDirectCmd sets and clears them, while deleteSensorID and the importers reset
 * them.
 */
package com.prividor.carcheck.tpms.utils;

import app.text.ValueHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 数据库操作
 */
public class RealmUtils {

//-----------------更新实时数据-start ------------------

    /**
     * 保存最后的传感器数据到数据库
     */
    public static void saveLastSensorData(final String sensorId, String tire, String temp){
        // The raw tire value is stored as the kPa field and the raw temp as the Celsius field; the
        // bar, psi and Fahrenheit forms are derived up front, so the record holds the reading in
        // every unit whatever the current unit setting is.
        final String tireBar = TpmsCmdUtils.tire_Kpa_Bar(tire);
        final String tirePsi = TpmsCmdUtils.tire_Kpa_Psi(tire);
        final String tempF = TpmsCmdUtils.temp_C_F(temp);
        final String tireKpa = tire;
        final String tempC = temp;

        // Opened for this call only; carTireEntity below is a managed object of this instance, so
        // it is used only before realm.close().
        Realm realm = Realm.getDefaultInstance();

        // Only the first tire row with this sensorId is updated; when none matches, the
        // transaction below still runs but writes nothing.
        CarTireEntity carTireEntity = realm.where(CarTireEntity.class).equalTo("sensorId", sensorId).findFirst();

        if (carTireEntity != null) {
            // copyFromRealm gives Gson a plain copy of the field values to serialise for the debug
            // log.
            Timber.d("查询的传感器对象 %s", GsonUtils.toJson(realm.copyFromRealm(carTireEntity)));
        }

        // executeTransaction commits all the setters as one write, or cancels them all if one
        // throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (carTireEntity != null) {
                    carTireEntity.setLastTireKpa(tireKpa);
                    carTireEntity.setLastTireBar(tireBar);
                    carTireEntity.setLastTirePsi(tirePsi);
                    carTireEntity.setLastTempC(tempC);
                    carTireEntity.setLastTempF(tempF);
                    // lastTime is the phone's clock in milliseconds when the value is saved, not a
                    // time sent by the sensor.
                    carTireEntity.setLastTime(TimeUtils.getNowMills());
                    Timber.d("保存传感器记录 传感器ID %s", sensorId);
                }
            }
        });
        // Closing after the transaction has finished; the managed carTireEntity does not leave
        // this method.
        realm.close();
    }

   /**
    * 直连模式，解析最新数据
    * 记录报警和提示低压
    * 可以判断温度进行报警
    */
    public static void handleDirectCmd(String mac, final String tire, final String temp){
        // Finds the tire bound to mac and converts the new pressure and temperature to the
        // configured units. It then compares them with that tire's stored limits and sets or
        // clears the pressure, temperature and battery error flags, with alarm timestamps that
        // limit how often an alarm is raised again.
        Timber.v("handleDirectCmd --- " + "MAC地址："
                + mac + " " + "胎压：" + tire + " 温度：" + temp);

        // Both values must be non-blank; isTrimEmpty treats null and whitespace-only text as
        // empty, and in that case no realm is opened and nothing is written.
        if(!StringUtils.isTrimEmpty(tire) && !StringUtils.isTrimEmpty(temp)){

            Realm realm = Realm.getDefaultInstance();

            // Matching is by sensorMac across all cars; if several tires share one MAC, only the
            // first row found is checked.
            final CarTireEntity carTire = realm.where(CarTireEntity.class)
                    .equalTo("sensorMac", mac).findFirst();

            if (carTire == null){
                Timber.e("handleDirectCmd --- 直连模式绑定传感器，修改数据库，但查询出来对象为空，return掉");
                // The instance is closed here too, because this early return skips the close at
                // the end.
                realm.close();
                return;
            }

            String sensorId = carTire.getSensorId();
            // battery is the value already stored on the record, not part of this reading; it
            // feeds the battery check further down.
            String battery = carTire.getBattery();

            Timber.v("handleDirectCmd --- " + "MAC地址："
                    + mac + " " + "传感器ID: "+ sensorId + "  胎压：" + tire + "  温度：" + temp + "  电量：" + battery);

            // 转为BigDecimal，方便与保存到数据库的字符串参与计算

            BigDecimal tireNew = null;
            // Unit setting 0 keeps the incoming value, 1 converts it with tire_Kpa_Bar, and any
            // other value converts it with tire_Kpa_Psi. The importers pick tireLow/tireHigh by
            // the same setting, so both sides are compared in one unit; e.g. setting 1 with
            // carType 5 gives limits "1.8" and "3".
            if(SystemConfigUtil.getTpmsTireUnit() == 0){
                tireNew = new BigDecimal(tire);
            }else if(SystemConfigUtil.getTpmsTireUnit() == 1){
                tireNew = new BigDecimal(TpmsCmdUtils.tire_Kpa_Bar(tire));
            }else {
                tireNew = new BigDecimal(TpmsCmdUtils.tire_Kpa_Psi(tire));
            }

            String tempNew = temp;
            // The temperature is kept as received for setting 0 and converted with temp_C_F
            // otherwise, matching the "80" or "176" limit the importers write.
            if(SystemConfigUtil.getTpmsTempUnit() != 0){
                tempNew = TpmsCmdUtils.temp_C_F(temp);
            }

            // The limits are stored as strings. BigDecimal.compareTo ignores scale, so "3" and
            // "3.00" compare equal, and a reading exactly on a limit counts as in range.
            BigDecimal tireLow = new BigDecimal(carTire.getTireLow());
            BigDecimal tireHigh = new BigDecimal(carTire.getTireHigh());

            BigDecimal tempBig = new BigDecimal(carTire.getTemp());
            BigDecimal temp2 = new BigDecimal(tempNew);

            final long nowDate = System.currentTimeMillis();
            // The alarm interval setting is multiplied by 60 * 1000 so it can be compared with
            // millisecond differences; e.g. a setting of 5 gives 300000 ms.
            final long timeInterval = SystemConfigUtil.getTpmsAlarmInterval() * 60 * 1000;

            // 处理报警业务
            if (tireNew.compareTo(tireLow) < 0) {  //当前获取数据小于预警值--低气压
                // A stored time of 0 or less means no alarm is pending, so the alarm fires at
                // once; otherwise it fires again only after a full interval. Example: last alarm
                // at 1000000, now 1200000, interval 300000 → a gap of 200000 < 300000, so the else
                // branch runs and the timestamp is left as it was.
                if (carTire.getTireAlarmLastTime() <= 0 || (nowDate - carTire.getTireAlarmLastTime()) >= timeInterval) {
                    // 最后一次报警时间等于0或者当前时间-最后一次报警时间不小于报警间隔时间，需要进行低气压报警
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Writing nowDate starts a new interval. The low and high branches
                            // share tireAlarmLastTime, so a low alarm also holds back a high alarm
                            // that follows within the interval.
                            carTire.setTireAlarmLastTime(nowDate);
                            carTire.setTireError(true);
                        }
                    });
                } else {
                    // Inside the interval the error flag is still set, but the timestamp is not
                    // moved, so the interval keeps counting from the first alarm.
                    Timber.e("胎压低压报警，还在报警间隔时间内，不进行提示");
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setTireError(true);
                        }
                    });
                }
            } else if (tireNew.compareTo(tireHigh) > 0) { // 当前获取数据大于预警值--高气压
                // Reached only when the reading is not below tireLow; it uses the same throttle
                // rule and the same timestamp field as the low branch.
                if (carTire.getTireAlarmLastTime() <= 0 || (nowDate - carTire.getTireAlarmLastTime()) >= timeInterval) {
                    // 最后一次报警时间等于0或者当前时间-最后一次报警时间不小于报警间隔时间，需要进行高气压报警
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setTireAlarmLastTime(nowDate);
                            carTire.setTireError(true);
                        }
                    });
                } else {
                    Timber.e("胎压高压报警，还在报警间隔时间内，不进行提示");
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setTireError(true);
                        }
                    });
                }
            } else {
                // 恢复正常
                if (carTire.isTireError()) {
                    // The reading is back inside tireLow..tireHigh, limits included. The write
                    // happens only when an error was flagged, so in-range readings cause no
                    // transaction. Resetting the time to 0 lets the next out-of-range reading
                    // alarm at once instead of waiting out the interval.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setTireAlarmLastTime(0);
                            carTire.setTireError(false);
                        }
                    });
                }
            }


            // Temperature has only an upper limit. temp2 is in the unit chosen above and tempBig
            // is the stored limit; e.g. 85 against "80" with setting 0 raises the alarm, while
            // exactly 80 does not.
            if(temp2.compareTo(tempBig) > 0) {
                // 温度高温报警
                if (carTire.getTempAlarmLastTime() <= 0 || (nowDate - carTire.getTempAlarmLastTime()) >= timeInterval) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setTempAlarmLastTime(nowDate);
                            carTire.setTempError(true);
                        }
                    });
                } else {
                    // Unlike the pressure branches, nothing is written inside the interval, so
                    // tempError keeps whatever value it already has.
                    Timber.e("温度报警，还在报警间隔时间内，不进行提示");
                }
            } else {
                // 恢复正常
                if (carTire.isTempError()) {
                    // Same reset rule as pressure: a time of 0 lets the next reading over the
                    // limit alarm at once.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setTempAlarmLastTime(0);
                            carTire.setTempError(false);
                        }
                    });
                }
            }

            // The stored battery string is parsed as a double and compared with 2.4; parseDouble
            // throws on null or non-numeric text.
            if(Double.parseDouble(battery) < 2.4){
                // 电量预警
                if (carTire.getBarAlarmLastTime() <= 0 || (nowDate - carTire.getBarAlarmLastTime()) >= timeInterval) {
                    // The battery alarm uses barAlarmLastTime and batError with the shared
                    // interval; as with temperature, nothing is written inside the interval.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setBarAlarmLastTime(nowDate);
                            carTire.setBatError(true);
                        }
                    });
                } else {
                    Timber.e("电量报警，还在报警间隔时间内，不进行提示");
                }
            } else {
                // 恢复正常
                if (carTire.isBatError()) {
                    // Clearing resets barAlarmLastTime to 0, so a later low reading alarms at
                    // once.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            carTire.setBarAlarmLastTime(0);
                            carTire.setBatError(false);
                        }
                    });
                }
            }
            // Each flag change above is its own transaction, so the pressure, temperature and
            // battery updates are committed one by one, not as one unit.
            realm.close();
        }else {
            Timber.e("handleDirectCmd --- 胎压或温度为空，不存最新的数据");
        }
    }

//-----------------更新实时数据-end ------------------

//-----------------数据库操作-start ------------------

    // 查询轮胎方位的所有信息
    public static CarTireEntity findCarPositionData(long carId,int position){
        // Builds a tire query by passing "sensorPosition" and position to
        // ValueHelper.equalToIntAnd, then gets one row from ValueHelper.findFirstByLong with carId
        // and "carId".
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarTireEntity> realmQuery = realm.where(CarTireEntity.class);

        realmQuery = ValueHelper.equalToIntAnd(position,realmQuery,"sensorPosition");

        CarTireEntity carEntity = (CarTireEntity) ValueHelper.findFirstByLong(carId, realmQuery, "carId");

        // The copy is taken before close, because the managed row can't be read once its instance
        // is closed; callers get a copy they may keep.
        CarTireEntity data = realm.copyFromRealm(carEntity);

        realm.close();
        return data;
    }

    // 根据车ID查询车辆信息
    public static CarEntity findCarEntity(long carId){
        // Looks up the car whose "id" matches carId through ValueHelper.findFirstByLong and
        // returns a copy made before the instance is closed.
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarEntity> realmQuery = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId,realmQuery, "id");

        CarEntity data = realm.copyFromRealm(carEntity);

        realm.close();
        return data;
    }

    // 根据车ID查询直连mac地址是否存在于车内
    public static boolean findCarEntityDirectIsSensrorId(long carId,String sensorMac){
        // Searches only this car's tires list, not the whole tire table, so a MAC bound to a
        // different car gives false.
        boolean isSensorId = false;
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarEntity> realmQuery = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId,realmQuery, "id");

        RealmList<CarTireEntity> tires = carEntity.getTires();

        CarTireEntity tire = tires.where().equalTo("sensorMac", sensorMac).findFirst();

        if(null != tire){
            isSensorId = true;
        }
        // Only a boolean leaves the method, so no managed object is used after close.
        realm.close();
        return isSensorId;
    }

    // 根据车ID查询传感器ID是否存在于车内
    public static boolean findCarEntityIsSensrorId(long carId,String sensorId){
        // Same as the MAC check, but it matches sensorId within this car's tires; an id bound to
        // another car gives false.
        boolean isSensorId = false;
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarEntity> realmQuery = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId,realmQuery, "id");

        RealmList<CarTireEntity> tires = carEntity.getTires();

        CarTireEntity tire = tires.where().equalTo("sensorId", sensorId).findFirst();

        if(null != tire){
            isSensorId = true;
        }
        realm.close();
        return isSensorId;
    }

    // 根据传感器ID获取车辆信息
    public static CarEntity findSensorInfo(String sensorId){
        // Two-step lookup: the tire is found by sensorId across all cars, and its carId then
        // selects the car; when several tires share the id, the first one decides.
        Realm realm = Realm.getDefaultInstance();
        CarEntity carEntity;
        // 查询传感器ID信息，方便后面查询对应车ID
        CarTireEntity tire = realm.where(CarTireEntity.class)
                .equalTo("sensorId", sensorId).findFirst();

        // 根据车ID查询车辆信息
        carEntity = realm.where(CarEntity.class).equalTo("id", tire.getCarId()).findFirst();

        // Copied before close so the caller can still read the car and its tires list afterwards.
        carEntity = realm.copyFromRealm(carEntity);

        realm.close();

        return carEntity;
    }

    // 查询传感器ID是否已绑定车辆
    public static boolean findCarIsSensorId(String sensorId){
        // Counts matching tire rows across every car, so any count above zero means the id is
        // bound somewhere, and a double binding also gives true.
        Realm realm = Realm.getDefaultInstance();
        long num2 = 0; // 查询数
        // 查询传感器ID所绑定的车，如果大于0，表示已绑定
        RealmQuery<CarTireEntity> realmQuery = realm.where(CarTireEntity.class);
        num2 = realmQuery.equalTo("sensorId", sensorId).count();

        realm.close();

        if (num2 > 0) {
            return true;
        } else {
            return false;
        }
    }

    // 删除传感器ID
    public static void deleteSensorID(long carId,int position) {
        // The tire slot stays in place; only its sensor binding, last readings, error flags and
        // alarm timestamps are cleared, so the position can be bound again.
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarTireEntity> realmQuery = realm.where(CarTireEntity.class);

        realmQuery = ValueHelper.equalToIntAnd(position,realmQuery,"sensorPosition");

        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByLong(carId,realmQuery, "carId");

        // All fields are cleared in one transaction, so the slot is never stored half cleared.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                carTireEntity.setSensorId(null);
                carTireEntity.setSensorMac(null);
                carTireEntity.setBattery(null);
                carTireEntity.setBatError(false);
                carTireEntity.setLeakError(false);
                carTireEntity.setTireError(false);
                carTireEntity.setTempError(false);
                carTireEntity.setWifiLost(false);
                carTireEntity.setLastTempC(null);
                carTireEntity.setLastTempF(null);
                carTireEntity.setLastTime(0);
                carTireEntity.setLastTireBar(null);
                carTireEntity.setLastTirePsi(null);
                carTireEntity.setLastTireKpa(null);
                carTireEntity.setLeakAlarmLastTime(0);
                carTireEntity.setTireAlarmLastTime(0);
                carTireEntity.setTempAlarmLastTime(0);
                carTireEntity.setBarAlarmLastTime(0);
            }
        });

        // 每次删除传感器ID，都需要遍历是否所有传感器ID都已删除
        // 如果都删除了，需要设置车的传感器类型为0

        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId, realm.where(CarEntity.class), "id");

        // Starts true, so a car with no tires, or whose every sensorId is null, empty or
        // whitespace, counts as having no sensor bound.
        boolean isAllSensorId = true; // 所有传感器ID已删除状态

        // The loop also sees the slot just cleared, which now reads null; it stops at the first
        // tire that still has a sensor id.
        for(CarTireEntity tire : carEntity.getTires()){
            if(!StringUtils.isTrimEmpty(tire.getSensorId())){
                isAllSensorId = false;
                break;
            }
        }

        if(isAllSensorId){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Timber.d("所有轮胎传感器都删除了，sensortype设置为0");
                    // sensorType 0 is written only when no tire of the car keeps a sensor;
                    // otherwise the stored type is left unchanged.
                    carEntity.setSensorType(0);
                }
            });
        }
        // Closed after both transactions, since carEntity and carTireEntity belong to this
        // instance.
        realm.close();
    }

    // 查询轮胎方位的传感器是否未绑定
    public static boolean findCarPositionSensor(long carId,int position){
        // Returns true when the slot at this position has no sensor: sensorId is null, empty or
        // whitespace only.
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarTireEntity> realmQuery = realm.where(CarTireEntity.class);

        realmQuery = ValueHelper.equalToIntAnd(position,realmQuery,"sensorPosition");

        CarTireEntity carTireEntity = (CarTireEntity) ValueHelper.findFirstByLong(carId, realmQuery, "carId");

        boolean isEmpty = StringUtils.isTrimEmpty(carTireEntity.getSensorId());

        realm.close();

        return isEmpty;
    }

    // 查询某车的传感器类型
    public static int findCarSensorType(long carId) {
        // The car is copied before close, and the type is read from the copy after the instance is
        // closed.
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarEntity> realmQuery = realm.where(CarEntity.class);

        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId,realmQuery, "id");

        CarEntity data = realm.copyFromRealm(carEntity);

        realm.close();

        return data.getSensorType();
    }

    // 根据传感器ID查询某车的轮胎
    public static CarTireEntity findCarTireEntity(long carId,String sensorId){
        // Finds the tire with sensorId among this car's tires only, then returns a copy made
        // before close.
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<CarEntity> realmQuery = realm.where(CarEntity.class);
        CarEntity carEntity = (CarEntity) ValueHelper.findFirstByLong(carId,realmQuery, "id");

        RealmList<CarTireEntity> tires = carEntity.getTires();

        CarTireEntity tire = tires.where().equalTo("sensorId", sensorId).findFirst();

        tire = realm.copyFromRealm(tire);

        realm.close();

        return tire;
    }

    // 更新总数据库信息
    public static boolean updateRealmData(String dataStr) {

        // Imports a JSON array of cars, each with a "tires" array, in one transaction. A missing
        // key, wrong type or duplicate primary key throws; the catch then cancels the whole
        // transaction and false is returned, so all cars are written or none.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // Begun explicitly so the whole outer loop is atomic; it is committed only after the
            // last car.
            realm.beginTransaction();

            // 解析JSON数据，库中字符串"null"的值转为null
            JSONArray array = new JSONArray(dataStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // createObject with a primary key throws if a row with that id already exists, so
                // these ids must not already be in the table.
                CarEntity carObj = realm.createObject(CarEntity.class, json.getLong("id"));
                carObj.setCreateTime(json.getLong("createTime"));
                carObj.setSort(json.getLong("sort"));
                carObj.setType(json.getInt("type"));
                carObj.setName(json.getString("name"));
                carObj.setLicense(json.getString("license"));
                carObj.setModel(json.getString("model"));
                carObj.setAvatarLocal(json.getInt("avatarLocal"));
                // The avatar is never taken from the JSON; it is always stored as null.
                carObj.setAvatar(null);
                carObj.setSensorType(json.getInt("sensorType"));

                JSONArray jsonTire = json.getJSONArray("tires");
                // A new unmanaged list collects the managed tire objects, and setTires then links
                // them to the car in JSON order.
                RealmList<CarTireEntity> carTires = new RealmList<>();

                for (int j = 0; j < jsonTire.length(); j++) {
                    JSONObject jsonTire2 = jsonTire.getJSONObject(j);
                    CarTireEntity carTire = realm.createObject(CarTireEntity.class, jsonTire2.getLong("id"));
                    carTire.setSort(jsonTire2.getLong("sort"));
                    carTire.setCarId(jsonTire2.getLong("carId"));
                    carTire.setCarType(jsonTire2.getInt("carType"));

                    // org.json's getString returns the text "null" for a JSON null value, so that
                    // text is stored as a real null; a genuine string "null" is mapped the same
                    // way.
                    if(StringUtils.equals("null", jsonTire2.getString("sensorId"))){
                        carTire.setSensorId(null);
                    }else {
                        carTire.setSensorId(jsonTire2.getString("sensorId"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("sensorMac"))){
                        carTire.setSensorMac(null);
                    }else {
                        carTire.setSensorMac(jsonTire2.getString("sensorMac"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("sensorMac"))){
                        carTire.setSensorMac(null);
                    }else {
                        carTire.setSensorMac(jsonTire2.getString("sensorMac"));
                    }

                    carTire.setSensorPosition(jsonTire2.getInt("sensorPosition"));

                    if(StringUtils.equals("null", jsonTire2.getString("defaultTireHigh"))){
                        carTire.setDefaultTireHigh(null);
                    }else {
                        carTire.setDefaultTireHigh(jsonTire2.getString("defaultTireHigh"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("defaultTireLow"))){
                        carTire.setDefaultTireLow(null);
                    }else {
                        carTire.setDefaultTireLow(jsonTire2.getString("defaultTireLow"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("defaultTemp"))){
                        carTire.setDefaultTemp(null);
                    }else {
                        carTire.setDefaultTemp(jsonTire2.getString("defaultTemp"));
                    }

                    // The limits are not read from the JSON. carType 1 or 5 takes the first set
                    // and any other type the second; tire unit 0 picks the first string, 1 the
                    // second and any other the third. E.g. carType 2 with unit 1 gives high
                    // "10.34" and low "6.9".
                    if(jsonTire2.getInt("carType") == 1 || jsonTire2.getInt("carType") == 5) {
                        carTire.setTireHigh(SystemConfigUtil.getTpmsTireUnit() == 0 ? "300" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "3" : "43.5"));
                        carTire.setTireLow(SystemConfigUtil.getTpmsTireUnit() == 0 ? "180" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "1.8" : "26.1"));
                    }else {
                        carTire.setTireHigh(SystemConfigUtil.getTpmsTireUnit() == 0 ? "1034" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "10.34" : "150.0"));
                        carTire.setTireLow(SystemConfigUtil.getTpmsTireUnit() == 0 ? "690" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "6.9" : "100.1"));
                    }

                    // The temperature limit is "80" for unit 0 and "176" otherwise;
                    // handleDirectCmd compares readings against it.
                    carTire.setTemp(SystemConfigUtil.getTpmsTempUnit() == 0 ? "80" : "176");

                    if(StringUtils.equals("null", jsonTire2.getString("battery"))){
                        carTire.setBattery(null);
                    }else {
                        carTire.setBattery(jsonTire2.getString("battery"));
                    }

                    // Alarm timestamps and error flags are copied as given, so throttling in
                    // handleDirectCmd carries on from the imported state.
                    carTire.setLeakAlarmLastTime(jsonTire2.getLong("leakAlarmLastTime"));
                    carTire.setTireAlarmLastTime(jsonTire2.getLong("tireAlarmLastTime"));
                    carTire.setTempAlarmLastTime(jsonTire2.getLong("tempAlarmLastTime"));
                    carTire.setBarAlarmLastTime(jsonTire2.getLong("barAlarmLastTime"));

                    // getBoolean accepts JSON booleans or the strings "true"/"false"; any other
                    // value throws, and the whole import is rolled back.
                    carTire.setLeakError(jsonTire2.getBoolean("isLeakError"));
                    carTire.setTireError(jsonTire2.getBoolean("isTireError"));
                    carTire.setTempError(jsonTire2.getBoolean("isTempError"));
                    carTire.setBatError(jsonTire2.getBoolean("isBatError"));
                    carTire.setWifiLost(jsonTire2.getBoolean("isWifiLost"));

                    if(StringUtils.equals("null", jsonTire2.getString("lastTireKpa"))){
                        carTire.setLastTireKpa(null);
                    }else {
                        carTire.setLastTireKpa(jsonTire2.getString("lastTireKpa"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("lastTireBar"))){
                        carTire.setLastTireBar(null);
                    }else {
                        carTire.setLastTireBar(jsonTire2.getString("lastTireBar"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("lastTirePsi"))){
                        carTire.setLastTirePsi(null);
                    }else {
                        carTire.setLastTirePsi(jsonTire2.getString("lastTirePsi"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("lastTempC"))){
                        carTire.setLastTempC(null);
                    }else {
                        carTire.setLastTempC(jsonTire2.getString("lastTempC"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("lastTempF"))){
                        carTire.setLastTempF(null);
                    }else {
                        carTire.setLastTempF(jsonTire2.getString("lastTempF"));
                    }

                    carTire.setLastTime(jsonTire2.getLong("lastTime"));

                    carTires.add(carTire);
                }

                carObj.setTires(carTires);
            }
            // Committing here makes every car and tire visible together.
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // realm is null when getDefaultInstance itself failed, and the isInTransaction check
            // keeps cancelTransaction from being called when no transaction is open.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            return false;
        } finally {
            // Runs on both the success and the failure path, after the return value has been
            // decided.
            if (realm != null) {
                realm.close();
            }
        }
    }


    // 更新总数据库信息，报警状态和最新数据重置
    public static boolean updateRealmData2(String dataStr) {

        // Follows the same import and rollback rules as updateRealmData, but takes only identity,
        // binding, position and battery from the JSON; the default limits, alarm timestamps, error
        // flags and last readings are reset.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.beginTransaction();

            // 解析JSON数据，库中字符串"null"的值转为null
            JSONArray array = new JSONArray(dataStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                CarEntity carObj = realm.createObject(CarEntity.class, json.getLong("id"));
                carObj.setCreateTime(json.getLong("createTime"));
                carObj.setSort(json.getLong("sort"));
                carObj.setType(json.getInt("type"));
                carObj.setName(json.getString("name"));
                carObj.setLicense(json.getString("license"));
                carObj.setModel(json.getString("model"));
                carObj.setAvatarLocal(json.getInt("avatarLocal"));
                carObj.setAvatar(null);
                carObj.setSensorType(json.getInt("sensorType"));

                JSONArray jsonTire = json.getJSONArray("tires");
                RealmList<CarTireEntity> carTires = new RealmList<>();

                for (int j = 0; j < jsonTire.length(); j++) {
                    JSONObject jsonTire2 = jsonTire.getJSONObject(j);
                    CarTireEntity carTire = realm.createObject(CarTireEntity.class, jsonTire2.getLong("id"));
                    carTire.setSort(jsonTire2.getLong("sort"));
                    carTire.setCarId(jsonTire2.getLong("carId"));
                    carTire.setCarType(jsonTire2.getInt("carType"));

                    if(StringUtils.equals("null", jsonTire2.getString("sensorId"))){
                        carTire.setSensorId(null);
                    }else {
                        carTire.setSensorId(jsonTire2.getString("sensorId"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("sensorMac"))){
                        carTire.setSensorMac(null);
                    }else {
                        carTire.setSensorMac(jsonTire2.getString("sensorMac"));
                    }

                    if(StringUtils.equals("null", jsonTire2.getString("sensorMac"))){
                        carTire.setSensorMac(null);
                    }else {
                        carTire.setSensorMac(jsonTire2.getString("sensorMac"));
                    }

                    carTire.setSensorPosition(jsonTire2.getInt("sensorPosition"));

                    // The default limits are dropped, so only tireHigh, tireLow and temp below
                    // hold limits after this import.
                    carTire.setDefaultTireHigh(null);
                    carTire.setDefaultTireLow(null);
                    carTire.setDefaultTemp(null);

                    if(jsonTire2.getInt("carType") == 1 || jsonTire2.getInt("carType") == 5) {
                        carTire.setTireHigh(SystemConfigUtil.getTpmsTireUnit() == 0 ? "300" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "3" : "43.5"));
                        carTire.setTireLow(SystemConfigUtil.getTpmsTireUnit() == 0 ? "180" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "1.8" : "26.1"));
                    }else {
                        carTire.setTireHigh(SystemConfigUtil.getTpmsTireUnit() == 0 ? "1034" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "10.34" : "150.0"));
                        carTire.setTireLow(SystemConfigUtil.getTpmsTireUnit() == 0 ? "690" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "6.9" : "100.1"));
                    }

                    carTire.setTemp(SystemConfigUtil.getTpmsTempUnit() == 0 ? "80" : "176");

                    if(StringUtils.equals("null", jsonTire2.getString("battery"))){
                        carTire.setBattery(null);
                    }else {
                        carTire.setBattery(jsonTire2.getString("battery"));
                    }

                    // Zero timestamps mean the first out-of-range reading after the import alarms
                    // at once in handleDirectCmd.
                    carTire.setLeakAlarmLastTime(0);
                    carTire.setTireAlarmLastTime(0);
                    carTire.setTempAlarmLastTime(0);
                    carTire.setBarAlarmLastTime(0);

                    carTire.setLeakError(false);
                    carTire.setTireError(false);
                    carTire.setTempError(false);
                    carTire.setBatError(false);
                    carTire.setWifiLost(false);

                    // The last readings are cleared and lastTime is set to 0, so no earlier
                    // reading survives the import.
                    carTire.setLastTireKpa(null);
                    carTire.setLastTireBar(null);
                    carTire.setLastTirePsi(null);
                    carTire.setLastTempC(null);
                    carTire.setLastTempF(null);
                    carTire.setLastTime(0);

                    carTires.add(carTire);
                }

                carObj.setTires(carTires);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }



//-----------------数据库操作-end ------------------

}
