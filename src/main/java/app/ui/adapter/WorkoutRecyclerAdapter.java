/*
 * Binds the items of one workout to rows that show a done checkbox, the exercise name and either a
 * duration or weight and reps, plus delete, replace, help and duplicate buttons. Taps, checkbox
 * changes, edits in two dialogs and drag moves all write the changed WorkoutItem into the Realm,
 * then ask RecyclerView to redraw. setItems supplies the list and must run before any rows appear.
 * onItemMove and onItemClear meet the ItemTouchAdapter contract that ItemTouchCallback calls
 * during a drag. The weight dialog also lists earlier sets of the same exercise taken from other
 * workouts.
 */
package app.ui.adapter;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmList;

import java.text.DateFormat;
import java.util.ArrayList;

import calc.ListUtils;
import app.workout.calc.WorkoutUtils;
import logging.Logger;
import timer.ExerciseRepository;
import timer.WorkoutRepository;

/**
 * Adapter for the items of one workout. Every edit goes straight into the Realm, inside a
 * transaction opened with beginTransaction() and closed with commitTransaction(). Each row's buttons carry their
 * position as a tag, so the click handlers must look the item up again in workoutItems.
 */
public class WorkoutRecyclerAdapter extends RecyclerView.Adapter<WorkoutRecyclerAdapter.WorkoutViewHolder> implements ItemTouchAdapter {
    /**
     * Passed as the last argument of every logSelectContent call in this class.
     */
    static final String TAG = "WorkoutRecyclerAdapter";
    /**
     * This is null until setItems is called; getItemCount() reports 0 items until then, so no row is bound
     * before it is set.
     */
    RealmList<WorkoutItem> workoutItems;
    /**
     * Used for strings, toasts, dialogs and starting activities. onHelpClicked adds
     * FLAG_ACTIVITY_NEW_TASK so it can start an activity from this context.
     */
    Context context;
    Realm realm;
    /**
     * Built on the same Realm as the adapter; only onReplaceClicked uses it to find a substitute
     * exercise.
     */
    ExerciseRepository replacer;

