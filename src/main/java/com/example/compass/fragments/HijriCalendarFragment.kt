/*
 * Shows a month grid of CalendarDay cells and an event list, and keeps the header and date labels
 * in step with the user's choice. onViewCreated builds the grid adapter, the day list and the
 * event adapter, and only then calls displayMonth for today, because displayMonth uses the
 * lateinit calendarAdapter and dereferences dayList with !!. A grid tap runs onItemClick, which
 * outlines the cell and hands the previous selection to DateSelectTask. It then rewrites the
 * labels through localizeHijriDate and picks matching events in updateEventsForSelection.
 * selectedMonth, selectedYear and calendarAdapter.selectedIndex are the shared state these steps
 * read and write, and the companion's hijriMonthName is shared by all instances.
 */
package com.example.compass.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import helpers.CalendarComposeContent
import helpers.ObserverCallback
import helpers.ObserverWrapper
import helpers.StatusBarUtils
import com.example.compass.activities.MainActivity
import com.facebook.appevents.i
import com.facebook.applinks.b
import adapters.EventAdapter
import analytics.AnalyticsLogger
import services.AppServices
import managers.DateSelectTask
import databinding.FragmentCalendarBinding
import prayertime.compassdirection.qiblafinder.hijricalender.R
import handlers.CalendarClickListener
import handlers.ComposeEmptyContent
import handlers.EventClickHandler
import calendar.CalendarAdapter
import calendar.CalendarDay
import calendar.CalendarType
import calendar.HijriDate
import base.BindingFragment
import core.AppInitializer
import java.text.SimpleDateFormat
import java.util.Calendar

