/*
 * Routes taps on the main settings screen by caseId. The actions are back, the two DND time
 * pickers, opening the prayer-alert, subscription and prayer-method screens, sharing, language,
 * store subscription management, rating, privacy policy and the purchased screen. Most branches
 * log an analytics event first. The share, store-subscription and privacy-policy branches also set
 * AppOpenManager's isAppResumeDisabled flag. Results from the two pickers go to TimeSetListener
 * with ids 0 and 1.
 */
package app.settings.listeners

import androidx.navigation.ActionOnlyNavDirections
import app.ads5.AppOpenManager
import app.compass.analytics.trackEvent
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.compass.R
import com.example.compass.activities.LanguageSettingsActivity
import com.example.compass.activities.PurchasedActivity
import com.example.compass.ui.screen.settings.SettingsFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.is24Hour
import prefs.AppPreferences
import util.DbUtil

// caseId selects which control of the screen this listener serves
class SettingsClickListener(
    val fragment: SettingsFragment,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (caseId) {

            0 -> {
                trackEvent(null, "setting_scr_back_click")
                DbUtil.goBack(fragment)
            }

            1 -> {

                // Opens the picker at the stored start time, by default 1320 minutes (22:00).
                // TimeSetListener id 0 writes the choice back to dnd_from.
                val dndFrom = AppPreferences.getInstance().getInt("dnd_from", 22 * 60)

                val dndFromHour = dndFrom / 60
                val dndFromMinute = dndFrom % 60

                val mTimePicker = TimePickerDialog(
                    fragment.requireContext(),
                    TimeSetListener(fragment, 0),
                    dndFromHour, dndFromMinute,
                    is24Hour()
                )
                mTimePicker.show()
            }

            2 -> {

                // Opens the picker at the stored end time, by default 480 minutes (08:00).
                // TimeSetListener id 1 writes the choice back to dnd_to.
                val dndTo = AppPreferences.getInstance().getInt("dnd_to", 8 * 60)

                val dndToHour = dndTo / 60
                val dndToMinute = dndTo % 60

                val mTimePicker = TimePickerDialog(
                    fragment.requireContext(),
                    TimeSetListener(fragment, 1),
                    dndToHour, dndToMinute,
                    is24Hour()
                )
                mTimePicker.show()
            }

            3 -> {
                trackEvent(null, "setting_scr_prayer_alert_click")
                // Prayer alert, subscription and prayer-method screens are all opened through
                // DbUtil.showDialog with an action-only navigation id.
                val params = ActionOnlyNavDirections(R.id.notificationSettingFragment)
                DbUtil.showDialog(fragment, params)
            }

            4 -> {
                trackEvent(null, "setting_scr_share_app_click")
                AppOpenManager.getInstance().isAppResumeDisabled = true
                App_Utilities.shareApp(fragment.requireContext())
            }

            5 -> {
                trackEvent(null, "setting_scr_language_click")
                fragment.startActivity(Intent(fragment.requireContext(), LanguageSettingsActivity::class.java))
            }

            6 -> {

                trackEvent(null, "setting_scr_manage_sub_click")

                // startActivity throws ActivityNotFoundException when no app can view the link.
                // The catch discards that exception, and because the flag is set after
                // startActivity, it stays unchanged in that case.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    fragment.startActivity(intent)
                    AppOpenManager.getInstance()
                        .isAppResumeDisabled = true

                } catch (e: Exception) {
                }
            }

            7 -> {
                trackEvent(null, "setting_scr_rate_app_click")
                App_Utilities.showRateUsDialog(fragment.requireActivity())
            }

            8 -> {
                trackEvent(null, "setting_scr_policy_click")
                AppOpenManager.getInstance().isAppResumeDisabled = true
                App_Utilities.showPrivacyPolicy(fragment.requireActivity())
            }

            // This branch opens the purchased screen without logging an event.
            9 -> {

                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        PurchasedActivity::class.java
                    )
                )
            }

            10 -> {
                trackEvent(null, "setting_scr_click_sub_banner")
                val params = ActionOnlyNavDirections(R.id.subscriptionFragment)
                DbUtil.showDialog(fragment, params)
            }

            else -> {
                // Any id not listed, such as 11, opens the prayer-method settings.
                trackEvent(null, "setting_scr_prayer_method")
                val params = ActionOnlyNavDirections(R.id.prayerMethodsSettingsFragment)
                DbUtil.showDialog(fragment, params)
            }
        }
    }
}
