/*
 * Wraps one AddRecordEntity in a Realm transaction that, when run, copies it into the Realm and
 * updates any stored object with the same primary key.
 */
package com.prividor.carcheck;

import com.prividor.carcheck.entity.realm.AddRecordEntity;

import io.realm.Realm;

public final class AddRecordTransaction implements Realm.Transaction {
    public AddRecordTransaction(AddRecordEntity addRecord) {
        this.addRecord = addRecord;
    }

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealmOrUpdate(this.addRecord);
    }

    public final AddRecordEntity addRecord;

}
