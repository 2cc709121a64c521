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

    /** False once the object has been deleted (or its transaction cancelled); unmanaged objects are valid. */
    public final boolean isValid() {
        return ObjectStore.INSTANCE.isValid(this);
    }

    /** True while the store holds this object. */
    public boolean isManaged() {
        return ObjectStore.INSTANCE.isManaged(this);
    }
}
