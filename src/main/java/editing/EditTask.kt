package editing

/** One step of an edit, posted to the edit's queue. */
fun interface EditTask {
    fun run()
}
