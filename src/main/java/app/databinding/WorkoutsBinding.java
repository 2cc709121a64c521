/*
 * Binds the fragment_workouts layout, a ConstraintLayout root, to two buttons, a LinearLayout, two
 * TextViews and a ListView. inflate creates the view tree and passes it to bind, which checks six
 * child ids in a fixed order and throws for the first one absent. The root doubles as
 * contentLayout, so rootView and contentLayout always refer to the same object.
 */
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

public final class WorkoutsBinding {
    public final Button createWorkoutButton;

    public final LinearLayout buttonLayout;

    public final Button startWorkoutButton;

    /**
     * Not looked up by id: bind stores the root here, so it is the same object getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    public final TextView emptyCompletedWorkouts;

    public final ListView listViewCompletedWorkouts;

    /**
     * Private; reached through getRoot, which returns the same instance as contentLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView textViewWorkoutHistory;

    /**
     * contentLayout and rootView receive the same argument from bind, and since both are
     * ConstraintLayout the two parameters cannot be told apart by type.
     */
    private WorkoutsBinding(ConstraintLayout rootView, Button createWorkoutButton, LinearLayout buttonLayout, Button startWorkoutButton, ConstraintLayout contentLayout, TextView emptyCompletedWorkouts, ListView listViewCompletedWorkouts, TextView textViewWorkoutHistory) {
        this.rootView = rootView;
        this.createWorkoutButton = createWorkoutButton;
        this.buttonLayout = buttonLayout;
        this.startWorkoutButton = startWorkoutButton;
        this.contentLayout = contentLayout;
        this.emptyCompletedWorkouts = emptyCompletedWorkouts;
        this.listViewCompletedWorkouts = listViewCompletedWorkouts;
        this.textViewWorkoutHistory = textViewWorkoutHistory;
    }

    public static WorkoutsBinding bind(View view) {
        int id = R.id.button_create_workout;
        Button createWorkoutButton = (Button) binding.ViewLookup.findChildViewById(view, R.id.button_create_workout);
        if (createWorkoutButton != null) {
            id = R.id.button_layout;
            LinearLayout buttonLayout = (LinearLayout) binding.ViewLookup.findChildViewById(view, R.id.button_layout);
            if (buttonLayout != null) {
                id = R.id.button_start_workout;
                Button startWorkoutButton = (Button) binding.ViewLookup.findChildViewById(view, R.id.button_start_workout);
                if (startWorkoutButton != null) {
                    // The root is cast here, in the middle of the chain. A root that is not a
                    // ConstraintLayout therefore throws ClassCastException before the last three
                    // children are checked, unlike the other bindings, which cast last.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.empty_completed_workouts;
                    TextView emptyCompletedWorkouts = (TextView) binding.ViewLookup.findChildViewById(view, R.id.empty_completed_workouts);
                    if (emptyCompletedWorkouts != null) {
                        // listView_completed_workouts must name a ListView; the cast fails with
                        // ClassCastException if the layout uses another view type under that id.
                        id = R.id.listView_completed_workouts;
                        ListView listViewCompletedWorkouts = (ListView) binding.ViewLookup.findChildViewById(view, R.id.listView_completed_workouts);
                        if (listViewCompletedWorkouts != null) {
                            id = R.id.textView_workoutHistory;
                            TextView textViewWorkoutHistory = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_workoutHistory);
                            if (textViewWorkoutHistory != null) {
                                // constraintLayout is passed twice, filling both rootView and
                                // contentLayout.
                                return new WorkoutsBinding(constraintLayout, createWorkoutButton, buttonLayout, startWorkoutButton, constraintLayout, emptyCompletedWorkouts, listViewCompletedWorkouts, textViewWorkoutHistory);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into a readable name, so the message shows which of
        // the six lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * addView runs only when attachToParent is true; otherwise the caller decides where the
     * inflated view goes.
     */
    public static WorkoutsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_workouts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root, which is identical to contentLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
