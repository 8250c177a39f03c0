/*
 * Hosts the screen listing the names with audio playback, driven by a PlayerViewModel scoped to
 * this fragment. The compose content reads the player's isPlaying state and mirrors it onto the
 * window's keep-screen-on flag, while onStart and onStop turn progress updates on and off in
 * pairs. Leaving goes through goBack, which first shows a loaded interstitial unless
 * GlobalVariables.disableInterBack is set. It pops the back stack either directly or from the
 * interstitial's refresh callback.
 */
package com.example.compass.ui.screen.namesofallah

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels

import ads.AdManagerProvider
import app.ui.base.LegacyComposeFragment

import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.tryWithoutCatch
import composables.BackPressHandler
import util.DbUtil
import app.names.audio.NamesAudioAction
import app.names.audio.NamesFragmentAction
import app.names.audio.PlayerViewModel
import namescreen.NamesOfAllahScreen
import app.compass.analytics.AppComposeUtils

class NamesOfAllahFragment : LegacyComposeFragment() {
    val viewModel: PlayerViewModel by viewModels()

    @Composable
    override fun composeContent() {
        BackPressHandler(
            onBack = NamesFragmentAction(this, 0)
        )
        val isPlaying = viewModel.uiState.isPlaying.value
        // Keep the screen awake while audio is playing
        LaunchedEffect(isPlaying) {
            val window = activity?.window
            if (isPlaying) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        NamesOfAllahScreen(
            goBack = NamesFragmentAction(this, 1),
            setShowAllCapsHelper = NamesFragmentAction(this, 2),
            playerViewModel = viewModel.uiState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManagerProvider.interstitial().load(requireContext())
        AppComposeUtils.trackEvent(null, "names_scr")
    }

    fun goBack() {
        Log.d("inter_back", "disableInterBack = " + GlobalVariables.disableInterBack)
        // The ad is shown only when both conditions hold; with no interstitial loaded or with the
        // flag set, the screen is popped at once.
        if (AdManagerProvider.interstitial().isAvailable() && !GlobalVariables.disableInterBack) {
            AdManagerProvider.interstitial().show(
                requireActivity(),
                NamesFragmentAction(this, 3),
                { refresh() },
                { }
            )
        } else {
            Log.d("inter_back", "skip inter_back")
            DbUtil.popBack(this)
        }
    }

    /** After the interstitial: leave the screen. */
    fun refresh() {
        DbUtil.popBack(this)
    }

    /**
     * Clears the keep-screen-on flag even if audio was still playing, because the LaunchedEffect
     * no longer runs once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getActivity())?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        // This is paired with stopProgressUpdates in onStop, so updates run only while the
        // fragment is started.
        viewModel.startProgressUpdates()
        AdManagerProvider.activityAdManager().load(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopProgressUpdates()
        tryWithoutCatch { NamesAudioAction(viewModel.uiState, 0)() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }
}
