package app.workout.calc

import com.talsaria.randomworkoutgenerator.models.EquipmentPiece
import com.talsaria.randomworkoutgenerator.models.Exercise
import com.talsaria.randomworkoutgenerator.models.Workout
import com.talsaria.randomworkoutgenerator.models.WorkoutItem

import io.realm.Realm
import io.realm.RealmList

import java.util.Date

/**
 * Static exercise helpers for the seeding code (MainActivity), the pre-built workouts and the
 * workout history. Each opens its own write transaction, since every caller calls from outside
 * one.
 */
object ExerciseRepository {

    /**
     * Adds an exercise unless one of that name exists, which is left as it is: the callers add
     * the same exercises on every launch. The equipment piece is linked by name; an unknown name
     * (e.g. "None") leaves the exercise without one. bodyPart may be null.
     */
    @JvmStatic
    fun addExercise(realm: Realm, name: String, type: String, equipmentName: String, mets: Float, bodyPart: String?) {
        // The check is by name only. An existing exercise keeps its type, mets, body part and
        // equipment.
        if (findExercise(realm, name) != null) {
            return
        }
        realm.executeTransaction { transactionRealm ->
            val exercise = transactionRealm.createObject(Exercise::class.java)
            exercise.setName(name)
            exercise.setType(type)
            exercise.setBodypart(bodyPart)
            exercise.setMets(mets)
            // Queried on the transaction realm, so the link points to an object of the same Realm.
            exercise.setEquipmentPiece(transactionRealm.where(EquipmentPiece::class.java).equalTo("name", equipmentName).findFirst())
        }
    }

    /**
     * The exercise of that name, or null.
     */
    @JvmStatic
    fun findExercise(realm: Realm, name: String): Exercise? {
        return realm.where(Exercise::class.java).equalTo("name", name).findFirst()
    }

    /**
     * Makes a new open workout with the type, name, body parts, set count and exercises of the
     * given one, created now, so it is the newest open workout, the one WorkoutActivity loads.
     * Each item keeps its weight (and a cardio item its minutes); reps and done are left to
     * record afresh.
     */
    @JvmStatic
    fun repeatWorkout(workout: Workout, realm: Realm) {
        realm.executeTransaction { transactionRealm ->
            val repeat = transactionRealm.createObject(Workout::class.java)
            repeat.setDateAndTimestamp(Date())
            repeat.setComplete(false)
            repeat.setType(workout.getType())
            repeat.setName(workout.getName())
            repeat.setBodyparts(workout.getBodyparts())
            repeat.setNumberOfSets(workout.getNumberOfSets())
            // A fresh list, so the items added below belong to the repeat only and not to the
            // source workout.
            repeat.setWorkoutItemRealmList(RealmList<WorkoutItem>())
            // The source workout must have an item list, since a null one throws
            // NullPointerException.
            for (item in workout.getWorkoutItemRealmList()!!) {
                // Each item is created anew rather than shared. Reps recorded in the repeat leave
                // the source items as they were.
                val again = transactionRealm.createObject(WorkoutItem::class.java)
                // The exercise is shared, so both items link the same Exercise object.
                again.setExercise(item.getExercise())
                again.setWeight(item.getWeight())
                again.setDuration(item.getDuration())
                repeat.getWorkoutItemRealmList()!!.add(again)
            }
        }
    }
}
