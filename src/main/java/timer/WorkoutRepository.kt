/*
 * Singleton data layer that reads and writes workouts, exercises and body measurements through
 * Realm. Its Realm default instance is opened once, on first use of the object, and Realm
 * instances are confined to the thread that opened them. Public methods run queries directly and
 * wrap writes in executeTransaction, handing the transaction's Realm to private helpers that add
 * an exercise item, complete, clear or delete a workout. Body weight is read from the newest event
 * of a named BodyMeasurement, with a SharedPreferences value copied into Realm when no event
 * exists.
 */
package timer

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.workout.calc.calculateCalories
import calc.WeightHistory
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement
import com.talsaria.randomworkoutgenerator.models.Exercise
import com.talsaria.randomworkoutgenerator.models.Workout
import com.talsaria.randomworkoutgenerator.models.WorkoutItem
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

object WorkoutRepository {
    private val realm = Realm.getDefaultInstance()

    /**
     * If workoutLiveData.getValue() returns null, the new item is created but never added to a workout.
     */
    private fun appendExerciseItem(exr: Exercise, workoutLiveData: MutableLiveData<Workout?>, realm: Realm) {

        //Creating a new workout item
        val workoutItem: WorkoutItem = realm.createObject(WorkoutItem::class.java)
        workoutItem.setExercise(exr)

        //Making sure the weight for this item saves correctly
        if (exr.getType() == "Weights" || exr.getType() == "Kettlebell") {
            //Get last weight and only use it if it is not 0
            val lastWeight = WeightHistory.getLastWeight(exr, realm)
            // A zero weight from history is not copied, so the item keeps its default weight.
            if (lastWeight != 0f) {
                workoutItem.setWeight(lastWeight)
            }
        }

        //Add the new exercise item
        val workout: Workout? = workoutLiveData.value
        if (workout != null) {
            workout.getWorkoutItemRealmList()!!.add(workoutItem)
            // Setting the same object back makes LiveData notify observers of the added item;
            // setValue requires the main thread.
            workoutLiveData.value = workout
        }
    }

    /**
     * Marks the workout complete and stamps end time and duration from
     * SystemClock.elapsedRealtime, so the start time must be on that same boot-relative clock for
     * the duration to make sense.
     */
    private fun completeWorkout(workout: Workout, bodyWeight: BodyMeasurement?, context: Context, workoutName: String, realm: Realm) {

        workout.setComplete(true)

        //Set the End Time
        workout.setEndTime(SystemClock.elapsedRealtime())

        //Set the duration
        workout.setDuration(SystemClock.elapsedRealtime() - workout.getStartTime())

        //Calculate calories
        if (bodyWeight != null) {
            // Calories are left unchanged when no body weight measurement was found.
            workout.setCalories(calculateCalories(context, workout, bodyWeight))
        }

        //Set name
        if (!TextUtils.isEmpty(workoutName)) {
            // An empty name keeps the workout's current name.
            workout.setName(workoutName)
        }
    }

    private fun deleteWorkoutByTimestamp(time: String?, realm: Realm) {
        // Matches the creation timestamp as an exact string.
        val workout: Workout = realm.where(Workout::class.java).equalTo("timeStampOfCreation", time).findFirst()
        workout.deleteFromRealm()
    }

    private fun clearWorkout(working: Workout?, realm: Realm) {
        // Resets start time to 0, empties the item list and stamps a wall-clock end time; any
        // exception is logged and swallowed, so the surrounding transaction still commits.
        try {
            if (working != null) {
                working.setStartTime(0)
                working.getWorkoutItemRealmList()!!.clear()
                working.setEndTime(System.currentTimeMillis())
            }
        } catch (ex: java.lang.Exception) {
            timber.log.Timber.d("Error caught finishing workout " + ex.message)
        }
    }

    private fun getLatestBodyWeight(results: RealmResults<BodyMeasurement>?): Float? {
        //Getting body weight
        var bodyWeight: Float? = null
        if (results != null) {
            // Uses the first measurement in query order and the last event of its list; for events
            // 80.0 then 81.5 the result is 81.5f. A null at any step returns null.
            val measurement = results.firstOrNull()
            var eventList = measurement?.getEventList()
            if (eventList != null) {
                val measurementEvent = eventList.lastOrNull()
                if (measurementEvent != null) {
                    bodyWeight = measurementEvent.value.toFloat()
                }
            }
        }
        return bodyWeight
    }

