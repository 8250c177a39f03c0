/*
 * Prepared-callback that starts one of two static players once preparation completes:
 * AlarmBroadcast.mediaPlayer for mode 0, PrayerTimeBroadcast.mediaPlayer for any other mode.
 */
package app.notifications;

import android.media.MediaPlayer;

import com.example.compass.broadcast_receivers.AlarmBroadcast;
import com.example.compass.broadcast_receivers.PrayerTimeBroadcast;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    // 0 starts the alarm player, any other value the prayer time player
    public final int mode;

    public PlaybackStartListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The MediaPlayer argument is not used; the static field is started instead, and nothing
        // happens if that field is null.
        switch (this.mode)
        {
            case 0:
            {
                MediaPlayer mediaPlayer2 = AlarmBroadcast.mediaPlayer;
                if (mediaPlayer2 != null)
                {
                    mediaPlayer2.start();
                }
                break;
            }
            default:
                MediaPlayer mediaPlayer3 = PrayerTimeBroadcast.mediaPlayer;
                if (mediaPlayer3 != null)
                {
                    mediaPlayer3.start();
                }
        }
    }
}
