/*
 * Upgrades the app's Realm database schema from the stored version to the current one, one step at
 * a time. Each block checks the running oldVersion, applies that step's changes and then advances
 * oldVersion, so the next block runs too. An old database therefore passes through every later
 * step in order, within one migrate call. The setFieldNullable helper makes a field nullable only
 * when it is not already.
 */
package com.talsaria.randomworkoutgenerator.models.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

import logging.Logger;

public class Migration implements RealmMigration {
  /* (non-Javadoc)
   * @see io.realm.RealmMigration#migrate(io.realm.DynamicRealm, long, long)
   */
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();

    // When the stored and target versions match, the chain restarts at step 1, so the blocks from
    // 1 onward run again.
    if (oldVersion == newVersion) {
      oldVersion = 1;
    }
    if (oldVersion == 0) {
      // Step 0 adds an optional name to Workout.
      schema.get("Workout")
        .addField("name", String.class)
        .setNullable("name", true);

      oldVersion++;
    }

    if (oldVersion == 1) {
      setFieldNullable(schema, "Workout", "name");
      setFieldNullable(schema, "Workout", "type");
      setFieldNullable(schema, "Workout", "bodyparts");
      // "lable" is the field name as it exists in the Kettlebell schema.
      setFieldNullable(schema, "Kettlebell", "lable");
      // Jumps straight from 1 to 7, so no blocks exist for versions 2 to 6.
      oldVersion = 7;
    }

    if (oldVersion == 7) {
      schema.create("FitnessGoalSettings")
        .addField("fitnessBalance", int.class)
        .addField("weightProb", double.class)
        .addField("cardioProb", double.class)
        .addField("kettlebellProb", double.class);

      schema.get("Exercise")
        .addField("goalValue", Double.class)
        .addField("goalDate", Date.class);
      setFieldNullable(schema, "Exercise", "goalValue");
      setFieldNullable(schema, "Exercise", "goalDate");
      // MeasurementEvent has to be created before BodyMeasurement, because
      // schema.get("MeasurementEvent") supplies the element type of eventList.
      schema.create("MeasurementEvent")
        .addField("value", double.class)
        .addField("date", Date.class);
      schema.create("BodyMeasurement")
        .addField("name", String.class)
        .addField("units", String.class)
      .addField("goalValue", Double.class)
      .addField("goalDate", Date.class)
      .addRealmListField("eventList", schema.get("MeasurementEvent"));

      oldVersion++;
    }

    if (oldVersion == 8) {
      schema.create("WorkoutDay")
        .addField("index", int.class)
        .addField("name", String.class)
        .addField("isSet", boolean.class)
        .addField("hourOfDay", Integer.class)
        .addField("minute", Integer.class);
      oldVersion++;
    }

    if (oldVersion == 9) {
      // Both lists reuse the MeasurementEvent class created in step 7.
      schema.get("Exercise")
        .addRealmListField("oneRepMaxList", schema.get("MeasurementEvent"))
        .addRealmListField("workloadPerWorkout", schema.get("MeasurementEvent"));

      schema.get("WorkoutItem")
        .addField("oneRepMax", float.class);

      oldVersion++;
    }

    if (oldVersion == 10) {
      schema.get("Workout")
        .addField("date", Date.class);

      oldVersion++;
    }

    if (oldVersion == 11) {
      // If creating WorkoutWeek throws IllegalArgumentException, the error is only logged and
      // oldVersion still advances, so steps 12 onward still run.
      try {
        schema.create("WorkoutWeek")
          .addField("startDate", Date.class)
          .addField("xVal", float.class)
          .addField("workload", float.class)
          .addField("workoutTime", float.class)
          .addField("calories", float.class)
          .addField("intensity", float.class);
      } catch (IllegalArgumentException iae) {
        Logger.warnException(iae, "Error caught trying to migrate WorkoutWeek");
      }
      oldVersion++;
    }

    if (oldVersion == 12) {
      // SummaryStats rows are keyed by the int id.
      schema.create("SummaryStats")
        .addField("id", int.class)
        .addPrimaryKey("id")
        .addField("totalCalories", float.class)
        .addField("totalTime", long.class)
        .addField("totalWorkouts", int.class)
        .addField("totalWorkload", float.class)
        .addField("intensityRatio", float.class);

      oldVersion++;
    }
    if (oldVersion == 13) {
      schema.get("SummaryStats")
        .addField("numberOfWorkoutsAtLastCalc", int.class);
      oldVersion++;
    }
    // Unlike earlier steps, this block does not advance oldVersion, so any step added after it
    // needs an increment here to run.
    if (oldVersion == 14) {
      schema.get("BodyMeasurement")
        .addPrimaryKey("name");
    }
  }

  /**
   * Checks isNullable first, so setNullable is called only on fields that are still required.
   */
  private void setFieldNullable(RealmSchema schema, String modelName, String fieldName) {
    if (!schema.get(modelName).isNullable(fieldName)) {
      schema.get(modelName).setNullable(fieldName, true);
    }
  }
}
