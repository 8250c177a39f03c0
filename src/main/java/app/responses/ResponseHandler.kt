package app.responses

/** Collects results off the main thread and hands them to its consumer when dispatched. */
class ResponseHandler(private val consumer: (List<Any?>) -> Unit) {
    private val results = ArrayList<Any?>()

    fun add(result: Any?) {
        synchronized(results) { results.add(result) }
    }

    fun dispatchResults() {
        val ready = synchronized(results) { results.toList().also { results.clear() } }
        if (ready.isNotEmpty()) consumer(ready)
    }
}
