/*
 * Shows a horizontally scrolling list of ayat read from a bundled JSON asset, with a back path
 * that may show an interstitial ad before closing. onCreate inflates the binding, starts the ad
 * timer, builds an adapter over ayatList, asks the view model to load the asset and observes its
 * LiveData, then binds click handlers and the Compose bottom bar. The observer refills ayatList in
 * place, so the adapter keeps seeing the same list it was built with. The lifecycle overrides pass
 * pause and resume to IronSource and report start to the ad start manager.
 */
package com.example.compass.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DuaAyatNearbyAdapter
import ads.AdManagerProvider
import app.ads.load.onActivityStart
import app.compass.analytics.AppComposeUtils
import app.ui.binding.ProgressListBinding
import utils.AppUtils
import com.example.compass.compose.BottomBar
import com.example.compass.compose.ContentSelections
import com.example.compass.utility.GlobalVariables
import com.ironsource.mediationsdk.IronSource
import content.AyatAndDuaViewModel
import content.AyatModel
import java.util.Date

class AyatActivity : BaseInterBackActivity() {

    private lateinit var binding: ProgressListBinding
    private val viewModel: AyatAndDuaViewModel by viewModels()
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned, or
     * the adapter would stop seeing updates.
     */
    private var ayatList: ArrayList<AyatModel> = arrayListOf()
    private lateinit var adapter: DuaAyatNearbyAdapter

    companion object {
        var counter = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppComposeUtils.trackEvent(null, "ayat_scr")
        AppUtils.prepareWindow(this)
        AppUtils.updateSystemBars(this, false)

        binding = ProgressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManagerProvider.getInstance().startAdTimer(this, 30000L)

        binding.list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Setup adapter
        adapter = DuaAyatNearbyAdapter(this, ayatList) {
        }
        binding.list.adapter = adapter

        // read json
        viewModel.loadAyat(assets.open("ayat_json.json"))
        // Because of the safe call, nothing is observed when the LiveData is null. Each emission
        // is copied first, so clearing ayatList cannot also empty the emitted list when the two
        // share a reference.
        viewModel.ayatsLiveData?.observe(this) {
            val list = ArrayList(it)
            ayatList.clear()
            ayatList.addAll(list)
            adapter.notifyDataSetChanged()
        }


        binding.image.setOnClickListener {
            showInterBackOrFinish()
        }
        // Sends system back through the same ad-or-finish path as the image tap.
        onBackPressedDispatcher.addCallback(this) {
            showInterBackOrFinish()
        }

        binding.progressBar.setOnClickListener {
            com.example.adssdk.composeapp.DialogBoxRatingUs().show(supportFragmentManager)
        }
        // Stores the current time in epoch milliseconds as the remind-later moment, then closes
        // without going through the ad path.
        binding.divider.setOnClickListener {
            GlobalVariables.remind_later_time = Date().time
            finish()
        }

        binding.badgeView.setOnClickListener {
            com.example.adssdk.composeapp.DialogDeveloperInfo(this).show()
        }

        binding.footer.setOnClickListener {
            if (GlobalVariables.current_compass_in_use) btn_click_call =
                Pair("show_alt_mosque_finder_interaction", 0)
            else btn_click_call = Pair("show_alt_mosque_finder_sensor", 0)
        }

        binding.bottomView.setContent {
            BottomBar(ContentSelections.NONE)
        }
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        AdManagerProvider.getStartManager().onActivityStart(this)
    }

}
