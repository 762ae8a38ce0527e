/*
 * Stateless singleton predicate that keeps only CarTireEntity items whose item-check flag is set;
 * an element of any other type fails the cast with ClassCastException.
 */
package com.prividor.carcheck.tpms.ui.setting;

import com.prividor.carcheck.tpms.realm.CarTireEntity;

import java.util.function.Predicate;

public final class CheckedTireFilter implements Predicate {
    public static final CheckedTireFilter INSTANCE = new CheckedTireFilter();

    private CheckedTireFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        CarTireEntity it = (CarTireEntity) obj;
        return it.isItemCheck();
    }
}
