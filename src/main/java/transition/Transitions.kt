package transition

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InternalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composer
import runtime.runComposable

/**
 * Transitions under the composer. [changed] and [defaults] are the caller's flags, unused here;
 * a null label takes the default one.
 */
object Transitions {
    @JvmStatic
    fun <T> updateTransition(targetState: T, label: String?, composer: Composer, changed: Int, defaults: Int): Transition<T> =
        runComposable(composer) { updateTransition(targetState, label) }

    @OptIn(InternalAnimationApi::class)
    @JvmStatic
    fun <S, T, V : AnimationVector> createDeferredAnimation(
        transition: Transition<S>,
        typeConverter: TwoWayConverter<T, V>,
        label: String?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): Transition<S>.DeferredAnimation<T, V> = runComposable(composer) {
        transition.createDeferredAnimation(typeConverter, label ?: "DeferredAnimation")
    }
}
