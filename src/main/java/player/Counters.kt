package player

/** Decoder counters of a renderer; read under its own lock. */
class Counters {
    @JvmField
    var renderedOutputBufferCount = 0
    @JvmField
    var droppedBufferCount = 0
}
