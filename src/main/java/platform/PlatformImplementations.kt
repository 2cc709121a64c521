package platform

import telnedor.CurrentThreadRandom
import torberio.RandomSource

/**
 * The implementations that this platform supplies for library pieces.
 */
internal class PlatformImplementations {
    /** The source behind RandomSource.Default: one based on ThreadLocalRandom. */
    fun defaultRandom(): RandomSource = CurrentThreadRandom()
}

internal val platformImplementations = PlatformImplementations()
