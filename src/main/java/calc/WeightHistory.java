package calc;

import com.talsaria.randomworkoutgenerator.models.Exercise;

import io.realm.Realm;
import timer.ExerciseRepository;

/**
 * The weights lifted with an exercise, read from the workout items stored in Realm.
 */
public class WeightHistory {

    /**
     * The heaviest weight used with the exercise in any workout item, or 0 when there is none.
     */
    public static float getLastWeight(Exercise exercise, Realm realm) {
        // Delegates to timer.ExerciseRepository, not to app.workout.calc.ExerciseRepository of the
        // same simple name.
        return new ExerciseRepository(realm).getLastWeight(exercise);
    }
}
