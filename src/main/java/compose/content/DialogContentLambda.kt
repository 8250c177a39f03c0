/*
 * Stores bottom-sheet arguments and, when called with a Composer, passes them along with that
 * composer and a derived flag value to LearningUiHelpers.BottomSheet.
 */
package compose.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.core.ComposeUtils
import app.learning.ui2.LearningUiHelpers
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.Shape

@OptIn(ExperimentalMaterial3Api::class)
class DialogContentLambda(
    private val visible: Boolean,
    private val onDismissRequest: () -> Unit,
    private val properties: SheetState,
    private val layout: Shape,
    private val color: Long,
    private val shape: WindowInsets,
    private val content: @Composable () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // flags gets its lowest bit forced on before conversion, so 0 becomes 1 and 3 stays 3; the
        // p2 argument is not read.
        val i = ComposeUtils.changedFlagsOf(flags or 1)
        LearningUiHelpers.BottomSheet(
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
