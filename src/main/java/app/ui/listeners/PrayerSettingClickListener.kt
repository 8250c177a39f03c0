/*
 * Handles two clicks on the prayer time settings screen, chosen by kind: 0 opens a time picker,
 * and any other value goes back.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import app.settings.listeners.TimeSetListener
import com.example.compass.R
import com.example.compass.activities.PrayerTimeSetting
import com.example.compass.utility.is24Hour
import java.util.Calendar

class PrayerSettingClickListener(val setting: PrayerTimeSetting, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
        val context: Context = setting
        // The picker opens at the current local hour and minute, e.g. 14:05, in 24-hour mode when
        // is24Hour() returns true.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // The chosen time goes to a TimeSetListener created with selector 2.
        val dialog = TimePickerDialog(context, TimeSetListener(context, 2), hour, minute, is24Hour())
        dialog.setTitle(context.getString(R.string.prayerTime))
        dialog.show()
            }
            else -> setting.onBackPressed()
        }
    }
}
