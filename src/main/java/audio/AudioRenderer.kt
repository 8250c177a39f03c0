package audio

import android.os.Handler

/**
 * An audio renderer; what it reports (track formats, sink errors) goes through its event
 * dispatcher to the listener on the dispatcher's handler. [events] is the same dispatcher.
 */
class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    val events: EventDispatcher get() = eventDispatcher

    class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Listener?)

    /** kind tells the event: 2 a new audio track, 4 an audio sink error. */
    fun interface Listener {
        fun onAudioEvent(kind: Int, payload: Any?)
    }
}
