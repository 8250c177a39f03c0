/*
 * Applies one player control to an AudioPlayerState, chosen by kind, keeping its state flags in
 * step with the MediaPlayer it wraps. Kinds 2 and 3 both delegate to kind 4, the seek, through
 * tryWithoutCatch.
 */
package app.callbacks

import androidx.compose.material3.ExperimentalMaterial3Api
import app.compass.analytics.AppComposeUtils
import com.example.compass.utility.tryWithoutCatch

@OptIn(ExperimentalMaterial3Api::class)
class PlayerAction(val owner : AudioPlayerState, val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind){
            0 /* pause */ -> {
                owner.isPlaying.value = false
                owner.mediaPlayer.let {
                    if (it.isPlaying) {
                        it.pause()
                    }
                }
            }
            1 /* play */ -> {
                owner.isPlaying.value = true
                owner.mediaPlayer.start()
            }

            2 -> tryWithoutCatch(PlayerAction(owner , 4))

            3 -> tryWithoutCatch(PlayerAction(owner , 4))
            4 /* seek to the slider position */ -> {
                // sliderState is treated as a 0..1 fraction of the track; for example, 0.25 of a
                // 200000 ms duration seeks to 50000.
                val seekPosition = (owner.sliderState.value).coerceIn(0f,1f)
                owner.mediaPlayer.seekTo((owner.mediaPlayer.duration * seekPosition).toInt())
                // progress gets whole seconds from currentPosition; for example, 50000 ms gives
                // 50.
                owner.progress.intValue = (owner.mediaPlayer.currentPosition.div(1000)).coerceIn(0, owner.mediaPlayer.duration)
            }

            5 /* repeat */-> {
                // Repeat only flips the flag; the MediaPlayer is not touched here.
                owner.isRepeating.value = owner.isRepeating.value.not()
            }

            6 /* mute */ -> {
                // The flag is flipped first and volume follows the new value: muted sets both
                // channels to 0, unmuted sets them to 1.
                owner.isMuted.value =  owner.isMuted.value.not()
                val isMuted = owner.isMuted.value
                if (isMuted.not()) {
                    owner.mediaPlayer.setVolume(1f, 1f)
                } else {
                    owner.mediaPlayer.setVolume(0f, 0f)
                }
            }

            else /* replay */ -> {
                // Replay hides the replay button and restarts playback from 0 ms.
                AppComposeUtils.trackEvent(null , "daily_deen_listen_scr_replay_click")
                owner.showReplay.value = false
                owner.isPlaying.value = true
                owner.mediaPlayer.seekTo(0)
                owner.mediaPlayer.start()
            }
        }

    }
}
