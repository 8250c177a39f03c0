package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Easing curves. */
object Easings {
    @JvmField
    val linear: Easing = LinearEasing
}
