package app.workout.calc

import kotlin.random.Random

// Returns a shuffled copy, padded with randomly picked elements up to [size]
inline fun <T> List<T>.extendWithRandom(size: Int, random: Random = Random.Default): List<T> {
    // An empty list has nothing to pick from, so it is returned as is, even when size is larger.
    if (isEmpty()) return this
    val shuffled = toMutableList()
    shuffled.shuffle(random)
    return mutableListOf<T>().apply {
        addAll(shuffled)
        // When size is not larger than the list, repeat runs zero times and the result is just the
        // shuffled list, never truncated.
        repeat(size - this@extendWithRandom.size) {
            // Picks are made with replacement from the shuffled copy, so padding can repeat
            // elements.
            add(shuffled[random.nextInt(this@extendWithRandom.size)])
        }
    }
}
