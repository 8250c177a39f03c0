package app.names.audio

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import app.compose.runtime.ComposableStateHolder
import com.example.compass.R
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.tryWithoutCatch
import kotlinx.coroutines.Job

class PlayerViewModel : ViewModel() {

    /**
     * Volatile because the job reference may be read and replaced from different threads.
     */
    @Volatile
    var job: Job? = null

    val mediaPlayer: MediaPlayer =
        MediaPlayer.create(CompassApplication.getInstance(), R.raw.awj_names).apply {
            // Playback stops at the end of the track instead of restarting.
            isLooping = false
        }

    /**
     * The holder wraps this same player, so seeks from the controls act on it.
     */
    val uiState: ComposableStateHolder = ComposableStateHolder(mediaPlayer)

    /**
     * The player belongs to this ViewModel and is released when the ViewModel is cleared.
     */
    override fun onCleared() {
        tryWithoutCatch { mediaPlayer.release() }
    }
}
