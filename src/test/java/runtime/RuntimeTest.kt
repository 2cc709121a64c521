package runtime

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class RuntimeTest {
    private class Twice : Lambda<Int>(1), (Int) -> Int {
        override fun invoke(p1: Int): Int = 2 * p1
    }

    /** A collection whose size understates its elements, as when it grows while being copied. */
    private class GrowingList(private val reportedSize: Int, private val elements: List<Any?>) : AbstractCollection<Any?>() {
        override val size: Int get() = reportedSize
        override fun iterator(): Iterator<Any?> = elements.iterator()
    }

    @Test
    fun lambdaRendersAsItsFunctionType() {
        assertEquals("Function1<java.lang.Integer, java.lang.Integer>", Twice().toString())
    }

    @Test
    fun packageReferencesAreEqualByClassAlone() {
        assertEquals(PackageReference(String::class.java, "a"), PackageReference(String::class.java, "b"))
        assertEquals(PackageReference(String::class.java, "a").hashCode(), PackageReference(String::class.java, "b").hashCode())
        assertNotEquals(PackageReference(String::class.java, "a"), PackageReference(Int::class.java, "a"))
    }

    @Test
    fun toArrayTrustsTheIteratorOverTheSize() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), toArray(GrowingList(2, listOf(1, 2, 3))))
        assertArrayEquals(arrayOf<Any?>(1), toArray(GrowingList(2, listOf(1))))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), toArrayInto(GrowingList(1, listOf(1, 2, 3)), arrayOfNulls(1)))
    }

    @Test
    fun toArrayIntoFillsALargeArrayAndMarksTheEnd() {
        val target = arrayOf<Any?>("x", "x", "x")
        assertSame(target, toArrayInto(listOf("a"), target))
        assertArrayEquals(arrayOf<Any?>("a", null, "x"), target)
        assertNull(toArrayInto(emptyList<Any>(), target)[0])
    }
}