    public WorkoutRecyclerAdapter(Context context, final Realm realm) {
        this.context = context;
        this.realm = realm;
        replacer = new ExerciseRepository(realm);
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workout, parent, false);
        return new WorkoutViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, final int position) {
        // Any of the three early returns below ends the bind before the checkbox, description and
        // buttons are set. Such a row keeps whatever state, tags and listeners it had from its
        // previous bind.
        WorkoutItem item = workoutItems.get(position);
        if (item != null) {
            if(item.getExercise() != null) {
                if (item.getExercise().getName() != null) {
                    holder.titleView.setText(item.getExercise().getName());
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        holder.checkBox.setChecked(item.isDone());
        // The position is captured at bind time. After a move, delete or insert it stays correct
        // only because notifyDataSetChanged() rebinds every row.
        holder.checkBox.setTag(position);
        // Each toggle calls onSetDoneChanged, which reads the position from the tag just set.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSetDoneChanged(buttonView, isChecked));

        // Show Cardio Exercise Duration
        if (item.getExercise().getType() != null && item.getExercise().getType().equals("Cardio")) {
            if (workoutItems.get(position).getDuration() != 0) {
                // A duration of 30 shows as the duration label followed by "30". Zero counts as
                // not entered and shows the cardio prompt instead.
                holder.descriptionView.setText(context.getString(R.string.duration) + Long.toString(workoutItems.get(position).getDuration()));
            } else {
                holder.descriptionView.setText(R.string.description_message_cardio);
            }
        } else {
            // Show Weight Exercise Weight and Reps
            Float weightValue = workoutItems.get(position).getWeight();
            int repsValue = workoutItems.get(position).getReps();
            // The prompt shows only when both values are zero. Weight 20 with reps 0 shows the
            // weight label, "20.0", the reps label and "0".
            if (repsValue == 0 && weightValue == 0) {
                holder.descriptionView.setText(R.string.description_message_weights);
            } else {
                holder.descriptionView.setText(context.getString(R.string.weight_colon) + weightValue.toString() + " " + context.getString(R.string.reps_colon) + repsValue);
            }
        }
        // This tag holds the WorkoutItem itself rather than a position, so onDescriptionClick does
        // not depend on the row's index.
        holder.descriptionView.setTag(item);
        holder.descriptionView.setOnClickListener(v -> onDescriptionClick(v));

        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(v -> onDeleteClicked(v));

        holder.replaceButton.setTag(position);
        holder.replaceButton.setOnClickListener(v -> onReplaceClicked(v));

        holder.helpButton.setTag(position);
        holder.helpButton.setOnClickListener(v -> onHelpClicked(v));

        holder.duplicateButton.setTag(position);
        holder.duplicateButton.setOnClickListener(v -> onDuplicateClicked(v));

    }

    /**
     * Replaces the current Exercise of a workout item
     * with another Exercise from the database
     * of the same type and body part.
     *
     * @param v View
     */
    private void onReplaceClicked(View v) {
        // The tag is the position stored in onBindViewHolder, read back as an int.
        final int position = (int) v.getTag();
        final Exercise exercise = workoutItems.get(position).getExercise();
        if (exercise == null) {
            Toast.makeText(context, context.getString(R.string.warning_something_wrong), Toast.LENGTH_SHORT).show();
            WorkoutUtils.logCustomEvent("Retrieved Null Exercise on Replace button click", "WorkoutRecyclerAdapter");
            return;
        }
        // Example: an item with reps 8, or one marked done, keeps its exercise and only gets the
        // warning toast.
        if (workoutItems.get(position).getReps() != 0 || workoutItems.get(position).isDone()) {
                            /* Do NOT allow replacing if the reps were
                            already set or the set is done.
                            Allow replacing only if the reps are 0 (default) to avoid accidental exercise changes.
                             */
            Toast.makeText(context, context.getString(R.string.replace_warning_toast), Toast.LENGTH_LONG).show();
            WorkoutUtils.logSelectContent("Replace Button", "Interaction", TAG);
            return;
        };

        // The search is by the current exercise's type and body part; a null result leads to the
        // unable-to-swap toast below.
        final Exercise newExercise = replacer.findExercise(exercise.getType(), exercise.getBodypart());
        if (newExercise != null) {
            // Only the item's exercise link changes; its weight, reps, duration and done flag stay
            // as they were.
            realm.beginTransaction();
            workoutItems.get(position).setExercise(newExercise);
            realm.commitTransaction();
            // Full redraw so the row shows the new exercise name.
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, context.getString(R.string.warning_unable_to_swap), Toast.LENGTH_SHORT).show();
            WorkoutUtils.logCustomEvent("Returned Null Exercise on Replace button click", "WorkoutRecyclerAdapter");
        }
        WorkoutUtils.logSelectContent("Replace Button", "Interaction", TAG);
    }

    /**
     * If the help button is clicked then search for the exercise in the YouTube app,
     * or let the user select another app to search if that fails.
     */
    private void onHelpClicked(View v) {
        int position = (int) v.getTag();
        final Exercise exercise = workoutItems.get(position).getExercise();
        if (exercise != null) {
            try {
                // The search intent is first sent to one named package. If no activity there can
                // take it, startActivity throws and the catch below retries without a package.
                Intent fallbackIntent = new Intent(Intent.ACTION_SEARCH);
                fallbackIntent.setPackage("com.google.android.youtube");
                fallbackIntent.putExtra(SearchManager.QUERY, exercise.getName());
                // Needed because context may not be an Activity, and starting an activity from
                // outside one requires a new task.
                fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(fallbackIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("Problem opening youtube app. %s", e);
                Intent fallbackIntent = new Intent(Intent.ACTION_SEARCH);
                fallbackIntent.putExtra(SearchManager.QUERY, exercise.getName());
                fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets any app that handles ACTION_SEARCH take the exercise name as
                // its query.
                context.startActivity(Intent.createChooser(fallbackIntent, "Youtube Application Not Found.  Select Another Application to Search."));
            }
        } else {
            Toast.makeText(context, context.getString(R.string.warning_something_wrong), Toast.LENGTH_SHORT).show();
            WorkoutUtils.logCustomEvent("Returned Null Exercise on Help button click", "WorkoutRecyclerAdapter");
        }
        WorkoutUtils.logSelectContent("Help Button", "Interaction", TAG);
    }

    /**
     * Duplicate is done "in place" (insert at position + 1).
     *
     * @param v View
     */
    private void onDuplicateClicked(View v) {
        int position = (int) v.getTag();
        final Exercise exercise = workoutItems.get(position).getExercise();
        if (exercise != null) {
            try {
                realm.beginTransaction();
                // The copy gets only the exercise. Weight, reps, duration and done are whatever a
                // new WorkoutItem starts with.
                WorkoutItem item = new WorkoutItem();
                item.setExercise(exercise);
                // The add is inside the transaction. An exception skips commitTransaction() and leaves the
                // transaction open, because this catch does not call cancelTransaction().
                workoutItems.add(position + 1, item);
                // Example: duplicating position 2 puts the copy at 3 and shifts the old items at 3
                // and beyond down by one.
                realm.commitTransaction();
                notifyDataSetChanged();
                Toast.makeText(context, context.getString(R.string.set_copied_notification), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                WorkoutUtils.logCustomEvent("Error Duplicating Set", e.getMessage());
            }
        } else {
            Toast.makeText(context, context.getString(R.string.warning_something_wrong), Toast.LENGTH_SHORT).show();
            WorkoutUtils.logCustomEvent("Returned Null Exercise on Duplicate Set button click", "WorkoutRecyclerAdapter");
        }
        WorkoutUtils.logSelectContent("Duplicate Set Button", "Interaction", TAG);
    }

    /**
     * Delete Button Listener
     * Deletes the corresponding workout item from the realm database after confirmation.
     *
     * @param v Passed by the Button.
     */
    private void onDeleteClicked(View v) {
        // The position is fixed here and carried into the confirm lambda, so the item deleted is
        // the one at that index when OK is pressed.
        final int position = (int) v.getTag();
        Logger.e("Delete Button Listener clicked at %s", position);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.delete_current_exercise_title);
        builder.setMessage(R.string.delete_current_exercise_message);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> onDeleteConfirmed(position, dialog, id));
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> onDeleteCancelled(dialog, id));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onDeleteConfirmed(int position, DialogInterface dialogInterface, int i) {
        realm.beginTransaction();
        // Deleting the object from the Realm also removes it from workoutItems, so the later rows
        // move up by one.
        workoutItems.get(position).deleteFromRealm();
        realm.commitTransaction();
        // The full redraw also resets every row's position tag after the shift.
        notifyDataSetChanged();
    }

    /**
     * Nothing to undo; pressing the button closes the dialog.
     */
    private static void onDeleteCancelled(DialogInterface dialogInterface, int i) {}

    /**
     * Delegate the display of the Exercise details to the appropriate method.
     *
     * @param v View
     */
    private void onDescriptionClick(View v) {
        // The tag is the WorkoutItem set on the description in onBindViewHolder.
        WorkoutItem exercise = (WorkoutItem) v.getTag();
        if(exercise.getExercise() != null) {
            // Same "Cardio" test as in onBindViewHolder, choosing the dialog that edits the value
            // the row shows.
            if (exercise.getExercise().getType().equals("Cardio")) {
                showCardioDialog(exercise);
            } else {
                showWeightDialog(exercise);
            }
        } else {
            Toast.makeText(context, context.getString(R.string.warning_something_wrong), Toast.LENGTH_SHORT).show();
            WorkoutUtils.logCustomEvent("Returned Null Exercise on Description click", "WorkoutRecyclerAdapter");
        }
    }

    /**
     * Show Cardio Exercise duration dialog.
     *
     * @param exercise WorkoutItem
     */
    void showCardioDialog(WorkoutItem exercise) {
        // The duration is saved twice: on any focus change of the field and again when OK is
        // pressed.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent because the dialog adopts it through setView.
        View v = inflater.inflate(R.layout.dialog_edit_cardio, null);
        builder.setView(v);
        final EditText durationView = v.findViewById(R.id.editTextDuration);
        // An item with no duration yet shows "0".
        durationView.setText(Long.toString(exercise.getDuration()));
        // hasFocus is not read, so a save is tried on each focus change, whether gained or lost.
        durationView.setOnFocusChangeListener((editTextView, hasFocus) -> saveDurationOnFocusChange(durationView, exercise, editTextView, hasFocus));
        builder.setTitle(R.string.enter_time);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> saveDurationOnConfirm(durationView, exercise, dialog, id));
        androidx.appcompat.app.AlertDialog dialog1 = builder.create();
        dialog1.show();
    }

    private void saveDurationOnConfirm(EditText durationView, WorkoutItem exercise, DialogInterface dialogInterface, int i) {
        try {
            // Empty input keeps the stored duration. Non-numeric input throws after beginTransaction(), and
            // cancelTransaction() cancels that open transaction.
            if (!durationView.getText().toString().isEmpty()) {
                realm.beginTransaction();
                long newDuration = Long.parseLong(durationView.getText().toString());
                exercise.setDuration(newDuration);
                realm.commitTransaction();
            }
            // The redraw runs even when the field was empty and nothing was saved.
            notifyDataSetChanged();
        } catch (NumberFormatException e) {
            Logger.e("Exception caught trying to save data " + e);
            e.printStackTrace();
            realm.cancelTransaction();
        }
    }

    private void saveDurationOnFocusChange(EditText durationView, WorkoutItem exercise, View editTextView, boolean hasFocus) {
        try {
            // Unlike the OK handler, this one redraws only after a save.
            if (!durationView.getText().toString().isEmpty()) {
                realm.beginTransaction();
                long newDuration = Long.parseLong(durationView.getText().toString());
                exercise.setDuration(newDuration);
                realm.commitTransaction();
                notifyDataSetChanged();
            }
        } catch (NumberFormatException e) {
            Logger.e("Exception caught trying to save data " + e);
            e.printStackTrace();
            realm.cancelTransaction();
        }
    }

    /**
     * Show Weight Exercise Type dialog.
     *
     * @param exercise WorkoutItem
     */
    void showWeightDialog(WorkoutItem exercise) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_edit_exercise, null);

        builder.setView(v);
        final EditText setWeightView = v.findViewById(R.id.editTextWeight);
        // A weight of 0 leaves the field empty rather than showing "0.0".
        if (exercise.getWeight() != 0) {
            setWeightView.setText(Float.toString(exercise.getWeight()));
        }
        setWeightView.setOnFocusChangeListener((editTextView, hasFocus) -> saveWeightOnFocusChange(setWeightView, exercise, editTextView, hasFocus));
        final EditText setRpsView = v.findViewById(R.id.editTextReps);
        // Focus picks the next field to fill. With reps set nothing is requested. With a weight
        // but no reps, focus goes to reps. With neither, focus goes to weight.
        if (exercise.getReps() != 0) {
            setRpsView.setText(Integer.toString(exercise.getReps()));
        } else if (exercise.getWeight() != 0) {
            setRpsView.requestFocus();
        } else {
            setWeightView.requestFocus();
        }
        setRpsView.setOnFocusChangeListener((editTextView, hasFocus) -> saveRepsOnFocusChange(setRpsView, exercise, editTextView, hasFocus));
        //get historic data
        ListView listView = v.findViewById(R.id.listView_exercise_dialog);
        if (exercise.getExercise() != null && exercise.getExercise().getName() != null) {
            // The dotted path matches every Workout with at least one item whose exercise has this
            // name. Results are sorted descending on the creation stamp field.
            String queryString = "workoutItemRealmList.exercise.name";
            RealmResults<Workout> workoutRealmResults = realm.where(Workout.class)
                    .equalTo(queryString, exercise.getExercise().getName())
                    .sort("timeStampOfCreation", Sort.DESCENDING)
                    .findAll();

            ArrayList<String> dataList = new ArrayList<>();
            java.text.Format format = DateFormat.getDateInstance();
            StringBuilder mDataBuffer = new StringBuilder();
            // The current workout is skipped by comparing creation stamps, so the list holds only
            // past workouts.
            Workout currentWorkout = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);
            for (Workout workout : workoutRealmResults) {
                if (!currentWorkout.getTimeStampOfCreation().equals(workout.getTimeStampOfCreation())) {
                    if (workout.getTimeStampOfCreation() != null && !TextUtils.isEmpty(workout.getTimeStampOfCreation())) {
                        // The stamp string is parsed as epoch milliseconds and formatted as a date
                        // in the default style.
                        String workoutDate = format.format(Long.parseLong(workout.getTimeStampOfCreation()));
                        for (WorkoutItem item : workout.getWorkoutItemRealmList()) {
                            if (item.getExercise() != null && item.getExercise().getName() != null) {
                                if (item.getExercise().getName().equals(exercise.getExercise().getName())) {
                                    // Only sets with reps are listed, one line each. A past
                                    // workout with three entered sets of this exercise gives three
                                    // lines like "<date>    20.0    8".
                                    if (item.getReps() != 0) {
                                        mDataBuffer.append(workoutDate).append("    ");
                                        mDataBuffer.append(item.getWeight()).append("    ");
                                        mDataBuffer.append(item.getReps());
                                        dataList.add(mDataBuffer.toString());
                                        // The buffer is emptied so the next line starts fresh.
                                        mDataBuffer.setLength(0);
                                    }
                                }
                            } else {
                                Logger.d("null exercise or exercise name encountered");
                                continue;
                            }
                        }
                    } else {
                        Logger.d("null or empty timestamp of creation found");
                        continue;
                    }
                }
            }
            // Each history line becomes one plain text row in the dialog's list.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, dataList);
            listView.setAdapter(adapter);
        } else {
            Logger.d("null exercise or exercise name encountered in outer if statement.");
        }
        // The title reads getExercise() again without the null test used for the history above.
        builder.setTitle(exercise.getExercise().getName());

        builder.setPositiveButton(R.string.ok, (dialog, id) -> saveAllOnConfirm(setWeightView, exercise, setRpsView, dialog, id));
        androidx.appcompat.app.AlertDialog dialog1 = builder.create();
        dialog1.show();
    }

    /**
     * Three separate transactions run in order: weight, reps, then the done flag. A bad number
     * cancels only its own transaction, so the later steps still run. Example: weight "abc" and
     * reps "8" leave the weight unchanged, set reps to 8 and mark the item done. Empty fields keep
     * their stored values.
     */
    private void saveAllOnConfirm(EditText setWeightView, WorkoutItem exercise, EditText setRpsView, DialogInterface dialogInterface, int i) {
        try {
            if (!setWeightView.getText().toString().isEmpty()) {
                realm.beginTransaction();
                float newWeight = Float.parseFloat(setWeightView.getText().toString());
                exercise.setWeight(newWeight);
                realm.commitTransaction();
            }

            notifyDataSetChanged();
        } catch (NumberFormatException e) {
            Logger.e("Exception caught trying to save data %s", e);
            e.printStackTrace();
            realm.cancelTransaction();
        }
        try {
            if (!setRpsView.getText().toString().isEmpty()) {
                realm.beginTransaction();
                int newValue = Integer.parseInt(setRpsView.getText().toString());
                exercise.setReps(newValue);
                realm.commitTransaction();
            }

            notifyDataSetChanged();
        } catch (NumberFormatException e) {
            Logger.e("Exception caught trying to save data %s", e);
            e.printStackTrace();
            realm.cancelTransaction();
        }
        try {
            realm.beginTransaction();
            // Confirming the dialog always marks the item done, even if neither field was saved.
            exercise.setIsDone(true);
            realm.commitTransaction();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        }
    }

    /**
     * Unlike saveAllOnConfirm, an empty reps field here writes 0.
     */
    private void saveRepsOnFocusChange(EditText setRpsView, WorkoutItem exercise, View editTextView, boolean hasFocus) {
        try {
            if (!setRpsView.getText().toString().isEmpty()) {
                realm.beginTransaction();
                int newValue = Integer.parseInt(setRpsView.getText().toString());
                exercise.setReps(newValue);
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                exercise.setReps(0);
                realm.commitTransaction();
            }
        } catch (NumberFormatException e) {
            Logger.e("Exception caught trying to save data " + e);
            e.printStackTrace();
            realm.cancelTransaction();
        }
    }

    /**
     * An empty weight field writes 0, which onBindViewHolder later treats as not entered.
     */
    private void saveWeightOnFocusChange(EditText setWeightView, WorkoutItem exercise, View editTextView, boolean hasFocus) {
        try {
            if (!setWeightView.getText().toString().isEmpty()) {
                realm.beginTransaction();
                float newWeight = Float.parseFloat(setWeightView.getText().toString());
                exercise.setWeight(newWeight);
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                exercise.setWeight(0);
                realm.commitTransaction();
            }
        } catch (NumberFormatException e) {
            Logger.e("Exception caught trying to save data %s", e);
            e.printStackTrace();
            realm.cancelTransaction();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setItems.
        return workoutItems == null ? 0 : workoutItems.size();
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        // Only logs the position of the dropped row; the data was already changed by onItemMove.
        Logger.d("Item cleared: %s", viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item travels one step at a time through neighbour swaps. Moving from 1 to 4 swaps
        // (1,2), (2,3) and (3,4), so the moved item ends at 4 and the items from 2 to 4 each rise
        // by one. Moving from 4 to 1 swaps (4,3), (3,2) and (2,1).
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                // Swaps only single pairs
                ListUtils.swap(workoutItems, i, i + 1, realm);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                ListUtils.swap(workoutItems, i, i - 1, realm);
            }
        }
        // The moved rows are rebound so their buttons' position tags follow; the payload keeps
        // each row's holder, so the drag goes on.
        notifyItemMoved(fromPosition, toPosition);
        // Example: a move from 1 to 4 refreshes 4 rows starting at 1, which covers every row whose
        // index changed.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1, "moved");
        // Always true, so ItemTouchCallback treats each move as accepted.
        return true;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(RealmList<WorkoutItem> items) {
        workoutItems = items;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once so binding does not search the layout again.
     */
    public static class WorkoutViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView titleView;
        TextView descriptionView;
        ImageButton deleteButton;
        ImageButton replaceButton;
        ImageButton helpButton;
        ImageButton duplicateButton;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox_list_item_workout);
            titleView = itemView.findViewById(R.id.textView_workout_action_title);
            descriptionView = itemView.findViewById(R.id.textView_workout_item_description);
            deleteButton = itemView.findViewById(R.id.button_delete_workout_action);
            replaceButton = itemView.findViewById(R.id.button_replace_workout_action);
            helpButton = itemView.findViewById(R.id.button_help);
            duplicateButton = itemView.findViewById(R.id.button_duplicate_set);
        }
    }

    private void onSetDoneChanged(CompoundButton b, boolean isChecked) {
        // The Realm is written only while the checkbox is on screen. The position comes from the
        // tag set at bind, and each toggle commits its own transaction.
        if (b.isShown()) {
            final int position = (int) b.getTag();
            realm.beginTransaction();
            WorkoutItem item = workoutItems.get(position);
            item.setIsDone(isChecked);
            realm.commitTransaction();
        }
    }
}
