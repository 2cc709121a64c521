package random

import java.util.Random

/**
 * One java.util.Random per thread, created on the thread's first use.
 */
internal class RandomStorage : ThreadLocal<Random>() {
    /**
     * Each thread gets its own instance, so draws on different threads never contend.
     */
    override fun initialValue(): Random = Random()
}
