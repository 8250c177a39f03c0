/*
 * Maps a button code to a calendar-screen reaction. Codes 1, 5, 6 and any unlisted code delegate
 * navigation to CalendarActionCallback, wrapped in tryWithoutCatch. Codes 0 and 2 open the Hijri
 * adjust dialog, and 3 and 4 open the date converter popup; 2 and 3 log an event first.
 */
package app.calendar

import android.view.View
import app.compass.analytics.AppComposeUtils
import com.example.compass.fragments.calendar.HijriCalendarFragment
import com.example.compass.utility.DataConvertPopup
import com.example.compass.utility.tryWithoutCatch

/**
 * Click handler for the buttons of the calendar screen.
 */
class CalendarClickListener(private val fragment: HijriCalendarFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Listener codes differ from callback codes: listener 1 maps to callback 1, 5 to 3, 6
            // to 0, and the fallback maps to 2.
            1 -> tryWithoutCatch(CalendarActionCallback(fragment, 1))
            0 -> fragment.showHijriDiffDialog()
            2 -> {
                AppComposeUtils.trackEvent(null, "calendar_scr_adjust_date")
                fragment.showHijriDiffDialog()
            }

            3 -> {
                AppComposeUtils.trackEvent(null, "calendar_scr_convert_click")
                DataConvertPopup(fragment.requireContext())
            }

            4 -> DataConvertPopup(fragment.requireContext())
            5 -> tryWithoutCatch(CalendarActionCallback(fragment, 3))
            6 -> tryWithoutCatch(CalendarActionCallback(fragment, 0))
            else -> tryWithoutCatch(CalendarActionCallback(fragment, 2))
        }
    }
}
