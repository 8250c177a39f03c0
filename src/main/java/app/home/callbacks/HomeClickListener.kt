/*
 * Serves many home-screen views through one listener class, with the branch fixed by the clickType
 * passed at construction. Most branches log an analytics event and then pass a
 * HomeNavigationAction with a numeric code to fragment.performAction along with a boolean. Some
 * run the action directly through tryWithoutCatch, some open a bottom sheet, and one hands the
 * click to the fragment.
 */
package app.home.callbacks

import android.view.View
import app.compass.analytics.AppComposeUtils
import app.permission.MoreFeatureBottomSheet
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.tryWithoutCatch

class HomeClickListener(
    private val fragment: HomeFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                AppComposeUtils.trackEvent(null, "home_scr_historic_places_click")
                fragment.performAction(false, HomeNavigationAction(fragment, 24))
            }
            1 -> {
                AppComposeUtils.trackEvent(null, "home_scr_tap_more")
                // Shown on the parent fragment manager, tagged with the sheet's name.
                MoreFeatureBottomSheet().show(fragment.parentFragmentManager, "MoreFeatureBottomSheet")
            }
            2 -> {
                AppComposeUtils.trackEvent(null, "home_scr_click_makkah_live")
                fragment.performAction(false, HomeNavigationAction(fragment, 8))
            }
            3 -> {
                AppComposeUtils.trackEvent(null, "home_scr_click_madinah_live")
                fragment.performAction(false, HomeNavigationAction(fragment, 23))
            }
            4 -> {
                AppComposeUtils.trackEvent(null, "home_src_click_view_compass")
                // Branches 4, 6, 7 and 8 send the same event name and differ only in the action
                // code they pass.
                fragment.performAction(true, HomeNavigationAction(fragment, 5))
            }
            5 -> {
                AppComposeUtils.trackEvent(null, "home_scr_iap_click")
                fragment.performAction(true, HomeNavigationAction(fragment, 22))
            }
            6 -> {
                AppComposeUtils.trackEvent(null, "home_src_click_view_compass")
                fragment.performAction(true, HomeNavigationAction(fragment, 20))
            }
            7 -> {
                AppComposeUtils.trackEvent(null, "home_src_click_view_compass")
                fragment.performAction(true, HomeNavigationAction(fragment, 7))
            }
            8 -> {
                AppComposeUtils.trackEvent(null, "home_src_click_view_compass")
                fragment.performAction(true, HomeNavigationAction(fragment, 19))
            }
            9 -> {
                AppComposeUtils.trackEvent(null, "home_scr_duas_click")
                fragment.performAction(false, HomeNavigationAction(fragment, 2))
            }
            10 -> {
                AppComposeUtils.trackEvent(null, "home_scr_tasbih_click")
                fragment.performAction(false, HomeNavigationAction(fragment, 4))
            }
            // Branches 11 to 14 log no event and bypass performAction, running the action straight
            // through tryWithoutCatch.
            11 -> tryWithoutCatch(HomeCaseAction(fragment, 2))
            12 -> tryWithoutCatch(HomeNavigationAction(fragment, 27))
            13 -> tryWithoutCatch(HomeCaseAction(fragment, 1))
            14 -> tryWithoutCatch(HomeNavigationAction(fragment, 25))
            15 -> {
                AppComposeUtils.trackEvent(null, "home_scr_view_time")
                fragment.performAction(true, HomeNavigationAction(fragment, 6))
            }
            16 -> {
                AppComposeUtils.trackEvent(null, "home_scr_tap_send_wish")
                // Unlike most branches, this one logs an event but still skips performAction.
                tryWithoutCatch(HomeNavigationAction(fragment, 26))
            }
            17 -> {
                AppComposeUtils.trackEvent(null, "home_scr_tap_ramadan_recipes")
                // Outside Ramadan this runs navigation code 29; during Ramadan it runs
                // HomeCaseAction with code 0.
                if (!App_Utilities.isRamadan()) {
                    tryWithoutCatch(HomeNavigationAction(fragment, 29))
                } else {
                    tryWithoutCatch(HomeCaseAction(fragment, 0))
                }
            }
            // No event is logged here; the fragment handles the click entirely.
            18 -> fragment.handleDirectClick()
            19 -> {
                AppComposeUtils.trackEvent(null, "home_scr_ayat_click")
                fragment.performAction(true, HomeNavigationAction(fragment, 1))
            }
            20 -> {
                AppComposeUtils.trackEvent(null, "home_scr_names_click")
                fragment.performAction(true, HomeNavigationAction(fragment, 21))
            }
            else -> {
                // Default branch for every clickType not listed above.
                AppComposeUtils.trackEvent(null, "home_scr_setting_click")
                fragment.performAction(true, HomeNavigationAction(fragment, 3))
            }
        }
    }
}
