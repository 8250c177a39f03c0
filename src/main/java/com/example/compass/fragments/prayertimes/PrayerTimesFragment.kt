/*
 * Builds the prayer-times screen: a bottom navigation bar, a list of the day's prayer times, a
 * horizontal day picker, header labels and, until it has been completed once, a tutorial overlay.
 * Data comes from PrayerTimesRepository's live data and the view model and goes into the
 * prayer-times adapter and the labels, while picking a day in the calendar goes back into the view
 * model. Both adapters are only assigned in onViewCreated, so updateDateLabel and the observers
 * depend on that setup having run. The recycler's window bounds are kept in a state flow that is
 * combined with tutorialBounds to drive the tutorial.
 */
package com.example.compass.fragments.prayertimes

import a3.BaseFragment

import a4.ViewCallbacks

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.compass.activities.Home
import com.example.compass.models.RemoteConfig

import b2.StatusBarHelper

import e2.CalendarAdapter
import e2.PrayerTimesAdapter

import f2.AdManager

import java.time.LocalDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import p.PremiumState

import prayertime.compassdirection.qiblafinder.hijricalender.R

import q2.FragmentPrayerTimesBinding
import q2.TutorialPrayerTimeBinding

import q3.AppUtils
import q3.PrayerTimesRepository
import q3.runTutorial

import content.PrayerTimesViewModel

import u2.ComposeContent
import u2.collectPrayerState
import u2.tutorialBlock

import u3.Prefs

