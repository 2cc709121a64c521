/*
 * Stand-in for Realm's RealmMigration: the upgrade step that the in-memory store runs when a
 * configuration with a higher schema version is set or opened.
 */
package io.realm;

/** Upgrades the stored schema from oldVersion to newVersion. */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
