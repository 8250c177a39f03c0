/*
 * Holds one ExoPlayer that loops a reciter's playlist, offering transport controls plus LiveData
 * that PlayerEventListener fills from player callbacks. setReciterPlaylist replaces the queue, and
 * play, next and prev then act on it.
 */
package app.core3

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class ReciterPlayer private constructor(context: Context) {

    companion object {
        @Volatile var instance: ReciterPlayer? = null
        fun getInstance(
            context: Context
        ) = synchronized(this) {
            // Creation happens under the companion lock, so the first caller's context builds the
            // player and later contexts are ignored.
            instance ?: ReciterPlayer(context).also { instance = it }
        }
    }
    /**
     * With REPEAT_MODE_ALL, next on the last item wraps back to index 0.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ALL
        addListener(PlayerEventListener(this@ReciterPlayer))
        prepare()
    }

    // Whether the player currently offers command 13
    val hasFeature = player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)

    val titleLiveData = MutableLiveData<String>()
    val isPlayingLiveData = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<String>()
    val indexLiveData = MutableLiveData<Int>()

    /**
     * Starts the item at index from its beginning, and plays it even when paused.
     */
    fun seekTo(index: Int) {
        player.seekTo(index, 0L)
        player.play()
    }

    /** Address of the playlist the screen last asked for ("" when none). */
    var currentSource: String = ""

    fun play() = player.play()

    fun pause() = player.pause()

    fun next() = player.seekToNextMediaItem()

    fun prev() = player.seekToPreviousMediaItem()

    fun setPlaybackSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    var currentTitle: String = ""

    fun setReciterPlaylist(reciterName: String, urls: List<String>) {
        urls.map { theUrl ->
            // One media item per URL, titled with the reciter's name
            MediaItem.Builder()
                .setUri(theUrl)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(reciterName).build())
                .build()
        }.let {
            currentTitle = ""
            // stop leaves the player idle, so prepare must follow setMediaItems before play works.
            player.stop(); player.setMediaItems(it); player.prepare()
        }
    }
}
