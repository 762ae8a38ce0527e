// Stand-in for Realm (io.realm.internal): the row of an object in its table.
package io.realm.internal;

public interface Row {
    Table getTable();
}
