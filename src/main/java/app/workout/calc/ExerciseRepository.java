package app.workout.calc;

import com.talsaria.randomworkoutgenerator.models.EquipmentPiece;
import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.Workout;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

/**
 * Static exercise helpers for the seeding code (MainActivity), the pre-built workouts and the
 * workout history. Each opens its own write transaction, since every caller calls from outside
 * one.
 */
public class ExerciseRepository {

    /**
     * Adds an exercise unless one of that name exists, which is left as it is: the callers add
     * the same exercises on every launch. The equipment piece is linked by name; an unknown name
     * (e.g. "None") leaves the exercise without one. bodyPart may be null.
     */
    public static void addExercise(Realm realm, String name, String type, String equipmentName, float mets, String bodyPart) {
        if (findExercise(realm, name) != null) {
            return;
        }
        realm.executeTransaction(transactionRealm -> {
            Exercise exercise = transactionRealm.createObject(Exercise.class);
            exercise.setName(name);
            exercise.setType(type);
            exercise.setBodypart(bodyPart);
            exercise.setMets(mets);
            exercise.setEquipmentPiece(transactionRealm.where(EquipmentPiece.class).equalTo("name", equipmentName).findFirst());
        });
    }

    /**
     * The exercise of that name, or null.
     */
    public static Exercise findExercise(Realm realm, String name) {
        return realm.where(Exercise.class).equalTo("name", name).findFirst();
    }

    /**
     * Makes a new open workout with the type, name, body parts, set count and exercises of the
     * given one, created now, so it is the newest open workout, the one WorkoutActivity loads.
     * Each item keeps its weight (and a cardio item its minutes); reps and done are left to
     * record afresh.
     */
    public static void repeatWorkout(Workout workout, Realm realm) {
        realm.executeTransaction(transactionRealm -> {
            Workout repeat = transactionRealm.createObject(Workout.class);
            repeat.setDateAndTimestamp(new Date());
            repeat.setComplete(false);
            repeat.setType(workout.getType());
            repeat.setName(workout.getName());
            repeat.setBodyparts(workout.getBodyparts());
            repeat.setNumberOfSets(workout.getNumberOfSets());
            repeat.setWorkoutItemRealmList(new RealmList<WorkoutItem>());
            for (WorkoutItem item : workout.getWorkoutItemRealmList()) {
                WorkoutItem again = transactionRealm.createObject(WorkoutItem.class);
                again.setExercise(item.getExercise());
                again.setWeight(item.getWeight());
                again.setDuration(item.getDuration());
                repeat.getWorkoutItemRealmList().add(again);
            }
        });
    }
}
