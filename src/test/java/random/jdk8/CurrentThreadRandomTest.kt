/*
 * Checks that CurrentThreadRandom draws from -3 until 3 and reaches all six values within 1000
 * draws. It never returns Int.MAX_VALUE for the full Int span, and it refuses an empty range.
 */
package random.jdk8

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CurrentThreadRandomTest {
    @Test
    fun drawsStayInsideTheRangeAndEmptyRangesThrow() {
        val random = CurrentThreadRandom()
        val seen = HashSet<Int>()
        repeat(1000) {
            val value = random.nextIntInRange(-3, 3)
            assertTrue(value in -3..2)
            seen.add(value)
            assertTrue(random.nextIntInRange(Int.MIN_VALUE, Int.MAX_VALUE) < Int.MAX_VALUE)
        }
        assertEquals((-3..2).toSet(), seen)
        assertThrows(IllegalArgumentException::class.java) { random.nextIntInRange(2, 2) }
    }
}
