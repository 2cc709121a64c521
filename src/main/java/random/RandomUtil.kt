package random

/**
 * Refuses an empty range: a draw from [from, until) needs until > from.
 */
internal fun checkRange(from: Int, until: Int) =
    require(until > from) { "Random range is empty: [$from, $until)." }

/**
 * The base-2 logarithm of a power of two, read as unsigned: 8 gives 3 and Int.MIN_VALUE (2^31) gives 31.
 */
internal fun Int.log2(): Int = 31 - Integer.numberOfLeadingZeros(this)

/**
 * The highest bitCount bits of randomBits (0..32) as a non-negative number; 0 bits give 0.
 */
internal fun takeBits(randomBits: Int, bitCount: Int): Int =
    randomBits.ushr(32 - bitCount) and (-bitCount).shr(31)
