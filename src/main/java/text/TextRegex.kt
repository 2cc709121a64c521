package text

import ranges.min
import java.io.Serializable
import java.util.regex.Pattern

class TextRegex(private val nativePattern: Pattern) : Serializable {

    /**
     * Splits a [CharSequence] to a list of strings around occurrences of this regular expression.
     *
     * @param input the [CharSequence] to split around matches of this regular expression.
     * @param limit the number of strings to return, or zero to return strings around each match (no limit).
     */
    public fun split(input: CharSequence, limit: Int): List<String> {
        requireNonNegativeLimit(limit)

        val matcher = nativePattern.matcher(input)
        // A limit of 1, or no match at all, returns the whole input as the only element.
        if (limit == 1 || !matcher.find())
            return listOf(input.toString())

        // Capacity is capped at 10 so a large limit does not preallocate; for example limit 3
        // reserves 3 and limit 0 reserves 10.
        val result: ArrayList<String> = ArrayList(if (limit > 0) min(limit, 10) else 10)
        var lastStart = 0

        do {
            result.add(input.subSequence(lastStart, matcher.start()).toString())
            lastStart = matcher.end()
        } while ((limit <= 0 || result.size != limit - 1) && matcher.find())

        // The text after the last match is always added, even when it is empty, so trailing empty
        // strings are kept.
        result.add(input.subSequence(lastStart, input.length).toString())
        return result
    }

    /**
     * Returns the regular expression from which this pattern was compiled.
     */
    public override fun toString(): String = nativePattern.toString()

    /** Compiles the given regular expression [pattern]. */
    constructor(pattern: String) : this(Pattern.compile(pattern))

    companion object
}
