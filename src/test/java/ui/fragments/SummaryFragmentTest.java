/*
 * Robolectric test of the summary tab, SummaryFragment on page 3 of MainActivity, plus two static
 * helpers that the other tab tests share. tab idles and returns the view of the first fragment of
 * the given type. completeAndShowTab presses complete on a WorkoutActivity, confirms the dialog,
 * and opens a new MainActivity on the given tab from the intent the workout started. The test
 * seeds one completed and one open workout, then creates another and completes it thirty minutes
 * later. It checks the totals and four weekly bar charts.
 */
package ui.fragments;

import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.idle;
import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Date;

import io.realm.Realm;

/** The summary tab (tab 3 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class SummaryFragmentTest {

    /**
     * Milliseconds in a day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Realm realm = Realm.getDefaultInstance();
    private View root;

    /**
     * Text of the TextView with this id in root.
     */
    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The y values of the chart's bars, in week order, to two decimals. */
    private String bars(int chartId) {
        IBarDataSet set = ((BarChart) root.findViewById(chartId)).getData().getDataSetByIndex(0);
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Each entry becomes x=y, with y rounded to two decimals by ×100, round, /100f; for
            // example, 0.6667 becomes 0.67.
            values.append(set.getEntryForIndex(i).getX()).append('=').append(Math.round(set.getEntryForIndex(i).getY() * 100) / 100f).append(' ');
        }
        return values.toString().trim();
    }

    /** Completes the workout on its screen, then shows the given tab of the MainActivity it goes back to. */
    static View completeAndShowTab(WorkoutActivity workout, int tab, Class<? extends Fragment> type) {
        workout.findViewById(R.id.button_complete_workout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The intent the workout started is reused with the tab number added, so MainActivity
        // opens on that tab.
        Intent intent = shadowOf(workout).getNextStartedActivity().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, tab);
        return tab(Robolectric.buildActivity(MainActivity.class, intent).setup().get(), type);
    }

    static View tab(MainActivity activity, Class<? extends Fragment> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first matching fragment; null if none is attached.
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    @Test
    public void totalsAndWeeklyChartsHoldTheCompletedWorkouts() {
        realm.executeTransaction(r -> {
            Workout done = r.createObject(Workout.class);
            done.setDateAndTimestamp(new Date(System.currentTimeMillis() - 10 * DAY));
            done.setCalories(300f);
            // One hour in milliseconds.
            done.setDuration(60 * 60 * 1000L);
            done.setWorkload(1000f);
            done.setComplete(true);
            // An open workout counts for nothing, in the totals or in its week
            Workout open = r.createObject(Workout.class);
            open.setDateAndTimestamp(new Date(System.currentTimeMillis() - 2 * DAY));
            open.setWorkload(600f);
        });
        // A workout created on the history tab and completed half an hour later
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_create_workout).performClick();
        idle();
        WorkoutActivity workout = next(main, WorkoutActivity.class);
        // The shadow clock moves on 30 minutes, so the new workout lasts half an hour.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        root = completeAndShowTab(workout, 3, SummaryFragment.class);
        assertNotNull(root);

        // 2 counts the seeded completed workout and the new one; the open workout is left out.
        assertEquals("Workouts completed: 2", text(R.id.textView_workouts_complete_title));
        // 60 + 30 minutes gives 1:30.
        assertEquals("Time spent: 1:30", text(R.id.textView_timeSpent_title));
        // 300 calories over 1.5 hours gives 200 per hour; the new workout adds none.
        assertEquals("Calories burned: 300 (200 per hour)", text(R.id.textView_calories_title));
        // 1000 over 1.5 hours is 666.7, shown as 667.
        assertEquals("Total weight lifted: 1000 (667 per hour)", text(R.id.total_weight));

        // Week 0 holds the workout 10 days ago, week 1 the new one
        assertEquals("0.0=300.0 1.0=0.0", bars(R.id.chart_weekly_calories));
        // Hours per week: 1.0 in week 0 and 0.5 in week 1.
        assertEquals("0.0=1.0 1.0=0.5", bars(R.id.chart_weekly_workout_time));
        assertEquals("0.0=1000.0 1.0=0.0", bars(R.id.chart_weekly_workload));
        // Intensity equals the workload in both weeks here.
        assertEquals("0.0=1000.0 1.0=0.0", bars(R.id.chart_weekly_intensity));
    }
}
