/*
 * Walks random workouts through the ramp screens on seeded data: SelectorActivity picks a type,
 * TimeActivity takes the duration, BodyPartSelectorActivity and EquipmentListActivity narrow the
 * choice, and WorkoutActivity shows the result. After each step the test reads the intent the
 * previous activity started and launches it, so the screens run in order with their real extras.
 * The checks compare the current workout in Realm with what is on screen. The static find, next
 * and idle helpers are also used by the other test classes.
 */
package com.talsaria.randomworkoutgenerator.ui.ramp_to_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.workout.WorkoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import io.realm.Realm;
import timer.WorkoutRepository;

/** Random workouts from SelectorActivity through the ramp screens to WorkoutActivity. */
@RunWith(RobolectricTestRunner.class)
public class RandomWorkoutTest {

    /**
     * Opened after seeding for each test and closed after it.
     */
    private Realm realm;

    @Before
    public void seed() {
        Robolectric.buildActivity(MainActivity.class).setup();  // first launch seeds the data
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void weightsWorkoutOfTwoBodyPartsAndThreeSets() {
        TimeActivity keypad = keypad(R.id.button_weights);
        // Weights starts at 30 minutes, so OK without typing saves 1800 seconds (30 × 60).
        assertEquals("00h 30m", ((TextView) keypad.findViewById(R.id.textView_timer_set)).getText().toString());
        keypad.findViewById(R.id.button_ok).performClick();
        BodyPartSelectorActivity bodyParts = next(keypad, BodyPartSelectorActivity.class);
        assertEquals(1800, WorkoutRepository.INSTANCE.getCurrentWorkout(realm).getDuration());

        // Nothing checked: a warning, and the screen stays
        bodyParts.findViewById(R.id.confirm_button).performClick();
        assertEquals(bodyParts.getString(R.string.warning_no_body_part), ShadowToast.getTextOfLatestToast());
        // No intent was started, so the warning kept the user on this screen.
        assertNull(shadowOf(bodyParts).getNextStartedActivity());

        ((Spinner) bodyParts.findViewById(R.id.set_spinner)).setSelection(2, false);  // three sets
        RecyclerView list = bodyParts.findViewById(R.id.body_part_list);
        // Arms and Legs together cover the four body parts listed in chosen below.
        check(list, "Arms");
        check(list, "Legs");
        bodyParts.findViewById(R.id.confirm_button).performClick();
        EquipmentListActivity equipment = next(bodyParts, EquipmentListActivity.class);
        check(equipment.findViewById(R.id.listView_equipment), "Dumbbells");
        equipment.findViewById(R.id.button_ok_equipment).performClick();
        // Lets the OK click finish its posted work before the workout screen is launched.
        idle();

        Workout workout = shownWorkout(next(equipment, WorkoutActivity.class));
        assertEquals(3, workout.getNumberOfSets());
        // 30 minutes at 150 s a set and 3 sets: 4 exercises, 3 items each, in a row
        List<WorkoutItem> items = workout.getWorkoutItemRealmList();
        // 1800 s at 150 s a set gives 12 items. With 3 sets each, that is 4 exercises.
        assertEquals(12, items.size());
        List<String> chosen = Arrays.asList("Bicep", "Tricep", "Quads", "Hamstrings");
        for (int i = 0; i < items.size(); i++) {
            assertEquals("Weights", items.get(i).getExercise().getType());
            assertTrue(chosen.contains(items.get(i).getExercise().getBodypart()));
            // Each exercise needs either no equipment or only equipment marked owned.
            assertOwnedOrNone(items.get(i));
            // i / 3 * 3 is the first item of i's group of three; for example, i = 5 maps to 3. So
            // each group repeats one exercise.
            assertEquals(items.get(i / 3 * 3).getExercise().getName(), items.get(i).getExercise().getName());
        }
    }

    @Test
    public void cardioAndKettlebellWorkoutsTakeTheirMinutesFromTheKeypad() {
        // Cardio, 25 minutes typed: two exercises (one per whole 10 minutes) sharing the minutes
        TimeActivity keypad = keypad(R.id.button_cardio);
        // Two digits typed: 25 minutes.
        type(keypad, "2", "5");
        keypad.findViewById(R.id.button_ok).performClick();
        EquipmentListActivity equipment = next(keypad, EquipmentListActivity.class);
        check(equipment.findViewById(R.id.listView_equipment), "Bicycle");
        equipment.findViewById(R.id.button_ok_equipment).performClick();
        idle();
        List<WorkoutItem> cardio = shownWorkout(next(equipment, WorkoutActivity.class)).getWorkoutItemRealmList();
        assertEquals(2, cardio.size());
        // The 25 minutes are split as 13 and 12, with the first item taking the odd minute.
        assertEquals(13, cardio.get(0).getDuration());
        assertEquals(12, cardio.get(1).getDuration());
        for (WorkoutItem item : cardio) {
            assertEquals("Cardio", item.getExercise().getType());
            assertOwnedOrNone(item);
        }

        // Kettlebell, 1h 15m typed (a fifth digit drops the oldest): the keypad saves it at once,
        // 30 one-set exercises, on the kettlebells it marks owned
        keypad = keypad(R.id.button_kettlebell);
        // After 9, 0, 1, 1 the fifth digit, 5, pushes out the 9, so the last four digits, 0115,
        // read as 01h 15m.
        type(keypad, "9", "0", "1", "1", "5");
        assertEquals("01h 15m", ((TextView) keypad.findViewById(R.id.textView_timer_set)).getText().toString());
        keypad.findViewById(R.id.button_ok).performClick();
        // For Kettlebell, OK goes straight to WorkoutActivity without the equipment screen.
        idle();
        Workout kettlebell = shownWorkout(next(keypad, WorkoutActivity.class));
        // 75 minutes × 60 = 4500 seconds. At 150 s a set with one set each, that matches the 30
        // items below.
        assertEquals(4500, kettlebell.getDuration());
        assertEquals(30, kettlebell.getWorkoutItemRealmList().size());
        for (WorkoutItem item : kettlebell.getWorkoutItemRealmList()) {
            assertEquals("Kettlebell", item.getExercise().getType());
            assertOwnedOrNone(item);
        }
    }

    /** A screen one row high: Arms's row is reused for a lower group when the list scrolls. */
    @Test
    @Config(qualifiers = "h200dp")
    public void aCheckedBodyPartStaysCheckedWhenItsRowScrollsAway() {
        TimeActivity keypad = keypad(R.id.button_weights);
        keypad.findViewById(R.id.button_ok).performClick();
        BodyPartSelectorActivity bodyParts = next(keypad, BodyPartSelectorActivity.class);
        RecyclerView list = bodyParts.findViewById(R.id.body_part_list);
        check(list, "Arms");
        // The scroll moves the Arms row off screen, so its view holder is reused for a lower
        // group.
        list.scrollBy(0, 1000);
        idle();
        bodyParts.findViewById(R.id.confirm_button).performClick();
        // Arms is stored as its two body parts, so the check survived the row's reuse.
        assertEquals("BICEP,TRICEP", WorkoutRepository.INSTANCE.getCurrentWorkout(realm).getBodyparts());
    }

    /** The equipment list opened from the drawer only edits the inventory. */
    @Test
    public void equipmentFromTheDrawer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentListActivity.class)
                .putExtra(MainActivity.ACTIVITIATED_FROM_MAIN_EXTRAS_MESSAGE, true);
        // With the drawer extra, the checkboxes edit the inventory and OK returns to MainActivity
        // instead of building a workout.
        EquipmentListActivity activity = Robolectric.buildActivity(EquipmentListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.listView_equipment);
        check(list, "Barbell");
        // Checking a box saves the inventory at once, without OK.
        assertTrue(piece("Barbell").isInInventory());
        ((CheckBox) find(list, "Barbell")).setChecked(false);
        assertFalse(piece("Barbell").isInInventory());

