/*
 * Robolectric tests of the one-rep-max tab, CardioFragment on page 4 of MainActivity, run against
 * the default Realm. The first test seeds a Weights workout with Bench Press at 100 × 6 and
 * Running, and completes it on WorkoutActivity through SummaryFragmentTest's helpers. It then
 * expects a single chart, for Bench Press, holding one point. The second test adds two one-rep
 * maxes a minute apart and checks their x values stay 60 000 apart. It then checks that destroying
 * MainActivity brings the Realm reference count back to where it started.
 */
package ui.fragments;

import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

import io.realm.Realm;

/** The one-rep-max tab (tab 4 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class CardioFragmentTest {

    /**
     * Opened in the field initialiser, so each test instance holds one reference to the default
     * Realm for seeding data and for the count check.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void aCompletedWeightsWorkoutChartsItsOneRepMaxAndNoneShowsTheEmptyText() {
        Intent intent = new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 4);
        // tab idles the main looper and returns the view of the first CardioFragment in the
        // activity's fragment manager.
        View root = SummaryFragmentTest.tab(Robolectric.buildActivity(MainActivity.class, intent).setup().get(), CardioFragment.class);
        // The seeded exercises have no history yet
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_one_rep_max_tv).getVisibility());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.one_rep_max_recycler_view)).getAdapter().getItemCount());

        // Bench Press 100 × 6 and Running, completed on the workout screen: only Bench Press is charted
        realm.executeTransaction(r -> {
            Workout workout = r.createObject(Workout.class);
            workout.setType("Weights");
            workout.setDateAndTimestamp(new Date());
            for (String name : new String[]{"Bench Press", "Running"}) {
                WorkoutItem item = r.createObject(WorkoutItem.class);
                item.setExercise(r.where(Exercise.class).equalTo("name", name).findFirst());
                workout.getWorkoutItemRealmList().add(item);
            }
            workout.getWorkoutItemRealmList().get(0).setWeight(100);
            workout.getWorkoutItemRealmList().get(0).setReps(6);
        });
        // Built with no extras once the workout is written; idle runs the work it posts before its
        // complete button is pressed.
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class).setup().get();
        idle();
        root = SummaryFragmentTest.completeAndShowTab(workout, 4, CardioFragment.class);
        RecyclerView list = root.findViewById(R.id.one_rep_max_recycler_view);
        // A fixed measure and layout make the RecyclerView bind its rows; without them
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bench Press", ((TextView) row.findViewById(R.id.chart_title_tv)).getText().toString());
        LineData data = ((LineChart) row.findViewById(R.id.chart)).getData();
        assertEquals(1, data.getDataSetByIndex(0).getEntryCount());
        // 120 equals 100 × (1 + 6 / 30) for 100 kg at 6 reps, checked within 0.01.
        assertEquals(120f, data.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(View.GONE, root.findViewById(R.id.empty_one_rep_max_tv).getVisibility());
    }

    @Test
    public void pointsAMinuteApartStayApartAndTheTabGivesBackItsRealm() {
        // Reads the private field references by reflection before the tab opens, as the baseline
        // for the check after destroy.
        int open = ReflectionHelpers.getField(realm, "references");
        Intent intent = new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 4);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // now is read once so the two dates are exactly 60 000 ms apart.
        long now = System.currentTimeMillis();
        realm.executeTransaction(r -> {
            Exercise bench = r.where(Exercise.class).equalTo("name", "Bench Press").findFirst();
            bench.addOneRepMax(100.0, new Date(now - 60_000));
            bench.addOneRepMax(110.0, new Date(now));
        });
        RecyclerView list = SummaryFragmentTest.tab(main.get(), CardioFragment.class).findViewById(R.id.one_rep_max_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        LineDataSet points = (LineDataSet) ((LineChart) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        // The x values keep the minute between the dates, within 1, so the two points are plotted
        // apart.
        assertEquals(60_000f, points.getEntryForIndex(1).getX() - points.getEntryForIndex(0).getX(), 1f);

        main.destroy();
        // After destroy the count must equal the baseline, so the tab releases the Realm
        // references it took.
        assertEquals(open, (int) ReflectionHelpers.getField(realm, "references"));
    }
}
