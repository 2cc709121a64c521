package persistence

import app.workout.calc.extendWithRandom
import com.talsaria.randomworkoutgenerator.models.Exercise
import com.talsaria.randomworkoutgenerator.models.Workout
import com.talsaria.randomworkoutgenerator.models.WorkoutItem
import io.realm.RealmList
import timer.ExerciseLookup

/**
 * Builds the random workout: fills the workout's items from what the ramp screens stored on it
 * (type, duration in seconds from TimeActivity's keypad, the comma-joined body parts and the set
 * count), with exercises from [exercises], which only picks those whose equipment is owned or
 * that need none. It changes the workout it is given, so it runs inside the caller's transaction.
 *
 * How many exercises a duration makes:
 * - Weights and Kettlebell: a set takes [WORK_SECONDS] of work and the default rest of
 *   [REST_SECONDS], 150 s in all, the pace of the pre-built "Chest" (12 sets in 30 minutes) and
 *   "Chest, Shoulders and Triceps" (18 sets in 45). So a workout gets duration / (150 s × sets)
 *   exercises, at least one, each as one item per set; e.g. 30 minutes at 3 sets gives 4
 *   exercises, 12 items.
 * - Cardio: one exercise per [CARDIO_BLOCK_MINUTES] whole minutes, at least one, sharing out the
 *   minutes (cardio items hold minutes, as TimeUtils and CalorieCalculator read them); e.g. 25
 *   minutes gives 13 + 12.
 */
class WorkoutSaver(private val exercises: ExerciseLookup) {

    fun prepare(workout: Workout): Workout {
        // A workout with no type is handed back unchanged, with its items untouched.
        val type = workout.getType() ?: return workout
        val items = workout.getWorkoutItemRealmList()
                ?: RealmList<WorkoutItem>().also { workout.setWorkoutItemRealmList(it) }
        // Preparing again, e.g. after going back to a ramp screen, replaces the items
        items.clear()
        if (type == "Cardio") {
            addCardio(items, workout.getDuration())
        } else {
            addSets(items, workout, type)
        }
        return workout
    }

    private fun addCardio(items: RealmList<WorkoutItem>, seconds: Long) {
        // Rounded up, so a short entry still makes a one-minute exercise
        val minutes = maxOf(1L, (seconds + 59) / 60)
        // Only whole blocks count: 25 minutes makes 2 exercises, 9 minutes makes 1.
        val count = maxOf(1L, minutes / CARDIO_BLOCK_MINUTES)
        // Each null asks findExercise for any cardio exercise, so there are count draws in all.
        pickExercises("Cardio", List(count.toInt()) { null }).forEachIndexed { i, exercise ->
            val item = WorkoutItem()
            item.setExercise(exercise)
            // The first exercises take the remainder, so the minutes add up to the whole
            item.setDuration(minutes / count + if (i < minutes % count) 1 else 0)
            items.add(item)
        }
    }

    private fun addSets(items: RealmList<WorkoutItem>, workout: Workout, type: String) {
        // A set count of 0 or less counts as one, so the divisor below is never zero.
        val sets = maxOf(1, workout.getNumberOfSets())
        // This is integer division: 30 minutes (1800 s) at 3 sets is 1800 / 450 = 4, and anything
        // under 450 s still gives 1.
        val count = maxOf(1L, workout.getDuration() / ((WORK_SECONDS + REST_SECONDS) * sets)).toInt()
        // Only Weights has body parts; null asks for any. Those with no exercise at hand are
        // dropped, and the rest shuffled and padded at random, so each gets an exercise before
        // any gets a second, as far as count allows.
        val bodyParts: List<String?> =
                if (type == "Weights" && !workout.getBodyparts().isNullOrEmpty()) {
                    workout.getBodyPartTypes().map { it.bodyPart }.ifEmpty { listOf(null) }
                } else {
                    listOf(null)
                }.filter { exercises.findExercise(type, it) != null }
        // take(count) caps the list, so when there are more body parts than count, some get no
        // exercise.
        for (exercise in pickExercises(type, bodyParts.extendWithRandom(count).take(count))) {
            // The weight is read once per exercise, and every set's item gets the same weight.
            val lastWeight = exercises.getLastWeight(exercise)
            repeat(sets) {
                val item = WorkoutItem()
                item.setExercise(exercise)
                // As WorkoutRepository does: 0 means no weight recorded, so the item keeps its own
                if (lastWeight != 0f) {
                    item.setWeight(lastWeight)
                }
                items.add(item)
            }
        }
    }

    /**
     * One exercise per body part in [bodyParts]. findExercise picks at random, so a few more draws
     * steer clear of an exercise already picked; a body part with no exercise is left out.
     */
    private fun pickExercises(type: String, bodyParts: List<String?>): List<Exercise> {
        val picked = mutableListOf<Exercise>()
        for (bodyPart in bodyParts) {
            var exercise = exercises.findExercise(type, bodyPart) ?: continue
            var draws = 1
            // draws++ counts the draw just made, so with DRAWS = 4 there are at most three
            // redraws. The last pick is kept even if it repeats a name.
            while (draws++ < DRAWS && picked.any { it.getName() == exercise.getName() }) {
                // A null redraw keeps the earlier duplicate rather than dropping the body part.
                exercise = exercises.findExercise(type, bodyPart) ?: break
            }
            picked.add(exercise)
        }
        return picked
    }

    companion object {
        /** The default of pref_default_rest_time (TimeUtils.defaultRestTime). */
        private const val REST_SECONDS = 90L
        /**
         * Seconds of work per set.
         */
        private const val WORK_SECONDS = 60L
        private const val CARDIO_BLOCK_MINUTES = 10L
        /**
         * Draws per body part, the first one included.
         */
        private const val DRAWS = 4
    }
}
