package audio

/** Delivers one audio event to the dispatcher's listener, on the dispatcher's handler thread. */
class AudioEventTask(
    private val dispatcher: AudioRenderer.EventDispatcher,
    private val payload: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        dispatcher.listener?.onAudioEvent(kind, payload)
    }
}
