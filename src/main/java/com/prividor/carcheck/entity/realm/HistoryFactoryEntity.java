/*
 * Realm model for one lookup history record, persisted by Realm. Car id, series name, name and
 * text can be read back through this class; sort, createTime and description have setters only.
 */
package com.prividor.carcheck.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * <pre>
 * desc   : 车辆原厂件号查询历史
 * </pre>
 */
public class HistoryFactoryEntity extends RealmObject {
    /**
     * The id must be unique per record: Realm refuses a second object with the same primary key on
     * a plain insert and overwrites the stored one on an insert-or-update.
     */
    @PrimaryKey
    private long id;
    private long sort;
    private long createTime;
    private String description;
    private String carId;
    private String seriesName;
    private String name;
    private String text;

    public String getCarId() {
        return carId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }
}
