package timer

import androidx.lifecycle.MutableLiveData

/**
 * CountdownTimer
 *
 * LiveData-friendly wrapper around the StateCountDownTimer.
 *
 * For calculating minutes, seconds, etc.
 * see [TimeUtils] and [TimerState]
 *
 * @property durationSeconds Timer's total length in seconds
 * @property stateLiveData   Object for interested parties to track changes to the TimerState
 */
class CountdownTimer(
    private val durationSeconds: Long,
    private val stateLiveData: MutableLiveData<TimerState>,
    onComplete: () -> Unit
) {
    /**
     * The constructor value is in seconds; ticks and TimerState use milliseconds. Example: 90
     * becomes 90000.
     */
    private val totalMillis = durationSeconds * 1000
    private val ticker = StateCountDownTimer(totalMillis, 1000, stateLiveData, onComplete)

    /**
     * Observers get a READY state as soon as a timer is built, before start().
     */
    init {
        stateLiveData.value =
            TimerState(totalMillis, totalMillis, RunState.READY)
    }

    fun start() {
        stateLiveData.value =
            TimerState(totalMillis, totalMillis, RunState.RUNNING)
        ticker.start()
    }


    /**
     * State is set before cancel so observers see READY with the full duration.
     */
    fun reset() {
        stateLiveData.value =
            TimerState(totalMillis, totalMillis, RunState.READY)
        ticker.cancel()
    }

}
