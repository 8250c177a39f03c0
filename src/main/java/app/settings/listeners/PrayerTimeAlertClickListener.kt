package app.settings.listeners

import alarms.PrayerAlarmScheduler
import android.view.View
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

    /**
     * Cases 1 to 6 each flip one switch and save its new state under its own key. The switch names
     * don't follow the case order: case 4 uses firstSwitch and case 1 uses secondSwitch.
     */
    override fun onClick(v: View?) {

        when (caseId) {

            0 -> {
                DbUtil.goBack(fragment)
            }

            1 -> {

                // The switch is flipped in code and then read back, so the stored flag always
                // matches what the switch shows.
                fragment.binding.secondSwitch.isChecked =
                    !fragment.binding.secondSwitch.isChecked

                val checked = fragment.binding.secondSwitch.isChecked
                AppPreferences.getInstance().setBoolean("isFajarNotificationEnabled", checked)
            }

            2 -> {

                fragment.binding.fifthSwitch.isChecked =
                    !fragment.binding.fifthSwitch.isChecked

                val checked = fragment.binding.fifthSwitch.isChecked
                AppPreferences.getInstance().setBoolean("isSunriseNotificationEnabled", checked)
            }

            3 -> {

                fragment.binding.sixthSwitch.isChecked =
                    !fragment.binding.sixthSwitch.isChecked

                val checked = fragment.binding.sixthSwitch.isChecked
                AppPreferences.getInstance().setBoolean("isZuhurNotificationEnabled", checked)
            }

            4 -> {

                fragment.binding.firstSwitch.isChecked =
                    !fragment.binding.firstSwitch.isChecked

                val checked = fragment.binding.firstSwitch.isChecked
                AppPreferences.getInstance().setBoolean("isAsarNotificationEnabled", checked)
            }

            5 -> {

                fragment.binding.fourthSwitch.isChecked =
                    !fragment.binding.fourthSwitch.isChecked

                val checked = fragment.binding.fourthSwitch.isChecked
                AppPreferences.getInstance().setBoolean("isMaghribNotificationEnabled", checked)
            }

            6 -> {

                fragment.binding.thirdSwitch.isChecked =
                    !fragment.binding.thirdSwitch.isChecked

                val checked = fragment.binding.thirdSwitch.isChecked
                AppPreferences.getInstance().setBoolean("isIshaNotificationEnabled", checked)
            }

            else -> {

                // This defaults to true when the setting was never saved. The image is chosen from
                // this old value, and the inverse is then stored.
                val currentPreference = App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)

                if (currentPreference)
                    fragment.binding.secondButton.setImageResource(2131233207)
                else
                    fragment.binding.secondButton.setImageResource(2131233206)

                App_Utilities.setBooleanSettings("ongoing_notification_show_time", !currentPreference)
                // This is called only after the inverted value is saved.
                recreateCountdownNotification()
            }
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so the work is not tied to the fragment's
     * lifecycle and isn't cancelled when the screen closes.
     */
    private fun recreateCountdownNotification() {

        GlobalScope.launch(Dispatchers.IO) {
            PrayerAlarmScheduler.schedulePrayer(shouldPlayAlarm = true)
        }
    }
}
