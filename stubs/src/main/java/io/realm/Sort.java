// Stand-in for Realm (io.realm): the sort orders.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
