// Stand-in for RealmSearchView's RealmSearchAdapter (co.moonmonkeylabs.realmsearchview): a
// RecyclerView adapter over the results of a Realm query on one model class, which filter(text)
// narrows to the objects whose filterKey field contains the text, ignoring case.
package co.moonmonkeylabs.realmsearchview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lists the objects of the model class T found by the latest filter. Subclasses create and bind
 * the rows; the model class is read from the subclass's type arguments.
 */
public abstract class RealmSearchAdapter<T extends RealmModel, VH extends RealmSearchViewHolder>
        extends RecyclerView.Adapter<VH> {

    /** The objects shown, from the latest filter (all objects of clazz at first). */
    protected RealmResults<T> realmResults;
    /** The model class searched. */
    protected Class<T> clazz;

    private final Realm realm;
    private final String filterKey;

    public RealmSearchAdapter(Context context, Realm realm, String filterKey) {
        this.realm = realm;
        this.filterKey = filterKey;
        this.clazz = modelClass();
        this.realmResults = realm.where(clazz).findAll();
    }

    public abstract VH onCreateRealmViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindRealmViewHolder(VH viewHolder, int position);

    /** Shows the objects whose filterKey field contains input, ignoring case; all when input is empty. */
    public void filter(String input) {
        if (input == null || input.isEmpty()) {
            updateRealmResults(realm.where(clazz).findAll());
        } else {
            updateRealmResults(realm.where(clazz).contains(filterKey, input, Case.INSENSITIVE).findAll());
        }
    }

    /** Replaces the objects shown and redraws the list. */
    public void updateRealmResults(RealmResults<T> results) {
        realmResults = results;
        notifyDataSetChanged();
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateRealmViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindRealmViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return realmResults == null ? 0 : realmResults.size();
    }

    /** The first type argument given to RealmSearchAdapter by the subclass chain. */
    @SuppressWarnings("unchecked")
    private Class<T> modelClass() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == RealmSearchAdapter.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
            }
        }
        throw new IllegalStateException(getClass().getName()
                + " must extend RealmSearchAdapter with a concrete model class");
    }
}
