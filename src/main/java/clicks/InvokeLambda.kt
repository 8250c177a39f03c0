package clicks

/**
 * Click handler that calls [onClick]; [kind] is kept for the callers that pass it.
 */
class InvokeLambda(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
