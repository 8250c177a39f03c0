/*
 * Handles clicks on the QuranPak playback and reading controls, with caseIndex fixed per button to
 * choose the action. The transport cases work on the player of the activity's recitation
 * controller and return quietly when there is none. The other cases toggle views, open bottom
 * sheets wired with QuranPakActionCallback instances, or log an analytics event first.
 */
package app.ui.listeners

import android.view.View
import android.widget.Toast
import app.compass.analytics.AppComposeUtils
import androidx.media3.common.Player
import app.quran.settings.ReadingSettingsSheet
import app.quran.settings.ReciterSelectionSheet
import com.example.compass.R
import com.example.compass.activities.QuranPak
import com.example.compass.utility.App_Utilities

class QuranPakClickListener(
    private val activity: QuranPak,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val rc = activity.recitationController ?: return
                val p = rc.player
                // At the first item nothing happens; otherwise the player steps back and starts
                // playing, even if it was paused.
                if (p.hasPreviousMediaItem()) {
                    p.seekToPrevious()
                    p.play()
                }
            }

            1 -> {
                val rc = activity.recitationController ?: return
                val p = rc.player
                // Mirrors case 0: nothing happens at the last item, and otherwise the player skips
                // ahead and plays.
                if (p.hasNextMediaItem()) {
                    p.seekToNext()
                    p.play()
                }
            }

            2 -> {
                val rc = activity.recitationController ?: return
                val p = rc.player
                // Only OFF switches to ALL, and any other mode, such as REPEAT_MODE_ONE, switches
                // to OFF. postValue delivers the new flag to stateLiveData observers later, on the
                // main thread, not during this click.
                if (p.repeatMode == Player.REPEAT_MODE_OFF) {
                    p.repeatMode = Player.REPEAT_MODE_ALL
                    rc.stateLiveData.postValue(true)
                } else {
                    p.repeatMode = Player.REPEAT_MODE_OFF
                    rc.stateLiveData.postValue(false)
                }
            }

            3 -> {
                activity.onBackPressed()
            }

            4 -> {
                activity.toggleActionBar()
            }

            5 -> {
                AppComposeUtils.trackEvent(null, "quran_detail_setting")
                // The sheet gets callback 10, which reloads the verses, and callback 11, which
                // applies the theme and then reloads.
                ReadingSettingsSheet(
                    refreshRecycler = QuranPakActionCallback(activity, 10),
                    isThemeRefreshCallback = QuranPakActionCallback(activity, 11),
                ).show(activity.supportFragmentManager, "QuranPakOptionsBottomSheet")
            }

            6 -> {
                AppComposeUtils.trackEvent(null, "quran_detail_reciters_click")
                // Without a network connection the click is logged, but no sheet or message
                // appears.
                if (App_Utilities.isNetworkAvailable(activity)) {
                    ReciterSelectionSheet(refreshRecycler =
            QuranPakActionCallback(activity, 12)).show(
                    activity.supportFragmentManager, "RecitersBottomSheet"
                )
                }
            }

            7 -> {
                AppComposeUtils.trackEvent(null, "quran_detail_choose_speed")
                val rc = activity.recitationController
                // The speed box toggles only when a controller exists and hasFeature is true.
                // Otherwise it is hidden and a toast is shown.
                if (rc != null && rc.hasFeature) {
                    if (activity.binding.speedBox.visibility == View.VISIBLE) {
                        activity.binding.speedBox.visibility = View.GONE
                    } else {
                        activity.binding.speedBox.visibility = View.VISIBLE
                    }
                } else {
                    activity.binding.speedBox.visibility = View.GONE
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.quran_speed_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // A pending verse selection is played first; otherwise toggle play/pause
                if (activity.selectedItemIndex > 0) {
                    // selectedItemIndex holds a one-based pending verse, with 0 meaning none: a
                    // value of 3 seeks to index 2. It is then cleared, so the next press toggles
                    // playback.
                    activity.recitationController?.seekTo(activity.selectedItemIndex - 1)
                    activity.selectedItemIndex = 0
                } else {
                    val rc = activity.recitationController ?: return
                    val p = rc.player
                    // A playing player pauses, and a paused or stopped one plays.
                    if (p.isPlaying) {
                        p.pause()
                    } else {
                        p.play()
                    }
                }
            }
        }
    }
}
