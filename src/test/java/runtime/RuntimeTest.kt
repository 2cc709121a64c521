package runtime

import org.junit.Assert.assertEquals
import org.junit.Test

class RuntimeTest {
    private class Twice : Lambda<Int>(1), (Int) -> Int {
        override fun invoke(p1: Int): Int = 2 * p1
    }

    @Test
    fun lambdaRendersAsItsFunctionType() {
        assertEquals("Function1<java.lang.Integer, java.lang.Integer>", Twice().toString())
    }
}
