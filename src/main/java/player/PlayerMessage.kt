package player

/** A message for a player component, delivered to [target] on its thread. */
class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    fun interface Target {
        fun handleMessage(type: Int, payload: Any?)
    }

    @Volatile
    var isProcessed = false
        private set
    @Volatile
    var isDelivered = false
        private set

    /** Marks the message handled (delivered or not) and wakes anyone waiting for it. */
    @Synchronized
    fun markProcessed(delivered: Boolean) {
        isDelivered = isDelivered or delivered
        isProcessed = true
        (this as Object).notifyAll()
    }
}
