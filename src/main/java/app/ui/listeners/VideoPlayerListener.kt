package app.ui.listeners

import Rc.e_2
import Sc.a_2
import Vc.h_2
import android.widget.ProgressBar
import com.example.compass.activities.VideoPlayerActivity

// Hides the progress bar and loads the video once the player is ready
class VideoPlayerListener(private val activity: VideoPlayerActivity, private val videoId: String) : a_2() {
    override fun c(youTubePlayer: e_2) {
        (this.activity.binding.firstView as ProgressBar).setVisibility(8)
        val player = youTubePlayer as h_2
        player.a(player.a, "loadVideo", this.videoId, 0.0f)
    }
}
