/*
 * Shows prayer times for a day picked on a horizontal date strip, with a bottom navigation bar, a
 * header and a one-time tutorial overlay. onViewCreated wires everything together.
 * PrayerTimeManager LiveData, AppCallbacks and onResume all call viewModel.select with lastIndex.
 * viewModel.prayerTimesData feeds the list adapter, and the calendar adapter's selectedEpochDay
 * drives the date label through updateDateLabel. The tutorial combines two rectangle StateFlows
 * and hands them to TutorialTracker.runTutorial. That places an overlay on the activity's decor
 * view over the list's window bounds. onResume refreshes data and the premium button, and
 * onDestroy clears the global callback set during view creation.
 */
package com.example.compass.fragments

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CalendarAdapter
import adapters.PrayerTimesAdapter
import base.BaseFragment
import com.example.compass.activities.Home
import com.example.compass.models.RemoteConfig
import common.Navigation
import databinding.FragmentPrayerTimesBinding
import databinding.TutorialPrayerTimeBinding
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import prayertime.compassdirection.qiblafinder.hijricalender.R
import prefs.AppPrefs
import settings.AppSettings
import tracking.SessionTracker
import utils.AppCallbacks
import utils.AppUtils
import utils.PrayerTimeManager
import utils.TutorialTracker
import content.PrayerTimesViewModel

/**
 * Both adapters are lateinit and are only assigned in onViewCreated, so updateDateLabel and any
 * adapter access must not run before the view is created.
 */
class PrayerTimesFragment : BaseFragment<FragmentPrayerTimesBinding>(R.layout.fragment_prayer_times) {
    private lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is nullable and is only invoked when something has set it.
        Home.eventListener?.invoke("on")

