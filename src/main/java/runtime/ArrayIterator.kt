/*
 * Walks an array from front to back, and next past the end throws NoSuchElementException.
 */
package runtime

internal class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }

    }
}
