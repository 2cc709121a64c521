/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_WorkoutRealmProxyInterface, which
 * Realm's build step generates for com.talsaria.randomworkoutgenerator.models.Workout: the
 * realmGet$ accessors of its stored fields, which the model implements itself (this store keeps
 * plain model objects and generates no proxies). Workout.kt declares its realmSet$ functions
 * without `override`, so only the getters are listed here.
 */
package io.realm;

import com.talsaria.randomworkoutgenerator.models.WorkoutItem;

import java.util.Date;

/** Stored-field accessors of Workout. */
public interface com_talsaria_randomworkoutgenerator_models_WorkoutRealmProxyInterface {
    String realmGet$timeStampOfCreation();
    Date realmGet$date();
    String realmGet$bodyparts();
    String realmGet$name();
    String realmGet$type();
    long realmGet$duration();
    RealmList<WorkoutItem> realmGet$workoutItemRealmList();
    float realmGet$calories();
    float realmGet$workload();
    int realmGet$numberOfSets();
    long realmGet$startTime();
    long realmGet$endTime();
    boolean realmGet$isComplete();
}
