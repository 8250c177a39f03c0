/*
 * Mirrors player callbacks into ReciterPlayer's LiveData fields, posting the playing state, item
 * title and item index so observers see them even when callbacks arrive off the main thread.
 */
package app.core3

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

class PlayerEventListener(
    private val holder: ReciterPlayer
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        holder.isPlayingLiveData.postValue(isPlaying)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val newTitle = mediaItem?.mediaMetadata?.title ?: "Unknown Title"
        // Repeated titles are skipped, and setReciterPlaylist clears currentTitle so a new
        // playlist posts its title again.
        if (newTitle != holder.currentTitle) {
            holder.currentTitle = newTitle.toString()
            holder.titleLiveData.postValue(newTitle.toString())
        }
        val i = holder.player.currentMediaItemIndex
        holder.indexLiveData.postValue(i)
    }


}
