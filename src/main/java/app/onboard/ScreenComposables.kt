/*
 * Composable pieces of the onboarding screens, one per kind, exposed as five shared instances in
 * the companion. Each kind first checks the change mask and skips if the composer allows; kinds 0
 * to 2 then run a stored composable body through runContent. The ad piece inflates its views
 * inside AndroidView's factory, using a fresh FrameLayout as parent with attach set to false.
 */
package app.onboard

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.compass.R
import com.example.compass.activities.BannerBox

/** Small screen parts, selected by [kind]; kinds 3 and 4 render nothing. */
class ScreenComposables(val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Mask 0xb equal to 2 means the caller reports nothing changed; together with
                // skipping, the previous output is kept.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runContent(composer, backgroundColumn)
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runContent(composer, adAndArrow)
                }
            }

            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runContent(composer, sharedContent)
                }
            }

            // Kinds 3 and 4 only honour the skip check, so they emit nothing either way.
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The bodies are created once per class, so every instance with the same kind draws the same
     * content.
     */
    companion object {
        /** A full-size column on the light background colour, with no children. */
        private val backgroundColumn: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxSize().background(Color(0xFFD6E5E5)),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {}
        }

        /**
         * The native ad in its shimmer container (ShimmerAdInflater ignores its kind, so 0 gives the
         * same view as any other value), then the looping arrow animation below it.
         */
        private val adAndArrow: @Composable () -> Unit = {
            val inflater = ShimmerAdInflater(0)
            AndroidView(
                { context -> inflater(LayoutInflater.from(context), FrameLayout(context), false).root },
                Modifier.fillMaxWidth()
            )
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.compass_arrow_up)).value
            LottieAnimation(composition, Modifier.fillMaxWidth(), iterations = LottieConstants.IterateForever)
        }

        /** The banner slot shared by the onboarding screens. */
        private val sharedContent: @Composable () -> Unit = { BannerBox() }

        /** Runs a composable body on the given composer, as a composable caller would. */
        private fun runContent(composer: Composer, content: @Composable () -> Unit) {
            // The cast works because a composable lambda with no parameters compiles to a function
            // taking the composer and a change mask.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 1)
        }

        /**
         * Shared instances let callers pass these pieces without allocating new ones.
         */
        @JvmField
        val BACKGROUND_COLUMN = ScreenComposables(0)

        @JvmField
        val AD_AND_ARROW = ScreenComposables(1)

        @JvmField
        val SHARED_CONTENT = ScreenComposables(2)

        /**
         * EMPTY and BLANK differ only in kind, and both render nothing.
         */
        @JvmField
        val EMPTY = ScreenComposables(3)

        @JvmField
        val BLANK = ScreenComposables(4)
    }
}
