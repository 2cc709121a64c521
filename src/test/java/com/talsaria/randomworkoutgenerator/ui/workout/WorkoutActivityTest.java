/*
 * Robolectric tests that run WorkoutActivity on a workout saved before each test, with Barbell
 * Curl followed by Running. The setup also saves a Hammer Curl with no equipment, which is the
 * only exercise that can replace the curl. Each test starts the activity with the workout's
 * creation timestamp as the id extra. It then acts through row views, dialogs and menu items,
 * drains the main looper after each step, and reads the Realm objects directly. The rest timer is
 * checked through WorkoutTimerViewModel's live state and the timer menu title. The tests advance
 * looper time with idleFor and read the vibrator and media players through their shadows.
 */
package com.talsaria.randomworkoutgenerator.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement;
import com.talsaria.randomworkoutgenerator.models.BodyPart;
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.ExerciseTypes;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.ExercisesActivity;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import timer.RunState;
import timer.WorkoutTimerViewModel;

/** Running a saved workout (Barbell Curl, then Running) on the workout screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkoutActivityTest {

    private Realm realm;
    private Workout workout;

    @Before
    public void saveWorkout() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Both exercise types used by the exercises below.
            for (String name : new String[]{"Weights", "Cardio"}) {
                r.createObject(ExerciseTypes.class).setName(name);
            }
            r.createObject(BodyPart.class).setName("Bicep");
            // Barbell isn't owned, so only Hammer Curl can replace Barbell Curl
            EquipmentPiece barbell = r.createObject(EquipmentPiece.class);
            barbell.setName("Barbell");
            Exercise curl = exercise(r, "Barbell Curl", "Weights", "Bicep", barbell);
            exercise(r, "Hammer Curl", "Weights", "Bicep", null);
            // Running has no body part and no equipment.
            Exercise run = exercise(r, "Running", "Cardio", null, null);
            workout = r.createObject(Workout.class);
            workout.setType("Weights");
            // Sets the creation timestamp that start() passes as the workout id.
            workout.setDateAndTimestamp(new Date());
            // One WorkoutItem per exercise, appended in order, so position 0 is the curl and
            // position 1 is Running.
            for (Exercise e : new Exercise[]{curl, run}) {
                WorkoutItem item = r.createObject(WorkoutItem.class);
                item.setExercise(e);
                workout.getWorkoutItemRealmList().add(item);
            }
        });
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    /**
     * Uses createObject, so it must run inside the caller's transaction.
     */
    private static Exercise exercise(Realm r, String name, String type, String bodyPart, EquipmentPiece piece) {
        Exercise e = r.createObject(Exercise.class);
        e.setName(name);
        e.setType(type);
        e.setBodypart(bodyPart);
        e.setEquipmentPiece(piece);
        return e;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WorkoutActivity start() {
        // The extra key is written out as a literal and must match the key the activity reads; its
        // value is the workout's creation timestamp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class)
                .putExtra("com.talsaria.randomworkoutgenerator.workoutid", workout.getTimeStampOfCreation());
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(WorkoutActivity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.listView_workout);
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, and
        // the call on it then throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String title(WorkoutActivity a, int position) {
        return ((TextView) row(a, position, R.id.textView_workout_action_title)).getText().toString();
    }

    private static void click(WorkoutActivity a, int position, int id) {
        row(a, position, id).performClick();
        idle();
    }

    private static AlertDialog dialog() {
        // Casts the most recently shown dialog; the cast fails if that dialog is not an androidx
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(int button) {
        // button is a DialogInterface constant such as BUTTON_POSITIVE. Idling afterwards lets the
        // click's effects settle.
        dialog().getButton(button).performClick();
        idle();
    }

    private static void menu(WorkoutActivity a, int id) {
        a.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static String timerTitle(WorkoutActivity a) {
        return a.getMenu().findItem(R.id.workout_timer).getTitle().toString();
    }

    private static RunState runState(WorkoutActivity a) {
        // A ViewModelProvider on the activity returns the same instance the activity itself holds,
        // so this is the activity's live timer state.
        return new ViewModelProvider(a).get(WorkoutTimerViewModel.class).getTimerStateLive().getValue().getRunState();
    }

    private static void pick(AlertDialog d, int id, int value) {
        NumberPicker picker = d.findViewById(id);
        int old = picker.getValue();
        // NumberPicker.setValue does not notify the value-change listener, so the listener stored
        // by the shadow is called by hand with the old and new values.
        picker.setValue(value);
        ((ShadowNumberPicker) Shadow.extract(picker)).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private List<WorkoutItem> items() {
        // The workout's managed list, so it reflects reorders, inserts and deletes made by the
        // activity.
        return workout.getWorkoutItemRealmList();
    }

    @Test
    public void showsTheItemsAndStartsTheChronometer() {
        WorkoutActivity a = start();

        assertEquals("Barbell Curl", title(a, 0));
        assertEquals("Running", title(a, 1));
        long startTime = workout.getStartTime();
        // Starting the screen stamps a nonzero start time, and the chronometer counts from that
        // same base.
        assertNotEquals(0L, startTime);
        Chronometer chronometer = a.findViewById(R.id.chronometer);
        assertEquals(startTime, chronometer.getBase());
        // The private mStarted flag is read by reflection to confirm the chronometer is running.
        assertTrue(ReflectionHelpers.<Boolean>getField(chronometer, "mStarted"));
        // No item has a duration, so the rest timer waits READY at the default 90 s
        assertEquals("1:30", timerTitle(a));
        assertEquals(RunState.READY, runState(a));
    }

    @Test
    public void restCountdownIsSetRunsOutWithAlertsAndStops() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 10 s length with no preparation delay. The create listener
        // collects each player's shadow in creation order, so players.get(0) is the first alarm.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        WorkoutActivity a = start();

        menu(a, R.id.workout_timer);
        // 0 minutes and 3 seconds set the countdown to 0:03.
        pick(dialog(), R.id.numberPicker_minutes, 0);
        pick(dialog(), R.id.numberPicker_seconds, 3);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0:03", timerTitle(a));
        assertEquals(RunState.READY, runState(a));

        menu(a, R.id.workout_timer_start);
        assertEquals(RunState.RUNNING, runState(a));
        // idleFor advances the looper clock, so one second of countdown ticks runs and the title
        // drops from 0:03 to 0:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0:02", timerTitle(a));
        // Two more seconds bring the countdown to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At the end: vibration, the alarm sound, and READY again at the full time
        Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(2000, shadowOf(vibrator).getMilliseconds());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(RunState.READY, runState(a));
        assertEquals("0:03", timerTitle(a));
        // Three seconds later the first player is in the END state, which a MediaPlayer reaches
        // after release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // Started again, the same item stops it
        menu(a, R.id.workout_timer_start);
        assertEquals(RunState.RUNNING, runState(a));
        menu(a, R.id.workout_timer_start);
        assertEquals(RunState.READY, runState(a));
        // After the stop, two idle seconds leave the title at the full 0:03, so no countdown is
        // still ticking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:03", timerTitle(a));

        // Set anew while running, the old countdown stops and the new one waits
        menu(a, R.id.workout_timer_start);
        menu(a, R.id.workout_timer);
        // Only the seconds picker is changed, and the minutes picker keeps 0, so the new time is
        // 0:05.
        pick(dialog(), R.id.numberPicker_seconds, 5);
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:05", timerTitle(a));
        assertEquals(RunState.READY, runState(a));

        // With the sound off (in the view model's own application), the end makes no player
        PreferenceManager.getDefaultSharedPreferences(new ViewModelProvider(a).get(WorkoutTimerViewModel.class).getApplication()).edit().putBoolean("pref_playsound", false).commit();
        menu(a, R.id.workout_timer_start);
        // 91 s runs well past the 5 s countdown. The player list still holds only the first
        // player, so no alarm player was created at the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals(RunState.READY, runState(a));
        assertEquals(1, players.size());
    }

    @Test
    public void anItemReturnedDoneIsMarkedBeforeTheRestTimeIsTaken() {
        realm.executeTransaction(r -> {
            // Durations are in seconds: 30 for the curl and 45 for Running.
            items().get(0).setDuration(30);
            items().get(1).setDuration(45);
        });
        // The view model is built without an activity. The "Position" extra of 0 marks item 0 done
        // first, so the rest time comes from item 1. The result is 45000 ms (45 s × 1000), not
        // item 0's 30 s.
        WorkoutTimerViewModel model = new WorkoutTimerViewModel(RuntimeEnvironment.getApplication());
        model.loadWorkout(new Intent()
                .putExtra("com.talsaria.randomworkoutgenerator.workoutid", workout.getTimeStampOfCreation())
                .putExtra("Position", 0));
        assertTrue(items().get(0).isDone());
        assertEquals(45000L, model.getTimerStateLive().getValue().getDurationMillis());
    }

    @Test
    public void itemsAreReplacedEditedMarkedDuplicatedMovedAndDeleted() {
        WorkoutActivity a = start();

        // Replace swaps Barbell Curl for Hammer Curl, the only other bicep weights exercise that
        // needs no equipment.
        click(a, 0, R.id.button_replace_workout_action);
        assertEquals("Hammer Curl", title(a, 0));

        click(a, 0, R.id.textView_workout_item_description);
        ((EditText) dialog().findViewById(R.id.editTextWeight)).setText("20");
        ((EditText) dialog().findViewById(R.id.editTextReps)).setText("8");
        // Saving weight and reps from the edit dialog stores them and also marks the item done.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(20f, items().get(0).getWeight(), 0f);
        assertEquals(8, items().get(0).getReps());
        assertTrue(items().get(0).isDone());

        // The checkbox alone marks Running done.
        click(a, 1, R.id.checkBox_list_item_workout);
        assertTrue(items().get(1).isDone());
        click(a, 1, R.id.textView_workout_item_description);
        ((EditText) dialog().findViewById(R.id.editTextDuration)).setText("30");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(30L, items().get(1).getDuration());
        // The row text is refreshed after the dialog, showing the saved duration.
        assertEquals("Duration: 30", ((TextView) row(a, 1, R.id.textView_workout_item_description)).getText().toString());

        // The copy is inserted directly below its source at position 1, and a third WorkoutItem
        // row is added to the table.
        click(a, 0, R.id.button_duplicate_set);
        assertEquals("Set copied", ShadowToast.getTextOfLatestToast());
        assertEquals("Hammer Curl", title(a, 1));
        assertEquals(3, realm.where(WorkoutItem.class).findAll().size());

        click(a, 1, R.id.button_delete_workout_action);
        // Delete needs the dialog confirmed. It removes the copy from both the list and the table,
        // and the original at position 0 keeps its weight of 20.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, items().size());
        assertEquals(2, realm.where(WorkoutItem.class).findAll().size());
        assertEquals(20f, items().get(0).getWeight(), 0f);
        assertEquals("Running", title(a, 1));

        // Dragging Running from the bottom to the top, through the screen's touch callback
        RecyclerView list = a.findViewById(R.id.listView_workout);
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches to the list as an item decoration, so it is found among them;
        // if several match, the last one is kept.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // mCallback is a private field, read by reflection to reach the screen's own callback.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        // Calls onMove directly from position 1 to position 0, without a drag gesture, then idles
        // so the list rebinds.
        callback.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        idle();
        assertEquals("Running", items().get(0).getExercise().getName());
        assertEquals("Hammer Curl", items().get(1).getExercise().getName());
        assertEquals("Running", title(a, 0));
        // Its row's buttons now act on it: the copy of Running goes in below it
        click(a, 0, R.id.button_duplicate_set);
        assertEquals("Running", items().get(1).getExercise().getName());
    }

    @Test
    public void replaceIsRefusedOnceASetIsDoneOrNothingFits() {
        WorkoutActivity a = start();

        // Once the curl is marked done, replace keeps the exercise and shows the warning toast.
        click(a, 0, R.id.checkBox_list_item_workout);
        click(a, 0, R.id.button_replace_workout_action);
        assertEquals("Barbell Curl", items().get(0).getExercise().getName());
        assertEquals(a.getString(R.string.replace_warning_toast), ShadowToast.getTextOfLatestToast());

        // The curl is unchecked first, so the only remaining reason for refusal is that Hammer
        // Curl has been deleted, which gives the unable-to-swap toast.
        click(a, 0, R.id.checkBox_list_item_workout);
        realm.executeTransaction(r -> r.where(Exercise.class).equalTo("name", "Hammer Curl").findFirst().deleteFromRealm());
        click(a, 0, R.id.button_replace_workout_action);
        assertEquals("Barbell Curl", items().get(0).getExercise().getName());
        assertEquals(a.getString(R.string.warning_unable_to_swap), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTheExerciseChosenInExercisesActivity() {
        WorkoutActivity a = start();

        a.findViewById(R.id.fab).performClick();
        // The fab starts ExercisesActivity for a result, and the test builds that activity with
        // the same intent.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ExercisesActivity.class.getName(), request.intent.getComponent().getClassName());
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, request.intent).setup().get();
        idle();
        RecyclerView list = exercises.findViewById(R.id.listView_exercises);
        // Only child views that are laid out are searched; the Hammer Curl row is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.textView_exercise_name) != null
                    && "Hammer Curl".equals(((TextView) child.findViewById(R.id.textView_exercise_name)).getText().toString())) {
                child.performClick();
            }
        }
        idle();
        // The choice is confirmed with the neutral button, after which the exercises screen is
        // finishing.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(exercises.isFinishing());

        // Passes the result code and intent back to WorkoutActivity, as on a real return. The
        // chosen exercise is appended as the third item.
        shadowOf(a).receiveResult(request.intent, shadowOf(exercises).getResultCode(), shadowOf(exercises).getResultIntent());
        idle();
        assertEquals(3, items().size());
        assertEquals("Hammer Curl", items().get(2).getExercise().getName());
        assertEquals("Hammer Curl", title(a, 2));
    }

    @Test
    public void asksBodyWeightThenCompletesWithNameAndCalories() {
        WorkoutActivity a = start();

        // With no body weight stored, starting the screen asks for one.
        assertEquals(a.getString(R.string.enter_bodyweight_message), message());
        ((EditText) dialog().findViewById(R.id.editText_enter_weight)).setText("150");
        press(DialogInterface.BUTTON_POSITIVE);
        // The entry is saved as a "Weight" measurement in lbs, holding one event of 150.
        BodyMeasurement weight = realm.where(BodyMeasurement.class).equalTo("name", "Weight").findFirst();
        assertEquals("lbs", weight.getUnits());
        assertEquals(150.0, weight.getEventList().get(0).getValue(), 0.0);

        // Moves the clock forward one hour, so the workout has run for an hour when it is
        // completed.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        a.findViewById(R.id.button_complete_workout).performClick();
        ((EditText) dialog().findViewById(R.id.editText_name_workout)).setText("Arm Day");
        press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(workout.isComplete());
        assertEquals("Arm Day", workout.getName());
        // 4.5 MET × 150 lbs in kg × one hour
        assertEquals(4.5f * 150 / 2.20462f, workout.getCalories(), 1f);
        // Completing marks Running done even though it was never checked, then returns to
        // MainActivity.
        assertTrue(items().get(1).isDone());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksThenAbandonsTheWorkout() {
        WorkoutActivity a = start();

        a.onBackPressed();
        // Back first asks for confirmation; the negative button keeps the screen open with both
        // items.
        assertEquals(a.getString(R.string.workout_back_button_dialog_message), message());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        assertEquals(2, items().size());

        a.onBackPressed();
        // Confirming abandons the workout: its items are cleared, the start time resets to 0 and
        // it stays incomplete.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertEquals(0, items().size());
        assertEquals(0L, workout.getStartTime());
        assertFalse(workout.isComplete());
    }

    @Test
    public void bodyWeightIsSavedIntoAnExistingWeightMeasurement() {
        // A "Weight" with no values yet, as the measurements tab adds it or clearing leaves it
        realm.executeTransaction(r -> r.createObject(BodyMeasurement.class, "Weight"));
        start();
        ((EditText) dialog().findViewById(R.id.editText_enter_weight)).setText("150");
        press(DialogInterface.BUTTON_POSITIVE);
        BodyMeasurement weight = realm.where(BodyMeasurement.class).equalTo("name", "Weight").findFirst();
        // The existing measurement gains one event rather than a second "Weight" being created,
        // and its units are set to lbs.
        assertEquals(1, weight.getEventList().size());
        assertEquals("lbs", weight.getUnits());
    }
}
