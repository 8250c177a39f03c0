/*
 * Hosts the kalmas screen in two Compose views: a top app bar, and KalmaListScreen, which gets
 * this activity. The kalma audio player is set up in onCreate after setContentView and released in
 * onDestroy, so it spans the activity from creation to destruction. Like the other screens, this
 * one hides the system bars, starts the interstitial timer, reports pause and resume to
 * IronSource, and asks for an ad on every start.
 */
package com.example.compass.activities

import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import com.example.compass.R
import compass.ui.kalma.KalmaListScreen
import app.compass.analytics.AppComposeUtils
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.compass.utility.KalmaAudioPlayerUtil
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.ComposeHostBinding
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import utils.AppUtils

class KalmasActivity : BaseInterBackActivity() {
  lateinit var binding: ComposeHostBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppComposeUtils.logEvent(null, "kalmas_scr")
    // Hides the system bars; a swipe shows them for a while.
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    this.window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_status_bar))
    val view = this.layoutInflater.inflate(R.layout.activity_kalmas, null, false)

    // Looks up a child of the inflated layout and fails with its resource name when it is missing
    fun findRequiredView(id: Int): View {
      val found: View? = AppUtils.findChildViewById(id, view)
      return found
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val topBarCompose = findRequiredView(R.id.bannerCompose) as ComposeView
    val contentCompose = findRequiredView(R.id.kalmasContentCompose) as ComposeView
    val root = view as ConstraintLayout
    this.binding = ComposeHostBinding(root, topBarCompose, contentCompose, 1)
    setContentView(root)
    // Set up before either compose content is set, so the player exists before KalmaListScreen
    // first composes.
    KalmaAudioPlayerUtil.initPlayer(this)
    AdManagerProvider.getInstance().startInterstitialTimer(this, 30000L)
    this.binding.firstCompose.setContent {
      TopAppBar()
    }
    this.binding.secondCompose.setContent {
      KalmaListScreen(
        this
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with initPlayer in onCreate. It also runs when a configuration change recreates the
    // activity, and the new onCreate then sets the player up again.
    KalmaAudioPlayerUtil.release()
  }

  override fun onPause() {
    super.onPause()
    IronSource.onPause(this)
  }

  override fun onResume() {
    super.onResume()
    IronSource.onResume(this)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so coming back to this screen requests another ad load.
    ActivityAdManager.loadAd(AdManagerProvider.getAdConfig(), this, false, 6)
  }
}
