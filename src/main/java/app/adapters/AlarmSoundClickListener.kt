/*
 * Handles clicks in alarm sound rows. Action 0 previews the row's sound through the hosting
 * activity's MediaPlayer, and every other code reports the row as selected.
 */
package app.adapters

import android.media.MediaPlayer
import android.view.View

import app.callbacks.PlayerCompletionListener
import app.ui.listeners.AdhanPreparedListener

import com.example.compass.activities.PrayerTimeSetting

class AlarmSoundClickListener(
    private val adapter: AlarmSoundAdapter, private val position: Int, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val listener = adapter.alarmSoundClickListener
                val soundResId = adapter.sounds[position].resourceId

                // Row 0 never gets a preview. The clicked view's context must be
                // PrayerTimeSetting, or the cast throws.
                if (position != 0) {
                    val prefsActivity = v!!.context as PrayerTimeSetting
                    if (prefsActivity.mediaPlayer?.isPlaying == true) {
                        prefsActivity.mediaPlayer?.stop()
                    }
                    // Any earlier player is stopped and released before it is replaced, so only
                    // one preview plays at a time.
                    prefsActivity.mediaPlayer?.release()
                    prefsActivity.mediaPlayer = MediaPlayer.create(prefsActivity, soundResId)
                    prefsActivity.mediaPlayer?.setOnPreparedListener(
                        AdhanPreparedListener(prefsActivity)
                    )
                    prefsActivity.mediaPlayer?.setOnCompletionListener(
                        PlayerCompletionListener(prefsActivity, 1)
                    )
                    // MediaPlayer.create returns a player that is already prepared, so the
                    // prepared listener is called directly here. Create may return null, and the
                    // safe calls then skip every step.
                    prefsActivity.mediaPlayer?.let { AdhanPreparedListener(prefsActivity).onPrepared(it) }
                    prefsActivity.adapter.setPlayingPosition(position)
                }
            }

            1 -> adapter.alarmSoundClickListener.onSoundSelected(position)
            else -> adapter.alarmSoundClickListener.onSoundSelected(position)
        }

    }
}
