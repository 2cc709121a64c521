package timer

import android.os.CountDownTimer
import androidx.lifecycle.p_2

/**
 * Count-down timer that posts a running [TimerState] on every tick
 * and calls [onComplete] when it finishes.
 */
class StateCountDownTimer(
    private val totalTime: Long,
    countDownInterval: Long,
    private val liveTimerState: p_2<TimerState?>,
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
        liveTimerState.h(TimerState(totalTime,millisUntilFinished, TimerState2.RUNNING))
        u7.a_2.a("onTick: " +millisUntilFinished )
    }
}
