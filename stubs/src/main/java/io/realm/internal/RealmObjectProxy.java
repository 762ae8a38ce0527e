// Stand-in for Realm (io.realm.internal): the interface of the proxies Realm generates at build time.
// The store here keeps the model classes themselves, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
