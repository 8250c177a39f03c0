/*
 * Fills the area inside the given PaddingValues with a centred Box. The Box shows a progress
 * indicator while enabled is true, and the wrapped content otherwise.
 */
package compose.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PaddingContentLambda(
    private val enabled: Boolean,
    private val content: @Composable () -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding is applied before fillMaxSize, so the box fills only the space left inside the
        // padding.
        Box(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // While set, a progress indicator is shown in place of the content
            if (enabled) {
                when (kind) {
                    // kind 0 tints the indicator with a fixed ARGB color; any other kind keeps the
                    // indicator's default color.
                    0 -> CircularProgressIndicator(color = Color(0xFF114E29))
                    else -> CircularProgressIndicator()
                }
            } else {
                content()
            }
        }
    }
}
