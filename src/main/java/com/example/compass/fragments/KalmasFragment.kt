/*
 * Shows the kalmas screen as two Compose views, a header slot and the kalma content, and sets up
 * the kalma audio player. The player is initialised in onViewCreated but released in onDestroy,
 * tying its release to the fragment rather than to its view. Back press and the content's back
 * callback both route through navigateBack, which may show an interstitial before popping.
 */
package com.example.compass.fragments

import androidx.activity.addCallback
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.base.BindingFragment
import com.example.compass.R
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.KalmaAudioPlayerUtil
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.DualComposeBindingBase
import ui.KalmaContent
import ui.KalmasHeaderSlot
import util.DbUtil

class KalmasFragment : BindingFragment<DualComposeBindingBase>(R.layout.fragment_kalmas) {

    override fun onStart() {
        super.onStart()
        AdManagerProvider.activityAdManager().showAdIfAvailable(requireContext())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.logEvent(null, "kalmas_scr")

        Log.d("ExoLifeCheck", "onViewCreated: onVewCreated")
        KalmaAudioPlayerUtil.initPlayer(requireContext())

        AdManagerProvider.adLoader().loadAd(requireContext())
        binding.firstComposeView.setContent(KalmasHeaderSlot.headerSlot)

        binding.secondComposeView.setContent {
            KalmaContent {
                navigateBack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

    }

    fun navigateBack() {

        // Both of the first two callbacks pop back, so the screen closes whichever one showAd
        // calls; with ads off or disableInterBack set, it pops at once without an ad.
        if (AdManagerProvider.adLoader().isAdEnabled() && !GlobalVariables.disableInterBack) {
            AdManagerProvider.adLoader().showAd(
                requireActivity(),
                { DbUtil.popBack(this) },
                { DbUtil.popBack(this) },
                { }
            )
        }
        else {
            Log.d("inter_back", "skip inter_back")
            DbUtil.popBack(this)


        }


    }

    override fun onPause() {
        super.onPause()
        // IronSource pause and resume follow this fragment's own lifecycle callbacks.
        IronSource.onPause(requireActivity())

    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(requireActivity())

    }

    override fun onDestroy() {
        super.onDestroy()


        Log.d("ExoLifeCheck", "onViewCreated: onDestroy")
        KalmaAudioPlayerUtil.release()

    }
}
