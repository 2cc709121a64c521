package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talsaria.randomworkoutgenerator.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds the views of fragment_stats: four weekly BarCharts from the MPAndroidChart library and
 * four TextViews, all inside a NestedScrollView root.
 */
public final class StatsBinding {
    public final BarChart chartWeeklyCalories;

    public final BarChart chartWeeklyIntensity;

    public final BarChart chartWeeklyWorkload;

    public final BarChart chartWeeklyWorkoutTime;

    private final NestedScrollView rootView;

    public final TextView textViewCaloriesTitle;

    public final TextView textViewTimeSpentTitle;

    public final TextView textViewWorkoutsCompleteTitle;

    public final TextView totalWeight;

    /**
     * The order of arguments must match the order in bind(); the four charts share one type, so
     * swapped arguments would still compile.
     */
    private StatsBinding(NestedScrollView nestedScrollView, BarChart barChart, BarChart barChart2, BarChart barChart3, BarChart barChart4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = nestedScrollView;
        this.chartWeeklyCalories = barChart;
        this.chartWeeklyIntensity = barChart2;
        this.chartWeeklyWorkload = barChart3;
        this.chartWeeklyWorkoutTime = barChart4;
        this.textViewCaloriesTitle = textView;
        this.textViewTimeSpentTitle = textView2;
        this.textViewWorkoutsCompleteTitle = textView3;
        this.totalWeight = textView4;
    }

    /**
     * The root must be a NestedScrollView holding all eight ids; the first missing id aborts the
     * bind.
     */
    public static StatsBinding bind(View view) {
        // i tracks the current lookup so the exception message names the view that was not found.
        int i = R.id.chart_weekly_calories;
        BarChart barChart = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_calories);
        if (barChart != null) {
            i = R.id.chart_weekly_intensity;
            BarChart barChart2 = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_intensity);
            if (barChart2 != null) {
                i = R.id.chart_weekly_workload;
                BarChart barChart3 = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_workload);
                if (barChart3 != null) {
                    i = R.id.chart_weekly_workout_time;
                    BarChart barChart4 = (BarChart) binding.ViewLookup.findChildViewById(view, R.id.chart_weekly_workout_time);
                    if (barChart4 != null) {
                        i = R.id.textView_calories_title;
                        TextView textView = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_calories_title);
                        if (textView != null) {
                            i = R.id.textView_timeSpent_title;
                            TextView textView2 = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_timeSpent_title);
                            if (textView2 != null) {
                                i = R.id.textView_workouts_complete_title;
                                TextView textView3 = (TextView) binding.ViewLookup.findChildViewById(view, R.id.textView_workouts_complete_title);
                                if (textView3 != null) {
                                    i = R.id.total_weight;
                                    TextView textView4 = (TextView) binding.ViewLookup.findChildViewById(view, R.id.total_weight);
                                    if (textView4 != null) {
                                        return new StatsBinding((NestedScrollView) view, barChart, barChart2, barChart3, barChart4, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup; no partially built binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates against viewGroup for layout params and attaches only when z is true.
     */
    public static StatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_stats, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
