package app.sync2

/** Receives the value of a [ResultWrapper], an error or null. */
fun interface ErrorConsumer {
    fun consume(value: Any?)
}
