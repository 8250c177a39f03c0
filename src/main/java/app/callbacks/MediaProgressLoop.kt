package app.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Every 500 ms, while the player is playing, publishes its position in seconds and refreshes the UI on the main thread.
suspend fun MediaProgressLoop(viewModel: DeenViewModel) {
    delay(500L)
    while (true) {
        if (viewModel.player.isPlaying) {
            // Milliseconds become whole seconds, truncated: 2999 ms gives 2.
            val currJob = viewModel.player.currentPosition / 1000
            // The position is clamped to 0..duration. coerceIn throws if the duration is negative.
            viewModel.playerHolder.position.intValue = currJob.coerceIn(0, viewModel.playerHolder.duration.intValue)
            withContext(Dispatchers.Main) { ProgressUpdater(viewModel) }
        }
        delay(500L)
    }
}
