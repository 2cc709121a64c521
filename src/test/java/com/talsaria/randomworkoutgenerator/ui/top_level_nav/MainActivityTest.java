/*
 * Robolectric tests that launch MainActivity and check what the launch writes to the default
 * Realm: seeded body parts, exercise types, equipment, exercises and a summary stats row. They
 * also check the five tab pages, the drawer rows and the toolbar menu. Each test starts the
 * activity through launch(), which runs it to resumed and drains the main looper so posted work
 * has finished before any assertion. Drawer checks go through clickDrawer, which returns the
 * intent the click started, and installMailApp registers a mailto handler so the mail intents
 * resolve. Realm data written by one launch is still there for the next launch in the same test,
 * and the upgrade test depends on that.
 */
package com.talsaria.randomworkoutgenerator.ui.top_level_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.RandomWorkoutTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsaria.randomworkoutgenerator.R;
import com.talsaria.randomworkoutgenerator.models.BodyPart;
import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.ExerciseTypes;
import com.talsaria.randomworkoutgenerator.models.MeasurementEvent;
import com.talsaria.randomworkoutgenerator.models.SummaryStats;
import com.talsaria.randomworkoutgenerator.models.WorkoutWeek;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.AboutActivity;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.ExercisesActivity;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.PreBuiltWorkoutsActivity;
import com.talsaria.randomworkoutgenerator.ui.outside_nav.SettingsActivity;
import com.talsaria.randomworkoutgenerator.ui.ramp_to_workout.EquipmentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import ui.fragments.CardioFragment;
import ui.fragments.GoalsFragment;
import ui.fragments.MeasurementRepository;
import ui.fragments.SummaryFragment;
import ui.fragments.WorkoutListFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class MainActivityTest {

    /**
     * Twelve kettlebell exercises that the upgrade path must restore. Each must end up present
     * exactly once and linked to the piece named "Kettlebells".
     */
    private static final String[] KETTLEBELL_BATCH = {"Kettlebell Swings (Two Arms)", "Kettlebell Swings (One Arm)",
            "Kettlebell Clean", "Kettlebell Goblet Squat", "Kettlebell One-Arm Military Press", "Kettlebell One-Arm Snatch",
            "Kettlebell Deadlift", "Kettlebell Figure 8", "Kettlebell Back Lunges", "Kettlebell Plank Pull",
            "Kettlebell One-Arm Front Squat", "Kettlebell Hand-To-Hand Switch Swing"};
    /**
     * Three further moves that are only checked for being present exactly once; their equipment
     * link is not checked.
     */
    private static final String[] EXTRA_MOVES = {"Kettlebell Halo", "Kettlebell Goblet Half Get-Up", "Kettlebell Chest-Loaded Swing"};

    private static MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume with the given intent, so
        // extras such as the page number are read as on a real launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Drains tasks posted during startup, such as fragment transactions, so the caller sees
        // the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int count(Realm realm, Class<? extends io.realm.RealmModel> type) {
        // Counts every row of the model class in the given instance; an empty table gives 0.
        return realm.where(type).findAll().size();
    }

    private static int named(Realm realm, String name) {
        // Matches the name exactly. A result of 0 means the exercise is missing and a result above
        // 1 means it is duplicated, which is what the upgrade assertions look for.
        return realm.where(Exercise.class).equalTo("name", name).findAll().size();
    }

    @Test
    public void firstLaunchSeedsDataAndShowsFiveTabsAndDrawer() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        Realm realm = Realm.getDefaultInstance();

        // Row counts expected right after a fresh install seeds the database.
        assertEquals(9, count(realm, BodyPart.class));
        assertEquals(3, count(realm, ExerciseTypes.class));
        assertEquals(15, count(realm, EquipmentPiece.class));
        assertEquals(61, count(realm, Exercise.class));
        // Every CSV row but the eleven on "None" is linked to its seeded piece.
        assertEquals(50, realm.where(Exercise.class).isNotNull("equipmentPiece").findAll().size());
        // The seeded exercise points to the correctly spelled bar; the upgrade test checks this
        // same link again after misspelling the piece.
        assertEquals("Chin Up Bar", realm.where(Exercise.class).equalTo("name", "Chin Ups").findFirst().getEquipmentPiece().getName());
        assertNotNull(realm.where(SummaryStats.class).equalTo("id", 1).findFirst());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(5, tabs.getTabCount());
        // Fragment classes in tab order, so pages[i] must be the page shown for tab i.
        Class<?>[] pages = {WorkoutListFragment.class, GoalsFragment.class, MeasurementRepository.class, SummaryFragment.class, CardioFragment.class};
        for (int i = 0; i < 5; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
            tabs.getTabAt(i).select();
            // Selecting a tab only requests the page change; idling lets the pager switch and the
            // fragment resume before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(shownFragment(activity, pages[i]));
        }
        // find, from RandomWorkoutTest, searches the whole window for a view showing this text, so
        // the drawer's updates row must already be in the view tree.
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.updates)));

        // A screen that asks for a page (the goals tab) opens on it.
        MainActivity goals = launch(new Intent().putExtra(MainActivity.TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 1));
        // The intent has no action, so only the page extra decides the starting item: 1 selects
        // the second page.
        assertEquals(1, ((ViewPager) goals.findViewById(R.id.container)).getCurrentItem());
    }

    /**
     * A fragment counts only if it is of the type, resumed and has a view. A page that is held by
     * the manager but not resumed, or that has no view, does not pass.
     */
    private static boolean shownFragment(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void laterLaunchesTakeTheUpgradePathWithoutDuplicates() {
        // The first launch seeds the data. The second launch below is compared against the same
        // counts to catch any rows added twice.
        launch(new Intent(Intent.ACTION_MAIN));
        Realm realm = Realm.getDefaultInstance();

        // A second launch of a fresh install changes nothing.
        launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(61, count(realm, Exercise.class));
        assertEquals(15, count(realm, EquipmentPiece.class));
        assertEquals(9, count(realm, BodyPart.class));
        assertEquals(1, count(realm, SummaryStats.class));

        // An install from before the kettlebell update: no kettlebell moves, the misspelled bar.
        realm.executeTransaction(r -> {
            // Copies the results into a list first, so deleting rows does not change the
            // collection being iterated.
            for (Exercise kettlebell : new java.util.ArrayList<>(r.where(Exercise.class).equalTo("type", "Kettlebell").findAll())) {
                kettlebell.deleteFromRealm();
            }
            // Renames the bar to the misspelled form, so this Realm looks like one written before
            // the rename.
            r.where(EquipmentPiece.class).equalTo("name", "Chin Up Bar").findFirst().setName("Chip Up Bar");
        });
        // This launch finds existing data and must take the upgrade path rather than seeding
        // again.
        launch(new Intent(Intent.ACTION_MAIN));
        for (String name : KETTLEBELL_BATCH) {
            assertEquals(name, 1, named(realm, name));
            assertEquals("Kettlebells", realm.where(Exercise.class).equalTo("name", name).findFirst().getEquipmentPiece().getName());
        }
        for (String name : EXTRA_MOVES) {
            assertEquals(name, 1, named(realm, name));
        }
        // The misspelled piece is gone and Chin Ups links to the correctly named one. With the
        // exercise total back at 61, the deleted kettlebell rows came back with no extras.
        assertNull(realm.where(EquipmentPiece.class).equalTo("name", "Chip Up Bar").findFirst());
        assertEquals("Chin Up Bar", realm.where(Exercise.class).equalTo("name", "Chin Ups").findFirst().getEquipmentPiece().getName());
        assertEquals(61, count(realm, Exercise.class));
    }

    @Test
    public void drawerItemsOpenTheirScreensDialogAndLinks() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        // Registered before any click, so the developer mail row and the rating feedback both find
        // a mailto handler.
        installMailApp(activity);

        // clickDrawer returns the started intent, and only its target class name is compared.
        assertEquals(PreBuiltWorkoutsActivity.class.getName(), clickDrawer(activity, R.string.pre_built_workouts).getComponent().getClassName());
        assertEquals(ExercisesActivity.class.getName(), clickDrawer(activity, R.string.add_edit_exercises).getComponent().getClassName());
        Intent equipment = clickDrawer(activity, R.string.add_edit_equipment);
        assertEquals(EquipmentListActivity.class.getName(), equipment.getComponent().getClassName());
        // The extra defaults to false here, so a missing extra fails this check just as a false
        // value does.
        assertTrue(equipment.getBooleanExtra(MainActivity.ACTIVITIATED_FROM_MAIN_EXTRAS_MESSAGE, false));
        assertEquals(SettingsActivity.class.getName(), clickDrawer(activity, R.string.action_settings).getComponent().getClassName());

        Intent support = clickDrawer(activity, R.string.email_developer);
        // The mail row sends a SENDTO intent whose first EXTRA_EMAIL recipient is the support
        // address.
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("support@mail.example", support.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Intent like = clickDrawer(activity, R.string.like_on_facebook);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https://social.example/workout-app", like.getDataString());
        Intent updates = clickDrawer(activity, R.string.updates);
        assertEquals(Intent.ACTION_VIEW, updates.getAction());
        assertEquals("http://lists.example/signup", updates.getDataString());

        // Rate app: a low rating opens the feedback form, whose text is mailed.
        assertNull(clickDrawer(activity, R.string.rate_app));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        View form = rating.getWindow().getDecorView();
        ((RatingBar) find(form, RatingBar.class::isInstance)).setRating(1f);
        ((EditText) find(form, EditText.class::isInstance)).setText("More rowing please");
        // With the rating set to 1 and text entered, clicking the first Button that find returns
        // in the form sends the text as mail.
        find(form, Button.class::isInstance).performClick();
        // The feedback mail is started from the main activity, so it is read from that activity's
        // shadow.
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("More rowing please", feedback.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuClearsStatsAndMeasurementsAndOpensAbout() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        Realm realm = Realm.getDefaultInstance();
        // Adds one WorkoutWeek and one MeasurementEvent so that each clear action has a row to
        // remove.
        realm.executeTransaction(r -> {
            r.createObject(WorkoutWeek.class);
            r.createObject(MeasurementEvent.class);
        });
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Clear stats removes the seeded SummaryStats row and the WorkoutWeek but leaves the
        // measurement event, so the two clear actions act on separate tables.
        toolbar.getMenu().performIdentifierAction(R.id.action_clear_stats, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(realm, SummaryStats.class));
        assertEquals(0, count(realm, WorkoutWeek.class));
        assertEquals(1, count(realm, MeasurementEvent.class));

        toolbar.getMenu().performIdentifierAction(R.id.action_clear_measurements, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only after the second menu action are the measurement events gone.
        assertEquals(0, count(realm, MeasurementEvent.class));

        toolbar.getMenu().performIdentifierAction(R.id.action_about, 0);
        // About starts its activity directly, so the intent can be read without idling first.
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A mail app that takes mailto: links, so the app's mail intents resolve. */
    public static void installMailApp(android.content.Context context) {
        // Package and class of a mail compose activity, known only to the shadow package manager.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        // startActivity resolves implicit intents only against filters that include
        // CATEGORY_DEFAULT, so the filter needs that category as well as the action and the mailto
        // scheme.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    /** Clicks the drawer row showing the string, as a finger does, and returns what it started. */
    private static Intent clickDrawer(MainActivity activity, int name) {
        // find returns the text view. The loop climbs to the direct child of the RecyclerView,
        // which is the row view that takes the click. If the text is not inside a RecyclerView,
        // the climb reaches the view root, which is not a View, and the cast throws.
        View row = find(activity.getWindow().getDecorView(), activity.getString(name));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the oldest intent not yet consumed and removes it, or null if the click started
        // nothing; earlier clicks must therefore already have been read.
        return shadowOf(activity).getNextStartedActivity();
    }
}
