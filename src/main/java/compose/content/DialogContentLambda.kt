package compose.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.learning.ui2.LearningUiHelpers
import app.compass.ui.f1_2
import z0.J_2

/**
 * Restart lambda that calls ContentBottomSheet again with the captured arguments and recomputed
 * changed flags.
 */
class DialogContentLambda(
    private val visible: Boolean,
    private val onDismissRequest: () -> Unit,
    private val properties: f1_2,
    private val layout: J_2,
    private val color: Long,
    private val shape: WindowInsets,
    private val content: @Composable () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the lowest changed bit forces recomposition; the p2 argument is ignored.
        val i = updateChangedFlags(flags or 1)
        LearningUiHelpers.ContentBottomSheet(
            visible,
            onDismissRequest,
            properties,
            layout,
            color,
            shape,
            content,
            p1,
            i
        )
    }
}
