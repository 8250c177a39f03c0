/*
 * Shows the start screen, whose terms text and start button lead to TermsAndConditions, while
 * preparing ads for the screens that follow. In onCreate it subscribes to a messaging topic and
 * picks a native-ad layout from the low-CTR flag. It also launches two coroutines, secondaryFlow
 * for the native ad and permissionFlow with a permission launcher, and gives each a holder for its
 * own job. It then loads or disables the three onboarding natives based on premium state,
 * ConsentState.adsAllowed and the first-launch flag. On later launches it loads the uni native.
 * onDestroy destroys the start native.
 */
package com.example.compass.activities

import ads.AdsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.compass.analytics.AppComposeUtils
import billing.PurchaseState
import com.bumptech.glide.Glide
import prefs.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.mediationsdk.IronSource
import databinding.ActivityStartingPointBinding
import helpers.ActivityHelper
import app.splash.ImageRequestListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.example.compass.R
import prefs.PrefsManager
import utils.AppUtils
import utils.ConsentState

class StartingPoint : AppCompatActivity() {
    lateinit var binding: ActivityStartingPointBinding
    /**
     * Both animations are loaded in onCreate: the fade for the name text and the right-to-left one
     * for the icon.
     */
    var fadeInAnimation: Animation? = null
    var fadeInlog: Animation? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases the start native that LoadingActivity.loadAds may have loaded for this screen.
        AdsManager.startNative().destroy()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppUtils.onAttach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComposeUtils.trackEvent(null, "terms_conditions_scr")
        ActivityHelper.prepareWindow(this)
        ActivityHelper.setSystemBars(this, true)
        binding = ActivityStartingPointBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The subscription is requested again on every creation of this screen.
        FirebaseMessaging.getInstance()
            .subscribeToTopic("Notification_Qibla_Compass")
        AppUtils.initScreen(this, this)

        fadeInAnimation =
            AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeInlog =
            AnimationUtils.loadAnimation(this, R.anim.anim_right_left)

        // An unset preference counts as true, the same default LoadingActivity uses.
        val lowCtr = pref.getBoolean("use_low_ctr_layout", true)

        // In the low-CTR case the shimmer placeholder is emptied and refilled with the small
        // native layout. It is inflated without a parent and then added.
        if (lowCtr) {
            binding.layoutShimmer.removeAllViews()
            val nativeViewGroup = LayoutInflater.from(this)
                .inflate(R.layout.ads_layout_native_meta_small, null, false)
            binding.layoutShimmer.addView(nativeViewGroup)
        }
        binding.nativeAd.visibility=View.VISIBLE
        // INVISIBLE keeps the ad's space in the layout. The ad is hidden when any one of the three
        // checks fails; otherwise secondaryFlow takes over.
        if( !ActivityHelper.canRequestAds(this) || !AppUtils.isNetworkAvailable(this) || !AdsManager.startNative().canShow()) {
            binding.nativeAd.visibility=View.INVISIBLE
        }else{
            // Holder through which the coroutine reaches its own job
            val nativeAdJob = Ref.ObjectRef<Job>()
            nativeAdJob.element = lifecycleScope.launch {
                secondaryFlow(this@StartingPoint, nativeAdJob, lowCtr)
            }
        }

        binding.prog.visibility = View.GONE
        // Only a first launch reveals privacyLayout. Later launches replace the agree text with
        // the splashtxt string.
        if (PrefsManager.getInstance().getBoolean("first_time", true)) {
            binding.agreeText.visibility = View.VISIBLE
            binding.privacyLayout.visibility = View.VISIBLE
        } else {
            val termsText = resources.getString(R.string.splashtxt)
            binding.agreeText.text = termsText
            binding.agreeText.visibility = View.VISIBLE
        }

        binding.start.visibility = View.VISIBLE
        binding.ramadanIcon.startAnimation(fadeInlog)
        Glide.with(this).asGif().load(R.drawable.splash_gif)
            .listener(ImageRequestListener())
            .into(binding.splashGif)
        // Same 2 s delayed fade of the name as on the loading screen.
        Handler(mainLooper).postDelayed(
            Runnable {
                run {
                    binding.name.startAnimation(fadeInAnimation)
                }
            },
            2000
        )
        // The start button opens TermsAndConditions, while the termsAndConditions view opens
        // PrivacyPolicy.
        binding.start.setOnClickListener {
            startActivity(Intent(this@StartingPoint, TermsAndConditions::class.java))
        }
        binding.termsAndConditions.setOnClickListener {
            startActivity(Intent(this@StartingPoint, PrivacyPolicy::class.java))
        }
        // The result callback is empty. The launcher is registered here in onCreate, because the
        // activity result API requires registration before the activity starts, and it is handed
        // to permissionFlow.
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            }
        val permissionJob = Ref.ObjectRef<Job>()
        permissionJob.element = lifecycleScope.launch {
                permissionFlow(this@StartingPoint, requestPermissionLauncher, permissionJob)

        }
        // Premium users, or users whose ads are not allowed, get all three onboarding natives
        // disabled. When ads are allowed on a first launch, the natives load unless the remote
        // config returns show false. When ads are allowed after the first launch, they are left
        // untouched.
        if (!PurchaseState.getInstance().isPremium) {
            ConsentState.adsAllowed.let {
                if (it) {
                    if (PrefsManager.getInstance().getBoolean("first_time", true)) {
                        val adsShow = AppComposeUtils.findRemoteConfig("onboarding_native")
                        if (adsShow != null && !adsShow.show) {
                            AdsManager.onboardingNative1().setEnabled(false)
                            AdsManager.onboardingNative2().setEnabled(false)
                            AdsManager.onboardingNative3().setEnabled(false)
                        } else {
                            AdsManager.onboardingNative1().load(this)
                            AdsManager.onboardingNative2().load(this)
                            AdsManager.onboardingNative3().load(this)
                        }
                    }
                } else {
                    AdsManager.onboardingNative1().setEnabled(false)
                    AdsManager.onboardingNative2().setEnabled(false)
                    AdsManager.onboardingNative3().setEnabled(false)
                }
            }
        } else {
            AdsManager.onboardingNative1().setEnabled(false)
            AdsManager.onboardingNative2().setEnabled(false)
            AdsManager.onboardingNative3().setEnabled(false)
        }
        // After the first launch the onboarding natives are skipped, and the uni native is loaded
        // instead.
        if (!PrefsManager.getInstance().getBoolean("first_time", true)) {
            val uniNative = AdsManager.uniNativeAd.value
            uniNative.load(this)
        }
    }

    /**
     * The ad SDK is told about pause and resume so it follows this activity's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
