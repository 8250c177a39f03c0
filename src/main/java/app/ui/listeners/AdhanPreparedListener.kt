/*
 * Starts the setting's shared media player once preparation ends, rather than the passed-in
 * instance.
 */
package app.ui.listeners

import android.media.MediaPlayer
import com.example.compass.activities.PrayerTimeSetting

class AdhanPreparedListener(val setting: PrayerTimeSetting) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        setting.mediaPlayer?.start()
    }
}
