package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Rounded shapes of the layout code; radii are in dp. */
object RoundedShapes {
    @JvmStatic
    fun all(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Only the top corners rounded. */
    @JvmStatic
    fun top(topStart: Float, topEnd: Float): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)

    @JvmField
    val circleShape: Shape = CircleShape
}
