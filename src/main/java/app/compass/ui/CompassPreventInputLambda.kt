/*
 * Moves the compass to the resolved angle of its current selection at prevent-user-input priority,
 * so user-input mutations cannot interrupt the move.
 */
package app.compass.ui

import androidx.compose.foundation.MutatePriority

suspend fun preventCompassInput(viewModel: CompassPreventInputViewModel) {
    // Runs before the selection is read, so it decides which of the two angles follows.
    if (viewModel.isPaused) viewModel.compass.select(1)
    val compass = viewModel.compass
    val value = compass.resolveAngle(if (DialSelection.isSame(compass.selection.current(), 0)) compass.firstAngle else compass.secondAngle)
    val block = PreventInputBlock(compass, value, null)
    compass.mutex.mutate(MutatePriority.PreventUserInput, block as suspend () -> Unit)
}
