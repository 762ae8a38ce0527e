package com.prividor.carcheck.ui.fragment.prolearn.car;

/**
 * Realm transaction that deletes all objects of the given results.
 */
public final class RealmClearResultsTransaction implements io.realm.Realm.Transaction {

    public final io.realm.RealmResults results;

    public RealmClearResultsTransaction(io.realm.RealmResults results) {
        this.results = results;
    }

    @Override
    public final void execute(io.realm.Realm realm) {
        // deleteAllFromRealm needs a write transaction. Run this on the thread that produced
        // results.
        results.deleteAllFromRealm();
    }


}
