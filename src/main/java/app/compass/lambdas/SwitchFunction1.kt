/*
 * Supplies one single-argument callback class whose body is chosen by switchId, used as a draw
 * block, an animation transform, a preference writer, a coroutine-context filter or a no-op. Draw
 * bodies cast the argument to DrawScope and paint circles or vertical gradients over the whole
 * size. Many ids only cast the argument and return Unit, so a wrongly typed argument is their only
 * visible effect, as a failed cast.
 */
package app.compass.lambdas

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import elrino.aperosg.monetization.util.ignoreNativeAdCallback
import elrino.aperosg.monetization.util.onNativeAdReady
import elrino.aperosg.monetization.util.onNativeAdShown
import com.google.android.play.core.appupdate.AppUpdateInfo
import androidx.viewbinding.ViewBinding
import androidx.compose.ui.graphics.Brush
import com.example.compass.activities.BaseInterBackActivity
import com.example.compass.utility.AppUpdateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import nodes.NodeElement
import prefs.AppPreferences
import sync.SyncRequest
import kotlin.coroutines.CoroutineContext

/**
 * Single-argument lambda whose body is selected by [switchId].
 */
class SwitchFunction1(val switchId: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (switchId) {
        0 -> {
            val scope = p as DrawScope
            // Draws a circle of radius 30 at the centre of the area; id 4 draws the same shape.
            scope.drawCircle(Color(4279324201L), 30.0f, scope.center)
            Unit
        }
        1 -> {
            val scope = p as DrawScope
            // Three evenly spaced stops fade from transparent at the top to full colour at
            // mid-height, and stay solid from there down to the bottom.
            val colors = arrayOf(
                Color.Transparent,
                Color(4279324201L),
                Color(4279324201L)
            )
            scope.drawRect(
                Brush.verticalGradient(listOf(*colors)), Offset.Zero,
                Size(scope.size.width, scope.size.height)
            )
            Unit
        }
        2 -> {
            val scope = p as DrawScope
            // With two stops the fade runs linearly over the whole height, from transparent at the
            // top to full colour at the bottom.
            val colors = arrayOf(
                Color.Transparent,
                Color(4279324201L)
            )
            scope.drawRect(
                Brush.verticalGradient(listOf(*colors)), Offset.Zero,
                Size(scope.size.width, scope.size.height)
            )
            Unit
        }
        3 -> {
            val scope = p as DrawScope
            val color = Color(4293651435L)
            val size = scope.size
            // Radius is the larger of the absolute width and height packed in the size value
            scope.drawCircle(
                color,
                Math.max(
                    Math.abs(size.width),
                    Math.abs(size.height)
                ), Offset.Zero
            )
            Unit
        }
        4 -> {
            val scope = p as DrawScope
            scope.drawCircle(Color(4279324201L), 30.0f, scope.center)
            Unit
        }
        5 -> { p as Int; Unit }
        6 -> {
            p as AnimatedContentTransitionScope<*>
            val enter = fadeIn()
            val exit = fadeOut()
            // The transform pairs a default fade-in for the incoming content with a default
            // fade-out for the outgoing content.
            ContentTransform(enter, exit)
        }
        7 -> { p as ViewBinding; Unit }
        8 -> { p as ViewBinding; Unit }
        9 -> { p as Boolean; Unit }
        10 -> { p as String; Unit }
        11 -> {
            p as Boolean
            Unit
        }
        12 -> ignoreNativeAdCallback(p as String)
        13 -> onNativeAdShown(p as String)
        14 -> onNativeAdReady(p as String)
        15 -> { p as Int; Unit }
        16 -> {
            val it = p as Int
            // putInt takes the value first and the key second; ids 16 and 17 differ only in that
            // key.
            AppPreferences.getInstance().putInt(it, "arabicFontSize")
            Unit
        }
        17 -> {
            val it = p as Int
            AppPreferences.getInstance().putInt(it, "translationFontSize")
            Unit
        }
        // Returns a Boolean stating whether the argument is null, not Unit.
        18 -> (p == null)
        // The safe cast yields null for a null element or one that is not a Job; id 20 does the
        // same for an exception handler.
        19 -> (p as CoroutineContext.Element?) as? Job
        20 -> (p as CoroutineContext.Element?) as? CoroutineExceptionHandler
        21 -> { p as NodeElement?; Unit }
        22 -> p as SyncRequest?
        23 -> 1000L
        24 -> { p as Boolean; Unit }
        25 -> { p as Boolean; Unit }
        26 -> { p as Boolean; Unit }
        27 -> { p as Boolean; Unit }
        28 -> AppUpdateUtils.onAppUpdateInfoLoaded(p as AppUpdateInfo)
        else -> { p as Boolean; Unit }
    }
}