class HijriCalendarFragment : BindingFragment<FragmentCalendarBinding>(R.layout.fragment_calendar),
    AdapterView.OnItemClickListener {

    companion object {
        /**
         * Overwritten by every displayMonth call, and set to an empty string when the fragment has
         * no activity at that moment.
         */
        var hijriMonthName: String = ""
    }

    /**
     * Stays null until onViewCreated, and while it is null updateEventsForSelection does nothing.
     */
    var eventAdapter: EventAdapter? = null
    /**
     * Stays null until onViewCreated, so a displayMonth call made earlier throws
     * NullPointerException at dayList!!.
     */
    var dayList: ArrayList<CalendarDay>? = null
    lateinit var calendarAdapter: CalendarAdapter
    /**
     * selectedYear and selectedMonth hold the month last drawn and are set at the start of
     * displayMonth.
     */
    var selectedYear = 0
    var selectedMonth = 0
    var selectedPosition = 0

    // Helper variables
    var firstWeekdayOffset = 0
    /**
     * displayMonth resets this to true so that only the first loop iteration records
     * firstWeekdayOffset.
     */
    var isFirstDay = true
    var highlightedIndex = -1
    val monthIndex = mutableIntStateOf(0)

    /**
     * Built once per fragment instance and passed as the reference date for the first displayMonth
     * call.
     */
    val today: HijriDate = HijriDate(HijriDate()).apply { switchType() }

    /**
     * Displays the calendar for the given month/year context.
     * Populates the grid with 'CalendarDay' objects.
     */
    fun displayMonth(
        referenceDate: HijriDate,
        targetMonth: Int,
        targetYear: Int,
        targetDay: Int
    ) {
        // 1. Determine the Hijri Month/Year to display
        selectedMonth = if (targetMonth != -1) targetMonth else referenceDate.month

        selectedYear = if (targetYear != -1) targetYear else referenceDate.year

        hijriMonthName = activity?.let { b.a(it, "$selectedMonth") } ?: ""

        // Update UI Headers
        binding.hijriMonthText.text = hijriMonthName
        // For example, targetDay 15 with selectedYear equal to referenceDate.year gives
        // referenceDate.day, and with a different year it gives 15. A targetDay of -1 always gives
        // referenceDate.day.
        val hijriDay = if (targetDay != -1) {
            // If displaying the same year as our reference, use the reference's actual day.
            if (selectedYear == referenceDate.year) referenceDate.day else targetDay
        } else {
            referenceDate.day
        }

        // 2. Prepare Data Structures
        isFirstDay = true
        // The adapter is refilled from dayList at the end, so both are cleared first or cells from
        // the previous month would pile up.
        calendarAdapter.clear()
        dayList?.clear()

        // Display Hijri Year Label
        binding.yearText.text = "${i.k(requireContext(), selectedYear - 1)}, "

        // 3. Calculate Calendar Days
        // We start at day 1 of the target Hijri month/year
        val tempDate = HijriDate().apply {
            set(selectedMonth, selectedYear, 1)
        }
        // With isHijri false, onItemClick compares a cell's hijriDay with today rather than its
        // gregorianDay.
        calendarAdapter.isHijri = false
        // The loop walks from set(selectedMonth, selectedYear, 1) one day at a time and stops once
        // the recomputed year field differs from selectedYear.
        while (tempDate.year == selectedYear) {
            // A normalized copy leaves tempDate's own calendar type unchanged, and its day field
            // becomes each cell's gregorianDay.
            val convertedDate = HijriDate(tempDate).apply { normalize() }

            // Track where the month starts on the grid (0-6)
            if (isFirstDay) {
                // For example, weekday() 2 gives offset 3 and so three blank cells, while
                // weekday() 6 gives 7, which is reset to 0 below.
                firstWeekdayOffset = tempDate.weekday() + 1
                isFirstDay = false
            }

            // Month name lookups on the 1st and 29th day; the results are not used
            if (tempDate.day == 1) {
                i.j(requireContext(), convertedDate.year - 1)
            }
            if (tempDate.day == 29) {
                i.j(requireContext(), convertedDate.year - 1)
            }

            // Add the Day Object
            dayList?.let { list ->
                val cellHijriDay = tempDate.day
                val cellGregorianDay = convertedDate.day
                tempDate.weekday()
                list.add(
                    CalendarDay(
                        hijriDay = cellHijriDay,
                        gregorianDay = cellGregorianDay,
                        year = selectedYear,
                    )
                )
            }

            // Increment
            tempDate.julianDay++

            // Recompute the date fields for the current calendar type
            if (tempDate.calendarType === CalendarType.HIGRI) {
                // After julianDay is bumped, the fields are refreshed here, and the while
                // condition reads the refreshed year field.
                tempDate.switchType()
            } else if (tempDate.calendarType === CalendarType.GREGORIAN) {
                tempDate.normalize()
            }
        }

        // 4. Alignment Logic (Add empty cells for the first week)
        if (firstWeekdayOffset == 7) firstWeekdayOffset = 0
        // Each blank CalendarDay(-1, -1, -1) is inserted at index 0, pushing day 1 into its
        // weekday column. Their year of -1 sends a click on one into the outline branch of
        // onItemClick.
        repeat(firstWeekdayOffset) {
            // Add invalid/empty objects so the Grid aligns correctly
            dayList?.add(0, CalendarDay(-1, -1, -1))
        }

        // 5. Update Grid
        calendarAdapter.addAll(dayList!!)
        // The grid redraws only after this notification, so it must follow addAll.
        calendarAdapter.notifyDataSetChanged()

        Log.d("islamic_day", hijriDay.toString())
        binding.hijriDayText.text = b.a(requireContext(), "$hijriDay ")
        // 6. Update Bottom Text (Full Date String)
        val hDayInt = b.a(requireContext(), hijriDay.toString()).toInt()
        // Rebuilt from the selected month and year with that day, so the bottom dateText describes
        // the same day as hijriDayText.
        val finalDate = HijriDate().apply {
            set(selectedMonth, selectedYear, hDayInt)
            normalize()
        }

        // 7. Update Description (Bottom Text)
        updateHijriDateUI(finalDate)
        Log.d("Week_Day", "${referenceDate.weekday()}")
    }

    /**
     * Joins three parts with spaces: the day field, the i.j text for the year field minus one, and
     * the month field, in the same order localizeHijriDate uses.
     */
    private fun updateHijriDateUI(hijriDate: HijriDate) {
        val dayStr = b.a(requireContext(), "${hijriDate.day}")
        val monthStr = i.j(requireContext(), hijriDate.year - 1)
        val yearStr = b.a(requireContext(), "${hijriDate.month}")

        binding.dateText.text = "$dayStr $monthStr $yearStr"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentState = MainActivity.currentState
    }

    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A position with no item, or a null view, returns early and leaves the selection and
        // labels unchanged.
        val selectedItem = calendarAdapter.getItem(position) ?: return
        if (view == null) return

        view.findViewById<TextView>(R.id.e_date_item)
        view.findViewById<TextView>(R.id.h_date_item)
        val parentContainer = view.findViewById<RelativeLayout>(com.ironsource.sdk.mediation.R.id.parent)

        val eventDot = view.findViewById<View>(R.id.event_dot)

        val currentMonthTitle = binding.hijriMonthText.text.toString()
        var clickedDate = selectedItem.year
        var clickedDay = selectedItem.hijriDay

        // For example, a title of "7", year 1445 and day 12 give "7,1445,12". localizeHijriDate
        // parses every part, so the month header text must be an integer or the click throws.
        val dateString = "$currentMonthTitle,$clickedDate,$clickedDay"

        val isRTL = AppInitializer.rtlMode
        val localizedMonthText: String
        localizedMonthText = localizeHijriDate(requireContext(), dateString)

        // The current date after switchType, whose year and day decide below whether the outline
        // is drawn.
        val appDate = HijriDate().apply {
            switchType()
        }

        // 2. Logic for Selection & Current Day Highlighting
        if (clickedDate == appDate.year) {
            // Outline the clicked cell unless it is today
            if ((if (calendarAdapter.isHijri) selectedItem.gregorianDay else clickedDay) != appDate.day) {
                // When isHijri is true the cell's gregorianDay is compared, otherwise its
                // hijriDay. displayMonth sets isHijri to false, so the hijri day decides.
                parentContainer.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_round_20_primary_outline,
                        null
                    )
            }
        } else {
            // A cell whose year differs from appDate's is always outlined, including the blank
            // cells.
            parentContainer.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_round_20_primary_outline,
                    null
                )
        }
        // This is read before selectedIndex is overwritten, so DateSelectTask receives the
        // previously selected cell, not the one just clicked.
        val highlightedDate =
            calendarAdapter.getItem(calendarAdapter.selectedIndex) as CalendarDay?
        val dateSelectionTask = DateSelectTask(this, highlightedDate, 1, appDate)
        // Any exception from the task is printed and swallowed, so the labels and the event list
        // still update.
        try {
            dateSelectionTask.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Update the new selected index
        calendarAdapter.selectedIndex = position

        // 3. Update Texts
        binding.dateText.text = localizedMonthText

        // Here the raw hijriDay number is shown, whereas displayMonth passes it through b.a first.
        binding.hijriDayText.text = "$clickedDay "

        // 4. Filter Events
        updateEventsForSelection(selectedItem.hijriDay, selectedItem.year)
    }

    override fun onStart() {
        super.onStart()
        // 1. Get the Manager
        val mgr = AppServices.interstitialManager.value
        // onStart runs each time the fragment becomes started, so this preparation and the banner
        // load repeat on every return to this screen.
        mgr.prepare(requireActivity())
        AppServices.bannerLoader().load(requireActivity())
    }

    private fun updateEventsForSelection(day: Int, year: Int) {
        // Use safe call operator with let block
        eventAdapter?.let { adapter ->
            val events = adapter.events ?: return@let

            // A null events list leaves the let block, and an empty one skips the loop.
            if (events.isNotEmpty()) {
                // The index is kept in step by hand so that it matches events[index] for the
                // current event.
                var index = -1
                for (event in events) {
                    index++
                    val eventDateString = event.date!!
                    // Dates are read as "day-year". For example, "12-1445" matches day 12 and year
                    // 1445. A null date throws at !!, and a string without '-' or with non-numeric
                    // parts throws when indexed or parsed.
                    val eventDateParts = eventDateString.split("-")
                    val eventDay = eventDateParts[0].toInt()
                    val eventYear = eventDateParts[1].toInt()

                    // Each match sets selectedEventIndex, calls the listener and refreshes the
                    // list, so when several events match, the last one stays selected.
                    if (eventDay == day && eventYear == year) {
                        // Update Adapter State
                        adapter.selectedEventIndex = index

                        // Trigger callback and refresh UI
                        val selectedEvent = events[index]
                        adapter.listener.onEventSelected(selectedEvent)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /** Converts a "month,year,day" Hijri date string to its localized Gregorian text. */
    fun localizeHijriDate(context: Context, date: String): String {
        val hijriDate = HijriDate()
        val parts = date.split(",")
        // The parts go to set as month, year, day, the order displayMonth uses, so "7,1445,12"
        // becomes set(7, 1445, 12). Fewer than three parts throws IndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        hijriDate.set(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        hijriDate.normalize()
        return b.a(context, hijriDate.day.toString()) + " " + i.j(
            context, hijriDate.year - 1
        ) + ", " + b.a(context, "${hijriDate.month}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is logged every time the view is created, including when returning from the back
        // stack.
        AnalyticsLogger.logEvent(null, "calendar_scr")
        StatusBarUtils.setStatusBar(
            requireActivity(),
            true
        )
        binding.bottomNav.homeIcon.setImageResource(R.drawable.ic_bottom_home)
        binding.bottomNav.quranIcon.setImageResource(R.drawable.ic_bottom_quran)
        binding.bottomNav.prayersIcon.setImageResource(R.drawable.ic_bottom_prayers)
        // Only the calendar tab gets the selected icon and a white label, and the other three
        // labels use nav_icon_tint, marking this tab as current.
        binding.bottomNav.calendarIcon.setImageResource(R.drawable.ic_bottom_calendar_selected)
        binding.bottomNav.homeLabel.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.nav_icon_tint
            )
        )
        binding.bottomNav.quranLabel.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.nav_icon_tint
            )
        )
        binding.bottomNav.prayersLabel.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.nav_icon_tint
            )
        )
        binding.bottomNav.calendarLabel.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                sg.bigo.ads.R.color.white
            )
        )
        // Each button gets a CalendarClickListener built with the fragment and a distinct integer
        // code: 2 to 5 on the bottom bar, 6 and 7 on the arrows, and 0 and 1 on prevMonth and
        // nextMonth.
        binding.bottomNav.homeButton.setOnClickListener(
            CalendarClickListener(this, 2)
        )
        binding.bottomNav.quranButton.setOnClickListener(
            CalendarClickListener(this, 3)
        )
        binding.bottomNav.prayersButton.setOnClickListener(
            CalendarClickListener(this, 4)
        )
        binding.bottomNav.calendarButton.setOnClickListener(
            CalendarClickListener(this, 5)
        )
        binding.bottomNav.divider.visibility = View.GONE
        // Clearing FLAG_KEEP_SCREEN_ON lets the display turn off normally while this screen is
        // shown.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (AppInitializer.isRamadan()) {
            // The Ramadan background replaces the bar's default only when
            // AppInitializer.isRamadan() is true.
            binding.bottomNav.container.setBackgroundResource(R.drawable.img_menu_background_ramadan)
        }

        binding.composeHeader.setContent(ComposeEmptyContent.content)


        binding.composeFooter.setContent(
            composableLambdaInstance(
                -884899713,
                true,
                CalendarComposeContent(this, 2)
            )
        )
        binding.leftArrow.setOnClickListener(
            CalendarClickListener(this, 6)
        )
        binding.rightArrow.setOnClickListener(
            CalendarClickListener(this, 7)
        )

        // Initialize Data & Adapter
        dayList = ArrayList()

        val context = requireContext()
        // The adapter and dayList must exist before the displayMonth call below, which clears and
        // fills them.
        calendarAdapter = CalendarAdapter(context, R.layout.calender_cell)
        calendarAdapter.appContext = context
        calendarAdapter.languageMode = AppInitializer.getLanguageMode(context)
        // The fragment is the grid's click listener, so taps on cells arrive in onItemClick.
        binding.calendarGrid.onItemClickListener = this
        binding.calendarGrid.adapter = calendarAdapter

        // Set Current Date Text
        val currentTime = Calendar.getInstance().timeInMillis
        // No locale is passed, so the month name uses the default locale. displayMonth overwrites
        // this text soon after through updateHijriDateUI.
        val sdf = SimpleDateFormat("dd MMMM, yyyy")
        val currentDateStr = sdf.format(currentTime)
        binding.dateText.text = currentDateStr

        // Initialize Event List
        eventAdapter = EventAdapter(requireContext(), EventClickHandler(this))
        binding.eventList.setHasFixedSize(true)
        binding.eventList.layoutManager = LinearLayoutManager(requireContext())
        binding.eventList.adapter = eventAdapter

        // Initial Display
        displayMonth(today, -1, -1, -1)

        // The observer is registered with viewLifecycleOwner, so its lifetime follows the
        // fragment's view rather than the fragment itself.
        AppInitializer.liveUpdates.observe(viewLifecycleOwner, ObserverWrapper(
            ObserverCallback(
                this,
                10
            ),
            10
        ))

        binding.prevMonth.setOnClickListener(
            CalendarClickListener(this, 0)
        )
        binding.nextMonth.setOnClickListener(
            CalendarClickListener(this, 1)
        )


    }
}
