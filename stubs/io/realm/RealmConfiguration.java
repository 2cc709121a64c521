/*
 * Stand-in for Realm's RealmConfiguration: the schema version and migration with which the
 * in-memory store is opened.
 */
package io.realm;

/** How a Realm is opened: its schema version and the migration that upgrades older data. */
public class RealmConfiguration {

    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    /** Builds a configuration; schema version 0 and no migration unless set. */
    public static class Builder {

        private long schemaVersion;
        private RealmMigration migration;

        /**
         * Needs no Realm.init here, unlike Realm's builder, which throws if Realm was not
         * initialized.
         */
        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
