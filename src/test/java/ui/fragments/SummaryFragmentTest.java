package ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import io.realm.Realm;

/** The summary tab (tab 3 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class SummaryFragmentTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Realm realm = Realm.getDefaultInstance();
    private View root;

    private void completeWorkout(Realm r, long daysAgo, float calories, long duration, float workload) {
        Workout workout = r.createObject(Workout.class);
        workout.setDateAndTimestamp(new Date(System.currentTimeMillis() - daysAgo * DAY));
        workout.setCalories(calories);
        workout.setDuration(duration);
        workout.setWorkload(workload);
        workout.setComplete(true);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The y values of the chart's bars, in week order. */
    private String bars(int chartId) {
        IBarDataSet set = ((BarChart) root.findViewById(chartId)).getData().getDataSetByIndex(0);
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.append(set.getEntryForIndex(i).getX()).append('=').append(set.getEntryForIndex(i).getY()).append(' ');
        }
        return values.toString().trim();
    }

    @Test
    public void totalsAndWeeklyChartsHoldTheCompletedWorkouts() {
        realm.executeTransaction(r -> {
            completeWorkout(r, 10, 300f, 60 * 60 * 1000L, 1000f);
            completeWorkout(r, 2, 200f, 30 * 60 * 1000L, 600f);
            // An open workout counts for nothing
            r.createObject(Workout.class).setTimeStampOfCreation("1");
        });
        Intent intent = new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SummaryFragment) root = f.getView();
        }
        assertNotNull(root);

        assertEquals("Workouts completed: 2", text(R.id.textView_workouts_complete_title));
        assertEquals("Time spent: 1:30", text(R.id.textView_timeSpent_title));
        assertEquals("Calories burned: 500 (333 per hour)", text(R.id.textView_calories_title));
        assertEquals("Total weight lifted: 1600 (1067 per hour)", text(R.id.total_weight));

        // Week 0 holds the workout 10 days ago, week 1 the one 2 days ago
        assertEquals("0.0=300.0 1.0=200.0", bars(R.id.chart_weekly_calories));
        assertEquals("0.0=1.0 1.0=0.5", bars(R.id.chart_weekly_workout_time));
        assertEquals("0.0=1000.0 1.0=600.0", bars(R.id.chart_weekly_workload));
        assertEquals("0.0=1000.0 1.0=1200.0", bars(R.id.chart_weekly_intensity));
    }
}
