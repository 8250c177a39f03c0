/*
 * Shows the purchase screen and keeps app-open ads switched off while it is up. On view creation
 * it logs a screen event, disables AppOpenManager and pops straight back if BillingManager already
 * reports an active purchase. On destroy it re-enables app-open ads only for users who still have
 * none, so a purchase made here leaves them off.
 */
package com.example.compass.ui.screen.iap.store

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.billing2.BillingManager
import com.example.compass.utility.App_Utilities
import composables.StoreScreen
import app.ads5.AppOpenManager
import util.DbUtil
import store.StoreAction
import store.StoreFragmentBase
import store.StoreResultAction
import app.compass.analytics.AppComposeUtils

class StoreFragment: StoreFragmentBase(){
    @Composable
    override fun composeContent() {
        StoreScreen(
            onClickBack = StoreAction(this, 0),
            onPurchaseHandle = StoreAction(this, 1),
            onDisplayError = StoreResultAction(this, 0)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.trackEvent(null, "store_scr")
        AppOpenManager.getInstance().enabled = false
        // The check runs after the screen is set up, so a user who already has a purchase leaves
        // at once.
        if(BillingManager.hasActivePurchases()){
           DbUtil.popBack(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if(!BillingManager.hasActivePurchases()){
            AppOpenManager.getInstance().enabled = true
        }
    }
}
