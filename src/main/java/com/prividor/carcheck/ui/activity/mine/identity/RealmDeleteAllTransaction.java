/*
 * Wraps the deletion of every object in a held RealmResults as a Realm.Transaction, so the delete
 * runs inside the write transaction Realm opens before it calls execute.
 */
package com.prividor.carcheck.ui.activity.mine.identity;

import io.realm.Realm;
import io.realm.RealmResults;

public final class RealmDeleteAllTransaction implements Realm.Transaction {

    public final RealmResults results;

    public RealmDeleteAllTransaction(RealmResults results) {
        this.results = results;
    }

    @Override
    public final void execute(Realm realm) {

        int SERVICE_PROVIDER_TYPE = ChooseIdentityActivity.serviceProviderType;
        results.deleteAllFromRealm();


    }
}
