/*
 * Stand-in for Realm's Case: whether RealmQuery's string conditions respect letter case.
 */
package io.realm;

/** Letter case handling of a string condition. */
public enum Case {
    /**
     * Only INSENSITIVE exists in this stub; Realm's Case also has SENSITIVE.
     */
    INSENSITIVE
}
