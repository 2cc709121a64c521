/*
 * Ascending step-1 progression that adds membership, emptiness, equality, hashing and a
 * "first..last" text form; every empty range equals every other empty range.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, +1) {
    fun contains(value: Int): Boolean = first <= value && value <= last

    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Empty ranges share hash -1 so the hash agrees with equals; a range with first 1 and last 3
     * hashes to 31*1+3 = 34.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        private val EMPTY: IntRange  = IntRange(1, 0)
    }
}
