/*
 * Stand-in for Realm's RealmObjectSchema: one class of the in-memory store's stored schema, a map
 * from field name to nullability and primary key. Migrations change it; the store reads and
 * writes objects through their model classes, so the stored schema matters to migrations only.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stored description of one class. */
public class RealmObjectSchema {

    /** One stored field: its nullability and key. */
    static final class FieldSpec {
        boolean nullable;
        boolean primaryKey;

        FieldSpec(boolean nullable, boolean primaryKey) {
            this.nullable = nullable;
            this.primaryKey = primaryKey;
        }
    }

    final String className;
    final Map<String, FieldSpec> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** The schema that the model class describes, for a class the store meets for the first time. */
    static RealmObjectSchema of(Class<?> modelClass) {
        ObjectStore.Model model = ObjectStore.model(modelClass);
        RealmObjectSchema schema = new RealmObjectSchema(modelClass.getSimpleName());
        for (Field field : model.fields) {
            Class<?> type = field.getType();
            boolean nullable = !type.isPrimitive() && !RealmList.class.isAssignableFrom(type);
            schema.fields.put(field.getName(), new FieldSpec(nullable, field == model.primaryKey));
        }
        return schema;
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(className);
        for (Map.Entry<String, FieldSpec> entry : fields.entrySet()) {
            FieldSpec spec = entry.getValue();
            copy.fields.put(entry.getKey(), new FieldSpec(spec.nullable, spec.primaryKey));
        }
        return copy;
    }

    /** Adds a value field (not a link); nullable unless the type is primitive. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNewField(fieldName);
        if (fieldType == null || !ObjectStore.isValueType(fieldType)) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        fields.put(fieldName, new FieldSpec(!fieldType.isPrimitive(), false));
        return this;
    }

    /** Adds a list of objects of the given class. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null RealmObjectSchema must be provided");
        }
        fields.put(fieldName, new FieldSpec(false, false));
        return this;
    }

    /** Makes the field the primary key; the class must have none, and stored values must be unique. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        FieldSpec spec = field(fieldName);
        for (Map.Entry<String, FieldSpec> entry : fields.entrySet()) {
            if (entry.getValue().primaryKey) {
                throw new IllegalStateException(className + " already has a primary key: " + entry.getKey());
            }
        }
        ObjectStore.INSTANCE.checkUnique(className, fieldName);
        // Only sets the flag; Realm's addPrimaryKey also indexes the field.
        spec.primaryKey = true;
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        field(fieldName).nullable = nullable;
        return this;
    }

    public boolean isNullable(String fieldName) {
        return field(fieldName).nullable;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    private FieldSpec field(String fieldName) {
        FieldSpec spec = fields.get(fieldName);
        if (spec == null) {
            throw new IllegalArgumentException(String.format("Field name doesn't exist on object '%s': %s", className, fieldName));
        }
        return spec;
    }

    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name must not be empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}
