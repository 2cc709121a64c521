/*
 * Copies a collection into an array, trusting its iterator over its reported size. Each loop grows
 * the array when the iterator yields more than the size and trims it when iteration ends early.
 */
package runtime

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Every empty collection gets the same shared zero-length array instead of a new allocation.
    if (size == 0) return EMPTY_ARRAY

    val iterator = collection.iterator()
    // Check for co-modification.
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var index = 0
    var result: Array<Any?> = arrayOfNulls(size)
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // Check for co-modification.
            if (!iterator.hasNext()) return result

            // Grows by about half: for example, index 10 gives (31 ushr 1) = 15.
            val newSize = (3 * index + 1).ushr(1)
            // If the growth overflowed, this caps the size at Int.MAX_VALUE - 2, or throws once
            // the array already reached that size.
            result = result.copyOf(if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else {
            // Check for co-modification.
            if (!iterator.hasNext()) return result.copyOf(index)
        }
    }
}

/**
 * Fills the given array when it is large enough, and otherwise a new array of the same component
 * type. An empty result writes null at slot 0.
 */
internal fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size

    if (size == 0) {
        if (array.size > 0)
            array[0] = null
        return array
    }

    val iterator = collection.iterator()
    // Check for co-modification.
    if (!iterator.hasNext()) {
        if (array.size > 0)
            array[0] = null
        return array
    }

    var result = if (size > array.size)
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    else
        array

    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // Check for co-modification.
            if (!iterator.hasNext()) return result

            val newSize = (3 * index + 1).ushr(1)
            result = result.copyOf(if (newSize > index) newSize else if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else {
            // Check for co-modification.
            if (!iterator.hasNext()) {
                // A caller's array with room left gets null after the last element, while a new
                // array is trimmed to the element count.
                if (result === array) result[index] = null // null-terminate as per the contract
                else result = result.copyOf(index)
                return result
            }
        }
    }
}
