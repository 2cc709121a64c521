package timer

/**
 * StateCountDownTimer posts RUNNING on every tick.
 */
enum class TimerState2 {
    RUNNING,
    READY
}
