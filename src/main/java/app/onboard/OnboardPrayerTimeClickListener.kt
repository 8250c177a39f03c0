/*
 * Click handler for the prayer time onboarding screen, chosen by action. Action 0 finishes
 * onboarding: it clears first_time, preloads native ads when location permission is missing, then
 * either shows a ready ad through OnboardPrayerTimeLaunchCoroutine (which navigates afterwards) or
 * navigates at once. Actions 1 to 6 each flip one switch and save its new state under a per-prayer
 * notification key. Any other action toggles the ongoing notification setting, swaps the check
 * icon and reschedules prayer alarms.
 */
package app.onboard

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.load.NativeAdGroup
import app.ads.state.AdLoadState
import app.compass.analytics.trackEvent
import com.example.compass.R
import util.DbUtil
import prefs.AppPreferences
import ads.AdManagerProvider
import alarms.PrayerAlarmScheduler
import app.ui.binding.SwitchRowsBindingBase
import com.example.compass.ui.screen.onboard.OnboardPrayerTimeFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.isLocationPermissionGranted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnboardPrayerTimeClickListener(
    val fragment2: OnboardPrayerTimeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val that = fragment2
        when (action) {
            0 -> {
                trackEvent(null, "set_noti_fo_scr_continue_click")
                // Cleared before either branch runs, so onboarding is marked done whether or not
                // an ad is shown.
                AppPreferences.instance().putBoolean("first_time", false)
                val context = that.requireContext()
                if (!context.isLocationPermissionGranted()) {
                    val group = AdManagerProvider.nativeAdGroup()
                    val context1 = that.requireContext()
                    NativeAdGroup.loadAds(group, context1)
                }
                // Only a Ready loader shows the ad; any other load state navigates immediately
                // rather than waiting for an ad.
                if (AdManagerProvider.loader().state() == AdLoadState.Ready) {
                    that.lifecycleScope.launch(block = OnboardPrayerTimeLaunchCoroutine(that, null))
                    return
                } else {
                    DbUtil.navigate(that, PrayerTimeNextDirections())
                    return
                }
            }
            1 -> {
                val binding = that.binding as SwitchRowsBindingBase
                // The switch is flipped first and its state read back, so the stored value matches
                // what is shown. For example, an unchecked Fajr switch becomes checked and true is
                // saved.
                binding.secondSwitch.setChecked(!binding.secondSwitch.isChecked)
                val checked = binding.secondSwitch.isChecked
                AppPreferences.instance().saveBoolean("isFajarNotificationEnabled", checked)
                return
            }
            2 -> {
                val binding2 = that.binding as SwitchRowsBindingBase
                // Switch names do not follow prayer order: sunrise uses sixthSwitchInfo, Zuhur
                // seventhSwitch, Asar firstSwitch, Maghrib fourthSwitch and Isha thirdSwitch.
                // Change the layout and this mapping together.
                binding2.sixthSwitchInfo.setChecked(!binding2.sixthSwitchInfo.isChecked)
                val checked2 = binding2.sixthSwitchInfo.isChecked
                AppPreferences.instance().saveBoolean("isSunriseNotificationEnabled", checked2)
                return
            }
            3 -> {
                val binding3 = that.binding as SwitchRowsBindingBase
                binding3.seventhSwitch.setChecked(!binding3.seventhSwitch.isChecked)
                val checked3 = binding3.seventhSwitch.isChecked
                AppPreferences.instance().saveBoolean("isZuhurNotificationEnabled", checked3)
                return
            }
            4 -> {
                val binding4 = that.binding as SwitchRowsBindingBase
                binding4.firstSwitch.setChecked(!binding4.firstSwitch.isChecked)
                val checked4 = binding4.firstSwitch.isChecked
                AppPreferences.instance().saveBoolean("isAsarNotificationEnabled", checked4)
                return
            }
            5 -> {
                val binding5 = that.binding as SwitchRowsBindingBase
                binding5.fourthSwitch.setChecked(!binding5.fourthSwitch.isChecked)
                val checked5 = binding5.fourthSwitch.isChecked
                AppPreferences.instance().saveBoolean("isMaghribNotificationEnabled", checked5)
                return
            }
            6 -> {
                val binding6 = that.binding as SwitchRowsBindingBase
                binding6.thirdSwitch.setChecked(!binding6.thirdSwitch.isChecked)
                val checked6 = binding6.thirdSwitch.isChecked
                AppPreferences.instance().saveBoolean("isIshaNotificationEnabled", checked6)
                return
            }
            else -> {
                val binding7 = that.binding as SwitchRowsBindingBase
                // The setting defaults to true when unset. The icon reflects the new value, so a
                // setting that is currently off shows the filled check circle just before it is
                // turned on.
                val booleanSettings = App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)
                if (!booleanSettings) {
                    binding7.backButton.setImageResource(R.drawable.check_circle_filled)
                } else {
                    binding7.backButton.setImageResource(R.drawable.ic_checkbox)
                }
                App_Utilities.setBooleanSettings("ongoing_notification_show_time", !booleanSettings)
                // Alarms are rescheduled on the IO dispatcher in GlobalScope, so the work outlives
                // the fragment's lifecycle.
                GlobalScope.launch(Dispatchers.IO) { PrayerAlarmScheduler.schedulePrayer(shouldPlayAlarm = true) }
                return
            }
        }
    }
}
