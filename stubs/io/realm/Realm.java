/*
 * Stand-in for Realm's Realm: a handle on the process-wide in-memory store (ObjectStore). Each
 * thread shares one open instance, counted by getDefaultInstance() and close(). Writes happen in a
 * write transaction; cancelling one rolls the store back. "Async" transactions run on the calling
 * thread, after any transaction in progress, and then call their callbacks.
 */
package io.realm;

import android.content.Context;

/** An open Realm: queries, object creation and write transactions. */
public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<>();

    private final ObjectStore store = ObjectStore.INSTANCE;
    private int references;
    boolean closed;

    private Realm() {
    }

    /** Gives Realm a default configuration (schema version 0) unless it has one. */
    public static synchronized void init(Context context) {
        // The context is never read in this stub. Realm throws IllegalArgumentException when it is
        // given a null context.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /**
     * Makes the configuration the default and opens the store with it: an empty store takes its
     * schema version, and a store at an older version is migrated to it.
     */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        ObjectStore.INSTANCE.open(configuration);
        defaultConfiguration = configuration;
    }

    /** This thread's open instance (one more reference to it), after opening the store with the default configuration. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        ObjectStore.INSTANCE.open(defaultConfiguration);
        Realm realm = THREAD_INSTANCE.get();
        if (realm == null || realm.closed) {
            realm = new Realm();
            THREAD_INSTANCE.set(realm);
        }
        realm.references++;
        return realm;
    }

    /** Empties the store: objects, schema and schema version (the store is single, whatever the configuration). */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // Open instances are not checked here, unlike Realm, which refuses to delete a Realm that
        // is still open.
        ObjectStore.INSTANCE.clear();
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        store.register(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /** A new managed object; its class must not have a primary key. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return store.create(clazz, false, null);
    }

    /** A new managed object with the given primary key, which must not be taken. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return store.create(clazz, true, primaryKeyValue);
    }

    /**
     * Stores the object and everything it links to; an object whose primary key is taken is
     * refused. Returns the managed object (here the object itself).
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        return store.copy(object, false);
    }

    /**
     * Like copyToRealm, but an object whose primary key is taken overwrites the stored one, which
     * is returned. A class without a primary key is refused, as Realm does.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        store.requirePrimaryKey(object.getClass());
        return store.copy(object, true);
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        store.copy(object, true);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.deleteAll(clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin(this);
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit(this);
    }

    /** True while this instance holds the write transaction. */
    public boolean isInTransaction() {
        return store.isWriter(this);
    }

    /** Rolls the store back to where beginTransaction() found it. */
    public void cancelTransaction() {
        checkIfValid();
        store.cancel(this);
    }

    /** Runs the transaction in a write transaction; if it throws, the write is cancelled and the exception passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.isWriter(this)) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs the transaction now, or when the transaction in progress ends; a failure is thrown. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction now, or when the transaction in progress ends, then calls onSuccess; if
     * the transaction throws, it is cancelled and onError gets the exception.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // This runs on the calling thread and returns nothing. Realm runs it on a background
        // thread and returns a RealmAsyncTask.
        store.whenWritable(() -> {
            if (closed) {
                return;
            }
            try {
                executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                if (onError == null) {
                    throw e;
                }
                onError.onError(e);
                return;
            }
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
    }

    /** Gives back one reference; the last one closes the instance and cancels its open write. */
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (store.isWriter(this)) {
            store.cancel(this);
        }
        closed = true;
        if (THREAD_INSTANCE.get() == this) {
            THREAD_INSTANCE.remove();
        }
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkIfValid();
        if (!store.isWriter(this)) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The work of a write transaction. */
    public interface Transaction {

        void execute(Realm realm);

        /** Called after an async transaction commits. */
        interface OnSuccess {
            void onSuccess();
        }

        /** Called with the exception that cancelled an async transaction. */
        interface OnError {
            void onError(Throwable error);
        }
    }
}
