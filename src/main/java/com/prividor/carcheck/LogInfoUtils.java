/*
 * Static helpers that each open the default Realm, build one new entity, save it with
 * copyToRealmOrUpdate inside a synchronous transaction, and then close the Realm. All but
 * addStimulateLog set the new row's id and sort by reading the current maximum of each column and
 * adding one, so both start at 1 in an empty table. addStimulateLog uses the caller's record id
 * instead. addCarList also creates the car's tire rows in the same transaction. Every method
 * catches any exception, prints its stack trace and reports failure through its return value,
 * either false or -1.
 */
package com.prividor.carcheck;

import com.blankj.utilcode.util.TimeUtils;
import com.prividor.carcheck.entity.realm.AddRecordEntity;
import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.entity.realm.HistoryEntity;
import com.prividor.carcheck.entity.realm.HistoryFactoryEntity;
import com.prividor.carcheck.tpms.realm.CarEntity;
import com.prividor.carcheck.tpms.realm.CarTireEntity;
import com.prividor.carcheck.tpms.realm.SensorRecordEntity;
import com.prividor.carcheck.utils.CmdUtils;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.math.BigDecimal;

public class LogInfoUtils {
    /**
     * Writes the tire values into exactly one of five slots of the car type record with id
     * recordId. The frame must hold at least 19 bytes because indexes 2 and 12 to 18 are read; a
     * shorter frame throws inside the try, so false is returned.
     */
    public static boolean addStimulateLog(byte[] frame, String recordId, String sensorId, String psi, String temp, boolean hexId, int tireType, boolean tempC) {
        try {
            Realm realm = Realm.getDefaultInstance();
            CarTypeRecordEntity carTypeRecordEntity = new CarTypeRecordEntity();
            carTypeRecordEntity.setId(recordId);
            // Byte 2 picks the slot: 0x10 gives slot 1, 0x11 slot 2, 0x21 slot 3 and 0x20 slot 4.
            // Any other value falls through to slot 5.
            if (frame[2] == 0x10) {
                //左前胎
                carTypeRecordEntity.setId1(sensorId);
                carTypeRecordEntity.setPsi1(psi);
                carTypeRecordEntity.setTemp1(temp);
                // Byte 18 gives the frequency string: 0x00 stores "315", 0x01 stores "433", and
                // any other value stores an empty string.
                carTypeRecordEntity.setMhz1(frame[18] == 0x00 ? "315" : (frame[18] == 0x01 ? "433" : ""));
                carTypeRecordEntity.setHexId1(hexId);
                carTypeRecordEntity.setTireType1(tireType);
                carTypeRecordEntity.setTempC1(tempC);
                // The (byte) casts are needed because Java bytes are signed; without them
                // frame[16] would be compared with the int 255 and never match. The flag is true
                // only for the pair 0xFF then 0xFE.
                carTypeRecordEntity.setCellEmpty1(frame[16] == (byte) 0xFF && frame[17] == (byte) 0xFE);
                // Passes bytes 12, 13 and 15 to CmdUtils, skipping byte 14.
                carTypeRecordEntity.setLeftFrontTireWendu(CmdUtils.getByte3ToHexString(frame[12], frame[13], frame[15]));
            } else if (frame[2] == 0x11) {
                //右前胎
                carTypeRecordEntity.setId2(sensorId);
                carTypeRecordEntity.setPsi2(psi);
                carTypeRecordEntity.setTemp2(temp);
                carTypeRecordEntity.setMhz2(frame[18] == 0x00 ? "315" : (frame[18] == 0x01 ? "433" : ""));
                carTypeRecordEntity.setHexId2(hexId);
                carTypeRecordEntity.setTireType2(tireType);
                carTypeRecordEntity.setTempC2(tempC);
                carTypeRecordEntity.setCellEmpty2(frame[16] == (byte) 0xFF && frame[17] == (byte) 0xFE);
                carTypeRecordEntity.setRightFrontTireWendu(CmdUtils.getByte3ToHexString(frame[12], frame[13], frame[15]));
            } else if (frame[2] == 0x21) {
                //右后胎
                carTypeRecordEntity.setId3(sensorId);
                carTypeRecordEntity.setPsi3(psi);
                carTypeRecordEntity.setTemp3(temp);
                carTypeRecordEntity.setMhz3(frame[18] == 0x00 ? "315" : (frame[18] == 0x01 ? "433" : ""));
                carTypeRecordEntity.setHexId3(hexId);
                carTypeRecordEntity.setTireType3(tireType);
                carTypeRecordEntity.setTempC3(tempC);
                carTypeRecordEntity.setCellEmpty3(frame[16] == (byte) 0xFF && frame[17] == (byte) 0xFE);
                carTypeRecordEntity.setRightBackTireWendu(CmdUtils.getByte3ToHexString(frame[12], frame[13], frame[15]));
            } else if (frame[2] == 0x20) {
                //左后胎
                carTypeRecordEntity.setId4(sensorId);
                carTypeRecordEntity.setPsi4(psi);
                carTypeRecordEntity.setTemp4(temp);
                carTypeRecordEntity.setMhz4(frame[18] == 0x00 ? "315" : (frame[18] == 0x01 ? "433" : ""));
                carTypeRecordEntity.setHexId4(hexId);
                carTypeRecordEntity.setTireType4(tireType);
                carTypeRecordEntity.setTempC4(tempC);
                carTypeRecordEntity.setCellEmpty4(frame[16] == (byte) 0xFF && frame[17] == (byte) 0xFE);
                carTypeRecordEntity.setLeftBackTireWendu(CmdUtils.getByte3ToHexString(frame[12], frame[13], frame[15]));
            } else {
                //备胎
                carTypeRecordEntity.setId5(sensorId);
                carTypeRecordEntity.setPsi5(psi);
                carTypeRecordEntity.setTemp5(temp);
                carTypeRecordEntity.setMhz5(frame[18] == 0x00 ? "315" : (frame[18] == 0x01 ? "433" : ""));
                carTypeRecordEntity.setHexId5(hexId);
                carTypeRecordEntity.setTireType5(tireType);
                carTypeRecordEntity.setTempC5(tempC);
                carTypeRecordEntity.setCellEmpty5(frame[16] == (byte) 0xFF && frame[17] == (byte) 0xFE);
                carTypeRecordEntity.setSpareTireWendu(CmdUtils.getByte3ToHexString(frame[12], frame[13], frame[15]));
            }
            // executeTransaction runs and commits on this thread before returning, so true is
            // reached only after the write is stored.
            realm.executeTransaction(new CarTypeRecordTransaction(carTypeRecordEntity));
            realm.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Stores a new add record with status 0 and the current time in milliseconds. It maps dd to
     * carId, param to technicianId, ddd to appId and dddd to chipId, and returns the new id. It
     * returns -1 on any failure, including a null bigDecimal.
     */
    public static long addRecordLog(String dd, String param, int type, BigDecimal bigDecimal, String ddd, String dddd) {
        try {
            Realm realm = Realm.getDefaultInstance();
            // max returns null when the table is empty, so the first record gets id 1; otherwise a
            // stored maximum of 7 gives id 8.
            Number id = realm.where(AddRecordEntity.class).max("id");
            long pkId;
            if (id != null) {
                pkId = id.longValue() + 1;
            } else {
                pkId = 1;
            }
            // Sort is derived the same way from its own column, independently of id.
            Number sort = realm.where(AddRecordEntity.class).max("sort");
            long sortid;
            if (sort != null) {
                sortid = sort.longValue() + 1;
            } else {
                sortid = 1;
            }
            AddRecordEntity obj = new AddRecordEntity();
            obj.setId(pkId);
            obj.setSort(sortid);
            obj.setType(type);
            obj.setStatus(0);
            obj.setAppId(ddd);
            obj.setChipId(dddd);
            obj.setCarId(dd);
            obj.setTechnicianId(param);
            // toPlainString avoids exponent notation, so a value such as 1E+3 is stored as "1000".
            obj.setProgramPrice(bigDecimal.toPlainString());
            obj.setCreateTime(TimeUtils.getNowMills());
            realm.executeTransaction(new AddRecordTransaction(obj));
            realm.close();
            // Returns the id chosen above rather than one read back from the Realm.
            return pkId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Appends one sensor reading with the next id and sort, each computed as max plus one, or 1
     * for an empty table, together with the current time. Returns the new id, or -1 if anything
     * throws.
     */
    public static long addSensorRecord(String sensorId, String tire, String temp, String battery){
        try {
            Realm realm = Realm.getDefaultInstance();
            Number id = realm.where(SensorRecordEntity.class).max("id");
            long pkId;
            if (id != null) {
                pkId = id.longValue() + 1;
            } else {
                pkId = 1;
            }
            Number sort = realm.where(SensorRecordEntity.class).max("sort");
            long sortid;
            if (sort != null) {
                sortid = sort.longValue() + 1;
            } else {
                sortid = 1;
            }
            SensorRecordEntity obj = new SensorRecordEntity();
            obj.setId(pkId);
            obj.setSort(sortid);
            obj.setCreateTime(TimeUtils.getNowMills());
            obj.setSensorId(sensorId);
            obj.setTire(tire);
            obj.setTemp(temp);
            obj.setBattery(battery);
            // The anonymous transaction can use obj because that local is never reassigned and so
            // is effectively final.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(obj);
                }
            });
            realm.close();
            return pkId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Creates a car of the given type with a generated name and a default set of tire rows, and
     * returns the car's id or -1. The car and all its tires are written in one transaction, so if
     * it throws, none of these Realm rows are kept.
     */
    public static long addCarList(int carType) {
        String carName = "";
        try {
            Realm realm = Realm.getDefaultInstance();
            Number id = realm.where(CarEntity.class).max("id");
            long pkId;
            if (id != null) {
                pkId = id.longValue() + 1;
            } else {
                pkId = 1;
            }
            Number sort = realm.where(CarEntity.class).max("sort");
            long sortid;
            if (sort != null) {
                sortid = sort.longValue() + 1;
            } else {
                sortid = 1;
            }
            CarEntity car = new CarEntity();
            car.setId(pkId);
            car.setSort(sortid);
            car.setCreateTime(TimeUtils.getNowMills());
            car.setType(carType);

            //如果这个车名已存在，名字增加序号
            if (SystemConfigUtil.getLanguage().contains("zh")) {
                carName = "车辆" + pkId;
            } else {
                carName = "Vehicle" + pkId;
            }

            int duplicateCount = 0;
            // Trace when "Vehicle5" exists: count 1 keeps the same name because the suffix starts
            // at 2, so the check repeats. Count 2 then gives "Vehicle5（2）", then "Vehicle5（3）",
            // and so on until the name is unused. The suffix uses full-width parentheses.
            while (realm.where(CarEntity.class).equalTo("name", carName).count() > 0) {
                duplicateCount += 1;
                carName = (SystemConfigUtil.getLanguage().contains("zh") ? ("车辆" + pkId + (duplicateCount > 1 ? ("（" + duplicateCount + "）") : "")) : ("Vehicle" + pkId + (duplicateCount > 1 ? ("（" + duplicateCount + "）") : "")));
            }

            car.setName(carName);
            car.setLicense("");
            car.setModel("");
            car.setAvatar("");
            int tireSize;
            // Tire counts by type: 1 and 7 give 4; 2, 3 and 8 give 6; 4 gives 10; 5 and 6 give 2;
            // any other type gives 38.
            switch (carType) {
                case 1:
                    tireSize = 4;
                    break;
                case 2:
                    tireSize = 6;
                    break;
                case 3:
                    tireSize = 6;
                    break;
                case 4:
                    tireSize = 10;
                    break;
                case 5:
                    tireSize = 2;
                    break;
                case 6:
                    tireSize = 2;
                    break;
                case 7:
                    tireSize = 4;
                    break;
                case 8:
                    tireSize = 6;
                    break;
                default:
                    tireSize = 38;
                    break;

            }
            // The list is filled with managed tires inside the transaction and attached to the car
            // before the car is copied in.
            RealmList<CarTireEntity> tires = new RealmList<>();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    for (int xx = 0; xx < tireSize; xx++) {
                        // Tire ids come from a counter kept in SystemConfigUtil, not from a Realm
                        // maximum. It is read, incremented and saved before each createObject, so
                        // tire ids keep rising across all cars.
                        long tpmsTireDataBaseId = SystemConfigUtil.getTpmsTireDataBaseId() + 1;
                        SystemConfigUtil.setTpmsTireDataBaseId(tpmsTireDataBaseId);
                        CarTireEntity carTire = realm.createObject(CarTireEntity.class, tpmsTireDataBaseId);
                        // Positions and sort orders are 1-based, running from 1 to tireSize.
                        carTire.setSensorPosition(xx + 1);
                        carTire.setSort(xx + 1);
                        carTire.setCarId(pkId);
                        carTire.setCarType(carType);
                        // Types 1 and 5 get the smaller default limits. The string depends on the
                        // tire unit setting being 0, 1 or any other value; for example, unit 1
                        // gives high "3" and low "1.8" here, but "10.34" and "6.9" for other
                        // types.
                        if (carType == 1 || carType == 5) {
                            carTire.setTireHigh(SystemConfigUtil.getTpmsTireUnit() == 0 ? "300" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "3" : "43.5"));
                            carTire.setTireLow(SystemConfigUtil.getTpmsTireUnit() == 0 ? "180" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "1.8" : "26.1"));
                        } else {
                            carTire.setTireHigh(SystemConfigUtil.getTpmsTireUnit() == 0 ? "1034" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "10.34" : "150.0"));
                            carTire.setTireLow(SystemConfigUtil.getTpmsTireUnit() == 0 ? "690" : (SystemConfigUtil.getTpmsTireUnit() == 1 ? "6.9" : "100.1"));
                        }
                        // The temperature limit is "80" when the temperature unit setting is 0 and
                        // "176" for any other setting.
                        carTire.setTemp(SystemConfigUtil.getTpmsTempUnit() == 0 ? "80" : "176");
                        tires.add(carTire);
                    }
                    car.setTires(tires);
                    // The car object itself is unmanaged, so copyToRealmOrUpdate stores it with
                    // the managed tire list already set.
                    realm.copyToRealmOrUpdate(car);
                }
            });
            realm.close();
            return pkId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }


    /**
     * Saves one history entry with the next id and sort, an empty description and the current
     * time. pkId is stored as carId, technicianId as seriesName, baoGaoType as name and dd as
     * text. Returns true once committed and false on any exception.
     */
    public static boolean addHistortList(String pkId, String technicianId, String baoGaoType, String dd) {
        try {
            Realm realm = Realm.getDefaultInstance();
            // pkIdd is the new row's own id, separate from the pkId parameter, which is only
            // stored as the car reference.
            Number id = realm.where(HistoryEntity.class).max("id");
            long pkIdd;
            if (id != null) {
                pkIdd = id.longValue() + 1;
            } else {
                pkIdd = 1;
            }
            Number sort = realm.where(HistoryEntity.class).max("sort");
            long sortid;
            if (sort != null) {
                sortid = sort.longValue() + 1;
            } else {
                sortid = 1;
            }
            HistoryEntity obj = new HistoryEntity();
            obj.setId(pkIdd);
            obj.setSort(sortid);
            obj.setCreateTime(TimeUtils.getNowMills());
            obj.setDescription("");
            obj.setCarId(pkId);
            obj.setSeriesName(technicianId);
            obj.setName(baoGaoType);
            obj.setText(dd);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(obj);
                }
            });
            realm.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Works like addHistortList, field for field, but writes to the HistoryFactoryEntity table,
     * whose ids and sorts are counted separately.
     */
    public static boolean addHistortFactoryList(String pkId, String technicianId, String baoGaoType, String dd) {
        try {
            Realm realm = Realm.getDefaultInstance();
            Number id = realm.where(HistoryFactoryEntity.class).max("id");
            long pkIdd;
            if (id != null) {
                pkIdd = id.longValue() + 1;
            } else {
                pkIdd = 1;
            }
            Number sort = realm.where(HistoryFactoryEntity.class).max("sort");
            long sortid;
            if (sort != null) {
                sortid = sort.longValue() + 1;
            } else {
                sortid = 1;
            }
            HistoryFactoryEntity obj = new HistoryFactoryEntity();
            obj.setId(pkIdd);
            obj.setSort(sortid);
            obj.setCreateTime(TimeUtils.getNowMills());
            obj.setDescription("");
            obj.setCarId(pkId);
            obj.setSeriesName(technicianId);
            obj.setName(baoGaoType);
            obj.setText(dd);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(obj);
                }
            });
            realm.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
