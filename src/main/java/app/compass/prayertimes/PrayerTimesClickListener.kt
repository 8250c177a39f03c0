/*
 * Handles clicks on the prayer times screen, with the action code given at construction choosing
 * what a click does. Codes 0 and 1 log an analytics event and navigate to a dialog destination.
 * Code 2 recalculates prayer times from a cached location, or, without one, asks for location
 * permission and then starts a location check. Codes 3 and 4 move the calendar selection one day
 * back or forward, and any other code opens the nearby mosques screen. Every branch works through
 * the fragment it was built with, reading its binding, view model and calendar adapter at click
 * time.
 */
package app.compass.prayertimes

import app.ads5.AppOpenManager
import app.compass.analytics.AppComposeUtils
import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.billing2.BillingManager
import callbacks.LocationCallback
import com.example.compass.R
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.now
import dates.GregorianDate
import util.DbUtil
import permission.PermissionCallback
import prefs.AppPreferences
import app.ui.util.UiUtils

/**
 * The action code is fixed at construction, so separate instances with different codes can serve
 * different buttons of the same fragment.
 */
class PrayerTimesClickListener(
    val fragment: PrayerTimesFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (action) {
            0 -> {
                AppComposeUtils.trackEvent(null, "prayers_scr_click_premium")
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.premiumFeatureDialog))
            }
            1 -> {
                AppComposeUtils.trackEvent(null, "prayers_scr_click_setting")
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.prayerTimingsDialog))
            }
            2 -> {
                // A cached location skips the permission flow. The spinner and summary are shown
                // and the bottom panel is hidden while the view model calculates times for today's
                // date.
                if (App_Utilities.getLocation() != null) {
                    fragment.binding.spinner.visibility = View.VISIBLE
                    fragment.binding.summaryText.visibility = View.VISIBLE
                    fragment.binding.bottomPanel.visibility = View.GONE
                    // getLocation() is read a second time here, and the !! relies on it still
                    // returning the non-null value just checked.
                    fragment.viewModel.calculatePrayerTimes(
                        App_Utilities.getLocation()!!,
                        GregorianDate.now()
                    )
                } else {
                    fragment.binding.bottomPanel.visibility = View.VISIBLE
                    // App-resume handling is turned off before the permission request. It is
                    // turned back on only in onPermissionGranted, and only when the conditions
                    // there hold.
                    AppOpenManager.getInstance().isAppResumeEnabled = false
                    val permissionInfo = UiUtils.createDefaultDialogInfo(fragment.requireContext())
                    permissionInfo.callback = object : PermissionCallback {
                        override fun onPermissionDenied(deniedPermissions: List<String>) {
                            val appPreferences = AppPreferences.getInstance()
                            // On refusal, false is stored under isPermissionGranted and resume
                            // handling stays disabled.
                            appPreferences.putBoolean("isPermissionGranted", false)
                            Log.d("0_9", "3")
                        }

                        override fun onPermissionGranted() {
                            // Resume handling is restored only when remote config says show, no
                            // purchase is active and ad consent was given. Otherwise it stays off
                            // even after the grant.
                            if (fragment.remoteConfig?.show == true
                                && !BillingManager.hasActivePurchases()
                                && GlobalVariables.adConsented
                            ) {
                                AppOpenManager.getInstance().isAppResumeEnabled = true
                            }
                            val appPreferences = AppPreferences.getInstance()
                            appPreferences.putBoolean("isPermissionGranted", true)
                            // The grant can arrive after the fragment is detached, when
                            // requireContext would throw. So the location check, with
                            // LocationCallback code 2, runs only while the fragment is added.
                            if (fragment.isAdded) {
                                App_Utilities.checkLocation(
                                    fragment.requireContext(),
                                    LocationCallback(fragment, 2)
                                )
                            }
                        }
                    }
                    permissionInfo.message = "Location Permission is needed to fetch your city and Prayers Timing"
                    permissionInfo.permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    // The callback, the message and both the fine and coarse location permissions
                    // are all set before request() runs.
                    permissionInfo.request()
                }
            }
            3 -> {
                // Moves the selection one day back. For selectedDay 5 the new value is 4, and
                // positions 5 and 4 are both redrawn so the old item loses its highlight and the
                // new one gains it.
                val previousPosition = fragment.calendarAdapter.selectedDay
                val selectedPosition = previousPosition - 1
                fragment.calendarAdapter.selectedDay = selectedPosition
                fragment.calendarAdapter.notifyItemChanged(previousPosition)
                fragment.calendarAdapter.notifyItemChanged(selectedPosition)
                (fragment.binding.list.layoutManager)?.scrollToPosition(fragment.calendarAdapter.selectedDay)
                // The view model and the date label follow the adapter's new selectedDay after the
                // list scrolls to it.
                fragment.viewModel.selectDay(fragment.calendarAdapter.selectedDay)
                fragment.updateDateText()
            }
            4 -> {
                // Same steps as action 3, but one day forward, so 5 becomes 6.
                val previousPosition = fragment.calendarAdapter.selectedDay
                val selectedPosition = previousPosition + 1
                fragment.calendarAdapter.selectedDay = selectedPosition
                fragment.calendarAdapter.notifyItemChanged(previousPosition)
                fragment.calendarAdapter.notifyItemChanged(selectedPosition)
                (fragment.binding.list.layoutManager)?.scrollToPosition(fragment.calendarAdapter.selectedDay)
                fragment.viewModel.selectDay(fragment.calendarAdapter.selectedDay)
                fragment.updateDateText()
            }
            else -> {
                // Any action code outside 0 to 4 lands here.
                AppComposeUtils.trackEvent(null, "prayer_scr_mosque_click")
                fragment.startActivity(Intent(fragment.requireContext(), NearbyMosquesActivity::class.java))
            }
        }
    }
}
