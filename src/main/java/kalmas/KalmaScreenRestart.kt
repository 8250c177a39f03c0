package kalmas

import androidx.compose.runtime.Composer
import com.example.compass.models.KalmaItem
import com.facebook.appevents.AbstractValueDecoder

/**
 * Recomposes the kalma screen (AbstractValueDecoder.KalmaScreen) with the arguments of its last
 * run. [kind] is kept for the callers that pass it.
 */
class KalmaScreenRestart(
    private val onKalmaClick: (KalmaItem) -> Unit,
    private val onBackClick: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AbstractValueDecoder.KalmaScreen(changed or 1, composer, onBackClick, onKalmaClick)
    }
}
