package audio

import events.EventAction
import source.SessionHandler

/** Audio events of a player, sent through the player's analytics collector. */
class AudioEvents(@JvmField val listener: Listener) {
    class Listener(@JvmField val player: Player)

    class Player(@JvmField val collector: Collector)

    class Queue(@JvmField var readingId: Any?)

    /** Sends player events to its listeners, stamped with the event time of a period. */
    class Collector(@JvmField val queue: Queue) {
        fun interface Listener {
            fun onEvent(eventTime: Long, eventId: Int, action: EventAction)
        }

        @JvmField
        val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

        fun eventTimeFor(period: SessionHandler?): Long = android.os.SystemClock.elapsedRealtime()

        fun send(eventTime: Long, eventId: Int, action: EventAction) {
            for (listener in listeners) listener.onEvent(eventTime, eventId, action)
        }
    }
}
