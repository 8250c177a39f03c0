/*
 * Runs the splash screen. It plays the splash animations, starts consentFlow in the lifecycle
 * scope, and arms a timeout that ends in navigateNext. Online, the timeout is armed only when
 * fetchRemoteFlags invokes its callback. Offline, ads are marked allowed and the timeout is armed
 * at once with 2 s. The navigated flag lets only the first navigateNext call route onward: it
 * cancels the consent job and the pending timeout, calls loadAds (guarded by consentChecked), may
 * re-enable app-open ads, then starts the next screen and finishes.
 */
package com.example.compass.activities

import ads.AdsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ads5.AppOpenManager
import app.compass.analytics.AppComposeUtils
import billing.PurchaseState
import com.bumptech.glide.Glide
import prefs.AppPreferences
import com.example.compass.models.RemoteConfig
import com.ironsource.mediationsdk.IronSource
import databinding.ActivityLoadingBinding
import helpers.ActivityHelper
import app.splash.ImageRequestListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.example.compass.R
import prefs.PrefsManager
import utils.AppUtils
import utils.ConsentState

class LoadingActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoadingBinding

    /**
     * Only its show flag is read, in navigateNext. While it is null, the app-open ads switched off
     * in onCreate stay off.
     */
    var remoteConfig: RemoteConfig? = null

    /**
     * Set by scheduleTimeout and kept here so onDestroy and navigateNext can remove the pending
     * callback.
     */
    var handler: Handler? = null
    var timeoutRunnable: Runnable? = null
    var adsRequested = false
    /**
     * Delay in ms before navigateNext fires on its own. It is 25000 online, and the offline branch
     * lowers it to 2000 before scheduleTimeout reads it.
     */
    var splashDelayMillis = 25000L
    /**
     * The first navigateNext call flips this flag. Whichever path calls later, the timeout or
     * another caller, returns without starting a second screen.
     */
    val navigated = AtomicBoolean(false)
    /**
     * Guards loadAds, so native ad loading starts at most once per activity instance.
     */
    val consentChecked = AtomicBoolean(false)
    /**
     * Holds the consentFlow coroutine so navigateNext can cancel it once navigation is decided.
     */
    var launchJob: Job? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppUtils.onAttach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComposeUtils.trackEvent(null, "splash_scr")
        ActivityHelper.prepareWindow(this)
        binding = ActivityLoadingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primary)
        AppUtils.initScreen(this, this)
        // App-open ads stay off during the splash. navigateNext turns them back on only when
        // remoteConfig.show is true and the user is not premium.
        AppOpenManager.getInstance().isEnabled = false
        // A launch from a notification carries the boolean extra "notification". When it is true,
        // only an extra analytics event is sent.
        val notificationOpened = intent.getBooleanExtra("notification", false)
        if (notificationOpened) {
            AppComposeUtils.trackEvent(null, "qibla_notification_click")
        }
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        AnimationUtils.loadAnimation(this, R.anim.anim_right_left)
        Glide.with(this).asGif().load(R.drawable.splash_gif).listener(ImageRequestListener())
            .into(binding.splashGif)
        // The name fades in 2 s after creation. This uses its own handler, so the removeCallbacks
        // calls for the timeout do not cancel it.
        Handler(mainLooper).postDelayed({
            binding.name.startAnimation(fadeInAnimation)
        }, 2000L)
        // When online, the timeout is scheduled from inside the callback passed to fetchRemoteFlags. The 25 s
        // countdown starts only when that callback runs.
        if (AppUtils.isNetworkAvailable(this)) {
            fetchRemoteFlags(
                this, Runnable {
                    run {
                        scheduleTimeout()
                    }
                })
        } else {

            // Offline, there is no remote step to wait for: ads are marked allowed, the done
            // button is hidden and the timeout drops to 2 s.
            ConsentState.adsAllowed = true
            binding.actionDone.visibility = View.GONE
            splashDelayMillis = 2000L
            scheduleTimeout()
        }
        // With a background image the window draws behind the system bars, and the status bar
        // colour has zero alpha so the image shows through.
        if (AppUtils.useBackgroundImage()) {
            binding.backgroundImg.visibility = View.VISIBLE
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Fully transparent status bar over the background image
            window.statusBarColor = 0xFFFFFF
        }
        // Runs in lifecycleScope, so the job also ends when the activity is destroyed.
        // navigateNext cancels it earlier.
        launchJob = lifecycleScope.launch {
            consentFlow(this@LoadingActivity)
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onDestroy() {
        // Removes a pending timeout so navigateNext cannot run after the activity is gone.
        timeoutRunnable?.let { handler?.removeCallbacks(it) }
        super.onDestroy()
    }

    fun navigateNext() {
        // Read before the navigated guard. An unset preference counts as true.
        val shouldRequestKeywords = pref.getBoolean("use_low_ctr_layout", true)

        // The atomic getAndSet returns true for every caller after the first, so those callers
        // return here.
        if (navigated.getAndSet(true)) return
        launchJob?.cancel()
        timeoutRunnable?.let { handler?.removeCallbacks(it) }
        // Native loading starts before leaving, so the ad can be ready on the next screen.
        loadAds()
        if (remoteConfig?.show == true) {
            if (!PurchaseState.getInstance().isPremium) {
                AppOpenManager.getInstance().isEnabled = true
            }
        }
        // On first launch the flow always goes to LanguageActivity and ignores any "to" extra.
        if (PrefsManager.getInstance().getBoolean("first_time", true)) {
            val languageActivityIntent = Intent(this, LanguageActivity::class.java)
            startActivity(languageActivityIntent)
            finish()
        } else {
            // Any recognised "to" value is forwarded unchanged to Home, for example to=quran opens
            // Home with to=quran and returns. A null or unknown value falls through to the default
            // route.
            when (intent?.getStringExtra("to")) {
                "salah" -> {
                    val homeIntent = Intent(this, Home::class.java)
                    homeIntent.putExtra("to", "salah")
                    startActivity(homeIntent)
                    finish()
                    return
                }

                "quran" -> {
                    val homeIntent = Intent(this, Home::class.java)
                    homeIntent.putExtra("to", "quran")
                    startActivity(homeIntent)
                    finish()
                    return
                }

                "tasbih" -> {
                    val homeIntent = Intent(this, Home::class.java)
                    homeIntent.putExtra("to", "tasbih")
                    startActivity(homeIntent)
                    finish()
                    return
                }

                "melriFen" -> {
                    val homeIntent = Intent(this, Home::class.java)
                    homeIntent.putExtra("to", "melriFen")
                    startActivity(homeIntent)
                    finish()
                    return
                }

                "compass" -> {
                    val homeIntent = Intent(this, Home::class.java)
                    homeIntent.putExtra("to", "compass")
                    startActivity(homeIntent)
                    finish()
                    return
                }
            }
            // Example: use_low_ctr_layout true (the default) with first_time false opens Home.
            // When the flag is false, StartingPoint opens instead.
            if (shouldRequestKeywords && !PrefsManager.getInstance().getBoolean("first_time", true)) {
                val homeActivityIntent = Intent(this, Home::class.java)
                startActivity(homeActivityIntent)
            } else {
                val startingPointIntent = Intent(this, StartingPoint::class.java)
                startActivity(startingPointIntent)
            }
            finish()
        }
    }

    fun loadAds() {
        val isLowCtr = pref.getBoolean("use_low_ctr_layout", true)
        // A second call returns here, because the flag is already set.
        if (consentChecked.getAndSet(true)) return

        // On first launch the language native loads when ads can be requested and the remote config returns
        // either null or a result with show true. A show value of false disables it.
        if (PrefsManager.getInstance().getBoolean("first_time", true)) {
            if (ActivityHelper.canRequestAds(this@LoadingActivity)) {
                val adsShow = AppComposeUtils.findRemoteConfig("language_native")
                if (adsShow != null) {
                    if (!adsShow.show) {
                        AdsManager.languageNative().setEnabled(false)
                        return
                    }
                }
                AdsManager.languageNative().load(this@LoadingActivity)
            } else {
                // When ads cannot be requested, the language native is disabled rather than left
                // pending.
                AdsManager.languageNative().setEnabled(false)
            }
        } else if (!isLowCtr) {
            AdsManager.startNative().load(this@LoadingActivity)
        }
    }

    /**
     * Each call builds a fresh main-looper handler and posts navigateNext after splashDelayMillis.
     * For example, the offline path posts it 2000 ms later.
     */
    fun scheduleTimeout() {
        handler = Handler(mainLooper)
        timeoutRunnable = Runnable {
            run {

                navigateNext()
            }
        }
        handler?.postDelayed(timeoutRunnable!!, splashDelayMillis)
    }


}
