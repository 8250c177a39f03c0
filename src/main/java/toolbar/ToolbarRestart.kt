package toolbar

import androidx.compose.runtime.Composer
import com.facebook.appevents.AbstractValueDecoder
import ui.Modifier

/**
 * Recomposes the title bar (AbstractValueDecoder.TitleBar) with the arguments of its last run.
 */
class ToolbarRestart(
    private val onBackClick: () -> Unit,
    private val onActionClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AbstractValueDecoder.TitleBar(changed or 1, composer, onBackClick, onActionClick, modifier)
    }
}