        remoteConfig = com.facebook.appevents.i.b("ads_open_app")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the global lambda set in onViewCreated, because it captures this fragment's
        // viewModel and would otherwise outlive the fragment.
        AppCallbacks.callback = null
    }


    private lateinit var prayerTimesAdapter: PrayerTimesAdapter
    override fun onResume() {
       // The last viewed index is selected again on every resume, so the list matches
       // viewModel.lastIndex after returning from another screen.
       PrayerTimeManager.refresh()
        viewModel.select(viewModel.lastIndex.toInt())
        // The premium button is rechecked on each resume, so a purchase made on the purchase
        // screen hides it as soon as this screen comes back.
        if (!AppSettings.getInstance().isPremium) {
            getBinding().premiumButton.visibility=View.VISIBLE
        } else {
            getBinding().premiumButton.visibility=View.GONE

        }
        super.onResume()

    }


    override fun onStart() {
        super.onStart()
        activity?.let { activity ->
            SessionTracker.getInstance().attach(activity)
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        com.facebook.appevents.i.g(
            null, "prayer_scr"
        )

        Navigation.setStatusBarColor(
            requireActivity(),
            false
        )

        // Marks the prayers tab as current with the selected icon and white text, while the other
        // tabs use the nav tint colour.
        getBinding().bottomNav.homeIcon.setImageResource(R.drawable.ic_bottom_home)
        getBinding().bottomNav.quranIcon.setImageResource(R.drawable.ic_bottom_quran)
        getBinding().bottomNav.prayersIcon.setImageResource(R.drawable.ic_bottom_prayers_selected)
        getBinding().bottomNav.calendarIcon.setImageResource(R.drawable.ic_bottom_calendar)

        getBinding().bottomNav.homeText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        getBinding().bottomNav.quranText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        getBinding().bottomNav.prayersText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        getBinding().bottomNav.calendarText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))


        getBinding().bottomNav.homeTab.setOnClickListener {
            findNavController().navigate(
                R.id.compassFragment,
                null,
                FragmentNavigationUtils.getAnimOptions()
            )
        }

        getBinding().bottomNav.quranTab.setOnClickListener {

            findNavController().navigate(
                R.id.holyQuranFragment,
                null,
                FragmentNavigationUtils.getAnimOptions()
            )

        }
        getBinding().bottomNav.prayersTab.setOnClickListener {

            findNavController().navigate(
                R.id.prayerTimesFragment,
                null,
                FragmentNavigationUtils.getAnimOptions()
            )

        }
        getBinding().bottomNav.calendarTab.setOnClickListener {
            findNavController().navigate(
                R.id.calendarFragment,
                null,
                FragmentNavigationUtils.getAnimOptions()
            )
        }

        getBinding().bottomNav.navBadge.visibility = View.GONE


        // Window flags belong to the activity, so a keep-screen-on flag left by another screen
        // would stay set here unless cleared.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (AppUtils.isRamadan()) {
            getBinding().bottomNav.navBackground.setBackgroundResource(R.drawable.img_menu_background_ramadan)

        }

        getBinding().composeView.setContent { PrayerTimesHeader() }
        // A global hook that lets other code reselect lastIndex on this screen; it is reset to
        // null in onDestroy.
        AppCallbacks.callback = { viewModel.select(viewModel.lastIndex.toInt()) }

        getBinding().hijriDateText.text = AppUtils.getHijriDate(requireContext())

        // Get current system date
        val sdf = SimpleDateFormat(
            "dd MMMM, yyyy", java.util.Locale.getDefault()
        )
        // Formatted once with a full month name in the default locale, and not refreshed if the
        // day changes while the view is alive.
        val currentDate = sdf.format(Date())
        getBinding().currentDateText.text = currentDate

        // A TextView marquee only scrolls while the view is selected.
        getBinding().marqueeText.isSelected = true


        // Observe prayer time updates
        PrayerTimeManager.prayerTimes.observe(viewLifecycleOwner) { viewModel.select(viewModel.lastIndex.toInt()) }
        // A change of next prayer rewrites the selected date label from the calendar's current
        // selection.
        PrayerTimeManager.nextPrayer.observe(viewLifecycleOwner) { updateDateLabel() }

        // Runs in the fragment's lifecycleScope, not the view's, so loading continues across view
        // recreation until the fragment itself is destroyed.
        lifecycleScope.launch {
           viewModel.loadPrayerTimes(requireContext())
        }

        // The three callbacks forward clicks, alarm toggles and sound taps for a row straight to
        // the view model.
        prayerTimesAdapter = PrayerTimesAdapter(
            { prayer -> viewModel.onPrayerClicked(prayer) },
            { prayer -> viewModel.onAlarmToggled(prayer) },
            { prayer -> viewModel.onSoundClicked(prayer) }
        )

        with(getBinding().prayerTimesRv) {
            adapter = prayerTimesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Record the list's bounds in the window so the tutorial overlay can point at it
            doOnLayout { list ->
                val location = IntArray(2)
                list.getLocationInWindow(location)
                Log.d(tag, "initViews: ${location.joinToString()}")
                // Window coordinates: a list at (0, 400) measuring 1080 by 900 gives Rect(0, 400,
                // 1080, 1300).
                prayerTimesRect.value = Rect(
                    location[0], location[1], list.width + location[0], list.height + location[1]
                )
            }
        }

        calendarAdapter = CalendarAdapter()
        val calendarLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The adapter position equals the selected epoch day, so position 19000 is epoch day 19000
        // and the strip opens scrolled to the selected day.
        calendarLayoutManager.scrollToPosition(calendarAdapter.selectedEpochDay)
        with(getBinding().calendarRv) {
            adapter = calendarAdapter
            layoutManager = calendarLayoutManager
        }

        // Each date tap rewrites the selected date label from the adapter's new selectedEpochDay.
        calendarAdapter.dateSelectedListener = {
            updateDateLabel()
        }
        updateDateLabel()

        if (!AppPrefs.getInstance().getBoolean("prayerTutorialCompleted", false)) {
            val rootBinding = TutorialPrayerTimeBinding.inflate(layoutInflater)
            rootBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Declared before launch so that the checkbox listener created inside the coroutine
            // can cancel the job that owns it.
            var tutorialJob: Job? = null

            // combine emits a pair whenever either rect changes, so the first pair is two empty
            // rects from the initial StateFlow values.
            val updates = combine(initialRect, prayerTimesRect, ::Pair)

            tutorialJob = lifecycleScope.launch {
                TutorialTracker.runTutorial(this@PrayerTimesFragment, updates) { (_, target) ->
                    if (target.isEmpty) return@runTutorial
                    val root = rootBinding.root
                    // Later emissions reposition the overlay, and the parent check stops it from
                    // being added to the decor view twice.
                    if (root.parent == null) {
                        (requireActivity().window.decorView as ViewGroup).addView(root)
                    }
                    // The finger sits at the list's top edge and the text card at its bottom edge,
                    // so Rect(0, 400, 1080, 1300) puts them at y 400 and y 1300.
                    rootBinding.finger.y = target.top.toFloat()
                    rootBinding.textCard.y = target.bottom.toFloat()
                    // Tapping the checkbox detaches the overlay and stops the tutorial coroutine;
                    // the completion preference is not written here.
                    rootBinding.checkbox.setOnClickListener {
                        (root.parent as? ViewGroup)?.removeView(root)
                        tutorialJob?.cancel()
                    }
                }
            }
        }

        // Each new list of times from the view model replaces the adapter contents.
        viewModel.prayerTimesData.observe(viewLifecycleOwner) { times ->
            prayerTimesAdapter.submitList(times)
        }

        getBinding().premiumButton.setOnClickListener {
            findNavController().navigate(
                R.id.purchaseFragment,
                null,
                FragmentNavigationUtils.getAnimOptions()
            )
        }

        getBinding().menuButton.setOnClickListener {

            findNavController().navigate(
                R.id.menuFragment, null, FragmentNavigationUtils.getAnimOptions()
            )
        }

        getBinding().settingsButton.setOnClickListener {
            findNavController().navigate(
                R.id.settingsFragment, null, FragmentNavigationUtils.getAnimOptions()
            )
        }

        getBinding().policyButton.setOnClickListener {
            findNavController().navigate(
                R.id.policyFragment, null, FragmentNavigationUtils.getAnimOptions()
            )
        }

        getBinding().termsButton.setOnClickListener {
            findNavController().navigate(
                R.id.termsFragment, null, FragmentNavigationUtils.getAnimOptions()
            )
        }

    }

    /**
     * Converts the adapter's epoch day to a LocalDate, then to a Calendar. monthValue is reduced
     * by one because Calendar months start at zero, so March (3) becomes 2. The Calendar keeps the
     * current time of day, but the short "dd MMM, yyyy" pattern ignores it.
     */
    private fun updateDateLabel() {
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        val localDate = LocalDate.ofEpochDay(calendarAdapter.selectedEpochDay.toLong())
        val calendar = Calendar.getInstance()
        calendar.set(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)

        val formattedDate = format.format(calendar.time)
        getBinding().selectedDateText.text = formattedDate
    }

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    private val viewModel by viewModels<PrayerTimesViewModel>()

    /**
     * Both flows start as empty rects, which the tutorial treats as "not laid out yet".
     */
    private val initialRect = MutableStateFlow(Rect())
    private val prayerTimesRect = MutableStateFlow(Rect())

    private val initialized = AtomicBoolean(false)
    private lateinit var calendarAdapter: CalendarAdapter
}
