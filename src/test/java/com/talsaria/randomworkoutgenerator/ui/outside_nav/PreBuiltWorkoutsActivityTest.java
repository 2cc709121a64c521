/*
 * Opens the pre-built workouts screen on seeded data. It checks that a visit does not duplicate
 * the exercises the templates need, then follows the Chest template from its summary dialog to the
 * workout it starts. The dialog's OK creates the current workout: WorkoutRepository returns it and
 * WorkoutActivity lists it.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.idle;
import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import timer.WorkoutRepository;

/** A pre-built template, its summary, and the workout it starts. */
@RunWith(RobolectricTestRunner.class)
public class PreBuiltWorkoutsActivityTest {

    @Test
    public void chestTemplateStartsAWorkoutOfItsExercises() {
        Robolectric.buildActivity(MainActivity.class).setup();  // first launch seeds the data
        Realm realm = Realm.getDefaultInstance();
        // The screen is opened twice, so the counts below show that a second visit adds no copies.
        Robolectric.buildActivity(PreBuiltWorkoutsActivity.class).setup();
        PreBuiltWorkoutsActivity activity = Robolectric.buildActivity(PreBuiltWorkoutsActivity.class).setup().get();
        // Each visit adds its three exercises only where they are missing: the CSV has them all
        for (String name : new String[]{"Bent-over Dumbbell Rows", "Lat Pull-Downs", "Dumbbell Pullovers"}) {
            assertEquals(1, realm.where(Exercise.class).equalTo("name", name).findAll().size());
        }

        ListView templates = activity.findViewById(R.id.pre_built_workouts_listview);
        assertEquals(7, templates.getAdapter().getCount());
        // The list is not laid out, so no row view is passed. Position and id are both 3, the
        // Chest template.
        templates.performItemClick(null, 3, 3);
        idle();
        AlertDialog summary = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] chest = {"Bench Press", "Barbell Incline Chest Press", "Decline Dumbbell Chest Fly", "Chest Fly"};
        // The summary lists the template's exercises in order, one row each.
        assertEquals(chest.length, summary.getListView().getAdapter().getCount());
        for (int i = 0; i < chest.length; i++) {
            assertEquals(chest[i], summary.getListView().getAdapter().getItem(i));
        }

        summary.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // next checks that OK started WorkoutActivity and launches it with the same intent.
        WorkoutActivity workoutActivity = next(activity, WorkoutActivity.class);
        Workout workout = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);
        assertEquals("Chest", workout.getName());
        assertNotNull(workout.getDate());
        assertEquals("Chest", workoutActivity.getTitle().toString());
        assertEquals(12, ((RecyclerView) workoutActivity.findViewById(R.id.listView_workout)).getAdapter().getItemCount());
        // Four exercises times three sets gives 12 items. For i = 7, i / 3 is 2, so items 6 to 8
        // must all be Decline Dumbbell Chest Fly.
        for (int i = 0; i < 12; i++) {  // three sets of each, in order
            assertEquals(chest[i / 3], workout.getWorkoutItemRealmList().get(i).getExercise().getName());
        }
        // Closes the instance opened for this test.
        realm.close();
    }
}
