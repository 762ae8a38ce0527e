/*
 * Stores one sensor reading as a Realm object keyed by id. It holds battery, pressure and
 * temperature as strings, the sensor id, a sort order and a creation time in milliseconds. The
 * getters return stored values unchanged, so any string can be null. The one exception is
 * getCreateTimeText, which formats the timestamp.
 */
package com.prividor.carcheck.tpms.realm;

import com.blankj.utilcode.util.TimeUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SensorRecordEntity extends RealmObject {
    /**
     * Mac地址
     */
    private String sensorId;
    /**
     * id
     */
    @PrimaryKey
    private long id;
    /**
     * 排序
     */
    private long sort;
    /**
     * 电池电量
     */
    private String battery;
    /**
     * 胎压
     */
    private String tire;
    /**
     * 温度
     */
    private String temp;
    /**
     * 创建时间
     */
    private long createTime;

  /**
   * Realm requires this public no-argument constructor to build objects it loads from the
   * database.
   */
  public  SensorRecordEntity() {
    }

    public String getBattery() {
        return battery;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeText(){
      // Formats createTime with TimeUtils.millis2String's default pattern. A record whose
      // createTime was never set shows the epoch.
      return TimeUtils.millis2String(createTime);
    }

    public long getId() {
        return id;
    }

    public String getSensorId() {
        return sensorId;
    }

    public long getSort() {
        return sort;
    }

    public String getTemp() {
        return temp;
    }

    public String getTire() {
        return tire;
    }


    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTire(String tire) {
        this.tire = tire;
    }
}
