package com.talsaria.randomworkoutgenerator.models.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

import logging.Logger;

/**
 * Upgrades the stored schema one step at a time. Each block handles one old version and moves
 * oldVersion forward, so a database at any older version passes through every later block in
 * order.
 */
public class Migration implements RealmMigration {
  /* (non-Javadoc)
   * @see io.realm.RealmMigration#migrate(io.realm.DynamicRealm, long, long)
   */
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();

    // When both versions are equal, the steps from version 1 onward run again.
    if (oldVersion == newVersion) {
      oldVersion = 1;
    }
    if (oldVersion == 0) {
      schema.d("Workout")
        .a("name", String.class)
        .n("name", true);

      oldVersion++;
    }

    // Versions 2 to 6 have no steps of their own, so this block jumps straight to 7.
    if (oldVersion == 1) {
      setFieldNullable(schema, "Workout", "name");
      setFieldNullable(schema, "Workout", "type");
      setFieldNullable(schema, "Workout", "bodyparts");
      setFieldNullable(schema, "Kettlebell", "lable");
      oldVersion = 7;
    }

    if (oldVersion == 7) {
      schema.c("FitnessGoalSettings")
        .a("fitnessBalance", int.class)
        .a("weightProb", double.class)
        .a("cardioProb", double.class)
        .a("kettlebellProb", double.class);

      schema.d("Exercise")
        .a("goalValue", Double.class)
        .a("goalDate", Date.class);
      setFieldNullable(schema, "Exercise", "goalValue");
      setFieldNullable(schema, "Exercise", "goalDate");
      schema.c("MeasurementEvent")
        .a("value", double.class)
        .a("date", Date.class);
      schema.c("BodyMeasurement")
        .a("name", String.class)
        .a("units", String.class)
      .a("goalValue", Double.class)
      .a("goalDate", Date.class)
      .c("eventList", schema.d("MeasurementEvent"));

      oldVersion++;
    }

    if (oldVersion == 8) {
      schema.c("WorkoutDay")
        .a("index", int.class)
        .a("name", String.class)
        .a("isSet", boolean.class)
        .a("hourOfDay", Integer.class)
        .a("minute", Integer.class);
      oldVersion++;
    }

    if (oldVersion == 9) {
      schema.d("Exercise")
        .c("oneRepMaxList", schema.d("MeasurementEvent"))
        .c("workloadPerWorkout", schema.d("MeasurementEvent"));

      schema.d("WorkoutItem")
        .a("oneRepMax", float.class);

      oldVersion++;
    }

    if (oldVersion == 10) {
      schema.d("Workout")
        .a("date", Date.class);

      oldVersion++;
    }

    // If this step throws IllegalArgumentException, it is logged and the version still advances,
    // so the later steps still run.
    if (oldVersion == 11) {
      try {
        schema.c("WorkoutWeek")
          .a("startDate", Date.class)
          .a("xVal", float.class)
          .a("workload", float.class)
          .a("workoutTime", float.class)
          .a("calories", float.class)
          .a("intensity", float.class);
      } catch (IllegalArgumentException iae) {
        Logger.warnException(iae, "Error caught trying to migrate WorkoutWeek");
      }
      oldVersion++;
    }

    if (oldVersion == 12) {
      schema.c("SummaryStats")
        .a("id", int.class)
        .b("id")
        .a("totalCalories", float.class)
        .a("totalTime", long.class)
        .a("totalWorkouts", int.class)
        .a("totalWorkload", float.class)
        .a("intensityRatio", float.class);

      oldVersion++;
    }
    if (oldVersion == 13) {
      schema.d("SummaryStats")
        .a("numberOfWorkoutsAtLastCalc", int.class);
      oldVersion++;
    }
    // This is the last step, so oldVersion is not advanced after it.
    if (oldVersion == 14) {
      schema.d("BodyMeasurement")
        .b("name");
    }
  }

  /**
   * Changes the field only when the check on it fails, so calling this again on the same field has
   * no further effect.
   */
  private void setFieldNullable(RealmSchema schema, String modelName, String fieldName) {
    if (!schema.d(modelName).l(fieldName)) {
      schema.d(modelName).n(fieldName, true);
    }
  }
}
