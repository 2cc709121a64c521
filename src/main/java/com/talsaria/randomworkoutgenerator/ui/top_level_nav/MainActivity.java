package com.talsaria.randomworkoutgenerator.ui.top_level_nav;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import app.workout.calc.ExerciseRepository;
import app.workout.calc.WorkoutUtils;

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
import com.google.android.material.tabs.TabLayout;

import ui.fragments.CardioFragment;
import ui.fragments.GoalsFragment;
import ui.fragments.MeasurementRepository;
import ui.fragments.SummaryFragment;
import ui.fragments.WorkoutListFragment;

import logging.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStreamReader;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

/**
 * Main tabbed screen with a navigation drawer; it also seeds the database and applies upgrades on
 * launch.
 */
public class MainActivity extends BaseActivity {

    //CONSTANTS

    //Preferences
    public static final String MY_PREFS = "MyPrefsFile";
    public static final String MY_FIRST_TIME = "my_first_time";

    //Extras keys
    public static final String ACTIVITIATED_FROM_MAIN_EXTRAS_MESSAGE = "com.talsaria.randomworkoutgenerator.activities.MainActivity.ActiviatedFromMain";
    public static final String TABBED_MAIN_ACTIVITY_PAGE_NUMBER = "com.talsaria.randomworkoutgenerator.tabbedmainactivity_page_number";

    //VARIABLES
    private Drawer drawer;

    private void prepareRealm(final Realm realm) {
    }

