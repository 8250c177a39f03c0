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

        // Rotates the logo from -lastAngle to -angle about its centre over 500 ms.
        val invoke = RotateAnimation(
            -fragment.lastAngle,
            -angle,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // lastAngle is already set to angle here, so the second animation starts from -angle plus
        // the stored offset.
        fragment.lastAngle = angle
        invoke.duration = 500;
        invoke.repeatCount = 0;
        // fillAfter keeps the final rotation once the animation ends.
        invoke.fillAfter = true;

        (fragment.getBinding() as DetailBinding).logoImage.apply {
            startAnimation(invoke)
        }

        // For example, angle 90 with a stored value of 30 turns closeIcon from -60 to -90. prefs
        // must be non-null.
        var animTemp = RotateAnimation(
            -fragment.lastAngle + fragment.prefs!!.getFloat("kiblat_derajat", 0f),
            -angle, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        fragment.lastAngle = angle
        animTemp.duration = 500
        animTemp.repeatCount = 0
        animTemp.fillAfter = true

        (fragment.getBinding() as DetailBinding).closeIcon.startAnimation(animTemp)

    }
}
