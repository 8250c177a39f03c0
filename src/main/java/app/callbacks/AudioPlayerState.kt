package app.callbacks

import android.media.MediaPlayer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The daily deen listen screen's state around its MediaPlayer: playing, replay offered, repeat,
 * mute, the elapsed and total seconds, the seek slider, and whether the card is hidden or the
 * audio sheet shown. progress and position are the one elapsed-seconds state.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AudioPlayerState(@JvmField val mediaPlayer: MediaPlayer) {

    @JvmField
    val isPlaying: MutableState<Boolean> = mutableStateOf(false)

    /** Playback reached the end: the screen offers to play it again. */
    @JvmField
    val showReplay: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val isRepeating: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val isMuted: MutableState<Boolean> = mutableStateOf(false)

    /** The deen card and its controls are hidden, leaving the picture. */
    @JvmField
    val hideContent: MutableState<Boolean> = mutableStateOf(false)

    /** The audio player sheet is shown at the bottom. */
    @JvmField
    val showSheet: MutableState<Boolean> = mutableStateOf(false)

    /** Elapsed seconds. */
    @JvmField
    val position: MutableIntState = mutableIntStateOf(0)

    val progress: MutableIntState get() = position

    /** Total seconds of the track. */
    @JvmField
    val duration: MutableIntState = mutableIntStateOf(mediaPlayer.duration / 1000)

    /** The seek slider, as the elapsed part of the track (0..1). */
    val sliderState: SliderState = SliderState(0f)
}
