/*
 * Appends one element, preferring the transform, then the CharSequence or Char overloads, else
 * toString.
 */
package text

internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
