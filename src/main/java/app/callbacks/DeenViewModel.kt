package app.callbacks

import app.state.PlayerState

import android.media.MediaPlayer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.example.compass.models.MelriFen
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.tryWithoutCatch

/**
 * Holds the selected daily deen's audio player and its state for the screen, and releases the
 * player when the view model is discarded.
 */
class DeenViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    @Volatile
    var playerState: PlayerState? = null
    /**
     * A missing or unrecognised saved "melriFen" value falls back to the deen for the current
     * epoch day.
     */
    val deen: MelriFen = MelriFen.valueOfOrNull(savedStateHandle.get<String>("melriFen")) ?: MelriFen.getCurrentEpochDayDeen()
    val playerHolder: AudioPlayerState
    val player: MediaPlayer

    init {
        val mediaPlayer = MediaPlayer.create(CompassApplication.instance, deen.audioResId)
        player = mediaPlayer
        playerHolder = AudioPlayerState(mediaPlayer)
    }

    public override fun onCleared() {
        // Stop and reset run in that order inside tryWithoutCatch; release runs afterwards in its own.
        tryWithoutCatch {
            player.stop()
            player.reset()
        }
        tryWithoutCatch {
            player.release()
        }
    }
}
