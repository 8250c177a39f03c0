/*
 * Resets the state of whichever owner the listener was built for when a MediaPlayer finishes
 * playback.
 */
package app.callbacks

import android.content.Context
import android.media.MediaPlayer
import app.names.audio.NamesAudioAction
import app.names.audio.ComposableStateHolder
import com.example.compass.activities.PrayerTimeSetting
import com.example.compass.broadcast_receivers.AlarmBroadcast
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.tryWithoutCatch

/**
 * The kind decides how target is cast: 0 AudioPlayerState, 1 PrayerTimeSetting, 2 Context,
 * anything else ComposableStateHolder. A mismatched pair throws ClassCastException.
 */
class PlayerCompletionListener(val target : Any , val kind : kotlin.Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        when(kind){
            0 /* melrifen */ -> {
                val owner = target as AudioPlayerState
                // Finished audio shows replay, marks playback stopped, and runs PlayerAction kind
                // 3, which seeks to the current slider position.
                owner.showReplay.value = true
                owner.isPlaying.value = false
                tryWithoutCatch(PlayerAction(owner, 3))
            }

            1 ->{
                (target as PrayerTimeSetting).adapter.setPlayingPosition(-1)
            }

            2 -> {
                val context = target as Context
                // A notification id of 0 is treated as none, so cancel runs only for a nonzero id.
                if (AlarmBroadcast.notificationId != 0) {
                    AppNotificationManager.cancelNotification(context, AlarmBroadcast.notificationId)
                }

            }

            else /* 99names */ -> {
                val owner = target as ComposableStateHolder
                // Playback state goes back to the start before NamesAudioAction kind 2 is invoked
                // inside the tryWithoutCatch lambda.
                owner.isPlaying.value = false
                owner.position.intValue = 0
                owner.updateProgress(0f)
                tryWithoutCatch { NamesAudioAction(owner , 2).invoke() }
            }
        }


    }

}