    private void initDatabase() {
        SharedPreferences pref = this.getSharedPreferences(MY_PREFS, MODE_PRIVATE);

        //Create an instance of the DB
        Realm realm = Realm.getDefaultInstance();

        // The flag defaults to true, so a fresh install seeds defaults once; the flag is written
        // only after the seeding transaction has been run.
        if (pref.getBoolean(MY_FIRST_TIME, true)) {

            //Log the first launch
            Logger.info("First time loading the application");

            //Add the BodyParts
            String[] bodyParts = {"Bicep", "Tricep", "Core", "Press", "Press Up", "Quads", "Hamstrings", "Pull", "Row"};

            String[] exerciseTypes = new String[]{"Weights", "Kettlebell", "Cardio"};

            //Create a new string of equipement types
            String[] equipmentPieces = new String[]{"Barbell", "Dumbbells", "Kettlebells", "Bicycle", "Stationary Bicycle",
                    "Elliptical", "Rowing Machine", "Jump Rope", "Stairs or Stair Climber", "Body of Water",
                    "Chin Up Bar", "Pull Down Cable", "Leg Curl/Extension Machine", "Leg Press Machine", "Dip Bars"};

            //Add data to the realm
            realm.executeTransaction(transactionRealm -> populateDefaults(bodyParts, exerciseTypes, equipmentPieces, transactionRealm));

            //Mark the first launch as done so this code isn't run again
            pref.edit().putBoolean(MY_FIRST_TIME, false).apply();

            //If it's not a new user, they could have changed their version so do the newest compatibility updates
        } else {
            // Upgrade path for existing installs. The presence of one kettlebell exercise marks
            // whether the whole batch was already added.
            try {
                //Check to see if kettlebells have been added already
                RealmResults<Exercise> kbExercisesExample = realm.where(Exercise.class).equalTo("name", "Kettlebell Swings (Two Arms)").findAll();

                //If there are no kettlebell exercises, then add them
                if (kbExercisesExample.size() == 0) {

                    //Get the kettlebells equipment piece
                    final EquipmentPiece kettlebells = realm.where(EquipmentPiece.class).equalTo("name", "Kettlebells").findFirst();

                    //Exercises to add
                    final String[] exercises = new String[]{"Kettlebell Swings (Two Arms)", "Kettlebell Swings (One Arm)", "Kettlebell Clean",
                            "Kettlebell Goblet Squat", "Kettlebell One-Arm Military Press", "Kettlebell One-Arm Snatch", "Kettlebell Deadlift",
                            "Kettlebell Figure 8", "Kettlebell Back Lunges", "Kettlebell Plank Pull", "Kettlebell One-Arm Front Squat", "Kettlebell Hand-To-Hand Switch Swing"
                    };

                    //Add data to the realm
                    realm.executeTransaction(transactionRealm -> addKettlebellExercises(exercises, kettlebells, transactionRealm));

                    //Fix the misspelled "Chip Up Bar" equipment piece
                    final EquipmentPiece chinUpBar = realm.where(EquipmentPiece.class).equalTo("name", "Chip Up Bar").findFirst();

                    // Only renames the equipment piece if the old misspelled name still exists;
                    // the rename runs only while the kettlebell batch is being added.
                    if (chinUpBar != null){
                        realm.executeTransaction(transactionRealm -> fixChinUpBarName(chinUpBar, transactionRealm));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                Logger.error("An error was caught while trying to update database to have more kettlebell exercises");
            }

            //Add new moves
            try {
                // Runs on every launch of an existing install, so addExercise is relied on to cope
                // with exercises that already exist.
                ExerciseRepository.addExercise(realm, "Kettlebell Halo", "Kettlebell", "Kettlebells", 4.5f, null);
                ExerciseRepository.addExercise(realm, "Kettlebell Goblet Half Get-Up", "Kettlebell", "Kettlebells", 4.5f, null);
                ExerciseRepository.addExercise(realm, "Kettlebell Chest-Loaded Swing", "Kettlebell", "Kettlebells", 4.5f, null);
            } catch(Exception e){
                Logger.info("Error caught trying to add more exercises to the realm.");
            }
        }
        realm.close();
    }

    //Fills the realm with the default body parts, exercise types, equipment and the exercises from the raw csv file
    private void populateDefaults(String[] bodyParts, String[] exerciseTypes, String[] equipmentPieces, Realm realm) {

        for (String bodyPart : bodyParts) {
            // Creates the object managed by the realm, so setting its fields persists it within
            // the enclosing transaction.
            BodyPart realmBodyPart = realm.createObject(BodyPart.class);
            realmBodyPart.setName(bodyPart);

            Logger.info("Creating bodypart: %s", bodyPart);
        }

        for (String type : exerciseTypes) {
            ExerciseTypes newExerciseType = realm.createObject(ExerciseTypes.class);
            newExerciseType.setName(type);

            Logger.info("Creating exercise type: %s", type);
        }

        for (String equipment : equipmentPieces) {
            EquipmentPiece equipmentPiece = realm.createObject(EquipmentPiece.class);
            equipmentPiece.setName(equipment);
            equipmentPiece.setIsInInventory(false);

            Logger.info("Creating equipment: %s", equipment);
        }

        InputStreamReader inputStreamReader = new InputStreamReader(getResources().openRawResource(R.raw.exercises));

        com.opencsv.CSVReader exercises = new com.opencsv.CSVReader(inputStreamReader);
        String[] newExerciseArray;

        // The reader, and with it the resource stream, is closed when the rows are read or fail.
        try (exercises) {
            // Each row is name, type, body part, METs, equipment name. A non-numeric METs value
            // throws NumberFormatException and ends the transaction.
            while ((newExerciseArray = exercises.readNext()) != null) {

                Exercise newExercise = realm.createObject(Exercise.class);
                newExercise.setName(newExerciseArray[0]);
                newExercise.setType(newExerciseArray[1]);
                newExercise.setBodypart(newExerciseArray[2]);
                newExercise.setMets(Float.parseFloat(newExerciseArray[3]));

                // Links to the equipment by name; an unknown name leaves it null. This is why
                // equipment is created before the exercises.
                newExercise.setEquipmentPiece(realm.where(EquipmentPiece.class).equalTo("name", newExerciseArray[4]).findFirst());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run inside a transaction. A null kettlebells piece gives exercises with no equipment.
     */
    private static void addKettlebellExercises(String[] exercises, final EquipmentPiece kettlebells, Realm realm) {

            for (String exercise : exercises) {

                Exercise newExercise = realm.createObject(Exercise.class);

                newExercise.setName(exercise);
                newExercise.setType("Kettlebell");
                newExercise.setEquipmentPiece(kettlebells);
                newExercise.setMets(4.5f);
            }
    }

    private static void fixChinUpBarName(final EquipmentPiece chinUpBar, Realm realm) {

            chinUpBar.setName("Chin Up Bar");
    }

    private static void clearStats(Realm realm) {
        //Clear stats
        realm.delete(SummaryStats.class);
        realm.delete(WorkoutWeek.class);
    }

    private static void clearMeasurements(Realm realm) {
        //Clear measurements
        realm.delete(MeasurementEvent.class);
    }

    //When an item on the drawer is clicked. Slightly weird because of the header being counted. So we subtract one.
    private boolean onDrawerItemClick(View view, int position, IDrawerItem drawerItem) {

        //If the user clicks on any of the ListItems we should invoke the following code
        if(drawerItem instanceof Nameable) {

            //Invoke the code for the open Drawer item
            //Subtract 1 because there is an item added (the Header)
            openDrawerItem(position - 1);
        }

        //Notice that the return value is 'false'.  This is because the method should return true if the
        //listener has consumed the event (and false if the event hasn't been handled)
        return false;
    }

    //Called when an item in the drawer is selected and starts the matching action
    void openDrawerItem(int position) {

        Intent intent = null;//Just a general intent to use
        switch(position) {
            case 0:
                startActivity(new Intent(this, PreBuiltWorkoutsActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, ExercisesActivity.class));
                break;
            case 2:
                intent = new Intent(this, EquipmentListActivity.class);
                intent.putExtra(ACTIVITIATED_FROM_MAIN_EXTRAS_MESSAGE, true);
                startActivity(intent);
                break;
            case 3:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            // Position 4 is the "connect" section label, which is not clickable, so it has no
            // case.
            case 5:
                WorkoutUtils.showFeedbackDialog(this);
                break;
            case 6:
                WorkoutUtils.sendSupportEmail(this);
                break;
            case 7:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://social.example/workout-app"));
                startActivity(intent);
                WorkoutUtils.logCustomEvent("User going to facebook from MainActivity", "");
                break;
            case 8:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://lists.example/signup"));
                startActivity(intent);
                WorkoutUtils.logCustomEvent("User signing up to email list from MainActivity", "");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //Handle the back press: close the drawer first and if the drawer is closed close the activity
        if(drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed_main);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        //Set up pager

        //Create the adapter that will return a fragment for each of the tabs
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        //Set up the ViewPager with the sections adapter
        ViewPager container = findViewById(R.id.container);
        container.setAdapter(mSectionsPagerAdapter);

        //Associate the pager with the tabs
        final TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(container);

        // Sets each tab's icon. The order must match the fragment order in SectionsPagerAdapter.
        tabs.getTabAt(0).setIcon(R.drawable.ic_tab_workouts);
        tabs.getTabAt(1).setIcon(R.drawable.ic_tab_goals);
        tabs.getTabAt(2).setIcon(R.drawable.ic_tab_measurements);
        tabs.getTabAt(3).setIcon(R.drawable.ic_tab_summary);
        tabs.getTabAt(4).setIcon(R.drawable.ic_tab_cardio);

        Intent intent = getIntent();
        if(intent != null) {
            //Check if there is a specific tab that is requested
            if(intent.hasExtra(TABBED_MAIN_ACTIVITY_PAGE_NUMBER)) {
                int page = intent.getIntExtra(TABBED_MAIN_ACTIVITY_PAGE_NUMBER, 0);

                // Out-of-range pages are handled by ViewPager; SelectorActivity uses page 1 for
                // goals.
                container.setCurrentItem(page);
            }
        }

        //########
        //Setup the drawer
        //########
        setupDrawer(savedInstanceState, toolbar);

        //Set up actionbar
        if (getToolbarActionBar() != null) {

            //No back button on this activity
            getToolbarActionBar().setDisplayHomeAsUpEnabled(false);
        }

        //Set up the database
        initDatabase();
        // initDatabase must run before the stats lookup, so that a first launch has seeded data.
        prepareRealm(database);


        //Check whether there is statistics in the DB
        SummaryStats summaryStats = database.where(SummaryStats.class).equalTo("id", 1).findFirst();

        // Single stats row with id 1, created on first use so refreshCalculations always has an
        // object.
        if (summaryStats == null) {
            summaryStats = new SummaryStats();
            summaryStats.setId(1);
            summaryStats.updateInRealm(database);

            Logger.info("Creating Summary Stats");
        }

        //Refresh the summary statistics
        summaryStats.refreshCalculations(database, false, null);
    }

    private void setupDrawer(Bundle savedInstanceState, Toolbar toolbar) {
        // Create the AccountHeader
        final AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.row_of_dumbells)
                .build();

        final MainActivity activity = this;

        // Drawer items are listed in the order that openDrawerItem's position switch expects,
        // after the header is subtracted.
        drawer = new DrawerBuilder()
                .withAccountHeader(headerResult)
                .withActivity(this)
                .withSavedInstance(savedInstanceState)
                .withDisplayBelowStatusBar(false)
                .withTranslucentStatusBar(false)
                .withActionBarDrawerToggleAnimated(true)
                .withToolbar(toolbar)
                .withDrawerLayout(R.layout.material_drawer_fits_not)
                .withSelectedItem(-1L)
                .addDrawerItems(new PrimaryDrawerItem().withName(R.string.pre_built_workouts).withIcon(R.drawable.ic_pre_built),
                        new PrimaryDrawerItem().withName(R.string.add_edit_exercises).withIcon(R.drawable.ic_add),
                        new PrimaryDrawerItem().withName(R.string.add_edit_equipment).withIcon(R.drawable.ic_wrench),
                        new PrimaryDrawerItem().withName(R.string.action_settings).withIcon(R.drawable.ic_settings),
                        new SectionDrawerItem().withName(R.string.connect),
                        new SecondaryDrawerItem().withName(R.string.rate_app).withIcon(R.drawable.ic_thumb_up),
                        new SecondaryDrawerItem().withName(R.string.email_developer).withIcon(R.drawable.ic_email),
                        new SecondaryDrawerItem().withName(R.string.like_on_facebook).withIcon(R.mipmap.ic_facebook_like),
                        new SecondaryDrawerItem().withName(R.string.updates).withIcon(R.drawable.ic_rss_feed_black_24dp))
                .withOnDrawerItemClickListener((view, position, drawerItem) -> activity.onDrawerItemClick(view, position, drawerItem))
                .build();

        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tabbed_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        //Clear Stats
        if (id == R.id.action_clear_stats) {

            // Clears stats and continues on to the super call so the framework still sees the
            // item.
            database.executeTransaction((realm) -> clearStats(realm));
        }

        //About
        if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }

        //Clear Measurements
        if (id == R.id.action_clear_measurements) {
            database.executeTransaction((realm) ->  clearMeasurements(realm));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Pager adapter that returns the fragment for each of the tabs
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the five tab icons set in onCreate.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            //Returns the fragment for the given tab

            switch (position) {
                case 0:
                    return WorkoutListFragment.newInstance();
                case 1:
                    return GoalsFragment.newInstance();
                case 2:
                    return MeasurementRepository.newInstance();
                case 3:
                    return SummaryFragment.newInstance();
                case 4:
                    return CardioFragment.newInstance();
            }

            // Unknown positions fall back to the workout list.
            return WorkoutListFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Tabs have no titles; icons alone identify them.
                    return null;
                case 1:
                    return null;
                case 2:
                    return null;
                case 3:
                    return null;
            }
            return null;
        }
    }//MainActivity.SectionsPagerAdapter
}//MainActivity
