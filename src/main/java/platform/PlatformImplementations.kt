package platform

import random.jdk8.CurrentThreadRandom
import random.RandomSource

/**
 * The implementations that this platform supplies for library pieces.
 */
internal class PlatformImplementations {
    /** The source behind RandomSource.Default: one based on ThreadLocalRandom. */
    fun defaultRandom(): RandomSource = CurrentThreadRandom()
}

/**
 * This is one shared instance. RandomSource.Default takes its source from it once, when Default is
 * first used.
 */
internal val platformImplementations = PlatformImplementations()
