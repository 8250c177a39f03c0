package app.timing

/**
 * Counts the time since the last full-screen ad; [holder] holds the TimerState that is marked
 * expired after five minutes.
 */
class AdTimer(@JvmField val holder: Holder) {
    @JvmField
    var elapsedMillis = 0L

    class Holder(@JvmField val target: Any?)
}
