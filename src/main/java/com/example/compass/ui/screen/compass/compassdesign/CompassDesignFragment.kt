/*
 * Shows the compass design picker inside the compass navigation graph. The composable renders the
 * design held by a CompassViewModel shared across that graph, and a pick is written back through
 * selectDesign. Closing pops this screen, and view creation logs the screen and hides the bottom
 * bar.
 */
package com.example.compass.ui.screen.compass.compassdesign

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ads.load.ActivityAdManager
import analytics.AnalyticsHelper as AnalyticsUtils
import com.example.compass.R
import app.ui.base.LegacyComposeFragment as CompassDesignFragmentBase
import designui.CompassDesignScreen
import app.compass.handlers.CompassViewModel
import app.compass.handlers.selectDesign
import fragmentui.setBottomBarVisible
import navhelper.closeScreen

class CompassDesignFragment : CompassDesignFragmentBase() {

    /**
     * Scoped to compass_nav_graph rather than to this fragment, so the view model and its chosen
     * design outlive this screen while the graph stays on the back stack.
     */
    private val viewModel: CompassViewModel by hiltNavGraphViewModels(R.id.compass_nav_graph)

    @Composable
    override fun composeContent() {
        CompassDesignScreen(
            viewModel.design.collectAsState().value,
            { closeScreen(this) },
            { design -> viewModel.selectDesign(design) }
        )
    }

    override fun onStart() {
        super.onStart()
        ActivityAdManager.get().onActivityStart(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.logScreen(null, "compass_design_scr")
        setBottomBarVisible(this, false)
    }
}
