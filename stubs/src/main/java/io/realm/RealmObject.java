// Stand-in for Realm (io.realm): the base of the model classes.
package io.realm;

/** Base of the classes the store keeps. */
public abstract class RealmObject {

    /** Deletes this managed object from the store and from the lists that link it. */
    public final void deleteFromRealm() {
        if (!Realm.isManaged(this)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        Realm.remove(this);
    }
}
