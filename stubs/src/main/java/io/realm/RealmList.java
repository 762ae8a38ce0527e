// Stand-in for Realm (io.realm): the list field of a model class.
package io.realm;

import java.util.ArrayList;

/** A list of model objects; those of a managed object are managed objects. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** A query over the objects of this list. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }
}
