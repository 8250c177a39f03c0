/*
 * Runs until its coroutine is cancelled, polling the view model's player every 500 ms. While the
 * player is playing, it stores the elapsed whole seconds, clamped to the duration, and then sets
 * the slider fraction on the main thread.
 */
package app.names.audio

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
suspend fun CoroutineScope.tickPlaybackPosition(viewModel: PlayerViewModel): Nothing {
    while (true) {
        delay(500)
        val player = viewModel.mediaPlayer
        if (player.isPlaying) {
            // currentPosition is in milliseconds, and integer division floors it, so 1 999 ms
            // becomes 1 second.
            val elapsed = player.currentPosition / 1000
            val ui = viewModel.uiState
            ui.currentSeconds.intValue = elapsed.coerceIn(0, ui.durationSeconds.intValue)
            withContext(Dispatchers.Main) {
                if (!ui.isDragging.value && ui.durationSeconds.intValue > 0) {
                    // This is skipped while the thumb is being dragged, so the user's drag is not
                    // overwritten, and when the duration is 0 so the fraction stays finite. For
                    // example, 75 of 300 seconds gives 0.25.
                    ui.sliderState.value = ui.currentSeconds.intValue.toFloat() / ui.durationSeconds.intValue
                }
            }
        }
    }
}
