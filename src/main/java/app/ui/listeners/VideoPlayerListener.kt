package app.ui.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import android.widget.ProgressBar
import com.example.compass.activities.VideoPlayerActivity

// Hides the progress bar and loads the video once the player is ready
class VideoPlayerListener(private val activity: VideoPlayerActivity, private val videoId: String) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        (this.activity.binding.firstView as ProgressBar).setVisibility(8)
        youTubePlayer.loadVideo(this.videoId, 0.0f)
    }
}
