/*
 * Stand-in for Realm's RealmModel: the marker of classes that the in-memory store can hold.
 */
package io.realm;

/** Marks a class whose objects can be stored in a Realm. */
public interface RealmModel {
}
