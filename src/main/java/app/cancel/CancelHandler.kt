package app.cancel

/** Cancels its work when its target (a CancelTarget) reports cancellation. */
class CancelHandler(@JvmField val cancelTarget: Any?, private val onCancel: Runnable) {
    fun cancel() {
        onCancel.run()
    }
}
