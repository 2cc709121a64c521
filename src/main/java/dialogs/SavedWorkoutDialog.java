package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import app.workout.calc.ExerciseRepository;
import io.realm.Realm;
import timer.WorkoutRepository;

import java.util.ArrayList;

/**
 * Lists the exercises of a workout from the history, with its actions: repeat a complete workout
 * (or resume an open one) in WorkoutActivity, and delete it.
 */
public class SavedWorkoutDialog extends DialogFragment {

    private static final String EXERCISES_KEY = "exercise_names";
    /**
     * The id is the workout's creation timestamp, matched against timeStampOfCreation.
     */
    private static final String WORKOUT_ID_KEY = "workout_id";
    private static final String COMPLETE_KEY = "complete";
    /**
     * The extra by which WorkoutTimerViewModel.loadWorkout opens a workout (its creation
     * timestamp).
     */
    private static final String WORKOUT_ID_EXTRA = "com.talsaria.randomworkoutgenerator.workoutid";

    /**
     * exerciseNames may be null or empty, in which case the dialog shows a message instead of a
     * list.
     */
    public static SavedWorkoutDialog newInstance(ArrayList<String> exerciseNames, String workoutId, boolean complete) {
        Bundle args = new Bundle();
        args.putStringArrayList(EXERCISES_KEY, exerciseNames);
        args.putString(WORKOUT_ID_KEY, workoutId);
        args.putBoolean(COMPLETE_KEY, complete);
        SavedWorkoutDialog dialog = new SavedWorkoutDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ArrayList<String> exerciseNames = args.getStringArrayList(EXERCISES_KEY);
        String workoutId = args.getString(WORKOUT_ID_KEY);
        boolean complete = args.getBoolean(COMPLETE_KEY);
        // The positive button repeats a complete workout or resumes an open one, and both start
        // WorkoutActivity. The neutral button deletes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(complete ? R.string.saved_workout_complete_title : R.string.saved_workout_open_title)
                .setPositiveButton(complete ? R.string.repeat_workout : R.string.resume_workout, (dialog, which) -> onRedoClicked(workoutId))
                .setNeutralButton(R.string.delete, (dialog, which) -> onDeleteClicked(workoutId))
                .setNegativeButton(R.string.cancel, null);
        if (exerciseNames == null || exerciseNames.isEmpty()) {
            builder.setMessage(R.string.no_exercises);
        } else {
            // A null click listener makes the rows a plain list that stays open when tapped
            builder.setItems(exerciseNames.toArray(new String[0]), null);
        }
        return builder.create();
    }

    /**
     * As CompletedWorkoutAdapter's redo button: a complete workout is repeated as a new open one,
     * which WorkoutActivity loads as the newest; an open one is resumed by its id.
     */
    private void onRedoClicked(String workoutId) {
        Intent intent = new Intent(requireContext(), WorkoutActivity.class);
        Realm realm = Realm.getDefaultInstance();
        try {
            // Read afresh in this dialog's own realm. When no workout has the id, nothing is
            // started.
            Workout workout = realm.where(Workout.class).equalTo("timeStampOfCreation", workoutId).findFirst();
            if (workout == null) {
                return;
            }
            if (workout.isComplete()) {
                // No extra is put: the repeat, as the newest open workout, is what WorkoutActivity
                // loads.
                ExerciseRepository.repeatWorkout(workout, realm);
            } else {
                intent.putExtra(WORKOUT_ID_EXTRA, workoutId);
            }
        } finally {
            // Closed before startActivity. The intent carries only the id string and no Realm
            // object.
            realm.close();
        }
        startActivity(intent);
    }

    private void onDeleteClicked(String workoutId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The realm is opened just for the delete and closed even if the delete throws.
            WorkoutRepository.INSTANCE.deleteWorkout(realm, workoutId);
        } finally {
            realm.close();
        }
    }
}
