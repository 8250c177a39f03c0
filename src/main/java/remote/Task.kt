package remote

/** A unit of remote work. */
fun interface Task {
    fun run()
}
