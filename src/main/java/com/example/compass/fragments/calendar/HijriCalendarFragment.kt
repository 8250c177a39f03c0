/*
 * Runs a calendar screen: a tabbed ViewPager2 of calendar pages, two text labels that show the
 * month and year in Hijri and Gregorian form, Compose views for the calendar-mode switch and the
 * Hijri day offset, and a picker dialog for changing that offset. Prayer config loading starts in
 * onCreate, and onViewCreated then styles the header, registers observers and builds the pager and
 * Compose views, in that order. The offset is kept in hijriDiff, a Compose state read from the
 * "hijri_diff" preference. It is refreshed whenever App_Utilities signals an update, and that
 * refresh also rewrites the Hijri date on the prayer-times page if that page's view exists.
 */
package com.example.compass.fragments.calendar

import ads.AdManagerProvider
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BindingFragment
import calendar.CalendarDay
import calendar.CalendarMode
import app.calendar.CalendarClickListener
import calendarui.CalendarPageCallback
import app.calendar.CalendarPageTransformer
import app.calendar.CalendarPagerAdapter
import app.calendar.CalendarSelectionCallback
import app.calendar.CalendarTabConfigurator
import app.home.callbacks.DialogClickListener
import app.home.callbacks.DialogDismissClick
import com.example.compass.R
import com.example.compass.hijri_calendar_new.picker.PickerUI
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabsBindingBase
import util.AppUtils
import app.compass.analytics.AppComposeUtils
import app.localization.LocalizedNumbers
import app.picker.listeners.PickerState
import prefs.AppPreferences
import calendar.CalendarViewModel
import content.PrayerTimesViewModel
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import content.loadPrayerConfig
import app.calendar.CompassEmptyScreenWrapper
import app.calendar.CalendarSwtichComponentWithPreference
import app.calendar.HijriDiffComponent

class HijriCalendarFragment : BindingFragment<TabsBindingBase>(R.layout.fragment_calendar) {

    // ---------- ViewModels ----------
    private val hijriViewModel: PrayerTimesViewModel by activityViewModels()
    /**
     * Activity-scoped, so the selected calendar data and mode come from the activity and outlive
     * this fragment's view.
     */
    val pickerViewModel: CalendarViewModel by activityViewModels()

    // ---------- State ----------
    var spinnerPosition = -1
    /**
     * Assigned only in setupComposeViews, which runs after observeViewModels; the Hijri-difference
     * observer checks isInitialized before touching it.
     */
    lateinit var adapter: CalendarPagerAdapter
    /**
     * Null until updateDateLabel first runs; it then holds the list that was last passed in, which
     * may itself be null.
     */
    var dates: List<CalendarDay?>? = null

