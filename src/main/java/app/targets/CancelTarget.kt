package app.targets

/** Something that can be cancelled; registered listeners run when it is, at once if already. */
class CancelTarget {
    private val listeners = ArrayList<Runnable>()
    private var cancelled = false

    fun register(listener: Runnable) {
        val runNow = synchronized(listeners) { if (!cancelled) listeners.add(listener); cancelled }
        if (runNow) listener.run()
    }

    fun cancel() {
        val toRun = synchronized(listeners) { cancelled = true; listeners.toList().also { listeners.clear() } }
        toRun.forEach { it.run() }
    }
}
