/*
 * Exercise queries: last recorded weight, and lookup by type and body part.
 */
package timer

import com.talsaria.randomworkoutgenerator.models.Exercise

interface ExerciseLookup {
    fun getLastWeight(exr: Exercise?): Float
    fun findExercise(exerciseType: String?, bodyPart: String?): Exercise?
}
