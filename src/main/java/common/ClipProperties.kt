package common

/** Where an item's clip starts, in ms; changed through a builder. */
class ClipProperties(@JvmField val startMs: Long) {
    fun toBuilder(): Builder = Builder(startMs)

    class Builder(private var startMs: Long) {
        fun setStartMs(startMs: Long): Builder = apply { this.startMs = startMs }

        fun build(): ClipProperties = ClipProperties(startMs)
    }
}
