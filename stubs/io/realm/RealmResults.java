/*
 * Stand-in for Realm's RealmResults: the live result of a query or of a RealmList's sort. It runs
 * its query again whenever the store has changed since it last looked (and always inside a write
 * transaction), so objects added later show up and deleted ones go. Iterators walk a snapshot.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/** The live, ordered result of a query. */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /** The Realm of a query's results; null for the sorted view of a RealmList. */
    private final Realm realm;
    private final Supplier<List<E>> source;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long rowsVersion = -1;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    /** Held here so that the store's weak reference lives exactly as long as these results. */
    private final Runnable notifier = this::notifyListeners;

    RealmResults(Realm realm, Supplier<List<E>> source, String sortField, Sort sortOrder) {
        this.realm = realm;
        this.source = source;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    /** The current rows; never changed in place, a new list replaces it. */
    private List<E> rows() {
        ObjectStore store = ObjectStore.INSTANCE;
        if (realm != null) {
            realm.checkIfValid();
            if (rows != null && !store.inTransaction() && rowsVersion == store.version) {
                return rows;
            }
            rowsVersion = store.version;
        }
        List<E> fresh = new ArrayList<>(source.get());
        if (sortField != null) {
            ObjectStore.sort(fresh, sortField, sortOrder);
        }
        rows = fresh;
        return fresh;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public E last() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.closed;
    }

    /**
     * Calls the listener on the main looper after each commit while these results are reachable
     * and their Realm is open; keep a reference to the results, as with Realm.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm != null) {
            realm.checkIfValid();
        }
        if (listeners.isEmpty()) {
            // Fires after every commit, whether or not these rows changed; Realm calls listeners
            // only when the results change.
            ObjectStore.INSTANCE.addCommitListener(notifier);
        }
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        ObjectStore.INSTANCE.removeCommitListener(notifier);
    }

    private void notifyListeners() {
        if (isValid()) {
            for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
                listener.onChange(this);
            }
        }
    }
}
