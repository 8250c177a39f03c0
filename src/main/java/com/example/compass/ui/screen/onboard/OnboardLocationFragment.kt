/*
 * Shows the location-permission onboarding screen. It wires its two text views and the system back
 * press to listener objects indexed 0, 1 and 2, and fills its compose view from
 * OnboardComposableSingletonsB. The location native ad slot is loaded on each start and destroyed
 * on destroy. App-open ads are disabled on resume and re-enabled on destroy.
 */
package com.example.compass.ui.screen.onboard

import androidx.compose.runtime.currentComposer
import android.content.Context
import android.os.Bundle
import android.view.View
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import backpress.HomeCallback
import app.ui.base.BindingFragment
import app.ui.binding.TwoTextComposeBindingBase
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import app.ads5.AppOpenManager
import util.AppUtils
import app.onboard.OnboardComposableSingletonsB
import app.onboard.OnboardLocationClickListener
import app.compass.analytics.trackEvent

class OnboardLocationFragment : BindingFragment<TwoTextComposeBindingBase>(R.layout.fragment_onboard_location) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent(null, "locate_permission_scr")
        AppUtils.runSafelyOnActivity(requireActivity(), true)
        (binding as TwoTextComposeBindingBase).firstTextView.setOnClickListener(OnboardLocationClickListener(this, 0))
        (binding as TwoTextComposeBindingBase).secondTextView.setOnClickListener(OnboardLocationClickListener(this, 1))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view registers only its own.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            HomeCallback(this, 2)
        )
        val composeView = (binding as TwoTextComposeBindingBase).composeView
        composeView.setContent { OnboardComposableSingletonsB.composable(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        NativeAdGroup.destroy(AdManagerProvider.nativeLocation.value)
        AppOpenManager.getInstance().enabled = true
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enabled = false
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background requests the slot again.
        NativeAdGroup.load(AdManagerProvider.nativeLocation.value, requireActivity())

    }
}
