/*
 * Estimates the calories burned in a workout from the user's latest recorded weight, and returns 0
 * when no usable weight exists. Cardio workouts add up a MET-based figure over their finished
 * items and fall back to a flat 4.5 per kilogram-hour rate when that sum is zero. Other workout
 * types use the flat rate directly. Every workout item is then marked done.
 */
package app.workout.calc

import android.content.Context
import android.widget.Toast

import com.talsaria.randomworkoutgenerator.R
import com.talsaria.randomworkoutgenerator.models.BodyMeasurement
import com.talsaria.randomworkoutgenerator.models.Workout
import logging.Logger

/**
 * Returns 0 without showing a toast when measurement is null, its event list is empty or its last
 * entry is null.
 */
fun calculateCalories(context: Context, workout: Workout, measurement: BodyMeasurement?): Float {
    var calories = 0.0f
    if(measurement != null) {
        if(measurement.eventList!= null && measurement.eventList.isNotEmpty()) {
            val last = measurement.eventList.last()
            if(last != null) {
                var weight = last.value.toFloat()
                if(measurement.units == context.getString(R.string.string_lbs)) {
                    // Converts pounds to kilograms. Units other than lbs or kgs show a toast and
                    // count as no weight, so no calories are calculated.
                    weight /= 2.20462f
                } else if(measurement.units != context.getString(R.string.string_kgs)) {
                    Toast.makeText(
                        context,
                        "Unable to calculate calories. Weight must be in lbs or kg.",
                        Toast.LENGTH_LONG
                    ).show()
                    weight = 0f
                }
                // Start and end are taken as milliseconds. For example, 2,700,000 ms divided by
                // 3.6e6 gives 0.75 hours.
                val timeInHours = (workout.getEndTime() - workout.getStartTime()) / 3.6e6f
                val timeInSeconds = timeInHours * 60 * 60
                Logger.e("Workout Duration = $timeInSeconds")

                if(workout.getType() == "Cardio") {
                    for(item in workout.getWorkoutItemRealmList()!!) {
                        if(item.isDone) {
                            val met = item.exercise.mets
                            val duration = item.duration
                            // For example, MET 8, a weight of 70 and a duration of 30 give 8 × 70
                            // × 30 / 60 = 280.
                            val cal = (met * weight * duration) / 60f
                            calories += cal
                        }
                    }
                    // Fall back to a flat rate when no finished item contributed
                    if(calories == 0f) {
                        // With 70 kg over 0.75 hours this gives 4.5 × 70 × 0.75 = 236.25.
                        calories = 4.5f * weight * timeInHours
                    }
                } else {
                    calories = 4.5f * weight * timeInHours
                }

                // This runs after the sum, so it cannot change this result. A later call on the
                // same workout would count every item as finished.
                for(item in workout.getWorkoutItemRealmList()!!) {
                    item.setIsDone(true)
                }
            }
        }
    }
    return calories
}
