/*
 * Terms-of-service onboarding screen. When the view is created it logs the screen, sets the title
 * and body text according to the stored "first_time" flag, starts an animation and a GIF, and
 * posts a delayed runnable. A remote-config delay can keep the link text hidden while a dots
 * coroutine runs, until a reveal coroutine shows it. Remote config also chooses which consent
 * dialog showConsentDialog opens, and goNext moves on to the location step. App-open ads are off
 * while the screen is resumed, and native ads load at the end of view setup.
 */
package com.example.compass.ui.screen.onboard

import androidx.compose.runtime.currentComposer
import app.ads.load.NativeAdGroup
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import app.ads5.AppOpenManager
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingFragment
import app.ui.binding.LottieItemBaseBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import util.DbUtil
import app.onboard.DelayedRevealCoroutine
import app.onboard.LoadingDotsCoroutine
import app.onboard.OnboardComposableSingletonsE
import app.onboard.ResourceReadyListener
import app.onboard.TosClickListener
import prefs.AppPreferences
import app.remoteconfig.ConfigFlows
import app.ads.DispatchRunnable
import util.AppUtils

class OnboardTOSFragment :
    BindingFragment<LottieItemBaseBinding>(R.layout.fragment_onboard_tos) {
    /**
     * Both animations are null until onViewCreated loads them, so code that reads them earlier
     * sees null.
     */
    var enterAnimation: Animation? = null
    var exitAnimation: Animation? = null



    /**
     * The config flag picks between the privacy-policy dialog and the terms dialog. Each is opened
     * through the same navigation helper.
     */
    fun showConsentDialog() {
        if (ConfigFlows.current().usePrivacyPolicyDialog) {
            DbUtil.navigateSafely(this, ActionOnlyNavDirections(R.id.onboardPrivacyPolicyDialogFragment))
        } else {
            DbUtil.navigateSafely(this, ActionOnlyNavDirections(R.id.onboardTOSDialogFragment))
        }
    }


    /** Terms accepted: on to the location step. */
    fun goNext() {
        DbUtil.navigateSafely(this, ActionOnlyNavDirections(R.id.action_global_onboardLocationFragment))
    }

    /**
     * Only delegates to goNext, so it also leads to the location step.
     */
    fun openMainActivity() {
        goNext()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onDestroy() {
        super.onDestroy()

        AppOpenManager.getInstance().enabled = true
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enabled = false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        trackEvent(null, "terms_conditions_scr")
        AppUtils.runSafelyOnActivity(requireActivity(), true)
        enterAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.det)
        exitAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.det3)
        (binding as LottieItemBaseBinding).linksLayout.visibility = View.GONE
        // "first_time" defaults to true when it is missing, so a fresh install shows both the
        // title and the body. Otherwise the title is replaced with the welcome label and the
        // body's visibility is left as the layout sets it.
        if (AppPreferences.getInstance().getBoolean(
                "first_time",
                true
            )
        ) {
            (binding as LottieItemBaseBinding).titleText.visibility = View.VISIBLE
            (binding as LottieItemBaseBinding).bodyText.visibility = View.VISIBLE
        } else {
            (binding as LottieItemBaseBinding).titleText.text = resources.getString(R.string.lbl_title_welcome)
            (binding as LottieItemBaseBinding).titleText.visibility = View.VISIBLE
        }
        (binding as LottieItemBaseBinding).linkText.visibility = View.VISIBLE
        (binding as LottieItemBaseBinding).animationView.startAnimation(exitAnimation)
        // The load is tied to this fragment through Glide.with(this). The GIF goes into topImage
        // and the listener receives the load callbacks.
        Glide.with(this).asGif()
            .load(R.drawable.mosq)
            .listener(ResourceReadyListener())
            .into((binding as LottieItemBaseBinding).topImage)

        // The runnable is posted to the main looper and runs about 2000 ms after view creation.
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(this,27),
            2000
        )


        // With a delay above zero, termsText shows at once and linkText is INVISIBLE, which keeps
        // its layout space until the reveal. With a delay of 0 or less, linkText is visible right
        // away and termsText is INVISIBLE.
        val revealDelay = ConfigFlows.current().tosButtonDelay
        if (revealDelay > 0) {
            (binding as LottieItemBaseBinding).termsText.visibility = View.VISIBLE
            (binding as LottieItemBaseBinding).linkText.visibility = View.INVISIBLE

            // Both coroutines run on the fragment's lifecycleScope, so destroying the fragment
            // cancels them. The dots job is handed to the reveal coroutine together with the
            // delay.
            val dotsJob = lifecycleScope.launch(block = LoadingDotsCoroutine(this))
            lifecycleScope.launch(block = DelayedRevealCoroutine(revealDelay, dotsJob, this))
        } else {
            (binding as LottieItemBaseBinding).termsText.visibility = View.INVISIBLE
            (binding as LottieItemBaseBinding).linkText.visibility = View.VISIBLE
        }


        val primaryFlag = ConfigFlows.current().tosPrimaryFlag
        val secondaryFlag = ConfigFlows.current().tosSecondaryFlag
        (binding as LottieItemBaseBinding).composeView.setContent { OnboardComposableSingletonsE.composable(currentComposer, 0) }


        (binding as LottieItemBaseBinding).linkText.setOnClickListener(TosClickListener(this, 0))
        (binding as LottieItemBaseBinding).privacyText.setOnClickListener(TosClickListener(this, 1))




        // Native ads load with the activity as context, after all views are set up.
        val adGroup = AdManagerProvider.nativeAdGroup()
        val activity: FragmentActivity = requireActivity()
        NativeAdGroup.loadAds(adGroup, activity)
    }
}
