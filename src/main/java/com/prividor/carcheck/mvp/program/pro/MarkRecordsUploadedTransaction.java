/*
 * Realm transaction run after an offline upload succeeds: it stamps every record in list with
 * status 9 and saves them in one write.
 */
package com.prividor.carcheck.mvp.program.pro;

import com.prividor.carcheck.entity.realm.AddRecordEntity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Sets status 9 (uploaded) on the copied records and writes them back.
 */
public final class MarkRecordsUploadedTransaction implements Realm.Transaction {
    public final RealmResults results;
    public final List list;

    public MarkRecordsUploadedTransaction(RealmResults results, List list) {
        this.results = results;
        this.list = list;
    }

    @Override
    public final void execute(Realm realm) {
        for (int i = 0; i < list.size(); i++) {
            ((AddRecordEntity) list.get(i)).setStatus(9);
        }
        // The list holds copies made with copyFromRealm, so the status change reaches the database
        // only through this write.
        realm.insertOrUpdate(list);
    }
}
