// Stands in for the YouTube player library's player view (not served by any registry). It plays nothing:
// a plain view that is ready once it is attached, takes a video id or a YouTube link in loadVideo and then
// reports PLAYING with that id, or reports an error (and shows it) when the id can't be read. Its state is
// readable for checks: videoId, state, error.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val listeners = LinkedHashSet<YouTubePlayerListener>()
    private val statusView = TextView(context).apply { gravity = Gravity.CENTER }
    private var ready = false

    var videoId: String? = null
        private set
    var state: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNSTARTED
        private set
    var error: PlayerConstants.PlayerError? = null
        private set

    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) {
            val id = extractVideoId(videoId)
            if (id == null) {
                error = PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST
                state = PlayerConstants.PlayerState.UNKNOWN
                statusView.text = "Video can't be played"
                listeners.toList().forEach { it.onError(this, error!!) }
                return
            }
            this@YouTubePlayerView.videoId = id
            error = null
            state = PlayerConstants.PlayerState.PLAYING
            statusView.text = id
            listeners.toList().forEach { it.onStateChange(this, state) }
        }

        override fun addListener(listener: YouTubePlayerListener): Boolean = listeners.add(listener)
    }

    init {
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addYouTubePlayerListener(listener: YouTubePlayerListener): Boolean {
        val added = listeners.add(listener)
        if (ready) listener.onReady(player)
        return added
    }

    fun removeYouTubePlayerListener(listener: YouTubePlayerListener): Boolean = listeners.remove(listener)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!ready) {
            ready = true
            listeners.toList().forEach { it.onReady(player) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (state == PlayerConstants.PlayerState.PLAYING) state = PlayerConstants.PlayerState.PAUSED
    }

    override fun onDestroy(owner: LifecycleOwner) = release()

    fun release() {
        listeners.clear()
        state = PlayerConstants.PlayerState.ENDED
    }

    companion object {
        private val ID = Regex("^[A-Za-z0-9_-]{11}$")
        private val IN_LINK = Regex("(?:v=|youtu\\.be/|/embed/|/live/|/shorts/)([A-Za-z0-9_-]{11})")

        /** The 11-character video id of an id or a YouTube link, or null. */
        fun extractVideoId(value: String): String? {
            val v = value.trim()
            if (ID.matches(v)) return v
            return IN_LINK.find(v)?.groupValues?.get(1)
        }
    }
}
