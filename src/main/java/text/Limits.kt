package text

/**
 * Refuses a negative split limit; zero means no limit.
 */
internal fun requireNonNegativeLimit(limit: Int) =
    require(limit >= 0) { "Limit must be non-negative, but was $limit" }