    fun addExerciseToWorkout(workoutLiveData: MutableLiveData<Workout?>, exerciseName: String?) {
        // A null name, or a name with no matching exercise, leaves everything untouched.
        exerciseName?.let {
            val exr: Exercise? = realm.where(Exercise::class.java)
                    .equalTo("name", it).findFirst()
            if (exr != null) {
                realm.executeTransaction { r -> appendExerciseItem(exr, workoutLiveData, r) }
            }
        }

    }


    fun finishWorkout(context: Context, workout: Workout, workoutName: String, weightString: String) {
        //Get the body weight
        val bodyWeight: BodyMeasurement? = realm.where(BodyMeasurement::class.java).equalTo("name", weightString).findFirst()

        // The measurement is looked up outside the transaction; a missing one only skips the
        // calorie step.
        realm.executeTransaction { r -> completeWorkout(workout, bodyWeight, context, workoutName, r) }
    }

    fun deleteWorkout(realm: Realm, time: String?) {
        realm.executeTransaction { r -> deleteWorkoutByTimestamp(time, r) }
    }

    /**
     * Returns the latest Realm body weight, else migrates the legacy BodyWeight preference into a
     * new measurement in the chosen units and returns it, else null.
     */
    fun getBodyWeight(settings: SharedPreferences, weightString: String, useLbs: Boolean, lbsString: String, kgsString: String): Float? {
        //Get the body weight list from realm
        val results: RealmResults<BodyMeasurement>? = realm.where(BodyMeasurement::class.java).equalTo("name", weightString).findAll()

        //If it exists, we're returning that
        val bodyWeightRealm = getLatestBodyWeight(results)
        if (bodyWeightRealm != null) return bodyWeightRealm

        //Check for old body weight and return it if it's there
        if (settings.contains("BodyWeight")) {
            //Save to realm
            try {
                // A manual transaction lets a failure be cancelled and logged instead of thrown.
                realm.beginTransaction()
                val bodyMeasurement = BodyMeasurement()
                bodyMeasurement.setName(weightString)

                // useLbs selects lbsString, otherwise kgsString.
                if (useLbs) {
                    bodyMeasurement.setUnits(lbsString)
                } else {
                    bodyMeasurement.setUnits(kgsString)
                }

                bodyMeasurement.addValueToEventList(settings.getFloat("BodyWeight", 0.0f).toDouble(), Date())

                realm.copyToRealm(bodyMeasurement)

                realm.commitTransaction()
            } catch (ex: java.lang.Exception) {
                // Cancelling discards the half-built measurement; the preference value is still
                // returned below.
                realm.cancelTransaction()
                timber.log.Timber.e(ex, "Caught trying to save weight to realm")
            }

            //Return the weight
            return settings.getFloat("BodyWeight", 0.0f)
        }

        //Otherwise, returning nothing
        return null
    }

    fun abandonCurrentWorkout(working: Workout?) {
        // Runs even for a null workout, in which case the transaction changes nothing.
        realm.executeTransaction { r ->
            clearWorkout(working, r)
        }
    }

    fun getCurrentWorkout(realm: Realm): Workout? {
        var result: Workout? = null

        // Newest incomplete workout first, ordered by timeStampOfCreation descending as stored.
        val results: RealmResults<Workout>? = realm.where(Workout::class.java)
                .equalTo("isComplete", false)
                .sort("timeStampOfCreation", Sort.DESCENDING).findAll()

        if (results != null && results.size > 0) {
            result = results[0]
            timber.log.Timber.i("Current workout retrieved successfully")

            // An empty current workout is still returned; these logs only describe it.
            if (result != null && result.getWorkoutItemRealmList()?.size == 0) {
                timber.log.Timber.i("The current workout is empty!")
                timber.log.Timber.i("The current workout type is: %s", result.getType())
                timber.log.Timber.i("The current workout timestamp is: %s", result.getTimeStampOfCreation())
            }
        } else {
            timber.log.Timber.i("The workout was not retrieved properly")
        }

        return result
    }

    fun getWorkoutByTimestamp(realm: Realm, time: String?): Workout? {
        // Returns null when no workout has exactly this timestamp.
        return realm.where(Workout::class.java).equalTo("timeStampOfCreation", time).findFirst()
    }
}
