package subscription

import androidx.compose.runtime.Composer
import com.bumptech.glide.c_2
import ui.Modifier

/**
 * Recomposes the plan card (c_2.e) with the arguments of its last run. [kind] is kept for the
 * callers that pass it.
 */
class PlanCardRestart(
    private val isSelected: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        c_2.e(changed or 1, composer, onClick, modifier, isSelected)
    }
}
