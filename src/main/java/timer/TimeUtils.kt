/*
 * Converts between minutes, seconds and total seconds, and picks a countdown length: the first
 * unfinished workout item with a positive duration, or else the rest time kept in the default
 * preferences.
 */
package timer

import android.content.Context
import android.preference.PreferenceManager
import com.talsaria.randomworkoutgenerator.models.Workout

object TimeUtils {

    fun toTotalSeconds(minutes: Int, seconds: Int): Long =
        (minutes * 60 + seconds).toLong()

    fun wholeMinutes(seconds: Long): Int = (seconds / 60).toInt()

    fun remainderSeconds(seconds: Long): Int = (seconds % 60).toInt()

    /**
     * Reads the rest time stored as a string, falls back to "90" when the key is absent, and
     * parses it as seconds.
     */
    fun defaultRestTime(context: Context): Long =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString("pref_default_rest_time", "90")!!
            .toLong()

    /**
     * Example: in a Cardio workout, a first pending item with duration 5 gives 300 seconds, while
     * other workout types use the duration as it is.
     */
    fun firstPendingDuration(context: Context, workout: Workout): Long =
        workout.getWorkoutItemRealmList()!!
            .filter { !it.isDone }
            .firstOrNull { it.duration > 0 }
            ?.let {
                if (workout.getType() == "Cardio") it.duration * 60
                else it.duration
            } ?: defaultRestTime(context)

}
