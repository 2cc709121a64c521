/*
 * Stand-in for realm-android-adapters' RealmRecyclerViewAdapter: a RecyclerView adapter over an
 * OrderedRealmCollection. With autoUpdate, while it is attached to a RecyclerView it calls
 * notifyDataSetChanged on the main looper after each commit to the in-memory store.
 */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter showing Realm data. */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean hasAutoUpdates;
    /** Held here so that the store's weak reference lives as long as the adapter. */
    private final Runnable listener = this::notifyDataSetChanged;
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates) {
            // Hears every commit, not only changes to adapterData, which is what Realm's adapter
            // listens to.
            ObjectStore.INSTANCE.addCommitListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates) {
            ObjectStore.INSTANCE.removeCommitListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    /** The item at the index, or null past the end of the data or when the data is closed. */
    public T getItem(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index);
        }
        if (adapterData != null && index >= adapterData.size()) {
            return null;
        }
        return isDataValid() ? adapterData.get(index) : null;
    }

    /** Shows other data. */
    public void updateData(OrderedRealmCollection<T> data) {
        adapterData = data;
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }
}
