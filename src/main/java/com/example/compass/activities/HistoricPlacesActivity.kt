/*
 * Hosts the historic places screen in two Compose views: one shows HistoricNavigationBar, and the
 * other shows HistoricNavHost with this activity and the key_id extra. onCreate hides the system
 * bars and checks that both compose hosts exist in the inflated layout. Only after that does it
 * read the extra and set the content. Back presses go to a CallbackFunction built with this
 * activity and 4, and IronSource follows pause and resume.
 */
package com.example.compass.activities

import androidx.viewbinding.ViewBindings

import androidx.activity.addCallback

import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.compass.R
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.ComposeHostBinding
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.learning.ui.CallbackFunction

class HistoricPlacesActivity : BaseInterBackActivity() {
  lateinit var binding: ComposeHostBinding
  /**
   * Zero until onCreate reads the key_id extra, and it stays zero when the starting intent carries
   * no such extra.
   */
  var keyId = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppComposeUtils.logEvent(null, "Historic_Places_scr")
    val sdkInt = Build.VERSION.SDK_INT
    // Picks the insets controller implementation matching the running API level
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    this.window.setStatusBarColor(ContextCompat.getColor(this, R.color.quran_status_bar))
    val view = this.layoutInflater.inflate(R.layout.activity_historic_places, null, false)

    // Looks up a child of the inflated layout and fails with its resource name when it is missing
    fun findRequiredView(id: Int): View {
      val found: View? = ViewBindings.findChildViewById<View>(view, id)
      return found
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val topBarCompose = findRequiredView(R.id.bannerCompose) as ComposeView
    val contentCompose = findRequiredView(R.id.kalmasContentCompose) as ComposeView
    val root = view as ConstraintLayout
    this.binding = ComposeHostBinding(root, topBarCompose, contentCompose, 0)
    setContentView(root)
    AdManagerProvider.getInstance().startInterstitialTimer(this, 30000L)
    this.keyId = intent.getIntExtra("key_id", 0)
    this.binding.firstCompose.setContent { HistoricNavigationBar() }
    // The lambda reads keyId when it composes, so the field has to be set before this call, as it
    // is above.
    this.binding.secondCompose.setContent {
      HistoricNavHost(
        this, keyId
      )
    }
    // The callback is tied to this activity's lifecycle; inside the lambda, this is the callback
    // itself, which is passed on together with the number 4.
    onBackPressedDispatcher.addCallback(this) { CallbackFunction(this@HistoricPlacesActivity, 4).invoke(this) }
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
    // Called on each start, so the ad load repeats whenever the screen becomes visible again.
    ActivityAdManager.loadAd(AdManagerProvider.getAdConfig(), this, false, 6)
  }
}
