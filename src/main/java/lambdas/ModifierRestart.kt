package lambdas

import androidx.compose.runtime.Composer
import com.facebook.appevents.AbstractValueDecoder
import ui.Modifier

/**
 * Recomposes the empty-state message (AbstractValueDecoder.EmptyStateMessage) with the arguments
 * of its last run. [kind] is kept for the callers that pass it.
 */
class ModifierRestart(
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AbstractValueDecoder.EmptyStateMessage(modifier, composer, changed or 1)
    }
}
