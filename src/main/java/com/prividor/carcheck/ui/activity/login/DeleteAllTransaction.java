/*
 * Realm transaction that deletes every object in the wrapped query results from the database when
 * Realm runs it as a write.
 */
package com.prividor.carcheck.ui.activity.login;

import io.realm.Realm;
import io.realm.RealmResults;

public final class DeleteAllTransaction implements Realm.Transaction {
    public final RealmResults results;

    @Override
    public final void execute(final Realm realm) {
        results.deleteAllFromRealm();
    }

    public DeleteAllTransaction(RealmResults results) {
        this.results = results;
    }
}
