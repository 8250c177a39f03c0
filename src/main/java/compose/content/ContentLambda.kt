/*
 * Stores the arguments for one of two screen-content composables. When called with a Composer, it
 * forwards them together with that composer and a derived flag value. When kind is 0 they go to
 * ScreenLayouts.ScreenContent; any other kind sends them to AppUtils.ContentWithBackground.
 */
package compose.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.core.ComposeUtils
import androidx.compose.ui.Modifier
import app.layout.ScreenLayouts
import app.support.AppUtils

/**
 * Every argument is fixed at construction, so repeated invocations pass identical values.
 */
class ContentLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val leading: (Composer, Int) -> Unit,
    private val trailing: (Composer, Int) -> Unit,
    private val supporting: (Composer, Int) -> Unit,
    private val overlay: (Composer, Int) -> Unit,
    private val color: Long,
    private val shape: WindowInsets,
    private val content: @Composable () -> Unit,
    private val changedFlags: Int,
    private val defaults: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changedFlags get their lowest bit set before conversion, so 4 becomes 5 and 5
        // stays 5; the incoming p2 is not read.
        val i = ComposeUtils.changedFlagsOf(changedFlags or 1)
        when (kind) {
            0 -> ScreenLayouts.ScreenContent(
                modifier,
                enabled,
                leading,
                trailing,
                supporting,
                overlay,
                color,
                shape,
                content,
                p1,
                i,
                defaults
            )

            else -> AppUtils.ContentWithBackground(
                modifier,
                enabled,
                leading,
                trailing,
                supporting,
                overlay,
                color,
                shape,
                content,
                p1,
                i,
                defaults
            )
        }
    }
}
