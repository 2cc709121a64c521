/*
 * Checks IntRange and IntProgression. A range holds first through last inclusive and is empty when
 * first exceeds last. All empty ranges are equal. A progression stops at the last element its step
 * reaches, not at its bound. Iteration at the Int limit does not overflow, an exhausted iterator
 * throws NoSuchElementException, and a zero or Int.MIN_VALUE step is refused.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RangesTest {
    @Test
    fun rangeIteratesFromFirstToLastAndContainsOnlyThose() {
        val range = IntRange(1, 3)
        assertEquals(listOf(1, 2, 3), range.toList())
        assertTrue(range.contains(1) && range.contains(3))
        assertFalse(range.contains(0) || range.contains(4))
        assertEquals(emptyList<Int>(), IntRange(3, 1).toList())
    }

    @Test
    fun emptyRangesAreEqualWhateverTheirBounds() {
        assertEquals(IntRange(1, 0), IntRange(5, 3))
        assertNotEquals(IntRange(2, 4), IntRange(2, 5))
        assertNotEquals(IntRange(1, 0), IntRange(1, 1))
    }

    @Test
    fun progressionEndsOnTheLastElementItsStepsReach() {
        // From 1 by 4 the next element would be 13, which is past 10, so the last element is 9.
        assertEquals(listOf(1, 5, 9), IntProgression(1, 10, 4).toList())
        // From 10 by -3 the elements are 10, 7, 4 and 1; the next, -2, lies below 0.
        assertEquals(listOf(10, 7, 4, 1), IntProgression(10, 0, -3).toList())
        assertEquals(emptyList<Int>(), IntProgression(0, 5, -1).toList())
        // Iteration ends at the Int limit without overflowing.
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
    }

    @Test
    fun exhaustedIteratorThrowsAndBadStepsAreRefused() {
        val iterator = IntRange(1, 1).iterator()
        assertEquals(1, iterator.nextInt())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.nextInt() }
        assertThrows(NoSuchElementException::class.java) { IntRange(1, 0).iterator().nextInt() }
        assertThrows(IllegalArgumentException::class.java) { IntProgression(0, 1, 0) }
        assertThrows(IllegalArgumentException::class.java) { IntProgression(0, 1, Int.MIN_VALUE) }
    }
}
