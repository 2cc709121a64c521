/*
 * Stand-in for Realm's RealmSchema: the stored schema of the in-memory store, as a migration sees
 * it. It holds the classes that the store has used (described from the model class on first use)
 * and the classes that migrations created.
 */
package io.realm;

import java.util.Map;

/** The classes of the stored schema, by name. */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes;

    RealmSchema(Map<String, RealmObjectSchema> classes) {
        this.classes = classes;
    }

    /** The class's schema, or null if the store has no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /** Adds an empty class; an existing class is refused. */
    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("A class name must be provided");
        }
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema created = new RealmObjectSchema(className);
        classes.put(className, created);
        return created;
    }
}
