package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsaria.randomworkoutgenerator.R;

/**
 * Holds the views of fragment_workouts; contentLayout and the private root refer to the same
 * ConstraintLayout.
 */
public final class WorkoutsBinding {
    public final Button createWorkoutButton;

    public final LinearLayout buttonLayout;

    public final Button startWorkoutButton;

    public final ConstraintLayout contentLayout;

    public final TextView emptyCompletedWorkouts;

    public final ListView listViewCompletedWorkouts;

    private final ConstraintLayout rootView;

    public final TextView textViewWorkoutHistory;

    private WorkoutsBinding(ConstraintLayout constraintLayout, Button button, LinearLayout linearLayout, Button button2, ConstraintLayout constraintLayout2, TextView textView, ListView listView, TextView textView2) {
        this.rootView = constraintLayout;
        this.createWorkoutButton = button;
        this.buttonLayout = linearLayout;
        this.startWorkoutButton = button2;
        this.contentLayout = constraintLayout2;
        this.emptyCompletedWorkouts = textView;
        this.listViewCompletedWorkouts = listView;
        this.textViewWorkoutHistory = textView2;
    }

    /**
     * The root must be a ConstraintLayout holding all six child ids; it is not looked up by id
     * itself.
     */
    public static WorkoutsBinding bind(View view) {
        int i = R.id.button_create_workout;
        Button buttonA = (Button) binding.ViewLookup.findChildViewById(view, R.id.button_create_workout);
        if (buttonA != null) {
            i = R.id.button_layout;
            LinearLayout linearLayoutA = (LinearLayout) binding.ViewLookup.findChildViewById(view, R.id.button_layout);
            if (linearLayoutA != null) {
                i = R.id.button_start_workout;
                Button buttonA2 = (Button) binding.ViewLookup.findChildViewById(view, R.id.button_start_workout);
                if (buttonA2 != null) {
                    // The root is cast here, after the three button lookups, and passed twice,
                    // once as the root and once as contentLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.empty_completed_workouts;
                    TextView textViewA = (TextView) binding.ViewLookup.findChildViewById(view, R.id.empty_completed_workouts);
                    if (textViewA != null) {
                        i = R.id.listView_completed_workouts;
                        ListView listViewA = (ListView) binding.ViewLookup.findChildViewById(view, R.id.listView_completed_workouts);
                        if (listViewA != null) {
                            i = R.id.textView_workoutHistory;
                            TextView textViewA2 = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_workoutHistory);
                            if (textViewA2 != null) {
                                return new WorkoutsBinding(constraintLayout, buttonA, linearLayoutA, buttonA2, constraintLayout, textViewA, listViewA, textViewA2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i into a readable name, so the message shows which of
        // the six lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * addView runs only when z is true; otherwise the caller decides where the inflated view goes.
     */
    public static WorkoutsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_workouts, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
