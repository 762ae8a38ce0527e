/*
 * Singleton Predicate for selecting CarTireEntity items marked as checked; the raw Object argument
 * is cast unconditionally, so elements of another type throw ClassCastException.
 */
package com.prividor.carcheck.tpms.ui.setting;

import com.prividor.carcheck.tpms.realm.CarTireEntity;

import java.util.function.Predicate;

public final class CheckedTireSelector implements Predicate {
    public static final CheckedTireSelector INSTANCE = new CheckedTireSelector();

    private CheckedTireSelector() {
    }

    @Override
    public final boolean test(Object obj) {
        CarTireEntity it = (CarTireEntity) obj;
        return it.isItemCheck();
    }
}
