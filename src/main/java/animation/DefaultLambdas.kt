package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

/**
 * The default arguments of animated content: [kind] 0 is the transition spec (fade and scale in
 * over 220 ms after 90 ms, fade out over 90 ms), any other the content key (the state itself).
 */
class DefaultLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as AnimatedContentTransitionScope<*>
            (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), initialScale = 0.92f)).togetherWith(fadeOut(tween(90)))
        }
        else -> value
    }

    companion object {
        @JvmField
        val transitionSpec = DefaultLambdas(0)

        @JvmField
        val contentKey = DefaultLambdas(1)
    }
}
