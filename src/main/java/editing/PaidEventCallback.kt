package editing

/** Runs a posted edit step (kind 0: second is the EditTask; first is the poster). */
class PaidEventCallback(private val kind: Int, private val owner: Any?, private val task: Any?) : Runnable {
    override fun run() {
        (task as EditTask).run()
    }
}
