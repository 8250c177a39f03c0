/*
 * Builds the Quran screen: it loads the Quran text and reciter info, styles the shared header with
 * this screen's slot marked active, and wires every clickable view to listener objects that
 * receive this fragment plus a numeric code. setupListeners ends by simulating a tap on titleText,
 * so the first option is selected before the user acts. The latest last-read row from the database
 * is observed for the view's lifetime, and each value is passed to a QuranFragmentCallback. Search
 * typing reaches back in through setSearchBarVisibility.
 */
package com.example.compass.fragments

import app.adapters.MixedListAdapter
import ads.AdManagerProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BindingFragment
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.QuranUtils
import com.example.compass.utility.RecitationHandler
import app.ui.binding.FormBaseBinding
import util.AppUtils
import app.compass.analytics.AppComposeUtils
import app.ui.listeners.SearchTextWatcher
import app.ui.listeners.LansalorClickListener2
import prefs.AppPreferences
import app.ui.QuranFragmentCallback
import app.ui.QuranRadioCheckListener
import app.ui.QuranTabClickListener
import content.QuranViewModel
import app.calendar.CompassEmptyScreenWrapper

class QuranFragment : BindingFragment<FormBaseBinding>(R.layout.fragment_quran) {

    // ViewModel
    val viewModel: QuranViewModel by viewModels()

    // State Variables
    var selectedIndex: Int = 0
    /**
     * Starts as 0 and "juzz"; this file never writes either value after initialization.
     */
    var unitType: String = "juzz"
    /**
     * Never assigned in this file, and secondList receives only a layout manager below, not an
     * adapter.
     */
    var parahAdapter: MixedListAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, before onCreate and before the view is inflated, so whatever it
        // applies to the context is in place before the layout's strings load.
        App_Utilities.appLanguage(context)
    }

    override fun onStart() {
        super.onStart()
        // The let skips the call when the fragment has no activity; onStart runs on every return
        // to the screen, so the ad call repeats each time.
        activity?.let { AdManagerProvider.instance().show(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data Loading
        QuranUtils.parseQuranData(requireContext())
        // Both loads are called before setupListeners, whose final simulated click triggers the
        // first option.
        RecitationHandler.getRecitersInfo()

        AppUtils.runSafelyOnActivity(requireActivity(), true)

        // UI Configuration & Theme
        setupHeader()
        // setupHeader hides iconView, then setupListeners sets its visibility again from the
        // "showPointer" preference, so this order decides the final state.
        setupListeners()

        // Observers
        observeLastRead()
    }

    private fun setupHeader() {
        binding.apply {
            // The header layout is shared across screens; the second slot's selected icon and
            // accent-colored text mark this screen as the current one.
            headerBinding.footerIcon.setImageResource(R.drawable.ic_quran_3)
            headerBinding.actionIconTwo.setImageResource(R.drawable.ic_quran_selected)
            headerBinding.thirdIcon.setImageResource(R.drawable.ic_compass)
            headerBinding.actionIconView.setImageResource(R.drawable.ic_prayer_header)

            headerBinding.footerText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorInactiveText))
            headerBinding.secondText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
            headerBinding.thirdText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorInactiveText))
            headerBinding.titleText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorInactiveText))

            // Header Navigation Clicks
            headerBinding.footerLayout.setOnClickListener(QuranTabClickListener(this@QuranFragment, 4))
            headerBinding.thirdLayout.setOnClickListener(QuranTabClickListener(this@QuranFragment, 5))
            headerBinding.frameLayout.setOnClickListener(QuranTabClickListener(this@QuranFragment, 6))
            headerBinding.actionsLayout.setOnClickListener(QuranTabClickListener(this@QuranFragment, 7))

            headerBinding.iconView.isVisible = false // GONE

            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


            headerBinding.avatarView.isVisible = App_Utilities.isRamadan()

        }
    }

    private fun setupListeners() {
        binding.apply {
            // Compose View
            composeView.setContent { CompassEmptyScreenWrapper() }

            AppPreferences.getInstance().setBoolean("showPointer", false)
            if (AppPreferences.getInstance().getBoolean("showPointer", true)) {
                headerBinding.iconView.isVisible = true // VISIBLE
            } else {
                headerBinding.iconView.isVisible = false // GONE
            }

            AppComposeUtils.trackEvent(null, "quran_scr")
            AppComposeUtils.findRemoteConfig("quran_bottom_banner")

            // RecyclerView Setup
            secondList.layoutManager = LinearLayoutManager(requireContext())

            // inputField receives both this click listener and the SearchTextWatcher added at the
            // end, so taps and typing are handled separately.
            inputField.setOnClickListener(LansalorClickListener2(1))
            iconTwo.setOnClickListener(QuranTabClickListener(this@QuranFragment, 8))
            iconThree.setOnClickListener(QuranTabClickListener(this@QuranFragment, 9))
            // One listener object handles every radio change in optionGroup and is given this
            // fragment.
            optionGroup.setOnCheckedChangeListener(QuranRadioCheckListener(this@QuranFragment))

            // Option Clicks
            titleText.setOnClickListener(QuranTabClickListener(this@QuranFragment, 0))
            hintText.setOnClickListener(QuranTabClickListener(this@QuranFragment, 1))
            summaryText.setOnClickListener(QuranTabClickListener(this@QuranFragment, 2))
            actionButton.setOnClickListener(QuranTabClickListener(this@QuranFragment, 3))

            // Input Listener
            inputField.addTextChangedListener(SearchTextWatcher(this@QuranFragment, 1))
        }

        // Initial state: trigger the first option
        binding.titleText.callOnClick()

    }

    private fun observeLastRead() {
        // Observing with viewLifecycleOwner ties delivery to the view, so it stops at
        // onDestroyView and starts again with a new view; each emission builds a fresh
        // QuranFragmentCallback(this, 0) and invokes it with the row.
        viewModel.database.lansalorDao().getLatestLastRead()
            .observe(viewLifecycleOwner) { QuranFragmentCallback(this, 0)(it) }
    }

    /**
     * The search text changed (SearchTextWatcher): while a query is typed, the last-read strip
     * gives its room to the chapter list; clearing the query shows it again.
     */
    fun setSearchBarVisibility(query: CharSequence) {
        // The test is isEmpty, not isBlank: a query of a single space still hides the strip.
        binding.list.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
    }
}