        activity.findViewById(R.id.floatingActionButton).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();  // empty name: refused
        idle();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // 15 is the seeded number of equipment pieces, so the refused save added none.
        assertEquals(15, realm.where(EquipmentPiece.class).findAll().size());
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class::isInstance)).setText("Resistance Bands");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(piece("Resistance Bands").isInInventory());
        // The new piece is the sixteenth row, at position 15.
        list.scrollToPosition(15);  // the list shows it, owned
        idle();
        assertTrue(((CheckBox) find(list, "Resistance Bands")).isChecked());

        activity.findViewById(R.id.button_ok_equipment).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No workout was created in this mode.
        assertEquals(0, realm.where(Workout.class).findAll().size());
    }

    private EquipmentPiece piece(String name) {
        // Returns null if no piece has that name.
        return realm.where(EquipmentPiece.class).equalTo("name", name).findFirst();
    }

    /**
     * Opens the type selector, clicks the given type and returns the time screen started from it.
     */
    private TimeActivity keypad(int typeButton) {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        selector.findViewById(typeButton).performClick();
        idle();
        return next(selector, TimeActivity.class);
    }

    /** The workout WorkoutActivity shows: the newest open one, all its items listed. */
    private Workout shownWorkout(WorkoutActivity activity) {
        // The workout WorkoutActivity should list. Its item count must equal the adapter's.
        Workout workout = WorkoutRepository.INSTANCE.getCurrentWorkout(realm);
        RecyclerView list = activity.findViewById(R.id.listView_workout);
        assertEquals(workout.getWorkoutItemRealmList().size(), list.getAdapter().getItemCount());
        return workout;
    }

    private static void assertOwnedOrNone(WorkoutItem item) {
        EquipmentPiece piece = item.getExercise().getEquipmentPiece();
        // A null piece means the exercise needs no equipment.
        assertTrue(piece == null || piece.isInInventory());
    }

    private static void type(Activity keypad, String... digits) {
        for (String digit : digits) {
            // Each digit button is found by its exact text anywhere in the window.
            find(keypad.getWindow().getDecorView(), digit).performClick();
        }
    }

    private static void check(RecyclerView list, String name) {
        // The idle before lets the list bind its rows so the named checkbox exists; the idle after
        // lets the change listener's work finish.
        idle();
        ((CheckBox) find(list, name)).setChecked(true);
        idle();
    }

    /** The view showing exactly this text. */
    public static View find(View view, String text) {
        // The whole text must match, so "Arms" does not match a longer label that contains it.
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, and the first
     * match is returned, or null if none matches.
     */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed on, so the new activity gets the extras the previous screen set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void idle() {
        // Runs the tasks already due on the main looper without advancing the clock, so delayed
        // tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
