/*
 * Realm transaction that deletes every object in the given results, so the deletion runs inside
 * the write transaction Realm requires.
 */
package com.prividor.carcheck.tpms.ui;

import io.realm.Realm;
import io.realm.RealmResults;

public final class DeleteAllRealmTransaction implements Realm.Transaction
{

	public final RealmResults results;


	public DeleteAllRealmTransaction(RealmResults realmresults)
	{
		results = realmresults;
	}

	@Override
	public final void execute(Realm realm)
	{
		results.deleteAllFromRealm();
	}
}
