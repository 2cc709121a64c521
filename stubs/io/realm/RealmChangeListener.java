/*
 * Stand-in for Realm's RealmChangeListener: told, on the main looper, after each commit to the
 * in-memory store.
 */
package io.realm;

/** Hears about changes to the Realm data it was added to. */
public interface RealmChangeListener<T> {

    void onChange(T t);
}
