package kalmas

import androidx.compose.runtime.Composer
import com.example.compass.models.KalmaItem
import com.facebook.appevents.AbstractValueDecoder

/**
 * Recomposes a kalma card (AbstractValueDecoder.KalmaCard) with the arguments of its last run.
 * [kind] is kept for the callers that pass it.
 */
class KalmaCardRestart(
    private val kalma: KalmaItem,
    private val onKalmaClick: (KalmaItem) -> Unit,
    private val height: Float,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AbstractValueDecoder.KalmaCard(kalma, onKalmaClick, height, composer, changed or 1)
    }
}
