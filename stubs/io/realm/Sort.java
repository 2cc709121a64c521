/*
 * Stand-in for Realm's Sort: the order in which RealmQuery, RealmResults and RealmList sort.
 */
package io.realm;

/** Sort order of a field. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
