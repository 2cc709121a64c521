/*
 * Delegates each draw to the calling thread's ThreadLocalRandom, which is fetched again on every
 * access instead of being stored.
 */
package random.jdk8

import random.AbstractRandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A platform implementation based on [java.util.concurrent.ThreadLocalRandom].
 */
class CurrentThreadRandom : AbstractRandom() {
  override val random: Random get() = ThreadLocalRandom.current()

  override fun nextIntInRange(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
}
