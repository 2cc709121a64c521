package text

/**
 * Returns `true` if this character is equal to the [other] character, optionally ignoring character case.
 *
 * @param ignoreCase `true` to ignore character case when comparing characters. By default `false`.
 */
public fun Char.equals(other: Char, ignoreCase: Boolean = false): Boolean =
        if (ignoreCase) {
            // Comparing both the upper and lower forms catches characters whose case mapping is
            // not one-to-one.
            this.uppercaseChar() == other.uppercaseChar() || this.uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()
        } else {
            this == other
        }
