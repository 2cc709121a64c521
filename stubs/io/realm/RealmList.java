/*
 * Stand-in for Realm's RealmList: the list type of the models' to-many fields. It is a plain list;
 * objects added to a list of a managed object become managed at commit, and deleted objects drop
 * out of it. sort() gives live RealmResults over the list.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.AbstractList;
import java.util.Set;

/** A to-many field of a Realm model. */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final ArrayList<E> items = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
        modCount++;
    }

    @Override
    public E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    /** The list's items sorted ascending by the field; it follows later changes to the list. */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(null, () -> items, fieldName, sortOrder);
    }

    /**
     * Always true in this stub; Realm's managed lists become invalid once their Realm is closed.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /** Replaces the contents, for the store's copy and rollback. */
    void setAll(Collection<? extends E> newItems) {
        items.clear();
        items.addAll(newItems);
        modCount++;
    }

    /** Drops every item in the identity set, for the store's deletes. */
    void removeAllOf(Set<?> gone) {
        if (items.removeIf(gone::contains)) {
            modCount++;
        }
    }
}
