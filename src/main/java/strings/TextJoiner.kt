package strings

/** String joins of the layout code. */
object TextJoiner {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** [first], [separator] and [second], in that order. */
    @JvmStatic
    fun concatWithSeparator(first: String, separator: String, second: String): String = first + separator + second
}
