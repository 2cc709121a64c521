package timer

import com.talsaria.randomworkoutgenerator.models.EquipmentPiece
import com.talsaria.randomworkoutgenerator.models.Exercise
import com.talsaria.randomworkoutgenerator.models.WorkoutItem
import com.talsaria.randomworkoutgenerator.ui.workout.ExerciseAlreadyExistsException
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import kotlin.random.Random

class ExerciseRepository(private val realm: Realm) : ExerciseLookup {
    /**
     * An equipment name of "None" stores no equipment piece on the new exercise.
     */
    private fun populateNewExercise(equipName: String, repo: ExerciseRepository, exerciseName: String, exerciseType: String, exerciseBodyPart: String, realm: Realm) {
        //Get the equipment piece
        val equipmentPiece: EquipmentPiece? = if (equipName != "None") {
            repo.realm.where(EquipmentPiece::class.java).equalTo("name", equipName).findFirst()
        } else {
            null
        }

        //Create a new exercise object
        val newExr = repo.realm.createObject(Exercise::class.java)

        //Set the values for the new exercise
        newExr.setName(exerciseName)
        newExr.setType(exerciseType)

        // Weights and Kettlebell get a mets value of 4.5, and every other type gets 3.
        if ("Weights" == exerciseType || "Kettlebell" == exerciseType) {
            newExr.setMets(4.5f)
        } else {
            newExr.setMets(3f)
        }
        // The body part is stored only for Weights; other types leave it unset.
        if ("Weights" == exerciseType) {
            newExr.setBodypart(exerciseBodyPart)
        }

        newExr.setEquipmentPiece(equipmentPiece)
    }

    /**
     * Unlike creation, this leaves mets unchanged, so changing the type keeps the old value. The
     * body part is only overwritten for Weights.
     */
    private fun replaceExerciseFields(equipName: String, repo: ExerciseRepository, exr: Exercise, exerciseName: String, exerciseType: String, exerciseBodyPart: String, realm: Realm) {
        //Get the equipment piece
        val equipmentPiece: EquipmentPiece? = if (equipName != "None") {
            repo.realm.where(EquipmentPiece::class.java)
                    .equalTo("name", equipName).findFirst()
        } else {
            null
        }

        //Setting the values for this exercise
        exr.setName(exerciseName)
        exr.setType(exerciseType)

        if ("Weights" == exerciseType) {
            exr.setBodypart(exerciseBodyPart)
        }

        exr.setEquipmentPiece(equipmentPiece)
    }

    /**
     * Search for the heaviest weight used with this exercise
     *
     * @param exr The exercise in question
     * @return the highest recorded weight for the requested exercise
     */
    override fun getLastWeight(exr: Exercise?): Float {
        //Determine if there is an exercise to actually record for
        if (exr == null) {
            return 0.0f
        }

        //Search for the items of the given exercise, heaviest first
        val results: RealmResults<WorkoutItem>? = realm.where(WorkoutItem::class.java).equalTo("exercise.name", exr.getName()).sort("weight", Sort.DESCENDING).findAll()

        //Extract the exercise if possible
        var lastWeight = 0.0f
        if (results != null) {
            val lastItem = results.getOrNull(0)
            if (lastItem != null) {
                lastWeight = lastItem.weight
            }
        }

        //Return the weight value
        return lastWeight
    }

    /**
     * Find and return an exercise of the requested type and bodypart
     *
     * @param exerciseType     The type to search for
     * @param exerciseBodyPart The bodypart to search for
     * @return An exercise that fits the parameters
     */
    override fun findExercise(exerciseType: String?, exerciseBodyPart: String?): Exercise? {
        val query = realm.where(Exercise::class.java)
        query.equalTo("type", exerciseType)
        // A null body part applies no body part filter.
        exerciseBodyPart?.let { query.equalTo("bodypart", it) }

        //Filtered by equipment being in inventory and the name of the exercise
        query.beginGroup()
                .equalTo("equipmentPiece.isInInventory", true)
                .or()
                .isNull("equipmentPiece")
                .endGroup()
        val exercises = query.sort("name").findAll()

        //If there are any exercises, return a random one.
        if (exercises.size > 0) {
            // The upper bound is exclusive, so the index stays within 0 until size.
            val randomIndex: Int = Random.Default.nextInt(0, exercises.size)
            return exercises[randomIndex]
        }

        //Return null otherwise
        return null
    }

    /**
     * Retrieve an exercise based on the inputted name
     *
     * @param name the name of the exercise in question
     * @return an exercise if possible
     */
    fun findExerciseByName(name: String): Exercise? {
        return realm.where(Exercise::class.java).equalTo("name", name).findFirst()
    }

    fun addExercise(name: String, type: String, bodyPart: String, equipmentName: String) {
        realm.executeTransaction { realm -> populateNewExercise(equipmentName, this, name, type, bodyPart, realm) }
    }

    fun updateExercise(exercise: Exercise, name: String, type: String, bodyPart: String, equipmentName: String) {
        realm.executeTransaction { realm -> replaceExerciseFields(equipmentName, this, exercise, name, type, bodyPart, realm) }
    }

    @Throws(ExerciseAlreadyExistsException::class)
    fun saveExercise(exercise: Exercise?, name: String, type: String, bodyPart: String, equipmentName: String) {
        // A null exercise means create, and this throws when the name is already taken. A non-null
        // exercise is updated in place.
        if (exercise == null && findExerciseByName(name) != null) {
            throw ExerciseAlreadyExistsException()
        }

        if (exercise == null) {
            addExercise(name, type, bodyPart, equipmentName)
        } else {
            updateExercise(exercise, name, type, bodyPart, equipmentName)
        }
    }
}
