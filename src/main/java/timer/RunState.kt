/*
 * Timer states; StateCountDownTimer posts RUNNING on each tick.
 */
package timer

enum class RunState {
    RUNNING,
    READY
}
