/*
 * Package-level helper returning the smaller of two Int values.
 */
package ranges

internal fun min(a: Int, b: Int): Int = if (a > b) b else a
