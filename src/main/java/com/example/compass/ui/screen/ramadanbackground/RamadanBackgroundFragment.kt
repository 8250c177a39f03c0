/*
 * Shows a Ramadan wish card screen, taking the wish from the "wish" argument or from the current
 * day. System back and the on-screen back button both run showInterstitialBack, which reads the
 * shared back counter and a remote config value to choose between an interstitial path and
 * finishing the activity. Purchase state is read again on each resume, and an interstitial is
 * requested on every start.
 */
package com.example.compass.ui.screen.ramadanbackground

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compass.analytics.AppComposeUtils
import app.ui.base.LegacyComposeFragment
import app.billing2.BillingManager
import com.example.compass.models.RamadanWish
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.tryWithoutCatch
import app.remoteconfig.ConfigFlows
import java.time.LocalDate
import ads.AdManagerProvider
import screens.popBackStack
import app.core3.AdState
import ui.ScreenScaffold
import widgets.BackHandlerCompat

class RamadanBackgroundFragment : LegacyComposeFragment() {
    /**
     * Read as bannerVisible. It is set from the purchase check at construction and refreshed in
     * onResume, so a purchase made elsewhere shows up on return.
     */
    val enabledState = mutableStateOf(BillingManager.hasActivePurchases())

    @Composable
    override fun composeContent() {
        // Remembered, so the background is read once when the content first composes. The fallback
        // wish cycles through the RamadanWish entries by epoch day: with 5 entries and epoch day
        // 19802, 19802 % 5 = 2 picks the third entry.
        val background = remember { mutableStateOf(AdState.getRamadanBackground()) }
        // Without a "wish" argument, the wish is picked by the current day
        val wish = RamadanWish.valueOfOrDefault(
            arguments?.getString("wish"),
            RamadanWish.entries[(LocalDate.now().toEpochDay() % RamadanWish.entries.size).toInt()]
        )

        BackHandlerCompat {
            showInterstitialBack()
        }

        ScreenScaffold(null, null, null) {
            RamadanBackgroundScreenContent(wish = wish,
                onBackClick = {
                    showInterstitialBack()
                },
                bannerVisible = enabledState.value,
                nativeVariant = background.value)
        }
    }

    fun showInterstitialBack() {
        // The ad branch runs only when backCounter is a multiple of bCounter. With bCounter 3,
        // counters 0, 3 and 6 take it, while a counter of 4 becomes 5 and the activity is
        // finished.
        if (AdManagerProvider.backCounter % ConfigFlows.getInstance().bCounter == 0) {
            // Pops the stack directly when no back interstitial is available or back interstitials
            // are turned off globally.
            if (!AdManagerProvider.getBackInterAds()
                    .isAvailable() || GlobalVariables.disableInterBack
            ) {
                Log.d("inter_back", "skip inter_back")
                popBackStack()
                return
            }
            // All three callbacks pop the back stack, so every outcome of showAd leaves this
            // screen.
            AdManagerProvider.getBackInterAds().showAd(
                requireActivity(), {
                    popBackStack()
                }, {
                    popBackStack()
                }) {
                popBackStack()
            }
        } else {
            AdManagerProvider.backCounter = AdManagerProvider.backCounter + 1
            tryWithoutCatch {
                requireActivity().finish()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onResume() {
        super.onResume()
        enabledState.value = BillingManager.hasActivePurchases()
    }

    override fun onStart() {
        super.onStart()
        // Uses the splash interstitial when it is ready and the home interstitial otherwise.
        if (AdManagerProvider.getSplashInterAds().isReady()) {
            AdManagerProvider.getSplashInterAds().show(requireActivity())
        } else {
            AdManagerProvider.getNewHomeInterAds().show(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.trackEvent(null, "design_card_scr")
    }
}
