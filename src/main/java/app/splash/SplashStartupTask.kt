package app.splash

import android.util.Log
import android.view.View
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.ads.state.AdLoadState
import app.billing2.BillingManager
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.GlobalVariables
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

suspend fun SplashFragment.startupTask(viewState: MutableStateFlow<*>) {

    // Wait for billing
    BillingManager.billingState.first { it }

    // The three waits run in order, so remote config is not awaited until billing is ready.
    Log.d("splash_scr", "init app billing")

    // Wait for remote config
    viewState.first { it == true }

    Log.d("splash_scr", "init remote config")

    // Wait for the ads config
    AdManagerProvider.adsConfigState.first { it }

    Log.d("splash_scr", "init app ads config")

    // Reset the slots that need a reload
    adManager.units.forEach { slot ->
        if (slot.ad != null && System.currentTimeMillis() - slot.loadedAt >= 14_400_000L) {
            // Dropping an ad past its four hours and resetting to None lets these slots load
            // again instead of keeping the previous ad.
            slot.ad = null
            adManager.stateFlow.value = AdLoadState.None
        }
    }

    ActivityAdManager.clearAll(
        AdManagerProvider.activityAdManager.value
    )

    // Check if arguments include "to" and decide navigation
    val destination = arguments?.getString("to")
    Log.d(
        SplashFragment.TAG,
        "onViewCreated - destination = $destination"
    )

    // The melriFen destination skips the splash ad and the consent check entirely.
    if (destination == "melriFen") {
        gotoNextScreen()
    } else {
        // Skip the splash ad for subscribers
        // or when ad consent is missing
        if (
            BillingManager.purchases.value.isNotEmpty()
            || GlobalVariables.adConsented == false
        ) {
            // Only an explicit false skips here; a null consent value still goes on to the ad
            // path.
            gotoNextScreen()
        } else {
            // The title shows only when the splash ad path is taken.
            binding().titleView.visibility = View.VISIBLE

            SplashFragment.checkConnectionAndConsent(
                fragment = this@startupTask
            )
        }
    }
}
