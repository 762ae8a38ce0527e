/*
 * Defines a persistent Realm record that holds an id, a userId and a pid, then five numbered slots
 * of identical fields, then five separately named position values. Each slot has four strings (id,
 * psi, mhz, temp), three booleans and an int tire type. Callers use the public getters and
 * setters, and each one delegates to a matching realmGet$ or realmSet$ accessor. On a plain
 * instance those accessors read and write the Java fields directly; on a Realm-managed proxy
 * subclass, the proxy's overrides of the same accessors run instead. Most string getters turn null
 * into an empty string, while id, userId, pid and toString pass stored values through unchanged.
 */
package com.prividor.carcheck.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_prividor_carcheck_entity_realm_CarTypeRecordEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Implementing the Realm proxy interface gives the class the realmGet$/realmSet$ accessor pairs
 * that Realm's proxy subclass overrides. Because every public accessor goes through them instead
 * of touching fields directly, the same calling code works on both managed and unmanaged
 * instances.
 */
public class CarTypeRecordEntity extends RealmObject implements Serializable,
        com_prividor_carcheck_entity_realm_CarTypeRecordEntityRealmProxyInterface {
    /**
     * Realm uses this as the object's primary key, so two stored records cannot share one id
     * value. The field's getter and setter pass values through with no null handling.
     */
    @PrimaryKey
    private String id;
    /**
     * Both userId and pid are stored as given, and unlike the slot strings their getters can
     * return null when nothing was set.
     */
    private String userId;
    private String pid;
    /**
     * Slot 1 begins here, with eight fields in a fixed order: id, psi, mhz, temp, isHexId,
     * tireType, isTempC and isCellEmpty. Slots 2 to 5 repeat the same eight fields with the suffix
     * changed, so a change made to one slot's shape has to be repeated in all five.
     */
    private String id1;
    private String psi1;
    private String mhz1;
    private String temp1;
    /**
     * Primitive flags and the int tire type can never be null; a fresh plain instance starts with
     * false and 0 until a setter runs.
     */
    private boolean isHexId1;
    private int tireType1;
    private boolean isTempC1;
    private boolean isCellEmpty1;
    /**
     * Slot 2 has the same eight fields as slot 1.
     */
    private String id2;
    private String psi2;
    private String mhz2;
    private String temp2;
    private boolean isHexId2;
    private int tireType2;
    private boolean isTempC2;
    private boolean isCellEmpty2;
    /**
     * Slot 3 has the same eight fields as slot 1.
     */
    private String id3;
    private String psi3;
    private String mhz3;
    private String temp3;
    private boolean isHexId3;
    private int tireType3;
    private boolean isTempC3;
    private boolean isCellEmpty3;
    /**
     * Slot 4 has the same eight fields as slot 1.
     */
    private String id4;
    private String psi4;
    private String mhz4;
    private String temp4;
    private boolean isHexId4;
    private int tireType4;
    private boolean isTempC4;
    private boolean isCellEmpty4;
    /**
     * Slot 5 is the last numbered slot and has the same eight fields as slot 1.
     */
    private String id5;
    private String psi5;
    private String mhz5;
    private String temp5;
    private boolean isHexId5;
    private int tireType5;
    private boolean isTempC5;
    private boolean isCellEmpty5;
    /**
     * Five string fields kept apart from the numbered slots, one per named position. Like the slot
     * strings, their getters return an empty string in place of null.
     */
    private String leftFrontTireWendu;
    private String rightFrontTireWendu;
    private String rightBackTireWendu;
    private String leftBackTireWendu;
    private String spareTireWendu;

    /**
     * Realm instantiates its proxy subclass through this constructor, and the proxy needs its
     * object context before any accessor is used. A plain instance created with new is not a
     * proxy, skips the branch, and keeps its values in the Java fields.
     */
    public CarTypeRecordEntity() {
        // The check is true only for Realm's proxy subclasses, so ordinary instances never attempt
        // context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the primary key exactly as stored, so callers must handle null on an instance whose
     * id was never set.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * The accessor is called twice, once to test and once to return, and on a managed proxy each
     * call reads from storage. For example, a stored null gives "" and a stored "A1" gives "A1".
     * Every numbered-slot string getter and every named-position getter uses the same
     * null-to-empty rule.
     */
    public String getId1() {
        return realmGet$id1() == null ? "" : realmGet$id1();
    }

    public String getId2() {
        return realmGet$id2() == null ? "" : realmGet$id2();
    }

    public String getId3() {
        return realmGet$id3() == null ? "" : realmGet$id3();
    }

    public String getId4() {
        return realmGet$id4() == null ? "" : realmGet$id4();
    }

    public String getId5() {
        return realmGet$id5() == null ? "" : realmGet$id5();
    }

    /**
     * The named-position getters each return "" for an unset value, so callers cannot tell an
     * empty string from a missing one.
     */
    public String getLeftBackTireWendu() {
        return realmGet$leftBackTireWendu() == null ? "" : realmGet$leftBackTireWendu();
    }

    public String getLeftFrontTireWendu() {
        return realmGet$leftFrontTireWendu() == null ? "" : realmGet$leftFrontTireWendu();
    }

    public String getMhz1() {
        return realmGet$mhz1() == null ? "" : realmGet$mhz1();
    }

    public String getMhz2() {
        return realmGet$mhz2() == null ? "" : realmGet$mhz2();
    }

    public String getMhz3() {
        return realmGet$mhz3() == null ? "" : realmGet$mhz3();
    }

    public String getMhz4() {
        return realmGet$mhz4() == null ? "" : realmGet$mhz4();
    }

    public String getMhz5() {
        return realmGet$mhz5() == null ? "" : realmGet$mhz5();
    }

    /**
     * Unlike the slot strings, pid is returned raw, and null passes straight through.
     */
    public String getPid() {
        return realmGet$pid();
    }

    public String getPsi1() {
        return realmGet$psi1() == null ? "" : realmGet$psi1();
    }

    public String getPsi2() {
        return realmGet$psi2() == null ? "" : realmGet$psi2();
    }

    public String getPsi3() {
        return realmGet$psi3() == null ? "" : realmGet$psi3();
    }

    public String getPsi4() {
        return realmGet$psi4() == null ? "" : realmGet$psi4();
    }

    public String getPsi5() {
        return realmGet$psi5() == null ? "" : realmGet$psi5();
    }

    public String getRightBackTireWendu() {
        return realmGet$rightBackTireWendu() == null ? "" : realmGet$rightBackTireWendu();
    }

    public String getRightFrontTireWendu() {
        return realmGet$rightFrontTireWendu() == null ? "" : realmGet$rightFrontTireWendu();
    }

    public String getSpareTireWendu() {
        return realmGet$spareTireWendu() == null ? "" : realmGet$spareTireWendu();
    }

    public String getTemp1() {
        return realmGet$temp1() == null ? "" : realmGet$temp1();
    }

    public String getTemp2() {
        return realmGet$temp2() == null ? "" : realmGet$temp2();
    }

    public String getTemp3() {
        return realmGet$temp3() == null ? "" : realmGet$temp3();
    }

    public String getTemp4() {
        return realmGet$temp4() == null ? "" : realmGet$temp4();
    }

    public String getTemp5() {
        return realmGet$temp5() == null ? "" : realmGet$temp5();
    }

    /**
     * Tire types are returned as primitive ints with no mapping or range check, so an unset slot
     * reads 0.
     */
    public int getTireType1() {
        return realmGet$tireType1();
    }

    public int getTireType2() {
        return realmGet$tireType2();
    }

    public int getTireType3() {
        return realmGet$tireType3();
    }

    public int getTireType4() {
        return realmGet$tireType4();
    }

    public int getTireType5() {
        return realmGet$tireType5();
    }

    /**
     * Returned raw like id and pid, so it can be null.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    /**
     * The boolean getters read without conversion. The matching setters drop the "is" prefix, so
     * setCellEmpty1 is the writer for isCellEmpty1.
     */
    public boolean isCellEmpty1() {
        return realmGet$isCellEmpty1();
    }

    public boolean isCellEmpty2() {
        return realmGet$isCellEmpty2();
    }

    public boolean isCellEmpty3() {
        return realmGet$isCellEmpty3();
    }

    public boolean isCellEmpty4() {
        return realmGet$isCellEmpty4();
    }

    public boolean isCellEmpty5() {
        return realmGet$isCellEmpty5();
    }

    /**
     * The hex flag is only stored per slot; nothing in this class reformats the slot id string
     * based on it.
     */
    public boolean isHexId1() {
        return realmGet$isHexId1();
    }

    public boolean isHexId2() {
        return realmGet$isHexId2();
    }

    public boolean isHexId3() {
        return realmGet$isHexId3();
    }

    public boolean isHexId4() {
        return realmGet$isHexId4();
    }

    public boolean isHexId5() {
        return realmGet$isHexId5();
    }

    /**
     * The temperature flag is stored beside the slot's temp string, and no conversion is applied
     * here when either one changes.
     */
    public boolean isTempC1() {
        return realmGet$isTempC1();
    }

    public boolean isTempC2() {
        return realmGet$isTempC2();
    }

    public boolean isTempC3() {
        return realmGet$isTempC3();
    }

    public boolean isTempC4() {
        return realmGet$isTempC4();
    }

    public boolean isTempC5() {
        return realmGet$isTempC5();
    }

    /**
     * Writes through realmSet$, so on a managed proxy the write goes to storage, which Realm
     * requires to happen inside a write transaction.
     */
    public void setCellEmpty1(boolean cellEmpty1) {
        realmSet$isCellEmpty1(cellEmpty1);
    }

    public void setCellEmpty2(boolean cellEmpty2) {
        realmSet$isCellEmpty2(cellEmpty2);
    }

    public void setCellEmpty3(boolean cellEmpty3) {
        realmSet$isCellEmpty3(cellEmpty3);
    }

    public void setCellEmpty4(boolean cellEmpty4) {
        realmSet$isCellEmpty4(cellEmpty4);
    }

    public void setCellEmpty5(boolean cellEmpty5) {
        realmSet$isCellEmpty5(cellEmpty5);
    }

    public void setHexId1(boolean hexId1) {
        realmSet$isHexId1(hexId1);
    }

    public void setHexId2(boolean hexId2) {
        realmSet$isHexId2(hexId2);
    }

    public void setHexId3(boolean hexId3) {
        realmSet$isHexId3(hexId3);
    }

    public void setHexId4(boolean hexId4) {
        realmSet$isHexId4(hexId4);
    }

    public void setHexId5(boolean hexId5) {
        realmSet$isHexId5(hexId5);
    }

    /**
     * Realm's managed proxies reject changing a primary key after the object is created, so the id
     * should be set before the object is stored.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Null is accepted and stored as null, so after setId1(null), getId1() returns "" while
     * toString shows null. The same holds for every slot and named-position string setter.
     */
    public void setId1(String id1) {
        realmSet$id1(id1);
    }

    public void setId2(String id2) {
        realmSet$id2(id2);
    }

    public void setId3(String id3) {
        realmSet$id3(id3);
    }

    public void setId4(String id4) {
        realmSet$id4(id4);
    }

    public void setId5(String id5) {
        realmSet$id5(id5);
    }

    public void setLeftBackTireWendu(String leftBackTireWendu) {
        realmSet$leftBackTireWendu(leftBackTireWendu);
    }

    public void setLeftFrontTireWendu(String leftFrontTireWendu) {
        realmSet$leftFrontTireWendu(leftFrontTireWendu);
    }

    public void setMhz1(String mhz1) {
        realmSet$mhz1(mhz1);
    }

    public void setMhz2(String mhz2) {
        realmSet$mhz2(mhz2);
    }

    public void setMhz3(String mhz3) {
        realmSet$mhz3(mhz3);
    }

    public void setMhz4(String mhz4) {
        realmSet$mhz4(mhz4);
    }

    public void setMhz5(String mhz5) {
        realmSet$mhz5(mhz5);
    }

    /**
     * Stored exactly as given; getPid will return whatever is set here, including null.
     */
    public void setPid(String pid) {
        realmSet$pid(pid);
    }

    public void setPsi1(String psi1) {
        realmSet$psi1(psi1);
    }

    public void setPsi2(String psi2) {
        realmSet$psi2(psi2);
    }

    public void setPsi3(String psi3) {
        realmSet$psi3(psi3);
    }

    public void setPsi4(String psi4) {
        realmSet$psi4(psi4);
    }

    public void setPsi5(String psi5) {
        realmSet$psi5(psi5);
    }

    public void setRightBackTireWendu(String rightBackTireWendu) {
        realmSet$rightBackTireWendu(rightBackTireWendu);
    }

    public void setRightFrontTireWendu(String rightFrontTireWendu) {
        realmSet$rightFrontTireWendu(rightFrontTireWendu);
    }

    public void setSpareTireWendu(String spareTireWendu) {
        realmSet$spareTireWendu(spareTireWendu);
    }

    public void setTemp1(String temp1) {
        realmSet$temp1(temp1);
    }

    public void setTemp2(String temp2) {
        realmSet$temp2(temp2);
    }

    public void setTemp3(String temp3) {
        realmSet$temp3(temp3);
    }

    public void setTemp4(String temp4) {
        realmSet$temp4(temp4);
    }

    public void setTemp5(String temp5) {
        realmSet$temp5(temp5);
    }

    /**
     * Sets the per-slot flag isTempC1; as with the other boolean setters, the name drops the "is"
     * prefix.
     */
    public void setTempC1(boolean tempC1) {
        realmSet$isTempC1(tempC1);
    }

    public void setTempC2(boolean tempC2) {
        realmSet$isTempC2(tempC2);
    }

    public void setTempC3(boolean tempC3) {
        realmSet$isTempC3(tempC3);
    }

    public void setTempC4(boolean tempC4) {
        realmSet$isTempC4(tempC4);
    }

    public void setTempC5(boolean tempC5) {
        realmSet$isTempC5(tempC5);
    }

    /**
     * Any int is accepted, with no range check, and getTireType1 returns it unchanged.
     */
    public void setTireType1(int tireType1) {
        realmSet$tireType1(tireType1);
    }

    public void setTireType2(int tireType2) {
        realmSet$tireType2(tireType2);
    }

    public void setTireType3(int tireType3) {
        realmSet$tireType3(tireType3);
    }

    public void setTireType4(int tireType4) {
        realmSet$tireType4(tireType4);
    }

    public void setTireType5(int tireType5) {
        realmSet$tireType5(tireType5);
    }

    /**
     * The value is not validated, so an empty or null userId is stored as is.
     */
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * Builds the string from the raw realmGet$ values, not the public getters, so unset strings
     * print as null rather than "". It lists every field in declaration order.
     */
    @Override
    public String toString() {
        // On a managed proxy, each realmGet$ call here reads from storage, so this concatenation
        // reads every persisted field once.
        return "CarTypeRecordEntity{" +
                "id='" + realmGet$id() + '\'' +
                ", userId='" + realmGet$userId() + '\'' +
                ", pid='" + realmGet$pid() + '\'' +
                ", id1='" + realmGet$id1() + '\'' +
                ", psi1='" + realmGet$psi1() + '\'' +
                ", mhz1='" + realmGet$mhz1() + '\'' +
                ", temp1='" + realmGet$temp1() + '\'' +
                ", isHexId1=" + realmGet$isHexId1() +
                ", tireType1=" + realmGet$tireType1() +
                ", isTempC1=" + realmGet$isTempC1() +
                ", isCellEmpty1=" + realmGet$isCellEmpty1() +
                ", id2='" + realmGet$id2() + '\'' +
                ", psi2='" + realmGet$psi2() + '\'' +
                ", mhz2='" + realmGet$mhz2() + '\'' +
                ", temp2='" + realmGet$temp2() + '\'' +
                ", isHexId2=" + realmGet$isHexId2() +
                ", tireType2=" + realmGet$tireType2() +
                ", isTempC2=" + realmGet$isTempC2() +
                ", isCellEmpty2=" + realmGet$isCellEmpty2() +
                ", id3='" + realmGet$id3() + '\'' +
                ", psi3='" + realmGet$psi3() + '\'' +
                ", mhz3='" + realmGet$mhz3() + '\'' +
                ", temp3='" + realmGet$temp3() + '\'' +
                ", isHexId3=" + realmGet$isHexId3() +
                ", tireType3=" + realmGet$tireType3() +
                ", isTempC3=" + realmGet$isTempC3() +
                ", isCellEmpty3=" + realmGet$isCellEmpty3() +
                ", id4='" + realmGet$id4() + '\'' +
                ", psi4='" + realmGet$psi4() + '\'' +
                ", mhz4='" + realmGet$mhz4() + '\'' +
                ", temp4='" + realmGet$temp4() + '\'' +
                ", isHexId4=" + realmGet$isHexId4() +
                ", tireType4=" + realmGet$tireType4() +
                ", isTempC4=" + realmGet$isTempC4() +
                ", isCellEmpty4=" + realmGet$isCellEmpty4() +
                ", id5='" + realmGet$id5() + '\'' +
                ", psi5='" + realmGet$psi5() + '\'' +
                ", mhz5='" + realmGet$mhz5() + '\'' +
                ", temp5='" + realmGet$temp5() + '\'' +
                ", isHexId5=" + realmGet$isHexId5() +
                ", tireType5=" + realmGet$tireType5() +
                ", isTempC5=" + realmGet$isTempC5() +
                ", isCellEmpty5=" + realmGet$isCellEmpty5() +
                ", leftFrontTireWendu='" + realmGet$leftFrontTireWendu() + '\'' +
                ", rightFrontTireWendu='" + realmGet$rightFrontTireWendu() + '\'' +
                ", rightBackTireWendu='" + realmGet$rightBackTireWendu() + '\'' +
                ", leftBackTireWendu='" + realmGet$leftBackTireWendu() + '\'' +
                ", spareTireWendu='" + realmGet$spareTireWendu() + '\'' +
                '}';
    }

    /**
     * This block of realmGet$ methods returns fields directly, and these reads are what plain
     * instances use. Realm's proxy subclass overrides the same methods to read persisted values
     * instead, so the Java fields are not authoritative for managed objects.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$id1() {
        return this.id1;
    }

    @Override
    public String realmGet$id2() {
        return this.id2;
    }

    @Override
    public String realmGet$id3() {
        return this.id3;
    }

    @Override
    public String realmGet$id4() {
        return this.id4;
    }

    @Override
    public String realmGet$id5() {
        return this.id5;
    }

    /**
     * Cell-empty readers for all five slots; the public isCellEmpty getters call these.
     */
    @Override
    public boolean realmGet$isCellEmpty1() {
        return this.isCellEmpty1;
    }

    @Override
    public boolean realmGet$isCellEmpty2() {
        return this.isCellEmpty2;
    }

    @Override
    public boolean realmGet$isCellEmpty3() {
        return this.isCellEmpty3;
    }

    @Override
    public boolean realmGet$isCellEmpty4() {
        return this.isCellEmpty4;
    }

    @Override
    public boolean realmGet$isCellEmpty5() {
        return this.isCellEmpty5;
    }

    /**
     * Hex-flag readers for all five slots, used by the public isHexId getters.
     */
    @Override
    public boolean realmGet$isHexId1() {
        return this.isHexId1;
    }

    @Override
    public boolean realmGet$isHexId2() {
        return this.isHexId2;
    }

    @Override
    public boolean realmGet$isHexId3() {
        return this.isHexId3;
    }

    @Override
    public boolean realmGet$isHexId4() {
        return this.isHexId4;
    }

    @Override
    public boolean realmGet$isHexId5() {
        return this.isHexId5;
    }

    /**
     * Temperature-flag readers for all five slots, used by the public isTempC getters.
     */
    @Override
    public boolean realmGet$isTempC1() {
        return this.isTempC1;
    }

    @Override
    public boolean realmGet$isTempC2() {
        return this.isTempC2;
    }

    @Override
    public boolean realmGet$isTempC3() {
        return this.isTempC3;
    }

    @Override
    public boolean realmGet$isTempC4() {
        return this.isTempC4;
    }

    @Override
    public boolean realmGet$isTempC5() {
        return this.isTempC5;
    }

    /**
     * Named-position readers return raw values, which can be null; the public getters do the
     * null-to-empty conversion.
     */
    @Override
    public String realmGet$leftBackTireWendu() {
        return this.leftBackTireWendu;
    }

    @Override
    public String realmGet$leftFrontTireWendu() {
        return this.leftFrontTireWendu;
    }

    @Override
    public String realmGet$mhz1() {
        return this.mhz1;
    }

    @Override
    public String realmGet$mhz2() {
        return this.mhz2;
    }

    @Override
    public String realmGet$mhz3() {
        return this.mhz3;
    }

    @Override
    public String realmGet$mhz4() {
        return this.mhz4;
    }

    @Override
    public String realmGet$mhz5() {
        return this.mhz5;
    }

    /**
     * Raw pid read, which both getPid and toString use.
     */
    @Override
    public String realmGet$pid() {
        return this.pid;
    }

    @Override
    public String realmGet$psi1() {
        return this.psi1;
    }

    @Override
    public String realmGet$psi2() {
        return this.psi2;
    }

    @Override
    public String realmGet$psi3() {
        return this.psi3;
    }

    @Override
    public String realmGet$psi4() {
        return this.psi4;
    }

    @Override
    public String realmGet$psi5() {
        return this.psi5;
    }

    @Override
    public String realmGet$rightBackTireWendu() {
        return this.rightBackTireWendu;
    }

    @Override
    public String realmGet$rightFrontTireWendu() {
        return this.rightFrontTireWendu;
    }

    @Override
    public String realmGet$spareTireWendu() {
        return this.spareTireWendu;
    }

    /**
     * Temp readers for all five slots; the public getters replace null with "".
     */
    @Override
    public String realmGet$temp1() {
        return this.temp1;
    }

    @Override
    public String realmGet$temp2() {
        return this.temp2;
    }

    @Override
    public String realmGet$temp3() {
        return this.temp3;
    }

    @Override
    public String realmGet$temp4() {
        return this.temp4;
    }

    @Override
    public String realmGet$temp5() {
        return this.temp5;
    }

    /**
     * Tire-type readers return the stored int unchanged.
     */
    @Override
    public int realmGet$tireType1() {
        return this.tireType1;
    }

    @Override
    public int realmGet$tireType2() {
        return this.tireType2;
    }

    @Override
    public int realmGet$tireType3() {
        return this.tireType3;
    }

    @Override
    public int realmGet$tireType4() {
        return this.tireType4;
    }

    @Override
    public int realmGet$tireType5() {
        return this.tireType5;
    }

    /**
     * Last reader in the group, used by both getUserId and toString.
     */
    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    /**
     * This block of realmSet$ methods assigns fields directly, and these writes take effect only
     * on plain instances. On a managed object, Realm's proxy overrides these writers to persist
     * the value instead.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$id1(String id1) {
        this.id1 = id1;
    }

    @Override
    public void realmSet$id2(String id2) {
        this.id2 = id2;
    }

    @Override
    public void realmSet$id3(String id3) {
        this.id3 = id3;
    }

    @Override
    public void realmSet$id4(String id4) {
        this.id4 = id4;
    }

    @Override
    public void realmSet$id5(String id5) {
        this.id5 = id5;
    }

    /**
     * Cell-empty writers for all five slots; the public setCellEmpty methods call these.
     */
    @Override
    public void realmSet$isCellEmpty1(boolean isCellEmpty1) {
        this.isCellEmpty1 = isCellEmpty1;
    }

    @Override
    public void realmSet$isCellEmpty2(boolean isCellEmpty2) {
        this.isCellEmpty2 = isCellEmpty2;
    }

    @Override
    public void realmSet$isCellEmpty3(boolean isCellEmpty3) {
        this.isCellEmpty3 = isCellEmpty3;
    }

    @Override
    public void realmSet$isCellEmpty4(boolean isCellEmpty4) {
        this.isCellEmpty4 = isCellEmpty4;
    }

    @Override
    public void realmSet$isCellEmpty5(boolean isCellEmpty5) {
        this.isCellEmpty5 = isCellEmpty5;
    }

    /**
     * Hex-flag writers, called by the public setHexId methods.
     */
    @Override
    public void realmSet$isHexId1(boolean isHexId1) {
        this.isHexId1 = isHexId1;
    }

    @Override
    public void realmSet$isHexId2(boolean isHexId2) {
        this.isHexId2 = isHexId2;
    }

    @Override
    public void realmSet$isHexId3(boolean isHexId3) {
        this.isHexId3 = isHexId3;
    }

    @Override
    public void realmSet$isHexId4(boolean isHexId4) {
        this.isHexId4 = isHexId4;
    }

    @Override
    public void realmSet$isHexId5(boolean isHexId5) {
        this.isHexId5 = isHexId5;
    }

    /**
     * Temperature-flag writers, called by the public setTempC methods.
     */
    @Override
    public void realmSet$isTempC1(boolean isTempC1) {
        this.isTempC1 = isTempC1;
    }

    @Override
    public void realmSet$isTempC2(boolean isTempC2) {
        this.isTempC2 = isTempC2;
    }

    @Override
    public void realmSet$isTempC3(boolean isTempC3) {
        this.isTempC3 = isTempC3;
    }

    @Override
    public void realmSet$isTempC4(boolean isTempC4) {
        this.isTempC4 = isTempC4;
    }

    @Override
    public void realmSet$isTempC5(boolean isTempC5) {
        this.isTempC5 = isTempC5;
    }

    /**
     * Named-position writers store null as given, and the null-to-empty substitution happens only
     * when reading.
     */
    @Override
    public void realmSet$leftBackTireWendu(String leftBackTireWendu) {
        this.leftBackTireWendu = leftBackTireWendu;
    }

    @Override
    public void realmSet$leftFrontTireWendu(String leftFrontTireWendu) {
        this.leftFrontTireWendu = leftFrontTireWendu;
    }

    @Override
    public void realmSet$mhz1(String mhz1) {
        this.mhz1 = mhz1;
    }

    @Override
    public void realmSet$mhz2(String mhz2) {
        this.mhz2 = mhz2;
    }

    @Override
    public void realmSet$mhz3(String mhz3) {
        this.mhz3 = mhz3;
    }

    @Override
    public void realmSet$mhz4(String mhz4) {
        this.mhz4 = mhz4;
    }

    @Override
    public void realmSet$mhz5(String mhz5) {
        this.mhz5 = mhz5;
    }

    /**
     * Raw pid write with no checks, called by setPid.
     */
    @Override
    public void realmSet$pid(String pid) {
        this.pid = pid;
    }

    /**
     * Psi writers for all five slots, storing strings as given.
     */
    @Override
    public void realmSet$psi1(String psi1) {
        this.psi1 = psi1;
    }

    @Override
    public void realmSet$psi2(String psi2) {
        this.psi2 = psi2;
    }

    @Override
    public void realmSet$psi3(String psi3) {
        this.psi3 = psi3;
    }

    @Override
    public void realmSet$psi4(String psi4) {
        this.psi4 = psi4;
    }

    @Override
    public void realmSet$psi5(String psi5) {
        this.psi5 = psi5;
    }

    @Override
    public void realmSet$rightBackTireWendu(String rightBackTireWendu) {
        this.rightBackTireWendu = rightBackTireWendu;
    }

    @Override
    public void realmSet$rightFrontTireWendu(String rightFrontTireWendu) {
        this.rightFrontTireWendu = rightFrontTireWendu;
    }

    @Override
    public void realmSet$spareTireWendu(String spareTireWendu) {
        this.spareTireWendu = spareTireWendu;
    }

    /**
     * Temp writers for all five slots; no unit handling is tied to the isTempC flag here.
     */
    @Override
    public void realmSet$temp1(String temp1) {
        this.temp1 = temp1;
    }

    @Override
    public void realmSet$temp2(String temp2) {
        this.temp2 = temp2;
    }

    @Override
    public void realmSet$temp3(String temp3) {
        this.temp3 = temp3;
    }

    @Override
    public void realmSet$temp4(String temp4) {
        this.temp4 = temp4;
    }

    @Override
    public void realmSet$temp5(String temp5) {
        this.temp5 = temp5;
    }

    /**
     * Tire-type writers store any int, including negatives.
     */
    @Override
    public void realmSet$tireType1(int tireType1) {
        this.tireType1 = tireType1;
    }

    @Override
    public void realmSet$tireType2(int tireType2) {
        this.tireType2 = tireType2;
    }

    @Override
    public void realmSet$tireType3(int tireType3) {
        this.tireType3 = tireType3;
    }

    @Override
    public void realmSet$tireType4(int tireType4) {
        this.tireType4 = tireType4;
    }

    @Override
    public void realmSet$tireType5(int tireType5) {
        this.tireType5 = tireType5;
    }

    /**
     * Final writer, called by setUserId; it stores the value unchanged, including null.
     */
    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
