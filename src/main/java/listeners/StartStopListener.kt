package listeners

/** Told when its owner starts and stops. */
interface StartStopListener {
    fun onStart()

    fun onStop()
}
