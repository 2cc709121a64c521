/*
 * Stand-in for Realm's storage engine (its native object store): the one in-memory store of the
 * process behind every Realm instance. It holds the managed model objects of each class, the
 * stored schema and its version (running the migration when a newer configuration opens it), the
 * write transaction with a snapshot to roll back to, the writes waiting for it, and the listeners
 * that hear about commits on the main looper. Model fields are read by reflection.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/** The process-wide in-memory store. */
final class ObjectStore {

    static final ObjectStore INSTANCE = new ObjectStore();

    /** The persisted fields of a model class, with its primary key. */
    static final class Model {
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;
    }

    /** A managed object's RealmList at snapshot time, with the items it held. */
    private static final class ListState {
        final RealmList<Object> list;
        final List<Object> items;

        ListState(RealmList<Object> list) {
            this.list = list;
            this.items = new ArrayList<>(list);
        }
    }

    /** The store as a write transaction found it. */
    private static final class Snapshot {
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        final Map<RealmModel, Object[]> values = new IdentityHashMap<>();
    }

    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    /** Schema version of the stored data; null while the store is empty and has not been opened. */
    private Long schemaVersion;
    private final Map<String, RealmObjectSchema> schema = new LinkedHashMap<>();
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Set<RealmModel> live = identitySet();
    private final Set<RealmModel> dead = identitySet();
    private Realm writer;
    private Snapshot snapshot;
    private final List<Runnable> waitingWrites = new ArrayList<>();
    /** Grows with every change that cached query results could miss. */
    long version;
    private final List<WeakReference<Runnable>> commitListeners = new ArrayList<>();
    private final Runnable notifier = this::notifyCommitListeners;
    private Handler handler;

    private ObjectStore() {
    }

    // ---- opening, schema and migration ----

    /**
     * Opens the store with a configuration: an empty store takes its version; an older store is
     * migrated, and if the migration throws, the schema is put back and the version kept.
     */
    synchronized void open(RealmConfiguration configuration) {
        long target = configuration.schemaVersion;
        if (schemaVersion == null) {
            schemaVersion = target;
            return;
        }
        if (target < schemaVersion) {
            throw new IllegalArgumentException(String.format(
                    "Provided schema version %d is less than last set version %d.", target, schemaVersion));
        }
        if (target == schemaVersion) {
            return;
        }
        if (configuration.migration == null) {
            // This throws IllegalStateException, unlike Realm, which throws
            // RealmMigrationNeededException when no migration is given.
            throw new IllegalStateException("Migration is required: the schema version changed from "
                    + schemaVersion + " to " + target + " and no migration was given.");
        }
        Map<String, RealmObjectSchema> backup = new LinkedHashMap<>();
        for (Map.Entry<String, RealmObjectSchema> entry : schema.entrySet()) {
            backup.put(entry.getKey(), entry.getValue().copy());
        }
        try {
            configuration.migration.migrate(new DynamicRealm(new RealmSchema(schema)), schemaVersion, target);
        } catch (RuntimeException | Error e) {
            schema.clear();
            schema.putAll(backup);
            throw e;
        }
        schemaVersion = target;
        version++;
    }

    /** Opens the store with the configuration, then shows its stored schema. */
    synchronized DynamicRealm openDynamic(RealmConfiguration configuration) {
        open(configuration);
        return new DynamicRealm(new RealmSchema(schema));
    }

    /** Adds the class to the stored schema, described from the model, unless the schema has it. */
    void register(Class<?> clazz) {
        schema.computeIfAbsent(clazz.getSimpleName(), name -> RealmObjectSchema.of(clazz));
    }

