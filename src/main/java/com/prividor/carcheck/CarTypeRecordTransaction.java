/*
 * Wraps one CarTypeRecordEntity in a Realm transaction whose execute copies it into the Realm,
 * replacing the stored object that has the same primary key.
 */
package com.prividor.carcheck;

import com.prividor.carcheck.entity.realm.CarTypeRecordEntity;

import io.realm.Realm;

public final class CarTypeRecordTransaction implements Realm.Transaction {
    public CarTypeRecordTransaction(CarTypeRecordEntity carTypeRecord) {
        this.carTypeRecord = carTypeRecord;
    }

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealmOrUpdate(this.carTypeRecord);
    }

    public final CarTypeRecordEntity carTypeRecord;

}
