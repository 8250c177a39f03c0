/*
 * Shows the exclusive store offer and decides in onViewCreated whether it may stay open. While it
 * is shown, app-open ads are blocked. It closes at once when the user already has premium (after a
 * toast), when isEidAlAdhaEnded reports true, when the remote eidOfferEnabled flag is off, or when
 * no product details are loaded. Its buttons restore or launch a purchase through BillingManager
 * against the host activity, and onDestroy lifts the ad block only when there is no active
 * purchase.
 */
package com.example.compass.ui.screen.iap.exclusivestore

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import analytics.AnalyticsHelper as AnalyticsUtils
import app.ads5.AppOpenManager
import app.billing2.BillingManager
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.isEidAlAdhaEnded
import navhelper.closeScreen
import app.remoteconfig.ConfigFlows
import storebase.ExclusiveStoreBase
import storeui.StoreContent

class ExclusiveStoreFragment : ExclusiveStoreBase() {

    @Composable
    override fun composeContent() {

        StoreContent(
            { closeScreen(this) },
            { BillingManager.restorePurchases(requireActivity()) },
            { BillingManager.launchPurchase(requireActivity()) },
            { closeScreen(this) }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (BillingManager.hasActivePurchases().not()) {
            AppOpenManager.getInstance().canShowAd = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.logScreen(null, "exclusive_store_scr")
        AppOpenManager.getInstance().canShowAd = false
        if (BillingManager.premiumFlow.value) {

            Toast.makeText(requireContext(), R.string.msg_ramzan_prompt, Toast.LENGTH_SHORT).show()
            closeScreen(this)
            return
        }

        // Each earlier check returns after closing, so a later check cannot close the screen a
        // second time.
        if (isEidAlAdhaEnded() || ConfigFlows.get().eidOfferEnabled.not()) {
            closeScreen(this)
            return
        }

        if (BillingManager.productDetails.value.isEmpty()) {
            closeScreen(this)
        }
    }
}
