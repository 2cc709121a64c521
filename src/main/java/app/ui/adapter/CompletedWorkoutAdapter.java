/*
 * Fills each row of a list of saved workouts with its date, name, type, duration and calories,
 * reusing row views through a holder kept in a view tag. The redo button either repeats a complete
 * workout through ExerciseRepository and opens WorkoutActivity, or reopens an incomplete one by
 * passing its creation timestamp as an extra. Tapping the row shows a SavedWorkoutDialog listing
 * the workout's exercise names. Both click handlers read the row's position from a tag set at bind
 * time, so a recycled view acts on the workout it currently shows.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import app.workout.calc.ExerciseRepository;
import app.workout.calc.WorkoutUtils;
import dialogs.SavedWorkoutDialog;
import compat.FragmentHost;
import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CompletedWorkoutAdapter extends RealmBaseAdapter<Workout> {

    /**
     * Passed in by the caller and used by repeatWorkout; this adapter neither opens nor closes it.
     */
    Realm realm;
    /**
     * Must also be a FragmentHost, because the row click casts it to open the dialog; any other
     * context throws ClassCastException there.
     */
    Context context;

    public CompletedWorkoutAdapter(Context context, RealmResults<Workout> data, boolean autoUpdate, Realm realm) {
        super(data);
        this.realm = realm;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CompletedWorkoutViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_completed_workout, parent, false);
            holder = new CompletedWorkoutViewHolder();
            holder.dateView = convertView.findViewById(R.id.textView_date_val);
            holder.typeView = convertView.findViewById(R.id.textView_type_val);
            holder.durationView = convertView.findViewById(R.id.textView_duration_val);
            holder.caloriesView = convertView.findViewById(R.id.textView_calories_val);
            holder.nameView = convertView.findViewById(R.id.textView_Workout_name);
            holder.redoButton = convertView.findViewById(R.id.button_redo_workout);
            // Separate tag keys let the holder and the current position sit on the same row view
            // without overwriting each other.
            convertView.setTag(R.id.convert_view_tag_viewholder, holder);
        } else {
            holder = (CompletedWorkoutViewHolder) convertView.getTag(R.id.convert_view_tag_viewholder);
        }

        try {
            if (adapterData.get(position).isComplete()) {
                // The creation timestamp string is parsed as epoch milliseconds. A non-numeric
                // value throws NumberFormatException, which is caught below, and the remaining
                // fields of this row are then left as they were.
                Date date = new Date(Long.parseLong(adapterData.get(position).getTimeStampOfCreation()));
                DateFormat dateFormat = DateFormat.getDateInstance();
                holder.dateView.setText(dateFormat.format(date));
            } else {
                holder.dateView.setText("Incomplete");
            }
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the unnamed title.
            if (!TextUtils.isEmpty(adapterData.get(position).getName()) ) {
                holder.nameView.setText(adapterData.get(position).getName());
            } else {
                holder.nameView.setText(context.getString(R.string.unamed_workout_title));
            }
            long duration = adapterData.get(position).getDuration();
            holder.durationView.setText(WorkoutUtils.formatHoursMinutesSeconds(duration));
            holder.typeView.setText(adapterData.get(position).getType());
            // "%.0f" rounds to a whole number in the default locale, so 312.6 shows as "313 cal".
            String calories = String.format("%.0f", adapterData.get(position).getCalories()) + " cal";
            holder.caloriesView.setText(calories);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Set again on each bind, so the tag always holds the position this row currently shows.
        holder.redoButton.setTag(position);
        holder.redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();// position stored with setTag above
                Workout workout = adapterData.get(position);
                if (workout.isComplete()) {
                    // A completed workout is first repeated through the repository, and
                    // WorkoutActivity is then opened without an id extra.
                    ExerciseRepository.repeatWorkout(workout, realm);
                    Intent intent = new Intent(context, WorkoutActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WorkoutActivity.class);
                    // An unfinished workout is resumed by passing its creation timestamp under
                    // this key.
                    intent.putExtra("com.talsaria.randomworkoutgenerator.workoutid", workout.getTimeStampOfCreation());
                    context.startActivity(intent);
                }
                WorkoutUtils.logSelectContent("Repeat Workout Button", "Interaction", "CompletedWorkoutAdapter");
            }
        });
        convertView.setTag(R.id.convert_view_tag_position, position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.convert_view_tag_position);// position stored with setTag above
                Workout workout = adapterData.get(position);
                String workoutId = workout.getTimeStampOfCreation();
                ArrayList<String> exerciseNames = new ArrayList<String>();
                for (WorkoutItem workoutItem : workout.getWorkoutItemRealmList()) {
                    // Items without an exercise are skipped, so the dialog can list fewer names
                    // than the workout has items.
                    if (workoutItem.getExercise() != null) {
                        exerciseNames.add(workoutItem.getExercise().getName());
                    }
                }
                FragmentActivity activity = ((FragmentHost) context);
                FragmentManager fm = activity.getSupportFragmentManager();
                SavedWorkoutDialog.newInstance(exerciseNames, workoutId, workout.isComplete()).show(fm, "Workout Summary Dialog");

            }
        });
        return convertView;
    }

    private static class CompletedWorkoutViewHolder {
        TextView dateView;
        TextView typeView;
        TextView durationView;
        TextView caloriesView;
        TextView nameView;
        ImageButton redoButton;
    }
}
