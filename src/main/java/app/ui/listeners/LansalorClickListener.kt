package app.ui.listeners

import analytics.AnalyticsHelper
import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.viewModelScope
import com.example.compass.R
import com.example.compass.activities.ReadLansalor
import com.example.compass.utility.AllDialogs
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences
import content.ResetLansalorCountContinuation
import content.UpdateLansalorCountContinuation

/**
 * Kind 0 goes back, 1 opens the reset dialog, 2 toggles sound and 3 counts one bead. Any other
 * kind opens the reset dialog if the count is above 0, otherwise the lansalor dialog.
 */
class LansalorClickListener(private val activity: ReadLansalor, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {AnalyticsHelper.logEvent(null, "lansalor_scr_back_click"); activity.showInterBackOrFinish()}
            1 -> AllDialogs.resetLansalorDialog(activity, activity, LansalorCallback(activity, 1))
            2 -> {
                activity.soundEnabled = !activity.soundEnabled
                // The choice is stored so it applies the next time the screen opens.
                AppPreferences.getInstance().putBoolean("lansalor_sound", activity.soundEnabled)
                activity.updateSoundIcon(activity.soundEnabled)
            }
            3 -> activity.lansalor?.let { model ->
                var nextCount = model.lansalorCount
                val currentLoop = model.loopCount

                if (activity.soundEnabled || model.lansalorCount == model.lansalorTotalCount - 1) {
                    // When the count is one below the total, the update task gets currentLoop + 1
                    // and the success sound plays in place of the bead sound.
                    if (model.lansalorCount == model.lansalorTotalCount - 1) {
                        activity.lansalorViewModel.run {
                            viewModelScope.launch(Dispatchers.IO, block = UpdateLansalorCountContinuation(this, currentLoop + 1, activity.screenName, null))
                        }
                        // Its own player, so the bead player stays in place for the next round.
                        if (activity.soundEnabled) MediaPlayer.create(activity, R.raw.success)?.run {
                            setOnCompletionListener { it.release() }
                            start()
                        }
                    } else if (activity.soundEnabled) {
                        // A player still playing is stopped, released and replaced, so the next
                        // start plays the sound from the beginning.
                        activity.mediaPlayer.takeIf { it?.isPlaying == true }?.run {
                            stop();release()
                            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.bead_sound_1)
                        }
                        activity.mediaPlayer?.start()
                    }
                }

                // A full round starts counting again from 1
                nextCount = (if (model.lansalorCount != model.lansalorTotalCount) nextCount else 0) + 1

                (activity.binding.progressView as CircularProgressBar).progress = nextCount.toFloat()
                // Example: with total 33, a count of 33 stores 1 and a count of 10 stores 11.
                activity.lansalorViewModel.run {
                    viewModelScope.launch(Dispatchers.IO, block = ResetLansalorCountContinuation(this, nextCount, activity.screenName, null))
                }
            }
            else -> if ((activity.lansalor?.lansalorCount ?: 0) > 0) AllDialogs.resetLansalorDialog(activity, activity, LansalorCallback(activity, 2))
            else AllDialogs.showLansalorDialog(activity, activity, activity.lansalor, LansalorCallback(activity, 3))
        }
    }
}
