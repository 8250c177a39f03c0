/*
 * Performs one of four actions chosen by kind, with t cast to a different type in each: opening
 * historic places, playing kalma audio, moving to the next kalma, or seeking the media player. The
 * second constructor only swaps the order of i and t, so both orders build the same object.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home.callbacks

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import app.names.audio.ComposableStateHolder
import com.example.compass.activities.HistoricPlacesActivity
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.KalmaAudioPlayerUtil

class KalmaAction constructor(
    val i: Int,
    val t: Any?,
    val kind: Int
) : () -> Unit {

    constructor(t: Any?, i: Int, kind: Int) : this(i, t, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                val tempContext = t as HomeFragment
                val tempIntent = Intent(
                    tempContext.requireContext(),
                    HistoricPlacesActivity::class.java
                )
                // Index 3 is sent as 4 and every other i passes unchanged, so i = 2 puts key_id 2.
                tempContext.startActivity(
                    tempIntent.putExtra(
                        "key_id",
                        if (i == 3) 4 else i
                    )
                )
            }


            1 -> {
                val tempContext = t as Context
                // With no network, only a toast is shown and play is not called.
                if (!App_Utilities.isNetworkAvailable(tempContext)) {
                    App_Utilities.showToast(tempContext, "No Internet Connection")
                } else {
                    KalmaAudioPlayerUtil.play(tempContext, i)
                }
            }

            2 -> {
                val tempAction = t as (Int) -> Unit
                // Index 6 wraps to 0 and any other value advances by one, so i = 2 calls the
                // action with 3; audio stops after the callback in both branches.
                if (i == 6) {
                    tempAction(0)
                    KalmaAudioPlayerUtil.stopAudio()
                } else {
                    tempAction(i + 1)
                    KalmaAudioPlayerUtil.stopAudio()
                }
            }


            else -> {

                val tempState = t as ComposableStateHolder

                if (i == 0) {
                    // Seek to the fraction held by the slider state
                    val clickedFraction =
                        (tempState.sliderState.value.coerceIn(
                            0f,
                            1f
                        )) // 0.0 - 1.0
                    val duration = (tempState.mediaPlayer as MediaPlayer).duration
                    // For example, a slider value of 0.25 and a duration of 200000 ms give a
                    // position of 50000 ms.
                    val newPosition = (clickedFraction * duration).toInt()
                    (tempState.mediaPlayer as MediaPlayer).seekTo(newPosition)
                } else {
                    // Skip forward/backward by 'i' seconds
                    val currentPosition = (tempState.mediaPlayer as MediaPlayer).currentPosition
                    val maxDuration = (tempState.mediaPlayer as MediaPlayer).duration
                    // i counts seconds, so i = -10 at 5000 ms gives -5000, which the clamp below
                    // turns into 0; a skip past the end stops at the duration.
                    val newPosition = currentPosition + (i * 1000) // skip in ms

                    (tempState.mediaPlayer as MediaPlayer).seekTo(
                        newPosition.coerceIn(
                            0,
                            maxDuration
                        )
                    )
                }
                // The shown position is in whole seconds, read back after the seek and kept
                // between 0 and durationState.
                tempState.positionState.intValue = (
                    (((tempState.mediaPlayer as MediaPlayer).currentPosition / 1000).coerceIn(
                        0,
                        (tempState.durationState.intValue)
                    ))
                )
            }


        }

    }
}
