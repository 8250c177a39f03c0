package util

fun interface ValueConsumer {
    fun accept(value: Any?)
}
