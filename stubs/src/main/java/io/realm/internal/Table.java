// Stand-in for Realm (io.realm.internal): a table of the store, named as Realm names them ("class_" + class name).
package io.realm.internal;

public class Table {
    private final String name;

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
