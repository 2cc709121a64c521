package random

import java.util.Random

/**
 * Each draw fetches the current Random from implStorage before delegating.
 */
internal class ThreadLocalBackedRandom : AbstractRandom() {
    private val implStorage = RandomStorage()
    override val random: Random get() = implStorage.get()
}
