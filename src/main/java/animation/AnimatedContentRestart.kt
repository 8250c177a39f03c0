package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import ui.Modifier

/**
 * Recomposes the animated content of a target state (androidx.compose.animation.a_2.b) with the
 * arguments of its last run; [defaults] lets omitted arguments take their defaults again.
 */
class AnimatedContentRestart(
    private val targetState: Any?,
    private val modifier: Modifier?,
    private val transitionSpec: ((Any?) -> Any?)?,
    private val contentAlignment: Alignment,
    private val label: String?,
    private val contentKey: (Any?) -> Any?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        androidx.compose.animation.a_2.b(
            targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer,
            changed or 1, defaults
        )
    }
}
