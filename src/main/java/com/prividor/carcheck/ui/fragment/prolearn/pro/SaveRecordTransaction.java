/*
 * Realm transaction that writes one reading from the vciCmd bytes into the matching tyre slot of a
 * given CarTypeRecordEntity. The byte at index 2 picks one of five slots, and every slot gets the
 * same nine values. These are id, psi and temp as passed in, plus mhz, three unit settings, an
 * empty flag and wendu, all derived here.
 */
package com.prividor.carcheck.ui.fragment.prolearn.pro;

import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;
import com.prividor.carcheck.utils.CmdUtils;
import com.belratro.common.utils.SystemConfigUtil;

import io.realm.Realm;

/**
 * 已有该车型记录时，把触发读到的传感器数据写入对应轮胎位置
 */
public final class SaveRecordTransaction implements Realm.Transaction {
    public final byte[] vciCmd;
    public final CarTypeRecordEntity carTypeRecord;
    public final String id;
    public final String psi;
    public final String temp;

    public SaveRecordTransaction(byte[] vciCmd, CarTypeRecordEntity carTypeRecord, String id, String psi, String temp) {
        this.vciCmd = vciCmd;
        this.carTypeRecord = carTypeRecord;
        this.id = id;
        this.psi = psi;
        this.temp = temp;
    }

    @Override
    public final void execute(Realm realm) {
        // Index 18 gives "315" for 0x00, "433" for 0x01 and an empty string otherwise. vciCmd must
        // hold at least 19 bytes, or this throws ArrayIndexOutOfBoundsException.
        String mhz = vciCmd[18] == 0x00 ? "315" : (vciCmd[18] == 0x01 ? "433" : "");
        // Unit settings are read from SystemConfigUtil when the transaction runs and stored per
        // slot, so each slot keeps the units in force when it was written.
        boolean isHexId = SystemConfigUtil.getUnitId() == 0;
        int tireType = SystemConfigUtil.getUnitTire();
        boolean isTempC = SystemConfigUtil.getUnitTemp() == 0;
        // The slot is flagged empty only when bytes 16 and 17 are exactly 0xFF and then 0xFE.
        boolean isCellEmpty = vciCmd[16] == (byte) 0xFF && vciCmd[17] == (byte) 0xFE;
        // wendu is built by CmdUtils from bytes 12, 13 and 15, skipping 14.
        String wendu = CmdUtils.getByte3ToHexString(vciCmd[12], vciCmd[13], vciCmd[15]);
        // Codes 0x10, 0x11, 0x21 and 0x20 fill slots 1 to 4 in that order. Any other code falls
        // through to slot 5.
        if (vciCmd[2] == 0x10) {
            //左前胎
            carTypeRecord.setId1(id);
            carTypeRecord.setPsi1(psi);
            carTypeRecord.setTemp1(temp);
            carTypeRecord.setMhz1(mhz);
            carTypeRecord.setHexId1(isHexId);
            carTypeRecord.setTireType1(tireType);
            carTypeRecord.setTempC1(isTempC);
            carTypeRecord.setCellEmpty1(isCellEmpty);
            carTypeRecord.setLeftFrontTireWendu(wendu);
        } else if (vciCmd[2] == 0x11) {
            //右前胎
            carTypeRecord.setId2(id);
            carTypeRecord.setPsi2(psi);
            carTypeRecord.setTemp2(temp);
            carTypeRecord.setMhz2(mhz);
            carTypeRecord.setHexId2(isHexId);
            carTypeRecord.setTireType2(tireType);
            carTypeRecord.setTempC2(isTempC);
            carTypeRecord.setCellEmpty2(isCellEmpty);
            carTypeRecord.setRightFrontTireWendu(wendu);
        } else if (vciCmd[2] == 0x21) {
            //右后胎
            carTypeRecord.setId3(id);
            carTypeRecord.setPsi3(psi);
            carTypeRecord.setTemp3(temp);
            carTypeRecord.setMhz3(mhz);
            carTypeRecord.setHexId3(isHexId);
            carTypeRecord.setTireType3(tireType);
            carTypeRecord.setTempC3(isTempC);
            carTypeRecord.setCellEmpty3(isCellEmpty);
            carTypeRecord.setRightBackTireWendu(wendu);
        } else if (vciCmd[2] == 0x20) {
            //左后胎
            carTypeRecord.setId4(id);
            carTypeRecord.setPsi4(psi);
            carTypeRecord.setTemp4(temp);
            carTypeRecord.setMhz4(mhz);
            carTypeRecord.setHexId4(isHexId);
            carTypeRecord.setTireType4(tireType);
            carTypeRecord.setTempC4(isTempC);
            carTypeRecord.setCellEmpty4(isCellEmpty);
            carTypeRecord.setLeftBackTireWendu(wendu);
        } else {
            //备胎
            carTypeRecord.setId5(id);
            carTypeRecord.setPsi5(psi);
            carTypeRecord.setTemp5(temp);
            carTypeRecord.setMhz5(mhz);
            carTypeRecord.setHexId5(isHexId);
            carTypeRecord.setTireType5(tireType);
            carTypeRecord.setTempC5(isTempC);
            carTypeRecord.setCellEmpty5(isCellEmpty);
            carTypeRecord.setSpareTireWendu(wendu);
        }
    }
}
