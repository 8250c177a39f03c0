package material

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import runtime.runComposable

/**
 * An icon button under the composer. Bit 1 of [defaults] leaves the modifier at its default,
 * bit 2 enabled (true); [changed] is the caller's change flags, unused here.
 */
object IconButtons {
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        runComposable(composer) {
            IconButton(
                onClick,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0) true else enabled,
                interactionSource = interactionSource,
                content = content
            )
        }
    }
}
