package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talsaria.randomworkoutgenerator.R;

import java.util.ArrayList;

/**
 * Lists a pre-built workout's exercises under its title. Start hands the workout's position back
 * to the host activity, which implements WorkoutSummaryListener.
 */
public class WorkoutSummaryDialog extends DialogFragment {

    private static final String EXERCISES_KEY = "exercises";
    private static final String TITLE_KEY = "title";
    private static final String POSITION_KEY = "position";

    /**
     * The host that builds and starts the chosen workout.
     */
    public interface WorkoutSummaryListener {
        void onStartWorkout(DialogFragment dialog, int position);
    }

    public static WorkoutSummaryDialog newInstance(ArrayList<String> exercises, String title, int position) {
        Bundle args = new Bundle();
        args.putStringArrayList(EXERCISES_KEY, exercises);
        args.putString(TITLE_KEY, title);
        // The position is handed back unchanged, and its meaning is up to the host.
        args.putInt(POSITION_KEY, position);
        WorkoutSummaryDialog dialog = new WorkoutSummaryDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button lambda captures args, so the click reads the position stored by newInstance.
        Bundle args = requireArguments();
        // A missing list is shown as an empty list rather than throwing.
        ArrayList<String> exercises = args.getStringArrayList(EXERCISES_KEY);
        // A null click listener makes the rows a plain list that stays open when tapped
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE_KEY))
                .setItems(exercises == null ? new String[0] : exercises.toArray(new String[0]), null)
                .setPositiveButton(R.string.start_workout, (dialog, which) -> onStartClicked(args.getInt(POSITION_KEY)))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void onStartClicked(int position) {
        // A host that does not implement the listener ignores Start. The dialog still closes,
        // since AlertDialog buttons dismiss it.
        if (getActivity() instanceof WorkoutSummaryListener) {
            ((WorkoutSummaryListener) getActivity()).onStartWorkout(this, position);
        }
    }
}
