package com.talsaria.randomworkoutgenerator.models.migration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talsaria.randomworkoutgenerator.WorkoutApplication;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store saved under an older schema is upgraded when the app sets its configuration. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /** An emptied store opened at the given version, whose schema the test then fills. */
    private static RealmSchema storedAt(long version) {
        // Deleting first makes each test start with no store, whatever an earlier test left
        // behind.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        // The store is opened dynamically, with no model schema checked, so the test can create
        // the old classes by hand.
        return DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(version).build()).getSchema();
    }

    /** The stored schema once the app has started; a store still older would need a migration here. */
    private static RealmSchema afterAppStart() {
        // The app is constructed by hand and started, so its configuration and migration run on
        // the test's store.
        new WorkoutApplication().onCreate();
        return DynamicRealm.getInstance(new RealmConfiguration.Builder()
                .schemaVersion(WorkoutApplication.SCHEMA_VERSION).build()).getSchema();
    }

    @Test
    public void upgradesAVersionZeroStoreToTheAppsSchema() {
        // Version 0 as Migration reads it: the classes it gets rather than creates, Workout without
        // name, and the fields that step 1 makes nullable still required.
        RealmSchema old = storedAt(0);
        old.create("Workout").addField("type", String.class).setNullable("type", false)
                .addField("bodyparts", String.class).setNullable("bodyparts", false);
        old.create("Kettlebell").addField("lable", String.class).setNullable("lable", false);
        old.create("Exercise").addField("name", String.class);
        // float.class makes weight a required primitive field.
        old.create("WorkoutItem").addField("weight", float.class);

        RealmSchema schema = afterAppStart();

        // Workout had no name at version 0, so a nullable name shows it was added.
        assertTrue(schema.get("Workout").isNullable("name"));
        assertTrue(schema.get("Workout").isNullable("type"));
        assertTrue(schema.get("Workout").isNullable("bodyparts"));
        assertTrue(schema.get("Workout").hasField("date"));
        assertTrue(schema.get("Kettlebell").isNullable("lable"));
        assertTrue(schema.get("FitnessGoalSettings").hasField("kettlebellProb"));
        assertTrue(schema.get("Exercise").isNullable("goalValue"));
        assertTrue(schema.get("Exercise").hasField("oneRepMaxList"));
        assertTrue(schema.get("Exercise").hasField("workloadPerWorkout"));
        assertTrue(schema.get("BodyMeasurement").hasField("eventList"));
        assertTrue(schema.get("WorkoutDay").hasField("minute"));
        assertTrue(schema.get("WorkoutItem").hasField("oneRepMax"));
        assertTrue(schema.get("WorkoutWeek").hasField("intensity"));
        assertTrue(schema.get("SummaryStats").hasField("numberOfWorkoutsAtLastCalc"));
        // The last step made name BodyMeasurement's key, so a second key is refused.
        try {
            // Adding a key where one already exists throws IllegalStateException; reaching the
            // next line means no key was set.
            schema.get("BodyMeasurement").addPrimaryKey("units");
            throw new AssertionError("BodyMeasurement has no primary key");
        } catch (IllegalStateException expected) {
            // name is the key
        }
    }

    @Test
    public void aStepThatMeetsAnExistingClassGoesOn() {
        // At version 11 the store may already hold WorkoutWeek; the step logs it and the later
        // steps still run.
        RealmSchema old = storedAt(11);
        old.create("WorkoutWeek").addField("startDate", java.util.Date.class);
        old.create("BodyMeasurement").addField("name", String.class);

        RealmSchema schema = afterAppStart();

        // With no intensity field, the step kept the WorkoutWeek it found instead of creating a
        // new one.
        assertFalse(schema.get("WorkoutWeek").hasField("intensity"));
        assertTrue(schema.get("SummaryStats").hasField("numberOfWorkoutsAtLastCalc"));
    }
}
