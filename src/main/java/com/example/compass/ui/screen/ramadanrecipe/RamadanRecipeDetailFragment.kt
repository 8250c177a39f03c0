/*
 * Shows the detail screen for one Ramadan recipe, picked from the "recipe" argument in onAttach.
 * Share taps are logged, back pops the stack, and an interstitial is requested on every start.
 */
package com.example.compass.ui.screen.ramadanrecipe

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.compass.analytics.AppComposeUtils
import app.ui.base.LegacyComposeFragment
import com.example.compass.models.RamadanRecipe
import ads.AdManagerProvider
import screens.popBackStack
import screens.ramadanRecipeDetailScreen

class RamadanRecipeDetailFragment : LegacyComposeFragment() {
    /**
     * This default is replaced in onAttach, before the content composes, with the recipe named by
     * the argument.
     */
    var recipe = RamadanRecipe.RamadanRecipe1

    @Composable
    override fun composeContent() {
        // Share taps only log an analytics event. Back pops the stack directly, without the
        // back-counter ad logic.
        ramadanRecipeDetailScreen(
            recipe,
            onShareRequest = {
                AppComposeUtils.trackEvent(null, "ramadan_recipe_detail_share_button_click")
            },
            onBackRequest = {
                popBackStack()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        recipe = RamadanRecipe.valueOfOrDefault(arguments?.getString("recipe"))
    }

    override fun onStart() {
        super.onStart()
        // Uses the recipe interstitial when it is ready and the home interstitial otherwise.
        if (AdManagerProvider.getRecipeInter().isReady()) {
            AdManagerProvider.getRecipeInter().show(requireActivity())
        } else {
            AdManagerProvider.getNewHomeInterAds().show(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.trackEvent(null, "ramadan_recipe_detail_scr")
    }
}
