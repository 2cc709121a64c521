/*
 * Robolectric tests of the goals tab, GoalsFragment on page 1 of MainActivity. openTab builds the
 * activity and finds the fragment's view. drag moves a seek bar as a user change and idles the
 * main looper, so the listener's writes land in the single FitnessGoalSettings row that settings()
 * reads. The tests cover four things: how the balance bar sets the workout-type chances and the
 * suggested frequency, how the goal-based start picks Weights when only weights can be chosen, how
 * a weekday reminder is scheduled weekly and cancelled, and the help dialog.
 */
package ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.FitnessGoalSettings;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutDay;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.TimeActivity;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.realm.Realm;

/** The goals tab (tab 1 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoalsFragmentTest {

    private MainActivity activity;
    private View root;
    /**
     * One reference to the default Realm per test instance, used to read the settings, workouts
     * and days.
     */
    private final Realm realm = Realm.getDefaultInstance();

    private void openTab() {
        Intent intent = new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 1);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        root = SummaryFragmentTest.tab(activity, GoalsFragment.class);
        assertNotNull(root);
    }

    /** Drags a bar as a finger does: the change reaches the listener as coming from the user. */
    private void drag(int barId, int progress) {
        // setProgress reports a change as not coming from the user. Calling the private
        // setProgressInternal with true as its first flag reports it as the user's, and false as
        // its second flag.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, root.findViewById(barId), "setProgressInternal",
                ClassParameter.from(int.class, progress), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));
        // Runs the work the listener posted, so its saves and label updates are in place before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out at 480 × 800 so the row at position has a holder, then returns the text of
     * that row's time field.
     */
    private static String timeText(RecyclerView days, int position) {
        days.measure(0, 0);
        days.layout(0, 0, 480, 800);
        return ((TextView) days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.time_tv)).getText().toString();
    }

    private FitnessGoalSettings settings() {
        // Asserts there is exactly one settings row, so a change that inserted a second row
        // instead of updating the first fails here.
        assertEquals(1, realm.where(FitnessGoalSettings.class).findAll().size());
        return realm.where(FitnessGoalSettings.class).findFirst();
    }

    @Test
    public void barsSaveTheGoalsAndTheStartPicksFromThem() {
        openTab();
        TextView frequency = root.findViewById(R.id.suggested_frequency_tv);
        // The default row: balance 50, weights 0.5^1.5, cardio and kettlebell share the rest
        assertEquals(50, settings().getFitnessBalance());
        assertEquals(0.354, settings().getWeightProb(), 0.001);
        // 0.5^1.5 ≈ 0.354 leaves 0.646, which cardio and kettlebell split at 0.323 each.
        assertEquals(0.323, settings().getCardioProb(), 0.001);
        assertEquals(50, ((SeekBar) root.findViewById(R.id.main_seekbar)).getProgress());
        // 0.323 shows on the 0–100 cardio bar as 32.
        assertEquals(32, ((SeekBar) root.findViewById(R.id.cardio_seekbar)).getProgress());
        assertEquals("Suggested Frequency: Daily", frequency.getText().toString());

        drag(R.id.main_seekbar, 80);
        assertEquals(80, settings().getFitnessBalance());
        // At balance 80, 0.8^1.5 ≈ 0.716 for weights, and the other two split 0.284 at 0.142 each.
        assertEquals(0.716, settings().getWeightProb(), 0.001);
        assertEquals(0.142, settings().getKettlebellProb(), 0.001);
        assertEquals("Suggested Frequency: Every 2-3 Days", frequency.getText().toString());
        // The kettlebell bar follows the balance change, showing 0.142 as 14.
        assertEquals(14, ((SeekBar) root.findViewById(R.id.kettlebell_seekbar)).getProgress());

        drag(R.id.cardio_seekbar, 0);
        drag(R.id.kettlebell_seekbar, 0);
        drag(R.id.weights_seekbar, 60);
        // Bars moved one by one set their own chance directly: weights stores 0.6 as dragged, not
        // rescaled to sum to 1, and the balance stays at 80.
        assertEquals(0.6, settings().getWeightProb(), 1e-9);
        assertEquals(0.0, settings().getCardioProb(), 1e-9);
        assertEquals(80, settings().getFitnessBalance());

        // Only weights has a chance now: the goal-based start creates a weights workout
        root.findViewById(R.id.button_start_workout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Workout workout = realm.where(Workout.class).findFirst();
        assertEquals("Weights", workout.getType());
        assertFalse(workout.isComplete());
        assertEquals("Weights it is!", ShadowToast.getTextOfLatestToast());
        // The goal-based start goes on to TimeActivity.
        assertEquals(TimeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weekdayReminderIsScheduledAndCancelled() {
        openTab();
        RecyclerView days = root.findViewById(R.id.day_selector_recyclerview);
        assertEquals(7, days.getAdapter().getItemCount());
        // The shadow records the alarms set and cancelled through the system AlarmManager.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        // A live Realm object, so its fields reflect each change after idle without a new query.
        WorkoutDay wednesday = realm.where(WorkoutDay.class).equalTo("name", "Wed").findFirst();
        // A cancelled picker leaves the day unset
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wednesday.isSet());

        // Position 2 holds the Wed row; a second tap opens a fresh picker.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:05 shows as 6:05pm, both in the stored display and in the row.
        picker.updateTime(18, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wednesday.isSet());
        assertEquals("6:05pm", wednesday.getTimeDisplay());
        assertEquals("6:05pm", timeText(days, 2));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm repeats every 7 days and first fires in the future.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // A tap on a day that is already set clears it with no picker button pressed: the display
        // becomes null, the row text empty, and the alarm is cancelled.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wednesday.isSet());
        assertNull(wednesday.getTimeDisplay());
        assertEquals("", timeText(days, 2));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void helpShowsTheGoalsDescription() {
        openTab();
        root.findViewById(R.id.goals_help_button).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Checked first so a missing message view fails here rather than with a
        // NullPointerException below.
        assertNotNull(help.findViewById(android.R.id.message));
        assertEquals(activity.getString(R.string.fitness_goals_description),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());
    }
}
