package app.home.callbacks

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.ui.binding.DetailBinding
import com.example.compass.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

class CompassRotationCoroutine(
    val fragment: HomeFragment,
    val angle: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val previousAngle = fragment.lastAngle
        // Rotates the logo from -lastAngle to -angle about its centre over 500 ms.
        val invoke = RotateAnimation(
            -fragment.lastAngle,
            -angle,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // lastAngle is set to angle here; the second animation starts from the previous heading plus
        // the stored offset.
        fragment.lastAngle = angle
        invoke.duration = 500;
        invoke.repeatCount = 0;
        // fillAfter keeps the final rotation once the animation ends.
        invoke.fillAfter = true;

        (fragment.getBinding() as DetailBinding).logoImage.apply {
            startAnimation(invoke)
        }

        // For example, angle 90 with a previous heading of 60 and a stored value of 30 turns
        // closeIcon from -30 to -60. prefs must be non-null.
        val kiblat = fragment.prefs!!.getFloat("kiblat_derajat", 0f)
        var animTemp = RotateAnimation(
            -previousAngle + kiblat,
            -angle + kiblat, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        fragment.lastAngle = angle
        animTemp.duration = 500
        animTemp.repeatCount = 0
        animTemp.fillAfter = true

        (fragment.getBinding() as DetailBinding).closeIcon.startAnimation(animTemp)

    }
}
