/*
 * Drives the exercise list against Realm data seeded by a first MainActivity launch. It covers
 * filtering by type and body part, refusing empty or duplicate names in the create dialog, editing
 * a row in place, and picking an exercise from search when the screen is opened to add one to a
 * workout. Each test seeds in @Before and closes its Realm in @After. The helpers select spinner
 * items and idle the looper, count stored Weights exercises per body part, and check that every
 * row on screen matches the current filter.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.find;
import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** The exercise list, its filters, the create/edit dialog, and picking one for a workout. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesActivityTest {

    /**
     * Opened after seeding and used to compare the screen with the stored exercises. It is closed
     * after each test.
     */
    private Realm realm;

    @Before
    public void seed() {
        Robolectric.buildActivity(MainActivity.class).setup();  // first launch seeds the data
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        // Every instance taken from getDefaultInstance must be closed, or it stays open into the
        // next test.
        realm.close();
    }

    @Test
    public void filterByTypeAndBodyPart() {
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class).setup().get();
        idle();
        // Selecting Cardio hides the body part filter, so only the type is checked on each row.
        select(activity.findViewById(R.id.spinner_exercise_type), "Cardio");
        // The seeded data holds eight Cardio exercises. The create test relies on this and expects
        // nine after one is added.
        assertEquals(8, shown(activity, "Cardio", null));
        assertEquals(View.GONE, activity.findViewById(R.id.spinner_body_part).getVisibility());

        select(activity.findViewById(R.id.spinner_exercise_type), "Weights");
        // The body part spinner only shows once the type is Weights, so its item is chosen after
        // the type.
        select(activity.findViewById(R.id.spinner_body_part), "Tricep");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spinner_body_part).getVisibility());
        // The expected count comes from a Realm query with the same type and body part, so the
        // check holds whatever the seeded numbers are.
        assertEquals(count("Tricep"), shown(activity, "Weights", "Tricep"));
        select(activity.findViewById(R.id.spinner_body_part), "Quads");
        assertEquals(count("Quads"), shown(activity, "Weights", "Quads"));

        // The platform may report a selection with no view, as after a restore
        for (int id : new int[]{R.id.spinner_body_part, R.id.spinner_exercise_type}) {
            Spinner spinner = activity.findViewById(id);
            // The view argument is null here, so the listener must keep the current filter rather
            // than reset it or throw. The unchanged Quads count below confirms it did.
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, spinner.getSelectedItemPosition(), 0);
        }
        idle();
        assertEquals(count("Quads"), shown(activity, "Weights", "Quads"));
    }

    @Test
    public void createAndEditRefuseEmptyAndTakenNames() {
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class).setup().get();
        idle();
        select(activity.findViewById(R.id.spinner_exercise_type), "Cardio");
        // Total exercises before the dialog opens, so the refused saves can be shown to add
        // nothing.
        int exercises = realm.where(Exercise.class).findAll().size();

        AlertDialog dialog = openCreateDialog(activity);
        // OK with no name typed: the toast shows and the dialog must stay open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Exercise not saved. You must enter an Exercise Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText_exercise_name)).setText("Bench Press");
        // Bench Press is a seeded name, so this save is refused as a duplicate.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("There is already an exercise by that name"));
        assertTrue(dialog.isShowing());
        // Neither refused attempt wrote anything to Realm.
        assertEquals(exercises, realm.where(Exercise.class).findAll().size());

        ((EditText) dialog.findViewById(R.id.editText_exercise_name)).setText("Aqua Jogging");
        select(dialog.findViewById(R.id.spinner_exercise_type), "Cardio");
        select(dialog.findViewById(R.id.spinner_equipment_required), "Body of Water");
        // With a fresh name, a type and a piece of equipment chosen, OK saves and dismisses the
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Exercise created = realm.where(Exercise.class).equalTo("name", "Aqua Jogging").findFirst();
        assertEquals("Cardio", created.getType());
        // The stored METs value is expected to be 3 for this new Cardio exercise.
        assertEquals(3f, created.getMets(), 0f);
        assertEquals("Body of Water", created.getEquipmentPiece().getName());
        // Eight seeded Cardio rows plus the new one.
        assertEquals(9, shown(activity, "Cardio", null));

        // Edit: the row opens the dialog filled in; OK renames the same exercise
        RecyclerView list = activity.findViewById(R.id.listView_exercises);
        // find returns the name TextView. findContainingItemView walks up from it to the row view
        // that receives the click.
        list.findContainingItemView(find(list, "Aqua Jogging")).performClick();
        idle();
        // Editing opens a new dialog, so the latest one is fetched again instead of reusing the
        // closed create dialog.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editText_exercise_name);
        assertEquals("Aqua Jogging", name.getText().toString());
        assertEquals("Body of Water", ((Spinner) dialog.findViewById(R.id.spinner_equipment_required)).getSelectedItem());
        name.setText("Aqua Running");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // created is a managed Realm object, so it shows the rename. The total, still one above
        // the start, shows that OK updated the row instead of adding another.
        assertEquals("Aqua Running", created.getName());
        assertEquals(exercises + 1, realm.where(Exercise.class).findAll().size());
    }

    @Test
    public void searchPicksAnExerciseForTheCurrentWorkout() {
        // The extra opens the screen in add-to-workout mode, in which the search action must be
        // visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class)
                .putExtra("AddExerciseToCurrentWorkout", true);
        ExercisesActivity activity = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        idle();
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).isVisible());
        shadowOf(activity).clickMenuItem(R.id.search);
        idle();
        // The search dialog's view is a container, so its text field and result list are found by
        // type rather than by id.
        View search = ShadowDialog.getLatestDialog().findViewById(R.id.search_view);
        ((EditText) find(search, EditText.class::isInstance)).setText("PULL");
        // Idling lets the typed text filter the results before they are counted.
        idle();
        RecyclerView results = (RecyclerView) find(search, RecyclerView.class::isInstance);
        // The seeded CSV has five names with "pull" in them, Lat Pull-down to Kettlebell Plank Pull
        assertEquals(5, results.getAdapter().getItemCount());
        // Names without "pull" are filtered out. The query is typed in capitals while the names
        // are mixed case, so matching ignores case.
        assertNull(find(results, "Bench Press"));

        find(results, "Dumbbell Pullovers").performClick();
        // Choosing a result finishes the screen with result code 124 and the exercise name in the
        // ChosenExercise extra.
        assertTrue(activity.isFinishing());
        assertEquals(124, shadowOf(activity).getResultCode());
        assertEquals("Dumbbell Pullovers", shadowOf(activity).getResultIntent().getStringExtra("ChosenExercise"));
    }

    /**
     * Clicks the floating button and returns the dialog it opened. The idle first runs the click's
     * posted work.
     */
    private AlertDialog openCreateDialog(ExercisesActivity activity) {
        activity.findViewById(R.id.fab).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Selects every position whose item equals the text, so with duplicates the last one stays
     * selected. A missing item leaves the spinner as it was.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i, false);  // as a tap in the drop-down: the listener runs on layout
            }
        }
        // The listener runs during this idle, so callers see the filtered list as soon as select
        // returns.
        idle();
    }

    private int count(String bodyPart) {
        // The number of stored Weights exercises with this body part, which is what the filtered
        // list must show.
        return realm.where(Exercise.class).equalTo("type", "Weights").equalTo("bodypart", bodyPart).findAll().size();
    }

    /** The number of rows listed; each row on screen shows that type (and body part). */
    private static int shown(ExercisesActivity activity, String type, String bodyPart) {
        // Only rows currently laid out are checked. The returned adapter count also includes rows
        // off screen.
        RecyclerView list = activity.findViewById(R.id.listView_exercises);
        // Without at least one row on screen the row checks below would pass with nothing checked.
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(type, ((TextView) list.getChildAt(i).findViewById(R.id.textView_exercise_type)).getText().toString());
            if (bodyPart != null) {
                assertEquals(bodyPart, ((TextView) list.getChildAt(i).findViewById(R.id.textView_body_part_title)).getText().toString());
            }
        }
        return list.getAdapter().getItemCount();
    }
}
