package app.core3

import v2.D_2
import v2.P_2

class PlayerEventListener(
    private val holder: ReciterPlayer
) : P_2 {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        holder.isPlayingLiveData.postValue(isPlaying)
    }

    override fun onMediaItemTransition(mediaItem: D_2?, reason: Int) {
        // A missing item or title is shown as "Unknown Title".
        val newTitle = mediaItem?.d?.a ?: "Unknown Title"
        // Posts only when the title changes, so observers aren't notified twice for one title.
        if (newTitle != holder.currentTitle) {
            holder.currentTitle = newTitle.toString()
            holder.titleLiveData.postValue(newTitle.toString())
        }
        val i = holder.player.G()
        holder.indexLiveData.postValue(i)
    }


}
