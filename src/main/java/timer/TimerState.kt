/*
 * Snapshot of a countdown that splits the remaining milliseconds into whole minutes and seconds
 * and formats them as m:ss.
 */
package timer

import timer.TimeUtils.remainderSeconds
import timer.TimeUtils.wholeMinutes

data class TimerState(
    val durationMillis: Long,
    val millisToFinish: Long,
    val runState: RunState
) {

    private val totalSeconds = millisToFinish / 1000

    fun getMinutes(): Int = wholeMinutes(totalSeconds)

    fun getSeconds(): Int = remainderSeconds(totalSeconds)


    fun formatTime() : String {
        val minutes = getMinutes()
        val seconds = getSeconds()
        // Seconds under ten are zero-padded, so 65000 ms remaining gives 1:05.
        return if (seconds < 10) "$minutes:0$seconds"
        else "$minutes:$seconds"
    }
}
