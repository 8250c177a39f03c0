package animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import ui.Modifier

/**
 * Recomposes the animated content of a transition (androidx.compose.animation.a_2.a) with the
 * arguments of its last run.
 */
class ContentLayoutRestart(
    private val transition: Transition<Any?>,
    private val modifier: Modifier,
    private val transitionSpec: (Any?) -> Any?,
    private val contentAlignment: Alignment,
    private val contentKey: (Any?) -> Any?,
    private val content: ComposableLambda,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        androidx.compose.animation.a_2.a(
            transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, changed or 1
        )
    }
}
