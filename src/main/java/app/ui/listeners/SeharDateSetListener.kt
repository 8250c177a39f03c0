/*
 * Saves the date chosen in a picker dialog as text and reloads the prayer timings.
 */
package app.ui.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.example.compass.activities.SeharAftarTimeActivity
import prefs.AppPreferences

// Stores the picked date and reloads the timings
class SeharDateSetListener(private val activity: SeharAftarTimeActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, hence the +1, and nothing is zero-padded, so month 0 and
        // day 5 end in "-1-5".
        AppPreferences.getInstance().putString("ramazan_date", "$year-${month + 1}-$dayOfMonth")
        activity.loadPrayerTimes()
    }
}
