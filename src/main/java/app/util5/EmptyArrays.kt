package app.util5

/** Shared empty arrays, so lists made with capacity 0 allocate nothing. */
object EmptyArrays {
    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)
}
