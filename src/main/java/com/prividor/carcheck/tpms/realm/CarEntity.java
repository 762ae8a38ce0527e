/*
 * Persists one car as a Realm object keyed by id, holding its display fields, sensor type,
 * creation time in milliseconds and a RealmList of tire records. Some getters read null strings as
 * empty text: avatar, license and model do, but name does not. getWheelNumber turns the integer
 * type code into a wheel count, so the stored type decides how many tire slots a car is taken to
 * have.
 */
package com.prividor.carcheck.tpms.realm;

import com.blankj.utilcode.util.TimeUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CarEntity extends RealmObject {

    /**
     * 车辆ID id
     */
    @PrimaryKey
    private long id;
    /**
     * 车辆排序
     */
    private long sort;
    /**
     * 车牌号
     */
    private  String license;
    /**
     * 车型
     */
    private String model;
    /**
     * 车辆名称
     */
    private  String name;
    /**
     * 传感器类型 0:FS  1:P
     */
    private int sensorType;
    /**
     * 头像 URL布局
     */
    private String avatar;

    /**
     * 头像 本地布局
     */
    private int avatarLocal;
    /**
     * 车辆类型
     */
    private int type;
    /**
     * 车辆轮胎
     */
    private RealmList<CarTireEntity> tires;
    /**
     * 创建时间
     */
    private long createTime;


    public String getAvatar() {
        // A null avatar reads as an empty string, but the stored field itself stays null.
        return avatar==null?"":avatar;
    }

    public int getAvatarLocal() {
        return avatarLocal;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeText(){
        // Formats createTime with TimeUtils.millis2String using its default pattern. An unset
        // createTime of 0 formats as the epoch, not as an empty string.
        return TimeUtils.millis2String(createTime);
    }


    public long getId() {
        return id;
    }

    public String getLicense() {
        // Null and empty both give "", and any other value comes back as stored, so callers never
        // get null here.
        return license == null || license.equals("") ? "" : license;
    }

    public String getModel() {
        return model == null || model.equals("") ? "" : model;
    }

    public String getName() {
        // Unlike license and model, this can return null when no name was set.
        return name;
    }

    public int getSensorType() {
        return sensorType;
    }

    public long getSort() {
        return sort;
    }

    public RealmList<CarTireEntity> getTires() {
        return tires;
    }

    public int getType() {
        return type;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarLocal(int avatarLocal) {
        this.avatarLocal = avatarLocal;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setTires(RealmList<CarTireEntity> tires) {
        this.tires = tires;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Maps type codes 1 to 8 to wheel counts. For example, type 4 gives 10 and type 3 gives 6.
     * Code 8 has no label in the list below but still returns 6.
     */
    public int getWheelNumber(){

//        小车	1
//        拖车机头	2
//        拖车挂车	3
//        巴士	4
//        挂车	5
//        摩托车	6
//        沙滩车	7

        if (type == 1) {
            return 4;
        } else if (type == 2) {
            return 6;
        } else if (type == 3) {
            return 6;
        } else if (type == 4) {
            return 10;
        } else if (type == 5) {
            return 2;
        } else if (type == 6) {
            return 2;
        }else if (type == 7) {
            return 4;
        }else if (type == 8) {
            return 6;
        } else{
            // Any type outside 1 to 8 falls through to 38. That includes 0, the value a new object
            // has until setType runs.
            return 38;
        }

    }


}
