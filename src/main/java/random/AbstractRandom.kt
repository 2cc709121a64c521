/*
 * Implements the raw draws of RandomSource by passing each call to the java.util.Random that the
 * subclass supplies.
 */
package random

import java.util.Random

abstract class AbstractRandom : RandomSource() {

    override fun nextBits(bitCount: Int): Int =
        takeBits(random.nextInt(), bitCount)

    override fun nextInt(): Int =
        random.nextInt()

    override fun nextIntBelow(bound: Int): Int =
        random.nextInt(bound)

    abstract val random: Random
}
