/*
 * Hosts the check-in screen as a Compose fragment whose content comes from a view model shared at
 * activity scope. composeContent collects the view model's UI state and passes it to CheckInScreen
 * with callbacks that forward to dismissDialog, loadData and refresh. The lifecycle hooks apply
 * the app language on attach, show the primary ad on start and log a screen event once the view
 * exists.
 */
package com.example.compass.ui.screen.checkin

import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import checkin.CheckInViewModel
import app.ui.base.LegacyComposeFragment
import checkin.CheckInScreen
import com.example.compass.utility.App_Utilities

class CheckInFragment : LegacyComposeFragment() {
    val viewModel: CheckInViewModel by activityViewModels()

    @Composable
    override fun composeContent() {
        // collectAsState recomposes this function on every new uiState value, so CheckInScreen
        // renders the latest state.
        val state = viewModel.uiState.collectAsState()
        CheckInScreen(
            state.value,
            { isLoading -> viewModel.dismissDialog(isLoading) },
            { viewModel.loadData() },
            { viewModel.refresh() }
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onStart() {
        super.onStart()
        AdManagerProvider.primary().showAd(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.trackEvent(null, "checkin_scr")
    }
}
