/*
 * A Realm transaction that, when executed, deletes from the Realm every object held by the results
 * given to its constructor.
 */
package com.prividor.carcheck.ui.fragment.prolearn.pro;

import io.realm.Realm;
import io.realm.RealmResults;

public final class DeleteAllTransaction implements Realm.Transaction {
    public final RealmResults results;

    public DeleteAllTransaction(RealmResults results) {
        this.results = results;
    }

    @Override
    public final void execute(Realm realm) {
        results.deleteAllFromRealm();
    }




}
