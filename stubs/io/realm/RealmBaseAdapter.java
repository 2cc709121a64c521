/*
 * Stand-in for realm-android-adapters' RealmBaseAdapter: a ListView adapter over an
 * OrderedRealmCollection that calls notifyDataSetChanged on the main looper after each commit to
 * the in-memory store. Subclasses write getView and read adapterData.
 */
package io.realm;

import android.widget.BaseAdapter;

/** A ListView adapter showing Realm data. */
public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {

    protected OrderedRealmCollection<T> adapterData;
    /** Held here so that the store's weak reference lives as long as the adapter. */
    private final Runnable listener = this::notifyDataSetChanged;

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        // Hears every commit to the store; Realm's adapter listens to its own collection instead.
        ObjectStore.INSTANCE.addCommitListener(listener);
    }

    @Override
    public int getCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return isDataValid() ? adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
