/*
 * Shows Exercise records from a Realm in a search list and lets the user pick one. filter() builds
 * a new query for each search text and passes the results to the inherited updateRealmResults().
 * The bind method then reads rows from the inherited realmResults. A tapped row goes to the
 * hosting context, which the constructor requires to implement OnExerciseClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ExerciseSearchAdapter extends co.moonmonkeylabs.realmsearchview.RealmSearchAdapter<Exercise, ExerciseSearchAdapter.ExerciseViewHolder> {
    /**
     * Field name that filter() matches the search text against; the same value is also passed to
     * the superclass.
     */
    private String searchField;
    private Realm realm;

    private OnExerciseClickListener clickListener;

    public interface OnExerciseClickListener {
        void onExerciseSelected(Exercise exercise);
    }

    public ExerciseSearchAdapter(Context context, Realm realm, String field) {
        super(context, realm, field);
        // The context doubles as the click receiver. A context without the interface fails here,
        // at construction, and not at the first tap. The ClassCastException is rethrown with the
        // context's text in its message.
        try {
            clickListener = (OnExerciseClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SearchAdapterClickListener");
        }
        this.realm = realm;
        searchField = field;
    }

    @Override
    public ExerciseViewHolder onCreateRealmViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_search, parent, false);

        return new ExerciseViewHolder(itemView);
    }

    @Override
    public void onBindRealmViewHolder(ExerciseViewHolder holder, int position) {
        // realmResults is inherited and is replaced each time filter() runs, so positions refer to
        // the latest search.
        final Exercise exercise = this.realmResults.get(position);
        if (exercise != null) {
            holder.nameView.setText(exercise.getName());
        }
        // The listener is set even for a null exercise; onExerciseClicked then drops the tap.
        holder.nameView.setOnClickListener(v -> onExerciseClicked(exercise, v));
    }

    private void onExerciseClicked(Exercise exercise, View v) {
        if (exercise != null) {
            clickListener.onExerciseSelected(exercise);
        }
    }


    @Override
    public void filter(String constraints) {
        // clazz is the model class held by the superclass, so the query spans every stored
        // exercise before narrowing.
        RealmQuery query = realm.where(clazz);
        // An empty search text adds no condition, so every exercise is listed. Otherwise "PU"
        // matches "Push-up" because the match ignores case and may fall anywhere in the field.
        if (!constraints.isEmpty()) {
            query = query.contains(searchField, constraints, io.realm.Case.INSENSITIVE);
        }
        updateRealmResults(query.findAll());
    }

    public class ExerciseViewHolder extends co.moonmonkeylabs.realmsearchview.RealmSearchViewHolder {
        TextView nameView;

        ExerciseViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_exercise_search);
        }

    }
}
