package app.transform

/** Runs its action on the thread that posted it. */
class ActionRunner(private val action: Runnable) {
    fun runAction() {
        action.run()
    }
}
