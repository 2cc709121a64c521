/*
 * Stand-in for Realm's OrderedRealmCollection: the list type that RealmResults and RealmList share
 * and that the adapters display.
 */
package io.realm;

import java.util.List;

/** An ordered list of Realm objects. */
public interface OrderedRealmCollection<E> extends List<E> {

    /** False once the Realm behind the collection is closed. */
    boolean isValid();
}
