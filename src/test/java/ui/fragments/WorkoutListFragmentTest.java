/*
 * Robolectric tests of the history tab. Before each test, a MainActivity on its default tab is
 * built, and two Weights workouts are written to the default Realm. One is completed, named Leg
 * day, with Squats and Leg Curl; the other is newer, open, and holds Bench Press. The Realm is
 * closed after each test. row scrolls the ListView to a position and returns its child view. The
 * tests check redo on the open and the completed row, the row dialog and its delete button, and
 * the start and create buttons on a full and on an empty history.
 */
package ui.fragments;

import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.idle;
import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.SelectorActivity;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmList;
import timer.WorkoutRepository;

/** The history tab lists past and open workouts and starts them again. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutListFragmentTest {

    private Realm realm;
    private MainActivity main;
    private ListView list;

    /** The history tab (MainActivity's first) with a completed workout and, newer, an open one. */
    @Before
    public void historyOfTwoWorkouts() {
        // Built first, because workout() looks up exercises by name and needs them to exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();  // seeds the exercises
        // Opened after the activity; close in @After releases this reference.
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // The timestamps later identify each workout, in the redo extra and in
            // timeStampOfCreation queries.
            workout(r, "1500000000000", true, "Leg day", "Squats", "Leg Curl");
            workout(r, "1600000000000", false, null, "Bench Press");
        });
        // Lets the list adapter pick up the new workouts.
        idle();
        list = main.findViewById(R.id.listView_completed_workouts);
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void redoRepeatsACompletedWorkoutAndResumesAnOpenOne() {
        assertEquals(2, list.getAdapter().getCount());
        // The open workout is listed first and shows Incomplete in place of a date.
        assertEquals("Incomplete", text(row(0), R.id.textView_date_val));
        assertEquals("Leg day", text(row(1), R.id.textView_Workout_name));
        assertEquals("Weights", text(row(1), R.id.textView_type_val));

        // Redo on the open workout resumes it: WorkoutActivity gets its timestamp as the workout
        // id extra. As the later count of 3 shows, no workout is created.
        row(0).findViewById(R.id.button_redo_workout).performClick();
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("1600000000000", resume.getStringExtra("com.talsaria.randomworkoutgenerator.workoutid"));

        // Redo on the completed workout copies its name, type and exercises, in order, into a new
        // open workout that becomes the repository's current one.
        row(1).findViewById(R.id.button_redo_workout).performClick();
        idle();
        WorkoutActivity activity = next(main, WorkoutActivity.class);
        Workout repeat = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);
        assertFalse(repeat.isComplete());
        assertEquals("Leg day", repeat.getName());
        assertEquals("Weights", repeat.getType());
        assertEquals("Squats", repeat.getWorkoutItemRealmList().get(0).getExercise().getName());
        assertEquals("Leg Curl", repeat.getWorkoutItemRealmList().get(1).getExercise().getName());
        // WorkoutActivity lists both copied items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.listView_workout)).getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getCount());
        // The completed one is kept as it was
        assertTrue(realm.where(Workout.class).equalTo("timeStampOfCreation", "1500000000000").findFirst().isComplete());
    }

    @Test
    public void rowTapShowsTheExercisesWithDelete() {
        // A tap on the completed row opens a dialog listing its exercise names, Squats first.
        row(1).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Squats", dialog.getListView().getAdapter().getItem(0));
        // The neutral button deletes this workout, and the list drops to one row.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertNull(realm.where(Workout.class).equalTo("timeStampOfCreation", "1500000000000").findFirst());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void startOpensTheSelectorAndCreateANewWeightsWorkout() {
        main.findViewById(R.id.button_start_workout).performClick();
        assertEquals(SelectorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // From an empty history, after a garbage collection
        realm.executeTransaction(r -> r.delete(Workout.class));
        System.gc();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_completed_workouts).getVisibility());
        main.findViewById(R.id.button_create_workout).performClick();
        idle();
        assertEquals(WorkoutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The new workout is current, of type Weights and with no items.
        Workout created = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);
        assertEquals("Weights", created.getType());
        assertTrue(created.getWorkoutItemRealmList().isEmpty());
        // The list shows it in place of the empty text
        assertEquals(View.GONE, main.findViewById(R.id.empty_completed_workouts).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private View row(int position) {
        // getChildAt takes an index among visible children, so the first visible position is
        // subtracted.
        list.setSelection(position);  // scrolled to it
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Runs inside the caller's transaction. name may be null. An exercise not found by name leaves
     * the item's exercise null, since findFirst returns null.
     */
    private static void workout(Realm r, String timestamp, boolean complete, String name, String... exercises) {
        Workout workout = r.createObject(Workout.class);
        workout.setTimeStampOfCreation(timestamp);
        workout.setComplete(complete);
        workout.setName(name);
        workout.setType("Weights");
        // The list is set before the loop adds items to it.
        workout.setWorkoutItemRealmList(new RealmList<>());
        for (String exercise : exercises) {
            WorkoutItem item = r.createObject(WorkoutItem.class);
            item.setExercise(r.where(Exercise.class).equalTo("name", exercise).findFirst());
            workout.getWorkoutItemRealmList().add(item);
        }
    }
}
