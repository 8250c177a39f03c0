package coursedetail

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws over a course image. Kind 2 lays a scrim from clear at the top to 80% black at the bottom,
 * so the white title and progress drawn over the image's lower part stay readable; other kinds
 * draw nothing.
 */
class DrawLambda(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (kind == 2) {
            scope.drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
        }
    }
}
