package random

import platform.platformImplementations

import java.io.Serializable

/**
 * Base source of random integers; subclasses supply the raw values.
 */
public abstract class RandomSource {

    /**
     * Returns a random `Int` value within the bounds `[from, until)`,
     * using this [RandomSource] as the source of randomness.
     */
    public open fun nextIntInRange(from: Int, until: Int): Int {
        checkRange(from, until)
        val n = until - from

        // A negative n means until - from overflowed. Int.MIN_VALUE is 2^31, which is still a
        // power of two.
        return if (n > 0 || n == Int.MIN_VALUE) {
            // common special case of power of two
            if ((-n and n) == n) {
                // Example: n = 8 passes (-8 and 8) == 8, so 3 random bits give an offset of 0..7.
                val bits = n.log2()
                return from + nextBits(bits)
            }

            // draw again while the value falls into the incomplete last block, avoiding modulo bias
            var shifted: Int
            var value: Int
            // shifted is in 0..2^31-1. The sum overflows negative only when shifted lies in the
            // last, partial block of n values, and that draw is rejected.
            do {
                shifted = nextInt().ushr(1)
                value = shifted % n
            } while (shifted - value + (n - 1) < 0)

            from + value
        } else {
            // range not representable as positive integer
            var r = nextInt()
            // The width here exceeds 2^31, so each full-range draw is accepted with probability
            // above one half.
            while (r < from || r >= until) {
                r = nextInt()
            }
            r
        }
    }

    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt(): Int
    abstract fun nextIntBelow(bound: Int): Int

    public companion object Default : RandomSource(), Serializable {
        private val implementation: RandomSource = platformImplementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int =
            implementation.nextBits(bitCount)

        override fun nextInt(): Int =
            implementation.nextInt()

        override fun nextIntBelow(bound: Int): Int =
            implementation.nextIntBelow(bound)

        /**
         * This delegates the whole range draw, so the implementation's own nextIntInRange override
         * is used.
         */
        override fun nextIntInRange(from: Int, until: Int): Int =
            implementation.nextIntInRange(from, until)
    }
}
