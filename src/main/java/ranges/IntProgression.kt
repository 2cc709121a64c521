/*
 * Models an integer progression with a non-zero step; the last reachable element is computed once
 * by getProgressionLastElement, and iteration is handed to IntProgressionIterator.
 */
package ranges

open class IntProgression(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE is rejected because negating it overflows back to itself.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Int = start
    public val last: Int = getProgressionLastElement(start, endInclusive, step)
    private val step: Int = step

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    companion object
}
