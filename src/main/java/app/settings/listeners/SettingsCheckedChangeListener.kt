/*
 * Reacts to three switches on the main settings screen, chosen by caseId: do-not-disturb (0), ayat
 * of the day (1), and dua of the day (any other id). Each branch saves the checked state to
 * AppPreferences and logs an analytics event whose status is "on" or "off". The DND branch also
 * shows or hides its time rows and fills them from stored minute-of-day values. The other two
 * branches schedule a broadcast alarm through AlarmUtils when turned on and cancel it when turned
 * off by rebuilding a matching PendingIntent.
 */
package app.settings.listeners

import androidx.core.os.bundleOf
import app.ui.binding.SettingsBinding
import alarms.AlarmUtils
import app.compass.analytics.trackEvent
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.example.compass.broadcast_receivers.AyatOfTheDayBroadcast
import com.example.compass.broadcast_receivers.DuaOfTheDayBroadcast
import com.example.compass.ui.screen.settings.SettingsFragment
import com.example.compass.utility.is24Hour
import app.prayer.model.TimeOfDay
import prefs.AppPreferences

// caseId selects which switch of the screen this listener serves
class SettingsCheckedChangeListener(
    val fragment: SettingsFragment,
    val caseId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (caseId) {

            0 -> {

                AppPreferences.getInstance().setBoolean("dnd_enabled", isChecked)

                // When DND is turned on, the labels are refreshed from stored values, so they show
                // the defaults even if no time was ever picked.
                if (isChecked) {
                    bundleOf("status" to "on").apply {
                        trackEvent(this, "setting_scr_dont_disturb_click")
                    }

                    (fragment.binding as SettingsBinding).headerView.visibility = View.VISIBLE
                    (fragment.binding as SettingsBinding).layoutTwo.visibility = View.VISIBLE

                    // Times are stored as minutes since midnight, with defaults of 22*60 = 1320
                    // (22:00) and 8*60 = 480 (08:00).
                    val dndFrom = AppPreferences.getInstance().getInt("dnd_from", 22 * 60)
                    val dndTo = AppPreferences.getInstance().getInt("dnd_to", 8 * 60)

                    // Splits the value into hour and minute, e.g. 1350 gives 1350/60 = 22 and
                    // 1350%60 = 30, which is 22:30.
                    val dndFromHour = dndFrom / 60
                    val dndFromMinute = dndFrom % 60

                    val dndToHour = dndTo / 60
                    val dndToMinute = dndTo % 60

                    (fragment.binding as SettingsBinding).descriptionView.text =
                        TimeOfDay(dndFromHour, dndFromMinute, 0).format2(is24Hour())
                    (fragment.binding as SettingsBinding).labelTwo.text =
                        TimeOfDay(dndToHour, dndToMinute, 0).format2(is24Hour())

                } else {

                    bundleOf("status" to "off").apply {
                        trackEvent(this, "setting_scr_dont_disturb_click")
                    }

                    (fragment.binding as SettingsBinding).headerView.visibility = View.GONE
                    (fragment.binding as SettingsBinding).layoutTwo.visibility = View.GONE
                }
            }

            1 -> {
                val params = bundleOf("status" to if (isChecked) "on" else "off")
                trackEvent(params, "setting_scr_ayat_click")
                AppPreferences.getInstance().saveBoolean("ayat_notifications", isChecked)

                if (isChecked) {
                    AlarmUtils.scheduleAyatOfTheDayAlarm(
                        fragment.requireContext()
                    )
                } else {

                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    val context: Context = fragment.requireContext()
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                    val ayatOfTheDayAlarmIntent = Intent(
                        context,
                        AyatOfTheDayBroadcast::class.java
                    )

                    // AlarmManager.cancel removes only an alarm whose PendingIntent matches this
                    // one, meaning the same request code and an Intent equal under filterEquals
                    // (component, action, data, categories). These values must therefore stay
                    // aligned with those used when the alarm is scheduled.
                    val ayatOfTheDayAlarmPendingIntent = PendingIntent.getBroadcast(
                        context,
                        112234,
                        ayatOfTheDayAlarmIntent,
                        PendingIntent.FLAG_IMMUTABLE or
                                PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    alarmManager.cancel(ayatOfTheDayAlarmPendingIntent)
                }
            }

            else -> {

                val params = bundleOf("status" to if (isChecked) "on" else "off")
                trackEvent(params, "setting_scr_dua_click")
                AppPreferences.getInstance().saveBoolean("dua_notifications", isChecked)

                if (isChecked) {
                    AlarmUtils.scheduleDuaOfTheDayAlarm(
                        fragment.requireContext()
                    )
                } else {

                    val context: Context = fragment.requireContext()
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                    val duaOfTheDayAlarmIntent = Intent(
                        context,
                        DuaOfTheDayBroadcast::class.java
                    )

                    // Uses the same cancellation rule as the ayat branch, here with request code
                    // 112245 and the dua receiver.
                    val duaAlarmPendingIntent = PendingIntent.getBroadcast(
                        context,
                        112245,
                        duaOfTheDayAlarmIntent,
                        PendingIntent.FLAG_IMMUTABLE or
                                PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    alarmManager.cancel(duaAlarmPendingIntent)
                }
            }
        }
    }
}
