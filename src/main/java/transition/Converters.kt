package transition

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.IntSize

/** Converters between values and animation vectors. */
object Converters {
    @JvmField
    val size: TwoWayConverter<IntSize, AnimationVector2D> = IntSize.VectorConverter
}
