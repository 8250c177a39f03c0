/*
 * Turns drag deltas into a dial heading. The offsets build up in the view model as a pointer
 * position, and that position's angle around the centre is applied through the compass mutex at
 * user-input priority.
 */
package app.compass.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import kotlin.math.atan2

suspend fun updateCompassHeading(
    viewModel: CompassPreventInputViewModel,
    offsetDelta: Offset
)
{
    viewModel.rotation += offsetDelta.x
    viewModel.verticalOffset += offsetDelta.y
    val compass = viewModel.compass
    val center = viewModel.center
    val deltaX = viewModel.rotation - center.x
    DialDefaults.base
    // Angle around the dial centre, shifted by a quarter turn and wrapped into [0, 2π)
    val value = atan2(
        (viewModel.verticalOffset - center.y),
        deltaX
    ) - (Math.PI / 2).toFloat()
    // atan2 minus π/2 lies in (−3π/2, π/2], so adding one 2π is enough; for example −π becomes π.
    val wrapped = if (value < 0f) value + (2 * Math.PI).toFloat() else value
    compass.mutex.mutate(MutatePriority.UserInput,
        HeadingBlock(compass, wrapped, false, null) as suspend () -> Unit
    )
}
