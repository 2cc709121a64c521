/*
 * Shows lifetime workout totals as four lines of text and weekly trends as four bar charts. The
 * totals come from the single SummaryStats row with id 1, which is created on first use. The
 * charts read WorkoutWeek rows directly, each chart plotting one numeric field against xVal. After
 * the first draw, onCreateView asks SummaryStats.refreshCalculations to recompute and passes this
 * fragment as its listener; onDataUpdated then reads the row again and redraws everything while
 * the fragment is still attached.
 */
package ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.SummaryStats;
import com.talsaria.randomworkoutgenerator.models.WorkoutWeek;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.realm.implementation.RealmBarDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.databinding.StatsBinding;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.Locale;

import logging.Logger;
import app.workout.calc.WorkoutUtils;

public class SummaryFragment extends BaseFragment implements SummaryStats.StatsFragmentUpdateListener {

    TextView caloriesText, timeText, workoutsText, weightText;
    BarChart workloadChart, intensityChart, workoutTimeChart, caloriesChart;
    private SummaryStats summaryStats;
    private StatsBinding binding;

    public static SummaryFragment newInstance() {
        SummaryFragment fragment = new SummaryFragment();

        return fragment;
    }

    /**
     * Builds a fresh query and data set on each call, so every call to populateViews replaces the
     * data of every chart. fieldName must name a numeric WorkoutWeek field.
     */
    private void setupChart(Realm realm, String fieldName, BarChart chart) {

        final RealmResults<WorkoutWeek> weeksData =
                realm.where(WorkoutWeek.class)
                        .sort("xVal")
                        .findAll();
        Logger.log("Number of xVals:" + weeksData.size());
        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                DateFormat format =
                        DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
                // The x value is cast to an index into weeksData, so the labels assume xVal runs
                // 0, 1, 2 and so on in sorted order; for example, x = 3 gives the start date of
                // the fourth week. A new short date format in the default locale is created for
                // each label.
                WorkoutWeek week = weeksData.get((int) value);
                return format.format(week.getStartDate());
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };
        // Each bar takes its x from the xVal field and its height from fieldName on a WorkoutWeek
        // row.
        RealmBarDataSet<WorkoutWeek> ds = new RealmBarDataSet<>(
                weeksData,
                "xVal",
                fieldName
        );
        ds.setDrawValues(false);
        BarData barData = new BarData(ds);

        XAxis xa = chart.getXAxis();
        xa.setValueFormatter(xAxisFormatter);

        chart.setData(barData);


        chart.invalidate();
        chart.getDescription().setEnabled(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);


        YAxis rya = chart.getAxisRight();
        rya.setDrawLabels(false);
        rya.setDrawAxisLine(false);
        rya.setDrawGridLines(false);

        xa = chart.getXAxis();
        xa.setDrawLabels(true);
        xa.setDrawGridLines(false);
        xa.setPosition(XAxis.XAxisPosition.BOTTOM);

        // With more than six weeks, at most six x labels are drawn; with six or fewer weeks the
        // chart keeps its default label count.
        if (weeksData.size() > 6) xa.setLabelCount(6);

    }

    /**
     * The fragment must be attached, because getString reads resources; onDataUpdated checks
     * isAdded before calling this. The format strings take the totals and the per-hour rates as
     * arguments.
     */
    private void populateViews() {
        Logger.log("Setting EditTexts");
        caloriesText.setText(getString(R.string.calories_burned,
                summaryStats.getTotalCalories(),
                summaryStats.getCaloriesPerHour()));

        String formattedTotalTime =
                getString(R.string.time_spent, WorkoutUtils.formatHoursMinutes(summaryStats.getTotalTime()));
        timeText.setText(formattedTotalTime);

        workoutsText.setText(getString(R.string.workouts_completed, summaryStats.getTotalWorkouts()));
        weightText.setText(getString(R.string.total_weight_lifted,
                summaryStats.getTotalWorkload(),
                summaryStats.getWorkloadPerHour()));

        Logger.log("Setting up plots");

        setupChart(realm, "calories", caloriesChart);
        setupChart(realm, "workoutTime", workoutTimeChart);
        setupChart(realm, "workload", workloadChart);
        setupChart(realm, "intensity", intensityChart);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = StatsBinding.inflate(inflater, container, false);
        NestedScrollView view = binding.getRoot();
        caloriesText = binding.textViewCaloriesTitle;
        timeText = binding.textViewTimeSpentTitle;
        workoutsText = binding.textViewWorkoutsCompleteTitle;
        weightText = binding.totalWeight;
        workloadChart = binding.chartWeeklyWorkload;
        intensityChart = binding.chartWeeklyIntensity;
        workoutTimeChart = binding.chartWeeklyWorkoutTime;
        caloriesChart = binding.chartWeeklyCalories;

        // Id 1 is the only SummaryStats row this fragment reads or creates.
        summaryStats = realm.where(SummaryStats.class).equalTo("id", 1).findFirst();
        if (summaryStats == null) {
            summaryStats = new SummaryStats();
            summaryStats.setId(1);
            summaryStats.updateInRealm(realm);
            Logger.log("Creating Summary Stats");
        }
        populateViews();
        Logger.log("Refreshing Calculations");
        // The first populateViews call shows the stored values at once; refreshCalculations later
        // reports fresh values through onDataUpdated.
        summaryStats.refreshCalculations(realm, false, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDataUpdated() {
        if (realm != null) {
            // The row is read again by id so the newest stored values are shown. The views are
            // touched only while the fragment is added, because this callback can arrive after it
            // has left.
            summaryStats = realm.where(SummaryStats.class).equalTo("id", 1).findFirst();
            if (isAdded()) populateViews();
        }
    }


}
