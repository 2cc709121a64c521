package timer

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

/**
 * Count-down timer that posts a running [TimerState] on every tick
 * and calls [onComplete] when it finishes.
 */
class StateCountDownTimer(
    private val totalTime: Long,
    countDownInterval: Long,
    private val liveTimerState: MutableLiveData<TimerState>,
    private val onComplete: () -> Unit
) : CountDownTimer(totalTime, countDownInterval) {

    /**
     * No final state is posted here, so any finished state must be set by onComplete.
     */
    override fun onFinish() {
        onComplete.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Each tick carries both totalTime and the remaining millis, so the time elapsed is
        // totalTime - millisUntilFinished.
        liveTimerState.value = TimerState(totalTime,millisUntilFinished, RunState.RUNNING)
        timber.log.Timber.d("onTick: " +millisUntilFinished )
    }
}