    /** Refuses a primary key on a stored class whose objects share a value of the field. */
    void checkUnique(String className, String fieldName) {
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            Field field = model(table.getKey()).byName.get(fieldName);
            if (!table.getKey().getSimpleName().equals(className) || field == null) {
                continue;
            }
            List<Object> seen = new ArrayList<>();
            for (RealmModel object : table.getValue()) {
                Object value = get(object, field);
                for (Object other : seen) {
                    if (same(value, other)) {
                        throw new IllegalStateException("Field \"" + fieldName + "\" cannot be a primary key of "
                                + className + ": it holds the value " + value + " more than once.");
                    }
                }
                seen.add(value);
            }
        }
    }

    /** Empties the store, as if its file were deleted; objects it held become invalid. */
    synchronized void clear() {
        dead.addAll(live);
        live.clear();
        tables.clear();
        schema.clear();
        schemaVersion = null;
        writer = null;
        snapshot = null;
        waitingWrites.clear();
        version++;
    }

    // ---- write transactions ----

    boolean inTransaction() {
        return writer != null;
    }

    boolean isWriter(Realm realm) {
        return writer == realm;
    }

    synchronized void begin(Realm realm) {
        // Any open write here is refused, even one held by another thread's instance, unlike
        // Realm, which makes the second thread wait for the write lock.
        if (writer != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        snapshot = takeSnapshot();
        writer = realm;
    }

    /** Manages what managed objects now link to, ends the write, and tells the listeners. */
    void commit(Realm realm) {
        synchronized (this) {
            if (writer != realm) {
                throw new IllegalStateException("Changes can only be committed inside a write transaction.");
            }
            // Until this runs, or a query runs during the write, objects set on managed fields
            // stay unmanaged. Realm's managed setters copy them into the Realm as soon as they are
            // set.
            adoptLinked();
            writer = null;
            snapshot = null;
            version++;
        }
        postCommitNotice();
        runWaitingWrites();
    }

    void cancel(Realm realm) {
        synchronized (this) {
            if (writer != realm) {
                throw new IllegalStateException("There is no write transaction to cancel.");
            }
            restore(snapshot);
            writer = null;
            snapshot = null;
            version++;
        }
        runWaitingWrites();
    }

    /** Runs the write now, or once the write transaction in progress has ended. */
    void whenWritable(Runnable write) {
        if (writer == null) {
            write.run();
        } else {
            waitingWrites.add(write);
        }
    }

    private void runWaitingWrites() {
        while (writer == null && !waitingWrites.isEmpty()) {
            waitingWrites.remove(0).run();
        }
    }

    private void checkWrite() {
        if (writer == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private Snapshot takeSnapshot() {
        Snapshot taken = new Snapshot();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            taken.tables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmModel object : table.getValue()) {
                List<Field> fields = model(object.getClass()).fields;
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = get(object, fields.get(i));
                    values[i] = value instanceof RealmList ? new ListState(list(value)) : value;
                }
                taken.values.put(object, values);
            }
        }
        return taken;
    }

    private void restore(Snapshot taken) {
        for (RealmModel object : live) {
            if (!taken.values.containsKey(object)) {
                dead.add(object);
            }
        }
        live.clear();
        tables.clear();
        for (Map.Entry<Class<?>, List<RealmModel>> table : taken.tables.entrySet()) {
            tables.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
        for (Map.Entry<RealmModel, Object[]> entry : taken.values.entrySet()) {
            RealmModel object = entry.getKey();
            live.add(object);
            dead.remove(object);
            List<Field> fields = model(object.getClass()).fields;
            for (int i = 0; i < fields.size(); i++) {
                Object value = entry.getValue()[i];
                if (value instanceof ListState) {
                    ((ListState) value).list.setAll(((ListState) value).items);
                    value = ((ListState) value).list;
                }
                set(object, fields.get(i), value);
            }
        }
    }

    // ---- objects ----

    <E extends RealmModel> E create(Class<E> clazz, boolean withPrimaryKey, Object primaryKeyValue) {
        checkWrite();
        Field key = model(clazz).primaryKey;
        if (withPrimaryKey && key == null) {
            throw new IllegalStateException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        }
        if (!withPrimaryKey && key != null) {
            throw new IllegalStateException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
        if (withPrimaryKey) {
            set(object, key, toFieldType(primaryKeyValue, key.getType()));
        }
        return copy(object, false);
    }

    /** Manages the object and all it links to; see manage(). */
    <E extends RealmModel> E copy(E object, boolean update) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E managed = (E) manage(object, update, new IdentityHashMap<>());
        return managed;
    }

    /**
     * Makes an unmanaged object managed, and everything it links to. An object whose primary key
     * is already stored is refused, or with update copied onto the stored one, which is returned.
     */
    private RealmModel manage(RealmModel object, boolean update, Map<RealmModel, RealmModel> done) {
        if (live.contains(object)) {
            return object;
        }
        RealmModel known = done.get(object);
        if (known != null) {
            return known;
        }
        Model model = model(object.getClass());
        RealmModel target = object;
        if (model.primaryKey != null) {
            Object key = get(object, model.primaryKey);
            RealmModel stored = findByPrimaryKey(object.getClass(), model.primaryKey, key);
            if (stored != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key
                        + " in " + object.getClass().getSimpleName());
            }
            target = stored != null ? stored : object;
        }
        done.put(object, target);
        if (target == object) {
            tables.computeIfAbsent(object.getClass(), clazz -> {
                register(clazz);
                return new ArrayList<>();
            }).add(object);
            live.add(object);
            dead.remove(object);
            version++;
        }
        for (Field field : model.fields) {
            Object value = get(object, field);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object item : list(value)) {
                        items.add(item instanceof RealmModel ? manage((RealmModel) item, update, done) : item);
                    }
                }
                RealmList<Object> targetList = list(get(target, field));
                if (targetList == null) {
                    targetList = new RealmList<>();
                    set(target, field, targetList);
                }
                targetList.setAll(items);
            } else if (value instanceof RealmModel) {
                set(target, field, manage((RealmModel) value, update, done));
            } else if (value instanceof Date) {
                // Realm stores a date's value, not the caller's Date object.
                set(target, field, new Date(((Date) value).getTime()));
            } else if (target != object) {
                set(target, field, value);
            }
        }
        return target;
    }

    /** Manages objects that managed objects were given during the write, and empties null lists, as Realm's managed setters would. */
    private void adoptLinked() {
        Map<RealmModel, RealmModel> done = new IdentityHashMap<>();
        for (RealmModel object : new ArrayList<>(live)) {
            for (Field field : model(object.getClass()).fields) {
                Object value = get(object, field);
                if (RealmList.class.isAssignableFrom(field.getType())) {
                    if (value == null) {
                        set(object, field, new RealmList<>());
                        continue;
                    }
                    RealmList<Object> items = list(value);
                    for (int i = 0; i < items.size(); i++) {
                        Object item = items.get(i);
                        if (item instanceof RealmModel && isLoose((RealmModel) item)) {
                            items.set(i, manage((RealmModel) item, true, done));
                        }
                    }
                } else if (value instanceof RealmModel && isLoose((RealmModel) value)) {
                    set(object, field, manage((RealmModel) value, true, done));
                }
            }
        }
    }

    private boolean isLoose(RealmModel object) {
        return !live.contains(object) && !dead.contains(object);
    }

    void requirePrimaryKey(Class<?> clazz) {
        if (model(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private RealmModel findByPrimaryKey(Class<?> clazz, Field key, Object value) {
        for (RealmModel object : tables.getOrDefault(clazz, Collections.emptyList())) {
            if (same(get(object, key), value)) {
                return object;
            }
        }
        return null;
    }

    void deleteFromRealm(RealmModel object) {
        if (!live.contains(object)) {
            if (dead.contains(object)) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        checkWrite();
        delete(Collections.singletonList(object));
    }

    void deleteAll(Class<?> clazz) {
        checkWrite();
        register(clazz);
        delete(new ArrayList<>(tables.getOrDefault(clazz, Collections.emptyList())));
    }

    /** Removes the objects from the store and from every list and link of the objects left. */
    private void delete(Collection<RealmModel> objects) {
        Set<RealmModel> gone = identitySet();
        gone.addAll(objects);
        for (List<RealmModel> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        live.removeAll(gone);
        dead.addAll(gone);
        for (RealmModel object : live) {
            for (Field field : model(object.getClass()).fields) {
                Object value = get(object, field);
                if (value instanceof RealmList) {
                    ((RealmList<?>) value).removeAllOf(gone);
                } else if (value instanceof RealmModel && gone.contains(value)) {
                    set(object, field, null);
                }
            }
        }
        version++;
    }

    /** The managed objects of the class that match, in the order they were stored. */
    <E> List<E> query(Class<E> clazz, Predicate<Object> where) {
        if (writer != null) {
            // Adopting first lets a query made during the write find objects that were only linked
            // from managed objects, which Realm would already have stored.
            adoptLinked();
        }
        List<E> found = new ArrayList<>();
        for (RealmModel object : tables.getOrDefault(clazz, Collections.emptyList())) {
            if (where.test(object)) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }

    // ---- commit listeners ----

    /** Listeners are held weakly: the caller keeps the Runnable as long as it should hear. */
    void addCommitListener(Runnable listener) {
        commitListeners.add(new WeakReference<>(listener));
    }

    void removeCommitListener(Runnable listener) {
        commitListeners.removeIf(reference -> reference.get() == null || reference.get() == listener);
    }

    /** Tells the listeners on the main looper, once for the commits made before it runs. */
    private void postCommitNotice() {
        // Every listener hears on the main looper, whichever thread committed. Realm notifies each
        // listener on the looper of the thread that opened its instance.
        Looper main = Looper.getMainLooper();
        if (main == null) {
            notifyCommitListeners();
            return;
        }
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        if (!handler.hasCallbacks(notifier)) {
            handler.post(notifier);
        }
    }

    private void notifyCommitListeners() {
        commitListeners.removeIf(reference -> reference.get() == null);
        List<Runnable> listeners = new ArrayList<>();
        for (WeakReference<Runnable> reference : commitListeners) {
            Runnable listener = reference.get();
            if (listener != null) {
                listeners.add(listener);
            }
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    // ---- reflection on model fields ----

    static Model model(Class<?> clazz) {
        return MODELS.computeIfAbsent(clazz, type -> {
            Model model = new Model();
            for (Class<?> k = type; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || !isStorable(field.getType()) || model.byName.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    model.fields.add(field);
                    model.byName.put(field.getName(), field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        model.primaryKey = field;
                    }
                }
            }
            return model;
        });
    }

    /** Types that a field can store as a value (not a link or list). */
    static boolean isValueType(Class<?> type) {
        return (type.isPrimitive() && type != char.class && type != void.class) || type == String.class
                || type == Boolean.class || type == Integer.class || type == Long.class || type == Short.class
                || type == Byte.class || type == Float.class || type == Double.class
                || type == Date.class || type == byte[].class;
    }

    private static boolean isStorable(Class<?> type) {
        return isValueType(type) || RealmModel.class.isAssignableFrom(type) || RealmList.class.isAssignableFrom(type);
    }

    /**
     * The values at the end of a field path from the object: a list on the way contributes each
     * of its items, and a null link gives null.
     */
    static List<Object> resolve(Object object, String[] path) {
        List<Object> current = Collections.singletonList(object);
        for (int i = 0; i < path.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object holder : current) {
                if (holder == null) {
                    next.add(null);
                    continue;
                }
                Field field = model(holder.getClass()).byName.get(path[i]);
                if (field == null) {
                    throw new IllegalArgumentException("Invalid field name: '" + path[i]
                            + "' does not refer to a field of class '" + holder.getClass().getSimpleName() + "'.");
                }
                Object value = get(holder, field);
                if (i < path.length - 1 && value instanceof RealmList) {
                    next.addAll(list(value));
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** Sorts by the first value of the field path; nulls first when ascending. */
    static <E> void sort(List<E> rows, String fieldName, Sort order) {
        String[] path = fieldName.split("\\.");
        Comparator<E> byField = (a, b) -> compare(firstValue(a, path), firstValue(b, path));
        rows.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
    }

    private static Object firstValue(Object object, String[] path) {
        List<Object> values = resolve(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Orders values as Realm sorts them: numbers by value, strings alphabetically, nulls first. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int folded = ((String) a).compareToIgnoreCase((String) b);
            return folded != 0 ? folded : ((String) a).compareTo((String) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a + " with " + b);
    }

    /** Equality of a stored value and a query value; numbers compare by value. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte;
    }

    private static Object toFieldType(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        return value;
    }

    private static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static RealmList<Object> list(Object value) {
        return (RealmList<Object>) value;
    }

    private static <T> Set<T> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
