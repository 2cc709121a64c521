/*
 * Stand-in for Realm's DynamicRealm: the view of the in-memory store that a RealmMigration gets;
 * here it only hands out the stored schema.
 */
package io.realm;

/** A Realm seen through its stored schema rather than through the model classes. */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
