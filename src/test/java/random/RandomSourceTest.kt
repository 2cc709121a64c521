/*
 * Checks that nextIntInRange returns values in the half-open range [from, until) for two sources:
 * RandomSource.Default and an AbstractRandom over a Random seeded with 42. For small ranges, each
 * value must appear within 2000 draws. Wide ranges are checked only for bounds, including the full
 * Int span, whose width does not fit in an Int. An empty or reversed range must throw
 * IllegalArgumentException.
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class RandomSourceTest {
    /** The base class's own range draw, over a seeded Random so that failures repeat. */
    private val seeded = object : AbstractRandom() {
        override val random = Random(42)
    }

    /**
     * Fails on the first draw outside the range, and returns the distinct values seen so callers
     * can compare them with the whole range.
     */
    private fun drawsStayInRange(source: RandomSource, from: Int, until: Int): Set<Int> {
        val seen = HashSet<Int>()
        repeat(2000) {
            val value = source.nextIntInRange(from, until)
            assertTrue("$value outside [$from, $until)", value >= from && value < until)
            seen.add(value)
        }
        return seen
    }

    @Test
    fun drawsStayInsideTheRangeAndReachEveryValue() {
        for (source in listOf(RandomSource.Default, seeded)) {
            assertEquals((-2 until 3).toSet(), drawsStayInRange(source, -2, 3))
            assertEquals((10 until 18).toSet(), drawsStayInRange(source, 10, 18))
            assertEquals(setOf(7), drawsStayInRange(source, 7, 8))
            drawsStayInRange(source, -(1 shl 30), 1 shl 30)
            drawsStayInRange(source, Int.MIN_VALUE, Int.MAX_VALUE)
            drawsStayInRange(source, Int.MAX_VALUE - 5, Int.MAX_VALUE)
        }
    }

    @Test
    fun emptyRangeIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { seeded.nextIntInRange(5, 5) }
        assertThrows(IllegalArgumentException::class.java) { seeded.nextIntInRange(5, 4) }
    }
}
