/*
 * Checks the about screen: its credit text and action bar, what its floating button does with and
 * without a mail handler, and the manifest's Up parents for seven screens. The first test runs one
 * activity through both mail cases in order, so the snackbar check must come before a mail app is
 * installed. The second test launches no screen and only reads parent names through NavUtils.
 */
package com.talsaria.randomworkoutgenerator.ui.outside_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.BodyPartSelectorActivity;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.EquipmentListActivity;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.SelectorActivity;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.TimeActivity;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivity;
import com.talsaria.randomworkoutgenerator.ui.top_level_nav.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsCreditsAndMailButtonMailsOrExplains() {
        // setup() drives the activity through create, start and resume, so its views and action
        // bar exist before they are read.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView credits = activity.findViewById(R.id.credit_text_view);
        assertTrue(credits.getText().toString().contains("MaterialDrawer"));
        assertTrue(activity.getSupportActionBar().isShowing());

        // No mail app: a snackbar says so and nothing is started.
        activity.findViewById(R.id.fab).performClick();
        // The snackbar is posted to the main looper. Idling runs it so its message view is
        // attached and shown before the search.
        shadowOf(Looper.getMainLooper()).idle();
        String error = activity.getString(R.string.email_error);
        // The decor view is searched depth-first for a visible TextView holding exactly the error
        // string, so a hidden view with the same text does not count.
        assertNotNull(find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && error.contentEquals(((TextView) v).getText())));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With a mail app the mail is started, to the feedback address.
        MainActivityTest.installMailApp(activity);
        activity.findViewById(R.id.fab).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // Only the first recipient in the EXTRA_EMAIL array is checked.
        assertEquals("feedback@mail.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.email_subject), sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** About and each other screen that shows the Up arrow without handling it. */
    @Test
    public void upGoesToTheScreenEachIsOpenedFrom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The two arrays pair by index, so screens[i] must declare parents[i]. For example, index
        // 4 pairs TimeActivity with SelectorActivity. Both arrays must keep the same length and
        // order.
        Class<?>[] screens = {AboutActivity.class, ExercisesActivity.class, PreBuiltWorkoutsActivity.class,
                SelectorActivity.class, TimeActivity.class, BodyPartSelectorActivity.class, EquipmentListActivity.class};
        Class<?>[] parents = {MainActivity.class, MainActivity.class, MainActivity.class,
                MainActivity.class, SelectorActivity.class, TimeActivity.class, BodyPartSelectorActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // NavUtils reads each component's parent from its manifest entry, so a screen that
            // loses its parent declaration fails here.
            assertEquals(parents[i].getName(), NavUtils.getParentActivityName(context, new ComponentName(context, screens[i])));
        }
    }
}
