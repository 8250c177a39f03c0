package app.names.audio

import android.media.MediaPlayer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The names-audio screen's state around its MediaPlayer: playing, elapsed and total seconds, the
 * slider and whether the list follows the current name. Callers reach the same states under several
 * names (isPlaying/keepScreenOn, position/currentPosition/positionState, duration/durationState,
 * isDragging/isSeeking, isSwitchChecked/isSeekEnabled, sliderState/progress); each alias is the
 * one state object.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ComposableStateHolder(@JvmField val mediaPlayer: MediaPlayer) {

    val audioPlayer: MediaPlayer get() = mediaPlayer

    @JvmField
    val isPlayingState: MutableState<Boolean> = mutableStateOf(false)
    val isPlaying: MutableState<Boolean> get() = isPlayingState

    /** The screen stays on while the names play. */
    @JvmField
    val keepScreenOn: MutableState<Boolean> = isPlayingState

    @JvmField
    val currentSeconds: MutableIntState = mutableIntStateOf(0)
    val position: MutableIntState get() = currentSeconds
    val positionState: MutableIntState get() = currentSeconds

    @JvmField
    val currentPosition: MutableIntState = currentSeconds

    @JvmField
    val durationSeconds: MutableIntState = mutableIntStateOf(mediaPlayer.duration / 1000)

    @JvmField
    val duration: MutableIntState = durationSeconds
    val durationState: MutableIntState get() = durationSeconds

    /** A finger is on the slider's thumb: the ticker leaves the slider alone. */
    @JvmField
    val isDragging: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val isSeeking: MutableState<Boolean> = isDragging

    /** The list scrolls to the name being recited. */
    @JvmField
    val isSeekEnabled: MutableState<Boolean> = mutableStateOf(true)
    val isSwitchChecked: MutableState<Boolean> get() = isSeekEnabled

    /** Elapsed part of the track, 0..1. */
    val sliderState: SliderState = SliderState(0f)

    @JvmField
    val progress: SliderState = sliderState

    val progressSlider: ComposableStateHolder get() = this

    /** Moves the slider to a fraction of the track (kept within 0..1). */
    fun updateProgress(fraction: Float) {
        sliderState.value = if (fraction.isNaN()) 0f else fraction.coerceIn(0f, 1f)
    }
}
