/*
 * Shows the list of all Ramadan wishes over a background variant that is read again on each
 * resume. Wish taps are logged and back pops the stack. Each start requests the home interstitial
 * and loads the native ads for this screen.
 */
package com.example.compass.ui.screen.ramadanwishes

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.compass.analytics.AppComposeUtils
import app.ui.base.LegacyComposeFragment
import com.example.compass.utility.App_Utilities
import ads.AdManagerProvider
import screens.popBackStack
import app.core3.AdState
import widgets.AllWishesScreen

class RamadanWishesFragment : LegacyComposeFragment() {

    /**
     * Held as Compose state, so the screen recomposes when onResume assigns a new background.
     */
    val background = mutableStateOf(AdState.getRamadanBackground())

    @Composable
    override fun composeContent() {
        // The callbacks are positional: the first logs a wish tap, the second does nothing and the
        // third pops the back stack.
        AllWishesScreen(
            background.value,
            {
                AppComposeUtils.trackEvent(null, "wish_item_click")
            },
            { },
            {
                popBackStack()
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onResume() {
        super.onResume()
        background.value = AdState.getRamadanBackground()
    }

    override fun onStart() {
        super.onStart()
        AdManagerProvider.getNewHomeInterAds().show(requireActivity())
        AdManagerProvider.getAllWishesNative().loadAds(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.trackEvent(null, "all_wishes_scr")
    }
}
