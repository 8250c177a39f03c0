/*
 * Shows a horizontal list of ayat parsed from the bundled ayat_json.json asset, with previous,
 * next and recenter buttons, a Compose header and ad handling. onViewCreated hands ayatList to the
 * adapter, and the view model's LiveData later refills that same list. The current position lives
 * in the companion field lastAyatIndex, which the adapter's callback and the arrow buttons both
 * write. Back press, the imageA button and the header's callback all go through navigateBack,
 * which stops and releases the recitation player before popping, possibly after an interstitial
 * ad.
 */
package com.example.compass.fragments

import androidx.compose.runtime.currentComposer
import androidx.activity.addCallback
import app.adapters.DuaAyatNearbyAdapter
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BindingFragment
import com.example.compass.R
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.RecitationHandler
import com.ironsource.mediationsdk.IronSource
import content.AyatAndDuaViewModel
import app.ui.binding.DetailBindingBase
import app.core3.ReciterPlayer
import app.ui.AyatFragmentArgs
import app.ui.ComposableSlots
import app.ui.ToolbarSlot
import util.DbUtil
import app.ayat.MainSectionUI
import com.example.compass.models.AyatModel

class AyatFragment :
    BindingFragment<DetailBindingBase>(R.layout.fragment_ayat) {
    private val viewModel: AyatAndDuaViewModel by viewModels()

    var ayatList = ArrayList<AyatModel>()
    private val navArgs: AyatFragmentArgs by navArgs()

    /** The navigation arguments, read lazily (hasAyatSelected decides whether the chosen ayat is shown). */
    val sharedViewModel = navArgs<AyatFragmentArgs>()

    var ayatAdapter: DuaAyatNearbyAdapter? = null
    var audioHandler: ReciterPlayer? = null

    override fun onStart() {
        super.onStart()
        AdManagerProvider.activityAdManager().showAdIfAvailable(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppComposeUtils.logEvent(null, "ayat_scr")

        Log.d("AudioDebug", "onViewCreated.")

        // Stored so navigateBack can stop and release this player on exit.
        audioHandler = ReciterPlayer.getInstance(requireContext())

        RecitationHandler.getRecitersInfo()

        AdManagerProvider.adLoader().loadAd(requireActivity())
        binding.composeO.setContent {
            MainSectionUI(requireContext(), navArgs.fragment) {
                navigateBack()
            }
        }
        binding.recyclerX.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        this.ayatAdapter = DuaAyatNearbyAdapter(
            requireContext(),
            ayatList
        ) { position ->
            lastAyatIndex = position
        }
        binding.recyclerX.adapter = this.ayatAdapter
        viewModel.loadAyat(requireContext().assets.open("ayat_json.json"))
        viewModel.ayatsLiveData?.observe(viewLifecycleOwner) { ayats ->
            ayatList.clear()
            ayatList.addAll(ayats)
            ayatAdapter?.notifyDataSetChanged()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        binding.imageA.setOnClickListener {
            navigateBack()
        }
        binding.imageP.setOnClickListener {
            // Example: at index 3 a tap moves to 2; at 0 nothing happens, so the index never goes
            // negative.
            if (lastAyatIndex > 0) {
                lastAyatIndex--
                binding.recyclerX.smoothScrollToPosition(lastAyatIndex)
            }
        }
        binding.imageT.setOnClickListener {
            // Scrolls back to the remembered ayat without changing the index.
            binding.recyclerX.smoothScrollToPosition(lastAyatIndex)
        }
        binding.imageV.setOnClickListener {
            // With 10 ayat the index stops at 9; with an empty list the check 0 < -1 fails and
            // nothing moves.
            if (lastAyatIndex < ayatList.size - 1) {
                lastAyatIndex++
                binding.recyclerX.smoothScrollToPosition(lastAyatIndex)
            }
        }
        binding.imageZ.setOnClickListener {
            binding.imageZ.animate().alpha(0.5f).setDuration(200).start()
        }
        binding.composeS.setContent { ToolbarSlot.slot(currentComposer, 0) }
    }

    override fun onResume() {
        super.onResume()

        IronSource.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()

        IronSource.onPause(requireActivity())
    }

    fun navigateBack() {
        audioHandler?.let { audioPlayerHandler ->
            audioPlayerHandler.player.stop()
            audioPlayerHandler.player.release()
            // The static instance is cleared after release, so the released player is no longer
            // reachable through ReciterPlayer.instance.
            audioPlayerHandler.currentSource = ""
            ReciterPlayer.instance = null
        }
        // The interstitial path is taken only when ads are enabled and disableInterBack is false;
        // the first two callbacks both pop back, so the screen closes whichever of them showAd
        // invokes.
        if (AdManagerProvider.adLoader().isAdEnabled() && !GlobalVariables.disableInterBack) {
            AdManagerProvider.adLoader().showAd(
                requireActivity(),
                {
                    DbUtil.popBack(this)
                },
                {
                    DbUtil.popBack(this)
                },
                {
                }
            )
        } else {
            Log.d("inter_back", "skip inter_back")
            DbUtil.popBack(this)

        }
    }


    companion object {
        /**
         * A companion field rather than per-fragment state, so a reopened AyatFragment starts from
         * the last index reached instead of 0.
         */
        @JvmField
        var lastAyatIndex: Int = 0

    }
}
