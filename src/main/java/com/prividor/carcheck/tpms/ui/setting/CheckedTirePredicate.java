/*
 * Shared predicate instance that accepts a CarTireEntity exactly when isItemCheck returns true; it
 * holds no state and expects every tested element to be a CarTireEntity.
 */
package com.prividor.carcheck.tpms.ui.setting;

import com.prividor.carcheck.tpms.realm.CarTireEntity;

import java.util.function.Predicate;

public final class CheckedTirePredicate implements Predicate {
    public static final CheckedTirePredicate INSTANCE = new CheckedTirePredicate();

    private CheckedTirePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        CarTireEntity it = (CarTireEntity) obj;
        return it.isItemCheck();
    }
}
