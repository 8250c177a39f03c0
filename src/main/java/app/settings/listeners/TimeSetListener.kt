/*
 * Receives the hour and minute chosen in a TimePickerDialog and, depending on caseId, stores and
 * shows them. Ids 0 and 1 cast target to SettingsFragment, commit the DND start or end as minutes
 * since midnight and refresh the matching label. Any other id casts target to PrayerTimeSetting,
 * replaces its prayerModel with a copy holding the new time and displays that time. target must
 * match the type each id expects, or the cast throws ClassCastException.
 */
package app.settings.listeners

import android.app.TimePickerDialog
import android.content.SharedPreferences
import android.widget.TimePicker
import com.example.compass.activities.PrayerTimeSetting
import com.example.compass.ui.screen.settings.SettingsFragment
import com.example.compass.utility.is24Hour
import app.prayer.model.TimeOfDay
import prefs.AppPreferences
import app.ui.binding.SettingsBinding

// caseId selects which time picker result this listener handles
class TimeSetListener(val target: Any, val caseId: Int) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when (caseId) {
            0 -> {
                // Example: 22:30 is committed synchronously as 22*60+30 = 1350, the same encoding
                // SettingsClickListener and SettingsCheckedChangeListener read back.
                val fragment = target as SettingsFragment
                (AppPreferences.getInstance().prefs as SharedPreferences).edit().putInt("dnd_from", (hourOfDay * 60) + minute).commit()
                (fragment.binding as SettingsBinding).descriptionView.text =
                    TimeOfDay(hourOfDay, minute, 0).format2(is24Hour())
            }
            1 -> {
                val fragment = target as SettingsFragment
                (AppPreferences.getInstance().prefs as SharedPreferences).edit().putInt("dnd_to", (hourOfDay * 60) + minute).commit()
                (fragment.binding as SettingsBinding).labelTwo.text =
                    TimeOfDay(hourOfDay, minute, 0).format2(is24Hour())
            }
            else -> {
                val idCase = 0 // PrayerTimeSetting's DEFAULT_POSITION
                val fragment = target as PrayerTimeSetting
                // The minutes-of-day round trip gives back the same hour and minute, e.g. 7:05
                // becomes 425, which becomes 7 and 5 again.
                fragment.prayerModel =
                    fragment.prayerModel.copy(
                        prayerTime2 = TimeOfDay(
                            (hourOfDay * 60 + minute) / 60,
                            (hourOfDay * 60 + minute) % 60,
                            0
                        )
                    )

                // The label reads the model after it has been reassigned, so it shows the new
                // time.
                fragment.binding.titleView.text =
                    fragment.prayerModel.prayerTime2.format2(is24Hour())
            }
        }
    }
}
