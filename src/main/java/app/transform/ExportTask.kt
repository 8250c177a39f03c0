package app.transform

/** The next step of an export, run when the previous one allows it. */
class ExportTask(private val step: Runnable) {
    fun proceed() {
        step.run()
    }
}
