// Stand-in for Realm (io.realm): the state a generated proxy keeps for its object.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

/** The state of an object in the store: its row, in the table of its class. */
public final class ProxyState<E> {
    private final E model;

    public ProxyState(E model) {
        this.model = model;
    }

    public Row getRow$realm() {
        Table table = new Table("class_" + model.getClass().getSimpleName());
        return () -> table;
    }
}
