/*
 * Maps an integer action code to one media-player step on the shared ComposableStateHolder. The
 * steps are pause, start, a KalmaAction with offset 0, minus the duration, -5 or +5, or a lookup
 * of the current name's index. Code 4 returns that index, and every other code returns Unit.
 */
package app.names.audio

import app.compass.analytics.AppComposeUtils
import app.home.callbacks.KalmaAction
import com.example.compass.models.NameOfAllah
import com.example.compass.utility.tryWithoutCatch

internal class NamesAudioAction(private val owner: ComposableStateHolder, private val action: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                owner.isPlayingState.value = false
                // The UI flag is cleared even when the player was already stopped, and pause is
                // only called while it is playing.
                if (owner.mediaPlayer.isPlaying) {
                    owner.mediaPlayer.pause()
                }
            }

            1 -> tryWithoutCatch(block = KalmaAction(0, owner, 3))
            2 -> tryWithoutCatch(block = KalmaAction(
                -owner.duration.intValue,
                owner,
                3
            ))
            3 -> {
                owner.isPlayingState.value = true
                owner.mediaPlayer.start()
            }

            // Index of the last name whose audio start has been reached, or -1
            4 -> return NameOfAllah.entries.indexOfLast { it.startSecond <= (owner?.position?.intValue ?: 0) }
            5 -> {
                AppComposeUtils.trackEvent(null, "names_scr_rewind_click")
                tryWithoutCatch(block = KalmaAction(-5, owner, 3))
                // The slider fraction is position over duration, read after the KalmaAction call:
                // position 30 of 120 gives 0.25.
                val f = owner.position.intValue / owner.duration.intValue.toFloat()
                owner.progressSlider.updateProgress(f)
            }

            else -> {
                AppComposeUtils.trackEvent(null, "names_scr_fast_forward_click")
                tryWithoutCatch(block = KalmaAction(5, owner, 3))
                owner.progressSlider.updateProgress(owner.position.intValue / owner.duration.intValue.toFloat())
            }
        }
        return Unit
    }

}
