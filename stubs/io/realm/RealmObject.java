/*
 * Stand-in for Realm's RealmObject: the base class of the models. A model object is managed once
 * the in-memory store holds it (createObject, copyToRealm, or linked from a managed object at
 * commit); deleting it removes it from the store and from every list and link that held it.
 */
package io.realm;

/** Base class of the Realm models. */
public abstract class RealmObject implements RealmModel {

    /** Deletes this managed object; only inside a write transaction. */
    public final void deleteFromRealm() {
        ObjectStore.INSTANCE.deleteFromRealm(this);
    }
}
