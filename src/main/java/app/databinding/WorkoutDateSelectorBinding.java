/*
 * Binds the workout_date_selector layout, a LinearLayout with day and time TextViews, so callers
 * can set both labels without their own lookups. bind requires both ids and throws for the first
 * one missing; inflate builds the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.randomworkoutgenerator.R;

public final class WorkoutDateSelectorBinding {
    public final TextView dayTv;

    private final LinearLayout rootView;

    public final TextView timeTv;

    private WorkoutDateSelectorBinding(LinearLayout rootView, TextView dayTv, TextView timeTv) {
        this.rootView = rootView;
        this.dayTv = dayTv;
        this.timeTv = timeTv;
    }

    public static WorkoutDateSelectorBinding bind(View view) {
        // day_tv is checked before time_tv, so when both are absent the exception names day_tv.
        int id = R.id.day_tv;
        TextView dayTv = (TextView) binding.ViewLookup.findChildViewById(view, R.id.day_tv);
        if (dayTv != null) {
            id = R.id.time_tv;
            TextView timeTv = (TextView) binding.ViewLookup.findChildViewById(view, R.id.time_tv);
            if (timeTv != null) {
                // The root is cast to LinearLayout only here, so a root of another type throws
                // ClassCastException after both lookups succeed.
                return new WorkoutDateSelectorBinding((LinearLayout) view, dayTv, timeTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Attaches to viewGroup only when attachToParent is true, so viewGroup may be null only with
     * attachToParent false.
     */
    public static WorkoutDateSelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.workout_date_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view passed to bind, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
