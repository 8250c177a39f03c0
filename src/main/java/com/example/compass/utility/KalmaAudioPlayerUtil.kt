/*
 * Plays one of six fixed audio clips through one ExoPlayer kept in this object. play maps the
 * index to an address, builds the player on first use via initPlayer, replaces the queued item and
 * starts it. stopAudio halts and empties the queue but keeps the player, while release frees it so
 * the next play builds another.
 */
package com.example.compass.utility

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

object KalmaAudioPlayerUtil {
    private var player: ExoPlayer? = null

    // Map of Kalma index to audio URL
    private val kalmaUrls = mapOf(
        1 to "https://islamicsurah.com/wp-content/uploads/2024/01/1-1.mp3",
        2 to "https://islamicsurah.com/wp-content/uploads/2024/01/2.mp3",
        3 to "https://islamicsurah.com/wp-content/uploads/2024/01/3-1.mp3",
        4 to "https://islamicsurah.com/wp-content/uploads/2024/01/4th-Kalima.mp3",
        5 to "https://islamicsurah.com/wp-content/uploads/2024/01/6th-Kalima-Rad-e-Kufar-1.mp3",
        6 to "https://islamicsurah.com/wp-content/uploads/2024/01/5th-Kalima-Astaghfaar.mp3"
    )

    /** The address to play: the "kalma.audio.base.url" setting, when given, takes the host's place. */
    private fun audioUrl(url: String): String =
        System.getProperty("kalma.audio.base.url")?.let { url.replace("https://islamicsurah.com/", it) } ?: url

    fun initPlayer(context: Context) {
        if (player == null) {
            // Built from the application context, so the shared player holds no reference to the
            // caller's Context.
            player = ExoPlayer.Builder(context.applicationContext).build().apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Stopping at the end returns the player to idle, so it must be prepared
                        // again before replaying, which play does on every call.
                        if (playbackState == Player.STATE_ENDED) {
                            // Stop playback once the audio ends
                            player?.stop()
                        }
                    }
                })
            }
        }
    }

    fun play(context: Context, index: Int) {
        // An index outside 1 to 6 returns here, before the player is created or the current clip
        // is stopped.
        val url = kalmaUrls[index]?.let { audioUrl(it) } ?: return

        initPlayer(context)

        player?.apply {
            stop() // Stop previous

            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            setMediaItems(listOf(mediaItem))
            prepare()
            play()
        }
    }

    fun release() {
        player?.release()
        // Clearing the reference lets initPlayer build a fresh player on the next play call.
        player = null
    }

    fun stopAudio() {
        player?.stop()
        player?.clearMediaItems()

    }
}
