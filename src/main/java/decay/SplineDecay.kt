package decay

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer
import runtime.runComposable

/** The platform's fling decay, remembered under the composer. */
object SplineDecay {
    @JvmStatic
    fun rememberSplineBasedDecay(composer: Composer): DecayAnimationSpec<Float> =
        runComposable(composer) { rememberSplineBasedDecay() }
}
