package ui

import android.content.Intent
import android.view.View
import alarms.PrayerAlarmScheduler
import app.compass.analytics.trackEvent
import com.example.compass.R
import com.example.compass.activities.Home
import com.example.compass.activities.PrayerTimeAlertActivity
import com.example.compass.utility.App_Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * The other version's prayer alerts screen: kind 0 continues the first run (first_time=false, on to
 * Home), 1 goes back, 2..7 toggle one prayer's alert (Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha) and
 * keep it, 8 toggles the prayer time in the ongoing notification.
 */
class AlertToggleListener(val activity: PrayerTimeAlertActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                trackEvent(null, "set_noti_fo_scr_continue_click")
                AppPreferences.getInstance().putBoolean("first_time", false)
                activity.startActivity(Intent(activity, Home::class.java))
                activity.finish()
            }
            1 -> activity.finish()
            2 -> toggle(binding.fajarSwitch, "isFajarNotificationEnabled")
            3 -> toggle(binding.sunriseSwitch, "isSunriseNotificationEnabled")
            4 -> toggle(binding.zuhurSwitch, "isZuhurNotificationEnabled")
            5 -> toggle(binding.asarSwitch, "isAsarNotificationEnabled")
            6 -> toggle(binding.maghribSwitch, "isMaghribNotificationEnabled")
            7 -> toggle(binding.ishaSwitch, "isIshaNotificationEnabled")
            else -> {
                val showTime = !App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)
                App_Utilities.setBooleanSettings("ongoing_notification_show_time", showTime)
                binding.checkbox.setImageResource(if (showTime) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected)
                GlobalScope.launch(Dispatchers.IO) { PrayerAlarmScheduler.scheduleAlarms() }
            }
        }
    }

    private fun toggle(switch: androidx.appcompat.widget.SwitchCompat, key: String) {
        switch.isChecked = !switch.isChecked
        AppPreferences.getInstance().putBoolean(key, switch.isChecked)
    }
}
