package app.transform

/**
 * Watches an export for output: once [timeoutMs] pass without a written sample, it reports a
 * timeout to the export session that owns [listener]. [timedOut] makes it report only once.
 */
class MuxerWatchdog(@JvmField val listener: Listener, @JvmField val timeoutMs: Long) {
    @JvmField
    var timedOut = false

    /** The listener of the muxer; owner is the ExportSession it reports to. */
    class Listener(@JvmField val owner: Any?)
}
