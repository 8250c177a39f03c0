package coursedetail

/**
 * Click handler that calls [onClick]; [kind] is kept for the callers that pass it.
 */
class ClickLambda(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
