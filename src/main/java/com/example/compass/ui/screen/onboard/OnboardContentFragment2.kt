/*
 * Shows the second onboarding page and preloads native ad slots 1, 4 and 5, chosen by its
 * pageIndex and by which of slots 4 and 5 are already loaded. Loads use the application instance
 * as context rather than the activity. showDialog moves to the global dialog destination while
 * clearing the back stack up to and including the home destination. App-open ads stay disabled
 * from resume until destroy, and slots 1, 4 and 5 are destroyed then.
 */
package com.example.compass.ui.screen.onboard

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.DispatchAction
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import app.ui.base.LegacyComposeFragment
import app.learning.ui.CallbackFunction
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import app.ads5.AppOpenManager
import util.AppUtils
import util.DbUtil
import app.onboard.OnboardSecondContent

class OnboardContentFragment2 : LegacyComposeFragment() {
    /**
     * This is -1 until assigned; a value that no when branch matches loads nothing in onResume.
     */
    var pageIndex = -1

    @Composable
    override fun composeContent() {
        OnboardSecondContent(
            onNextClick = CallbackFunction(this, 15),
            onSkipClick = DispatchAction(this, 10)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.runSafelyOnActivity(requireActivity(), true)
        Log.d(tag, "onViewCreated - OnboardContentFragment2")
    }

    /**
     * Before the dialog opens, homeFragment and every entry above it are removed from the back
     * stack when homeFragment is on it.
     */
    fun showDialog() {
        NavHostFragment.findNavController(this).navigate(
            ActionOnlyNavDirections(R.id.globalDialogFragment),
            NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, true)
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enabled = false
        // The load state of slots 4 and 5 is sampled once per resume and picks one of four
        // branches.
        val native4Enabled = AdManagerProvider.nativeOnboard4().isLoaded()
        val native5Enabled = AdManagerProvider.nativeOnboard5().isLoaded()

        // Both slots loaded: pages 0 and 1 load only slot 1, and pages 2 and 3 load nothing.
        if (native4Enabled && native5Enabled) {
            when (pageIndex) {
                0 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                }

                1 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                }
            }
        } else if (native4Enabled && !native5Enabled) {
            // Only slot 4 loaded: page 0 loads slot 1, pages 1 and 2 load the missing slot 5, and
            // page 3 loads nothing.
            when (pageIndex) {
                0 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                }

                1 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard5(), CompassApplication.instance)
                }

                2 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard5(), CompassApplication.instance)
                }
            }
        } else if (!native4Enabled && native5Enabled) {
            // Only slot 5 loaded: pages 0 and 1 load slots 1 and 4, and later pages load nothing.
            when (pageIndex) {
                0 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard4(), CompassApplication.instance)
                }

                1 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard4(), CompassApplication.instance)
                }
            }
        } else {
            // Neither slot loaded: pages 0 and 1 load slots 1 and 4, and pages 2 and 3 load slot
            // 5. For example, pageIndex 3 with nothing loaded loads only slot 5.
            when (pageIndex) {
                0 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard4(), CompassApplication.instance)
                }

                1 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard1(), CompassApplication.instance)
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard4(), CompassApplication.instance)
                }

                2 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard5(), CompassApplication.instance)
                }

                3 -> {
                    NativeAdGroup.load(AdManagerProvider.nativeOnboard5(), CompassApplication.instance)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard1())
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard4())
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard5())
        AppOpenManager.getInstance().enabled = true
    }
}
