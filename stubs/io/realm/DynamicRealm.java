/*
 * Stand-in for Realm's DynamicRealm: the view of the in-memory store that a RealmMigration gets,
 * or that getInstance opens; here it only hands out the stored schema, whose changes need no write
 * transaction.
 */
package io.realm;

/** A Realm seen through its stored schema rather than through the model classes. */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    /** Opens the store with the configuration (as Realm does) and shows its stored schema. */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return ObjectStore.INSTANCE.openDynamic(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
