/*
 * Shows the Ramadan recipe grid and logs taps on its items. System back and the on-screen back
 * button both go through showInterstitialBack. When the shared back counter is a multiple of
 * bCounter, that method pops the stack, either directly or through a back interstitial. Otherwise
 * it increments the counter and finishes the activity. An interstitial is requested on every
 * start.
 */
package com.example.compass.ui.screen.ramadanrecipe

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import app.compass.analytics.AppComposeUtils
import app.ui.base.LegacyComposeFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.tryWithoutCatch
import app.remoteconfig.ConfigFlows
import ads.AdManagerProvider
import recipes.RamadanRecipeFragmentScreen
import screens.popBackStack
import widgets.BackHandlerCompat

class RamadanRecipeFragment : LegacyComposeFragment() {
    @Composable
    override fun composeContent() {
        BackHandlerCompat {
            showInterstitialBack()
        }

        RamadanRecipeFragmentScreen(
            onBackClick = {
                showInterstitialBack()
            },
            onRecipeRequest = {
                AppComposeUtils.trackEvent(null, "ramadan_recipe_grid_item_click")
            }
        )
    }

    fun showInterstitialBack() {
        // With bCounter 2, counters 0 and 2 take the ad branch, while a counter of 1 becomes 2 and
        // the activity is finished.
        if (AdManagerProvider.backCounter % ConfigFlows.getInstance().bCounter == 0) {
            if (!AdManagerProvider.getBackInterAds()
                    .isAvailable() || GlobalVariables.disableInterBack
            ) {
                Log.d("inter_back", "skip inter_back")
                popBackStack()
            } else {
                // The first callback is empty and only the trailing callback pops the stack, so
                // whether the screen closes depends on which outcome showAd reports.
                AdManagerProvider.getBackInterAds().showAd(
                    requireActivity(), { }) {
                    popBackStack()
                }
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

    override fun onStart() {
        super.onStart()
        // Tries the recipe interstitial first and falls back to the home interstitial.
        if (AdManagerProvider.getRecipeInter().isReady()) {
            AdManagerProvider.getRecipeInter().show(requireActivity())
        } else {
            AdManagerProvider.getNewHomeInterAds().show(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.trackEvent(null, "ramadan_recipe_scr")
    }
}
