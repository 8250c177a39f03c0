package app.analytics

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends playback analytics events to its listeners; each event carries the time it was sent at
 * and its event id.
 */
class EventDispatcher {
    fun interface Listener {
        fun onEvent(eventTime: Long, eventId: Int, event: ResultCallback)
    }

    class Listeners : CopyOnWriteArrayList<Listener>() {
        /** Drops every listener, so nothing is sent after release. */
        fun clearState() = clear()
    }

    @JvmField
    val listeners = Listeners()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventId: Int, event: ResultCallback) {
        for (listener in listeners) listener.onEvent(eventTime, eventId, event)
    }
}
