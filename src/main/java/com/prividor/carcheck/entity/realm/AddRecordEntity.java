/*
 * Defines a Realm-persisted record keyed by a long id, holding chip, car, price, ordering, status,
 * creation time, two person IDs and an add type. Accessors only read and write fields, except
 * getCreateTimeText, which formats the stored millisecond timestamp through TimeUtils.
 */
package com.prividor.carcheck.entity.realm;

import com.blankj.utilcode.util.TimeUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AddRecordEntity extends RealmObject {
    /**
     * As the Realm primary key, the id must be unique per record, and Realm does not generate it,
     * so callers assign it before saving.
     */
    @PrimaryKey
    private long id;

    private String chipId;
    private String carId;
    /**
     * Kept as text, so any arithmetic on the amount needs parsing first.
     */
    private String programPrice;//项目金额
    private long sort;
    private int status;
    private long createTime;
    private String technicianId;//安装人ID
    private String appId;//专员ID
    private int type;//添加的机务类型（0：普通添加，1：订单添加机务）

    public String getChipId() {
        return chipId;
    }

    public String getCarId() {
        return carId;
    }

    public String getProgramPrice() {
        return programPrice;
    }

    public long getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setProgramPrice(String programPrice) {
        this.programPrice = programPrice;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public String getAppId() {
        return appId;
    }

    public void setTechnicianId(String technicianId) {
        this.technicianId = technicianId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeText() {
        // Uses TimeUtils' default pattern, so an unset time of 0 formats as the epoch rather than
        // a blank string.
        return TimeUtils.millis2String(createTime);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
