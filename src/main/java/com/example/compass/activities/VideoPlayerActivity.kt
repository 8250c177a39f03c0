/*
 * Plays the YouTube video whose URL arrives in the "url" intent extra, full screen. onCreate
 * inflates activity_video_player by hand and wraps the root, the videoProgress view and the
 * YouTubePlayerView in a MultiRootBinding. It switches off app-open ads, then shows the player
 * only when the extra is present. In that case it ties the player to the activity lifecycle and
 * attaches a VideoPlayerListener. onResume makes the binding's first view visible each time, and
 * onDestroy turns app-open ads back on only when BillingManager reports no active purchases.
 */
package com.example.compass.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.compass.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.ads5.AppOpenManager
import app.billing2.BillingManager
import app.ui.binding.MultiRootBinding
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import app.ui.listeners.VideoPlayerListener

class VideoPlayerActivity : AppCompatActivity() {
    lateinit var binding: MultiRootBinding
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Inflated with no parent, so the root gets no parent layout params; the cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        val root = layoutInflater.inflate(R.layout.activity_video_player, null, false) as ConstraintLayout
        binding = MultiRootBinding(root, root.findViewById(R.id.videoProgress), root.findViewById(R.id.youtubePlayerView), 0)
        // No app-open ads while a video is playing
        AppOpenManager.getInstance().shouldShowAd = false
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Either branch replaces the flags set at the top of onCreate: landscape keeps only the
        // hidden navigation bar, and portrait clears every flag.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            window.decorView.systemUiVisibility = 0
        }
        setContentView(binding.rootLayout)
        val videoUrl = intent.getStringExtra("url")
        // With no "url" extra, the player keeps its layout visibility and gets no listener.
        videoUrl?.let {
            (binding.secondView as YouTubePlayerView).visibility = View.VISIBLE
            // As a lifecycle observer, the player view follows the activity's start, stop and
            // destroy.
            lifecycle.addObserver((binding.secondView as YouTubePlayerView))
            (binding.secondView as YouTubePlayerView).addYouTubePlayerListener(VideoPlayerListener(this, videoUrl))
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        binding.firstView.visibility = View.VISIBLE
        IronSource.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BillingManager.billingClient.run {
            if (!BillingManager.hasActivePurchases()) {
                // Users with active purchases keep shouldShowAd false after leaving the video.
                AppOpenManager.getInstance().shouldShowAd = true
            }
        }

    }


}
