package calc;

import com.talsaria.randomworkoutgenerator.models.Exercise;
import com.talsaria.randomworkoutgenerator.models.WorkoutItem;

import io.realm.Realm;
import io.realm.Sort;

/**
 * The weights lifted with an exercise, read from the workout items stored in Realm.
 */
public class WeightHistory {

    /**
     * The heaviest weight used with the exercise in any workout item, or 0 when there is none, as
     * timer.ExerciseRepository.getLastWeight gives it.
     */
    public static float getLastWeight(Exercise exercise, Realm realm) {
        if (exercise == null) {
            return 0f;
        }
        WorkoutItem heaviest = realm.where(WorkoutItem.class)
                .equalTo("exercise.name", exercise.getName())
                .sort("weight", Sort.DESCENDING)
                .findFirst();
        return heaviest == null ? 0f : heaviest.getWeight();
    }
}
