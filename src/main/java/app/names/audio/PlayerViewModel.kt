/*
 * Owns one non-looping media player built from a raw resource and wraps it in the UI state holder
 * that the screen reads. startProgressUpdates runs the position ticker in viewModelScope, and the
 * player is released when the view model is cleared.
 */
package app.names.audio

import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import app.names.audio.ComposableStateHolder
import com.example.compass.R
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.tryWithoutCatch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerViewModel : ViewModel() {

    @Volatile
    var job: Job? = null

    val mediaPlayer: MediaPlayer =
        MediaPlayer.create(CompassApplication.instance, R.raw.awj_names).apply {
            isLooping = false
        }

    @JvmField
    val uiState: ComposableStateHolder = ComposableStateHolder(mediaPlayer)

    /** Moves the elapsed time and the slider with the player, every half second, until stopped. */
    fun startProgressUpdates() {
        // Any running ticker is cancelled first, so repeated calls do not leave two loops writing
        // the same state.
        job?.cancel()
        job = viewModelScope.launch { tickPlaybackPosition(this@PlayerViewModel) }
    }

    fun stopProgressUpdates() {
        job?.cancel()
        job = null
    }

    override fun onCleared() {
        // Releasing the player here ties its lifetime to the view model, so the player must not be
        // used after this call.
        tryWithoutCatch { mediaPlayer.release() }
    }
}
