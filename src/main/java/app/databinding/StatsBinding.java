/*
 * Binds the fragment_stats layout, rooted at a NestedScrollView, to four BarChart views from the
 * MPAndroidChart library and four TextViews. inflate creates the view tree, attaches it only if
 * asked, and always routes the root through bind. bind looks up the eight children in declaration
 * order and throws for the first one that is absent. The resulting holder is immutable and gives
 * callers typed access to the charts and labels without repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talsaria.randomworkoutgenerator.R;
import com.github.mikephil.charting.charts.BarChart;

public final class StatsBinding {
    /**
     * The four chart fields share the BarChart type, so bind and the constructor must keep their
     * argument positions aligned. A swap would still compile and would bind the wrong chart to the
     * field.
     */
    public final BarChart chartWeeklyCalories;

    public final BarChart chartWeeklyIntensity;

    public final BarChart chartWeeklyWorkload;

    public final BarChart chartWeeklyWorkoutTime;

    /**
     * Private; exposed only through getRoot as a NestedScrollView.
     */
    private final NestedScrollView rootView;

    public final TextView textViewCaloriesTitle;

    public final TextView textViewTimeSpentTitle;

    public final TextView textViewWorkoutsCompleteTitle;

    public final TextView totalWeight;

    /**
     * Private so every instance comes out of bind with all eight children non-null.
     */
    private StatsBinding(NestedScrollView rootView, BarChart chartWeeklyCalories, BarChart chartWeeklyIntensity, BarChart chartWeeklyWorkload, BarChart chartWeeklyWorkoutTime, TextView textViewCaloriesTitle, TextView textViewTimeSpentTitle, TextView textViewWorkoutsCompleteTitle, TextView totalWeight) {
        this.rootView = rootView;
        this.chartWeeklyCalories = chartWeeklyCalories;
        this.chartWeeklyIntensity = chartWeeklyIntensity;
        this.chartWeeklyWorkload = chartWeeklyWorkload;
        this.chartWeeklyWorkoutTime = chartWeeklyWorkoutTime;
        this.textViewCaloriesTitle = textViewCaloriesTitle;
        this.textViewTimeSpentTitle = textViewTimeSpentTitle;
        this.textViewWorkoutsCompleteTitle = textViewWorkoutsCompleteTitle;
        this.totalWeight = totalWeight;
    }

    public static StatsBinding bind(View view) {
        // id tracks the current lookup so the exception message names the view that was not found.
        int id = R.id.chart_weekly_calories;
        // Lookups search under the view passed to bind; a null result stops the chain and falls
        // through to the throw.
        BarChart chartWeeklyCalories = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_calories);
        if (chartWeeklyCalories != null) {
            id = R.id.chart_weekly_intensity;
            BarChart chartWeeklyIntensity = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_intensity);
            if (chartWeeklyIntensity != null) {
                id = R.id.chart_weekly_workload;
                BarChart chartWeeklyWorkload = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_workload);
                if (chartWeeklyWorkload != null) {
                    id = R.id.chart_weekly_workout_time;
                    BarChart chartWeeklyWorkoutTime = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_workout_time);
                    if (chartWeeklyWorkoutTime != null) {
                        // textView_calories_title and the two ids after it mix camel case and
                        // underscores, and the R.id constant names must match them exactly.
                        id = R.id.textView_calories_title;
                        TextView textViewCaloriesTitle = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_calories_title);
                        if (textViewCaloriesTitle != null) {
                            id = R.id.textView_timeSpent_title;
                            TextView textViewTimeSpentTitle = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_timeSpent_title);
                            if (textViewTimeSpentTitle != null) {
                                id = R.id.textView_workouts_complete_title;
                                TextView textViewWorkoutsCompleteTitle = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_workouts_complete_title);
                                if (textViewWorkoutsCompleteTitle != null) {
                                    id = R.id.total_weight;
                                    // total_weight is the eighth and last lookup; if only it is
                                    // missing, the message names total_weight.
                                    TextView totalWeight = (TextView) binding.ViewLookup.findChildViewById(view, R.id.total_weight);
                                    if (totalWeight != null) {
                                        // The NestedScrollView cast runs after the lookups, so a
                                        // root of another type throws ClassCastException instead
                                        // of the missing-view exception.
                                        return new StatsBinding((NestedScrollView) view, chartWeeklyCalories, chartWeeklyIntensity, chartWeeklyWorkload, chartWeeklyWorkoutTime, textViewCaloriesTitle, textViewTimeSpentTitle, textViewWorkoutsCompleteTitle, totalWeight);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the numeric id to a resource name, for example the full name of
        // chart_weekly_workload when that chart is the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates against viewGroup for layout params and attaches only when attachToParent is true.
     */
    public static StatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_stats, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
