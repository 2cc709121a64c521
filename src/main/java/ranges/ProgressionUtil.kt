package ranges

/** The remainder of a divided by a positive b, always in 0 until b. */
private fun mod(a: Int, b: Int): Int {
    val r = a % b
    // Kotlin's % keeps the sign of a, so -7 % 3 is -1, and adding b gives 2.
    return if (r >= 0) r else r + b
}

/** (a - b) mod c, computed without overflowing on a - b. */
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

/**
 * The last element that a progression from start towards end by step reaches: end itself when the
 * steps land on it or the progression is empty, otherwise the element just before end.
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example with start 1, end 10 and step 4: (10 - 1) mod 4 is 1, so the last element is 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}
