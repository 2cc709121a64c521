/*
 * Stand-in for Realm's RealmObjectProxy: the interface of the proxy subclasses that Realm's build
 * step generates. This store keeps plain model objects and generates no proxies, so no object
 * implements it; the models' constructors only test for it.
 */
package io.realm.internal;

/** A generated proxy of a model class. */
public interface RealmObjectProxy {

    /** Sets up the proxy's link to its Realm before the model's constructor writes defaults. */
    void realm$injectObjectContext();
}