    /**
     * Neither value is read or changed within this file.
     */
    var pendingIndex = 0
    var firstLaunch = true
    private val calendarSwitch = mutableIntStateOf(0)
    /**
     * Read once when the fragment is constructed; because it is Compose state, later writes to
     * intValue recompose the offset label in composeS.
     */
    private val hijriDiff = mutableIntStateOf(AppPreferences.getInstance().T("hijri_diff", 0))
    private val shouldShowAd = AtomicBoolean(false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope follows the fragment rather than its view, so the load starts once per
        // fragment instance and is cancelled when the fragment is destroyed.
        lifecycleScope.launch { hijriViewModel.loadPrayerConfig() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the ad call repeats each time the screen returns.
        AdManagerProvider.instance().show(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.runSafelyOnActivity(requireActivity(), true)
        setupHeaderUI()
        // Observers are registered before setupComposeViews creates the adapter, so the observer
        // must not assume the adapter already exists.
        observeViewModels()
        setupComposeViews()
    }

    /**
     * Sets up the header icons, text colors, and navigation listeners.
     */
    private fun setupHeaderUI() {
        val header = binding.headerBinding

        // Icons
        header.footerIcon.setImageResource(R.drawable.ic_quran_3)
        header.actionIconTwo.setImageResource(R.drawable.ic_quran_2)
        header.thirdIcon.setImageResource(R.drawable.ic_compass)
        // This screen marks its own slot active with the accent color on titleText and the active
        // prayer icon; the other three texts stay inactive.
        header.actionIconView.setImageResource(R.drawable.ic_prayer_header_active)

        // Ramadan theme check
        header.avatarView.isVisible = App_Utilities.isRamadan()

        // Colors
        val textColorPrimary = R.color.colorInactiveText
        val textColorActive = R.color.colorAccent

        header.footerText.setTextColor(ContextCompat.getColor(requireActivity(), textColorPrimary))
        header.secondText.setTextColor(ContextCompat.getColor(requireActivity(), textColorPrimary))
        header.thirdText.setTextColor(ContextCompat.getColor(requireActivity(), textColorPrimary))
        header.titleText.setTextColor(ContextCompat.getColor(requireActivity(), textColorActive)) // Active state

        // Navigation Listeners
        header.footerLayout.setOnClickListener(CalendarClickListener(this, 5))
        header.secondLayout.setOnClickListener(CalendarClickListener(this, 6))
        header.thirdLayout.setOnClickListener(CalendarClickListener(this, 7))
        // Codes 5, 6, 7 and 1 mark the header slots; 0, 2, 3 and 4 are used for the body buttons
        // in setupComposeViews.
        header.frameLayout.setOnClickListener(CalendarClickListener(this, 1))

        header.iconView.isVisible = false // GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.composeO.setContent { CompassEmptyScreenWrapper() }
    }

    /**
     * Observes data from ViewModels.
     */
    private fun observeViewModels() {
        // Each calendar selection is passed to CalendarSelectionCallback(this, 0), wrapped as an
        // Observer.
        pickerViewModel.calendarLiveData.observe(viewLifecycleOwner, Observer(CalendarSelectionCallback(this, 0)))
        // A confirmed Hijri adjustment shows at once: in its label and in the prayer page's Hijri date.
        App_Utilities.getHijriDifferenceUpdated().observe(viewLifecycleOwner) {
            // The new offset is read back from the preference rather than taken from the LiveData
            // value, and writing intValue refreshes the "%+d" label.
            hijriDiff.intValue = AppPreferences.getInstance().T("hijri_diff", 0)
            // The prayer page's binding is used only when that page's view exists; a page the
            // pager has not created yet, or has destroyed, is skipped.
            if (::adapter.isInitialized && adapter.prayerTimesFragment.view != null)
                adapter.prayerTimesFragment.binding.hintText.text = App_Utilities.getHijriDate(requireContext())
        }
    }

    /**
     * Sets up the toggle buttons, the calendar pager with its tabs and the compose views.
     */
    private fun setupComposeViews() {
        binding.buttonV.setOnClickListener(CalendarClickListener(this, 2))
        binding.buttonW.setOnClickListener(CalendarClickListener(this, 3))

        // Setup ViewPager Adapter
        adapter = CalendarPagerAdapter(requireActivity())
        binding.pagerX.adapter = adapter
        // Swipes cannot change the page; pages change only through code or through tab taps, which
        // the mediator turns into setCurrentItem calls.
        binding.pagerX.setUserInputEnabled(false)

        // TabLayoutMediator.attach throws if the pager has no adapter, so this line must come
        // after the adapter is set.
        TabLayoutMediator(binding.tabY, binding.pagerX, CalendarTabConfigurator(this)).attach()

        binding.pagerX.registerOnPageChangeCallback(CalendarPageCallback(this, 0))

        binding.pagerX.setPageTransformer(CalendarPageTransformer(this, binding.pagerX))

        // Subtitle
        binding.textZ.text = TimeUtils.getEngDateWithMonthName()

        // Compose Switches
        binding.composeR.setContent {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and each new calendarMode recomposes the switch.
            val currentMode by pickerViewModel.uiState.collectAsStateWithLifecycle()
            CalendarSwtichComponentWithPreference(currentMode.calendarMode)
        }
        binding.composeS.setContent {
            // Reading intValue inside the composition subscribes the label to it; "%+d" always
            // shows a sign, so 1 becomes "+1", 0 becomes "+0" and -2 stays "-2".
            HijriDiffComponent(
                "%+d".format(hijriDiff.intValue),
                modifier = Modifier.clickable { showHijriDiffDialog() })
        }

        // A view holds a single OnClickListener, so these two assignments decide what buttonV and
        // buttonW do: codes 0 and 4.
        binding.buttonV.setOnClickListener(CalendarClickListener(this, 0))
        binding.buttonW.setOnClickListener(CalendarClickListener(this, 4))
    }

    // ---------- Methods ----------

    fun updateDateLabel(current: CalendarDay, localIslamicDatesList: List<CalendarDay?>?) {
        dates = localIslamicDatesList
        // A null result from the localizer becomes an empty string, so the label still shows the
        // month name followed by a comma.
        val hijriYear = LocalizedNumbers.toLocalizedNumber(requireContext(), current.hijriYear.toString()) ?: ""

        val currentHijriMonthIndex = current.hijriMonth
        // Months are 1-based and the string lookup is 0-based, so hijriMonth 9 reads entry 8.
        val hijriMonthName = AppComposeUtils.getDescriptionString(requireContext(), currentHijriMonthIndex - 1)

        // Takes the first non-null day whose Hijri month differs from the current one. If the
        // current month is 8 and the list continues into 9, the display becomes "name 8 - name 9";
        // only the first differing month is shown, and a null or single-month list leaves just the
        // current name.
        val nextDiffHijriMonthIndex = localIslamicDatesList?.find { it != null && it.hijriMonth != currentHijriMonthIndex }?.hijriMonth

        val hijriMonthDisplay = if (nextDiffHijriMonthIndex != null) {
            "$hijriMonthName - ${AppComposeUtils.getDescriptionString(requireContext(), nextDiffHijriMonthIndex - 1)}"
        } else {
            hijriMonthName
        }

        // --- Gregorian Logic ---
        val currentMonthIndex = current.month
        val currentMonthName = AppComposeUtils.getIndexedString(requireContext(), currentMonthIndex - 1)

        // The same search for the Gregorian month, using getIndexedString instead of
        // getDescriptionString.
        val nextDiffMonthIndex = localIslamicDatesList?.find { it != null && it.month != currentMonthIndex }?.month

        val monthDisplay = if (nextDiffMonthIndex != null) {
            "$currentMonthName - ${AppComposeUtils.getIndexedString(requireContext(), nextDiffMonthIndex - 1)}"
        } else {
            currentMonthName
        }

        // Year
        val gregYear = LocalizedNumbers.toLocalizedNumber(requireContext(), current.year.toString()) ?: ""

        // Update Labels based on Mode
        if (pickerViewModel.uiState.value.calendarMode == CalendarMode.HIJRI) {
            // In Hijri mode the main label textU shows only the current Hijri month, while textZ
            // shows the Gregorian range; the other mode swaps the roles, so each range appears
            // only in the secondary label.
            binding.textU.text = "$hijriMonthName, $hijriYear"
            binding.textZ.text = "$monthDisplay, $gregYear"
        } else {
            binding.textU.text = "$currentMonthName, $gregYear"
            binding.textZ.text = "$hijriMonthDisplay, $hijriYear"
        }
    }

    fun showHijriDiffDialog() {
        // The stored offset is mapped to a picker index; -1 means no index was found, and the
        // picker is then centered below.
        spinnerPosition = App_Utilities.getSpinnerPosition(AppPreferences.getInstance().T("hijri_diff", 0))
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_hijri_date_diff)

        // The window layout is set after setContentView, with full width and a transparent
        // background, so the layout's own shape shows.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val npv = dialog.findViewById<TextView>(R.id.textNegTwo)
        val nnv = dialog.findViewById<TextView>(R.id.textOk)
        // textNegTwo only dismisses the dialog, while textOk passes both this fragment and the
        // dialog to DialogClickListener to act on the choice.
        npv.setOnClickListener(DialogDismissClick(dialog, 11))
        nnv.setOnClickListener(DialogClickListener(this, dialog))

        val pickerUI = dialog.findViewById<PickerUI>(R.id.picker)
        // The picker's choices come from the hijri_day string array, and the same list is given to
        // both the picker and its settings.
        val list: List<String> = resources.getStringArray(R.array.hijri_day).toList()
        pickerUI.setItems(requireContext(), list)
        pickerUI.setColorTextCenter(R.color.colorForeground)
        pickerUI.setColorTextNoCenter(R.color.colorForeground)
        pickerUI.setBackgroundColorPanel(R.color.colorForeground)
        pickerUI.setLinesColor(R.color.colorForeground)
        pickerUI.setItemsClickables(false)
        pickerUI.setAutoDismiss(false)
        // The same configurator class that names the tabs also receives the picker's item events,
        // with this fragment.
        pickerUI.setOnClickItemPickerUIListener(CalendarTabConfigurator(this))

        val pickerState = PickerState()
        pickerState.items = list
        pickerState.visibleCount = R.color.text_title_hadith
        pickerState.minIndex = R.color.text_no_translation
        pickerState.maxIndex = R.color.transparent
        pickerState.centerIndex = R.color.colorForeground
        pickerState.hasFooter = false
        pickerState.hasHeader = false
        pickerState.wrapSelector = false
        pickerState.shown = false
        pickerState.scrollOffset = 5f
        pickerState.padding = 15
        pickerState.itemHeight = -1
        pickerUI.settings = pickerState

        if (spinnerPosition == -1) {
            // With no stored match, the picker scrolls to the middle: 5 items give 5 / 2 = 2, and
            // null items fall back to index 0.
            pickerUI.scrollToIndex(pickerUI.items?.size?.div(2) ?: 0)
        } else {
            pickerUI.scrollToIndex(spinnerPosition)
        }

        // Shown only after the items, settings and start position are in place.
        dialog.show()
    }
}
