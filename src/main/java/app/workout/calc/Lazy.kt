package app.workout.calc

// Lazy value without synchronization
inline fun <T> lazy(noinline initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
