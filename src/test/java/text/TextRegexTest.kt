/*
 * Checks TextRegex.split and the Char.equals extension imported from this package. split keeps
 * empty strings at both ends, makes at most limit - 1 cuts and leaves the rest joined, treats 0 as
 * no limit, and refuses a negative limit. toString gives back the pattern. With ignoreCase, two
 * characters can match even when they differ after upper-casing.
 */
package text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import text.equals

class TextRegexTest {
    @Test
    fun splitKeepsLeadingAndTrailingEmptyStrings() {
        assertEquals(listOf("a", "b", "", ""), TextRegex(",").split("a,b,,", 0))
        // The pattern matches the leading dash and the run of two, giving an empty string, then x,
        // then an empty string.
        assertEquals(listOf("", "x", ""), TextRegex("-+").split("-x--", 0))
    }

    @Test
    fun splitHonoursItsLimit() {
        val comma = TextRegex(",")
        assertEquals(listOf("a", "b,c,d"), comma.split("a,b,c,d", 2))
        assertEquals(listOf("a", "b", "c,d"), comma.split("a,b,c,d", 3))
        assertEquals(listOf("a", "b", "c", "d"), comma.split("a,b,c,d", 20))
        assertEquals(listOf("a,b"), comma.split("a,b", 1))
        assertEquals(listOf("ab"), comma.split("ab", 0))
        assertThrows(IllegalArgumentException::class.java) { comma.split("a,b", -1) }
        assertEquals(",", comma.toString())
    }

    @Test
    fun charEqualsIgnoresCaseOnlyWhenAsked() {
        assertTrue('a'.equals('A', ignoreCase = true))
        assertFalse('a'.equals('A', ignoreCase = false))
        assertFalse('a'.equals('b', ignoreCase = true))
        // Theta symbol U+03F4 and small theta U+03B8 upper-case differently but lower-case alike.
        assertTrue('\u03F4'.equals('\u03B8', ignoreCase = true))
    }
}
