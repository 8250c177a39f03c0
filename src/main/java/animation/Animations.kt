package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.runComposable

/**
 * Value animations under the composer: the state follows [targetValue] with [animationSpec]
 * (a spring when null). [changed] and [defaults] are the caller's flags, unused here.
 */
object Animations {
    @JvmStatic
    fun animateFloat(
        targetValue: Float,
        animationSpec: AnimationSpec<Float>?,
        label: String,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): State<Float> = runComposable(composer) {
        animateFloatAsState(targetValue, animationSpec ?: spring(), label = label)
    }

    @JvmStatic
    fun animateInt(
        targetValue: Int,
        animationSpec: AnimationSpec<Int>?,
        label: String,
        composer: Composer
    ): State<Int> = runComposable(composer) {
        animateIntAsState(targetValue, animationSpec ?: spring(), label = label)
    }
}