class PrayerTimesFragment :
    BaseFragment<FragmentPrayerTimesBinding>(R.layout.fragment_prayer_times) {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives view
     * recreation and configuration changes.
     */
    val viewModel: PrayerTimesViewModel by viewModels()
    /**
     * Assigned in onViewCreated; reading either adapter before that throws
     * UninitializedPropertyAccessException, and updateDateLabel reads calendarAdapter.
     */
    lateinit var prayerTimesAdapter: PrayerTimesAdapter
    lateinit var calendarAdapter: CalendarAdapter
    lateinit var remoteConfig: RemoteConfig
    /**
     * Both flows start as an all-zero Rect until a real measurement is written, and combine emits
     * a pair whenever either one changes.
     */
    val tutorialBounds = MutableStateFlow(Rect())
    val recyclerBounds = MutableStateFlow(Rect())
    /**
     * Set by onDaySelected and cleared when the launched job completes, so a second tap made while
     * a selection is still running is dropped.
     */
    val busy = AtomicBoolean(false)

    /**
     * Treats selectedDay as an epoch-day count and turns it into a Calendar, because
     * SimpleDateFormat formats java.util.Date. For example, 19723 becomes 2024-01-01, which shows
     * as "01 Jan, 2024" in an English locale. The month is reduced by one because Calendar months
     * start at 0, and the time of day stays at the current time.
     */
    fun updateDateLabel() {
        val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        val selected = LocalDate.ofEpochDay(calendarAdapter.selectedDay.toLong())
        val cal = Calendar.getInstance().apply {
            set(selected.year, selected.monthValue - 1, selected.dayOfMonth)
        }
        binding.dateLabel.text = sdf.format(cal.time)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips the invocation when Home.appConfig is null.
        Home.appConfig?.invoke("on")
        remoteConfig = com.facebook.appevents.i.a("ads_open_app")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static holder so that it stops referencing the anonymous callback created in
        // onViewCreated, which captures this fragment.
        ViewCallbacks.listener = null
    }

    override fun onResume() {
        PrayerTimesRepository.shared.refresh()
        // Selecting the current day again makes the view model reload it on every resume, and the
        // pro banner is rechecked so that it hides once the user is premium.
        viewModel.selectDay(viewModel.selectedDay.toInt())
        if (!PremiumState.get().isPremium) binding.proBanner.visibility = View.VISIBLE else binding.proBanner.visibility = View.GONE
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        activity?.let { AdManager.get().showBanner(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.facebook.appevents.i.g(null, "prayer_scr")
        StatusBarHelper.setTransparent(requireActivity(), false)
        binding.navBar.homeIcon.setImageResource(R.drawable.ic_bottom_home)
        binding.navBar.quranIcon.setImageResource(R.drawable.ic_bottom_quran)
        binding.navBar.prayerIcon.setImageResource(R.drawable.ic_bottom_prayers_selected)
        binding.navBar.calendarIcon.setImageResource(R.drawable.ic_bottom_calendar)

        binding.navBar.homeLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        binding.navBar.quranLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        binding.navBar.prayerLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.navBar.calendarLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))

        binding.navBar.homeButton.setOnClickListener {
            // Pops the stack down to and including homeFragment, then navigates to it again, so
            // the home screen is recreated instead of being stacked on top.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
            findNavController().popBackStack(R.id.homeFragment, true)
            findNavController().navigate(R.id.homeFragment, null, navOptions)
        }
        binding.navBar.quranButton.setOnClickListener {
            com.facebook.appevents.i.g(null, "qrn_scr")
            // Removes any existing quranPickerFragment entry before navigating, so only one copy
            // stays on the back stack.
            findNavController().popBackStack(R.id.quranPickerFragment, true)
            findNavController().navigate(R.id.quranPickerFragment)
        }
        binding.navBar.calendarButton.setOnClickListener {
            findNavController().navigate(R.id.calendarFragment)
        }

        binding.navBar.prayerButton.setOnClickListener {
            findNavController().navigate(R.id.prayerTimesFragment)
        }

        binding.navBar.navAd.visibility = View.GONE

        // Lets the screen turn off normally while this screen is shown.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (AppUtils.isRamadan()) {

            binding.navBar.navBackground.setBackgroundResource(R.drawable.img_menu_background_ramadan)
        }

        // Ads are preloaded unless the "alternative" argument is true; a missing argument counts
        // as false.
        if (!(arguments?.getBoolean("alternative") ?: false)) {
            (AdManager.primaryAdLoader.value).load(requireActivity())
            (AdManager.secondaryAdLoader.value).load(requireActivity())
        }

        binding.composeView.setContent(ComposeContent.content)

        // When a prayer finishes, the day that is currently selected is reloaded.
        ViewCallbacks.listener = object : ViewCallbacks.PrayerFinishCallback {
            override fun onPrayerFinished() {
                viewModel.loadDay(viewModel.selectedDay)
            }
        }

        val location = AppUtils.getLocation(requireContext())
        binding.locationLabel.text = location

        binding.dateText.text = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault()).format(Date())

        binding.marqueeText.isSelected = true
        // The observer is registered before prayerTimesAdapter is assigned, but LiveData only
        // delivers to observers once the lifecycle is at least STARTED, which happens after
        // onViewCreated returns. Null emissions are ignored.
        PrayerTimesRepository.shared.prayerTimesData.observe(viewLifecycleOwner) {
            if (it != null) {
                prayerTimesAdapter.loadPrayerTimes(viewModel.currentPrayerTimes!!.prayerTimes().toList(), it.times)
                viewModel.refreshMuteStates(it)
            }
        }

        PrayerTimesRepository.shared.dateData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The text is only written when it differs, which avoids needless redraws.
                if (binding.arabicDateValue.text != it.arab) binding.arabicDateValue.text = it.arab
            }
        }

        lifecycleScope.launch {
            collectPrayerState()
        }

        // Each handler ignores the string argument and acts on the row position.
        val onAudioClick: (Int, String) -> Unit = { position, _ ->
            prayerTimesAdapter.toggleAudioPlays(requireActivity(), position)
        }
        val onEditClick: (Int, String) -> Unit = { position, _ ->
            prayerTimesAdapter.toggleEditMode(position)
        }
        val onAlarmClick: (Int, String) -> Unit = { position, _ ->
            prayerTimesAdapter.toggleAlarms(
                requireActivity(),
                position,
                viewModel.currentPrayerTimes
            )
        }


        prayerTimesAdapter = PrayerTimesAdapter(
            onAudioClick,
            onEditClick,
            onAlarmClick,
            arguments?.getBoolean("alternative") ?: false
        )
        binding.prayerTimesRv.adapter = prayerTimesAdapter
        binding.prayerTimesRv.layoutManager = LinearLayoutManager(requireContext())

        // If the list has already been laid out, its window bounds are measured now. Otherwise a
        // layout listener measures them and keeps them current on every later layout change. For
        // example, a window location of (0, 300) with a size of 1080×900 gives Rect(0, 300, 1080,
        // 1200).
        if (binding.prayerTimesRv.isLaidOut && !binding.prayerTimesRv.isLayoutRequested) {
            val loc = IntArray(2)
            binding.prayerTimesRv.getLocationInWindow(loc)
            recyclerBounds.value = Rect(
                loc[0],
                loc[1],
                loc[0] + binding.prayerTimesRv.width,
                loc[1] + binding.prayerTimesRv.height
            )
        } else {
            binding.prayerTimesRv.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                val loc = IntArray(2)
                v.getLocationInWindow(loc)
                recyclerBounds.value = Rect(
                    loc[0],
                    loc[1], loc[0] + v.width, loc[1] + v.height
                )
            }
        }
                calendarAdapter = CalendarAdapter()
                val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // selectedDay is used here as an adapter position and in updateDateLabel as an
                // epoch day, so the two have to match.
                layoutManager.scrollToPosition(calendarAdapter.selectedDay)
                binding.calendarRecycler.adapter = calendarAdapter
                binding.calendarRecycler.layoutManager = layoutManager
                calendarAdapter.onDaySelected = onDaySelected@{ date ->
                    if (!busy.compareAndSet(false, true)) return@onDaySelected
                    binding.calendarRecycler.layoutManager = layoutManager
                    binding.calendarRecycler.adapter = calendarAdapter
                    lifecycleScope.launch {
                        binding.calendarRecycler.layoutManager?.scrollToPosition(date)
                        viewModel.selectDay(date)
                        updateDateLabel()
                    }.invokeOnCompletion { busy.set(false)
                    }
                }

                // Bundle.getInt returns 0 for a missing key, so this block runs only when the
                // "epochDay" key is present.
                arguments?.takeIf { it.containsKey("epochDay") }?.getInt("epochDay")?.let { epochDay ->
                    val oldPosition = calendarAdapter.selectedDay
                    // Both the old row and the new row are notified so that each one rebinds its
                    // selection state. For example, with an old position of 5 and an epochDay of
                    // 8, items 5 and 8 are redrawn.
                    calendarAdapter.selectedDay = epochDay
                    calendarAdapter.notifyItemChanged(oldPosition)
                    calendarAdapter.notifyItemChanged(epochDay)
                }

        // This runs after the argument override, so the label shows the requested day.
        updateDateLabel()

        // Show the tutorial overlay until it has been completed once
        if (!Prefs.get().getBoolean("prayerTutorialCompleted", false)) {

            val binding = TutorialPrayerTimeBinding.inflate(layoutInflater)
            // -1 is MATCH_PARENT, so the overlay fills its parent in both dimensions.
            binding.root.layoutParams = ViewGroup.LayoutParams(-1, -1)

            // The holder exists before the job is launched, so tutorialBlock receives it and can
            // reach the job once it is assigned below.
            val jobRef = Ref.ObjectRef<Job?>()
            val boundsTransform: suspend (Rect, Rect) -> Pair<Rect, Rect> = { tutorialRect, recyclerRect ->
                tutorialRect to recyclerRect
            }
            // Both sources are StateFlows and always hold a value, so combine emits right away and
            // then again on each change to the bounds.
            val bounds = combine(tutorialBounds, recyclerBounds, boundsTransform)

            val tutorial = tutorialBlock(binding,jobRef)

            jobRef.element = lifecycleScope.launch {
                runTutorial(bounds, tutorial)
            }
        }
        // Each non-null prayer updates the next-prayer label and the matching icon.
        viewModel.prayerLive.observe(viewLifecycleOwner){
            it?.let {
                viewModel.updateNextPrayerLabel(it,binding,requireContext())
                viewModel.updateIconForPrayer(binding, it.name)
            }
        }

        // Navigation goes through the nav controller found from the views, which resolves the same
        // graph as the fragment's own controller.
        binding.proBanner.setOnClickListener { binding.proBanner.findNavController().navigate(R.id.subscriptionFragment) }

        binding.settingsButton.setOnClickListener { binding.root.findNavController().navigate(R.id.settingsFragment) }
        binding.qiblaButton.setOnClickListener {
            findNavController().navigate(R.id.qiblaFragment)
        }
        binding.compassButton.setOnClickListener {
            findNavController().navigate(R.id.compassFragment)
        }
        binding.notificationButton.setOnClickListener {
            findNavController().navigate(R.id.noti_scr)
        }
    }
}
