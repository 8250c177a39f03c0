package app.cancel

/** Passes a cancellation on to its handler. */
class ScreenHanderListener(private val handler: CancelHandler, private val kind: Int) : Runnable {
    override fun run() {
        handler.cancel()
    }
}
