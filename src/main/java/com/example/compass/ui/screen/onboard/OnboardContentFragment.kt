/*
 * Shows one onboarding page and preloads native ad slots for it and its neighbours. pageIndex, set
 * from outside, picks which of the four onboarding native slots are loaded on each resume. All
 * four slots are destroyed when the fragment is destroyed. App-open ads are disabled on resume and
 * re-enabled on destroy.
 */
package com.example.compass.ui.screen.onboard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.callbacks.DispatchAction
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import app.ui.base.LegacyComposeFragment
import app.learning.ui.CallbackFunction
import com.example.compass.utility.App_Utilities
import app.ads5.AppOpenManager
import util.AppUtils
import app.onboard.OnboardContent
import app.compass.analytics.trackEvent

class OnboardContentFragment : LegacyComposeFragment() {
    /**
     * This is -1 until assigned; with -1 or any value above 3, onResume loads no native ads.
     */
    var pageIndex = -1

    @Composable
    override fun composeContent() {
        OnboardContent(
            onNextClick = CallbackFunction(this, 14),
            onSkip = DispatchAction(this, 9)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent(null, "onboarding_scr")
        AppUtils.runSafelyOnActivity(requireActivity(), true)
    }
    override fun onResume() {
        super.onResume()
        // App-open ads are turned off on every resume but turned back on only in onDestroy, so
        // they stay off while the fragment is merely paused.
        AppOpenManager.getInstance().enabled = false

        // By page: 0 loads slots 1 and 2; 1 loads slots 1 to 3; 2 loads slots 2, 4 and 3; and 3
        // loads slots 4 and 3. For example, pageIndex 2 does not load slot 1.
        if(pageIndex == 0){
            NativeAdGroup.load(AdManagerProvider.nativeOnboard1(),requireActivity())
            NativeAdGroup.load(AdManagerProvider.nativeOnboard2(),requireActivity())
        }
        else if(pageIndex == 1){
            NativeAdGroup.load(AdManagerProvider.nativeOnboard1(),requireActivity())
            NativeAdGroup.load(AdManagerProvider.nativeOnboard2(),requireActivity())
            NativeAdGroup.load(AdManagerProvider.nativeOnboard3(),requireActivity())
        }
        else if(pageIndex == 2){
            NativeAdGroup.load(AdManagerProvider.nativeOnboard2(),requireActivity())
            NativeAdGroup.load(AdManagerProvider.nativeOnboard4(),requireActivity())
            NativeAdGroup.load(AdManagerProvider.nativeOnboard3(),requireActivity())
        }
        else if(pageIndex == 3){
            NativeAdGroup.load(AdManagerProvider.nativeOnboard4(),requireActivity())
            NativeAdGroup.load(AdManagerProvider.nativeOnboard3(),requireActivity())
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Destroys every slot this class can load, whichever page was shown.
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard1())
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard2())
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard3())
        NativeAdGroup.destroy(AdManagerProvider.nativeOnboard4())
        AppOpenManager.getInstance().enabled = true
    }
}
