package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.randomworkoutgenerator.R;

/**
 * Holds the two TextViews of the workout_date_selector layout, whose root is a LinearLayout.
 */
public final class WorkoutDateSelectorBinding {
    public final TextView dayTv;

    private final LinearLayout rootView;

    public final TextView timeTv;

    private WorkoutDateSelectorBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.dayTv = textView;
        this.timeTv = textView2;
    }

    /**
     * Both day_tv and time_tv must be present, or a NullPointerException names the missing one.
     */
    public static WorkoutDateSelectorBinding bind(View view) {
        int i = R.id.day_tv;
        TextView textViewA = (TextView) binding.ViewLookup.findChildViewById(view, R.id.day_tv);
        if (textViewA != null) {
            i = R.id.time_tv;
            TextView textViewA2 = (TextView) binding.ViewLookup.findChildViewById(view, R.id.time_tv);
            if (textViewA2 != null) {
                return new WorkoutDateSelectorBinding((LinearLayout) view, textViewA, textViewA2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Attaches to viewGroup only when z is true, so viewGroup may be null only with z false.
     */
    public static WorkoutDateSelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.workout_date_selector, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
