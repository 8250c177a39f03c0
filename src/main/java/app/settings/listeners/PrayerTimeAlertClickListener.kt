/*
 * Handles taps on the prayer-alert settings screen, with caseId choosing the action. Id 0 goes
 * back. Ids 1 to 6 each flip one switch in the fragment's binding and then save that switch's new
 * state as one prayer's notification flag. Any other id toggles the ongoing-notification time
 * setting, updates its icon and reschedules prayer alarms on a background coroutine.
 */
package app.settings.listeners

import alarms.PrayerAlarmScheduler
import android.view.View
import com.example.compass.R
import com.example.compass.ui.screen.settings.PrayerTimeAlertSettingsFragment
import com.example.compass.utility.App_Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.AppPreferences
import util.DbUtil

// caseId selects which control of the screen this listener serves
class PrayerTimeAlertClickListener(
    val fragment: PrayerTimeAlertSettingsFragment,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Id 0 leaves every preference unchanged.
        when (caseId) {

            0 -> {
                DbUtil.goBack(fragment)
            }

            1 -> {

                // The switch is flipped in code and its value is then read back, so the saved flag
                // equals the state on screen.
                fragment.binding.switchSetting2.isChecked =
                    !fragment.binding.switchSetting2.isChecked

                val checked = fragment.binding.switchSetting2.isChecked
                AppPreferences.getInstance().setBoolean("isFajarNotificationEnabled", checked)
            }

            2 -> {

                fragment.binding.switchSetting5.isChecked =
                    !fragment.binding.switchSetting5.isChecked

                val checked = fragment.binding.switchSetting5.isChecked
                AppPreferences.getInstance().setBoolean("isSunriseNotificationEnabled", checked)
            }

            3 -> {

                fragment.binding.switchRow2.isChecked =
                    !fragment.binding.switchRow2.isChecked

                val checked = fragment.binding.switchRow2.isChecked
                AppPreferences.getInstance().setBoolean("isZuhurNotificationEnabled", checked)
            }

            4 -> {

                fragment.binding.switchOnNotNull.isChecked =
                    !fragment.binding.switchOnNotNull.isChecked

                val checked = fragment.binding.switchOnNotNull.isChecked
                AppPreferences.getInstance().setBoolean("isAsarNotificationEnabled", checked)
            }

            5 -> {

                fragment.binding.switchSetting3.isChecked =
                    !fragment.binding.switchSetting3.isChecked

                val checked = fragment.binding.switchSetting3.isChecked
                AppPreferences.getInstance().setBoolean("isMaghribNotificationEnabled", checked)
            }

            6 -> {

                fragment.binding.switchSetting.isChecked =
                    !fragment.binding.switchSetting.isChecked

                val checked = fragment.binding.switchSetting.isChecked
                AppPreferences.getInstance().setBoolean("isIshaNotificationEnabled", checked)
            }

            else -> {

                // The old value is read before toggling, and it defaults to true when nothing is
                // stored yet.
                val currentPreference = App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)

                // The icon shows the value about to be saved: an old true becomes false and gets
                // ic_checkbox, and an old false becomes true and gets check_circle_filled.
                if (currentPreference)
                    fragment.binding.imageSettingsRemoveButton.setImageResource(R.drawable.ic_checkbox)
                else
                    fragment.binding.imageSettingsRemoveButton.setImageResource(R.drawable.check_circle_filled)

                App_Utilities.setBooleanSettings("ongoing_notification_show_time", !currentPreference)
                // Called only after the new value has been written.
                recreateCountdownNotification()
            }
        }
    }

    private fun recreateCountdownNotification() {

        // Launched on GlobalScope with the IO dispatcher, so the work is not tied to the
        // fragment's lifecycle and onClick returns without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            PrayerAlarmScheduler.schedulePrayer(shouldPlayAlarm = true)
        }
    }
}
