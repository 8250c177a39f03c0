package lambdas

import com.example.compass.models.KalmaItem

/**
 * Click handler of a kalma card: hands [kalma] to [onKalmaClick]. [kind] is kept for the callers
 * that pass it.
 */
class ClickLambda(
    private val kind: Int,
    private val onKalmaClick: (KalmaItem) -> Unit,
    private val kalma: KalmaItem
) : () -> Unit {
    override fun invoke() {
        onKalmaClick(kalma)
    }
}
