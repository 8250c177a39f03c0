/*
 * Handles fragment results delivered to the home screen, with the kind choosing the handler; only
 * the second argument, the result payload, is read. Kind 0 turns a calendar action into an
 * analytics event plus a HomeNavigationAction handed to the fragment's navigateWithAd, rather than
 * navigating here. Kind 1 puts an explanation dialog in front of the location permission request,
 * and any other kind sets a global flag and navigates back.
 */
package app.home.callbacks

import app.compass.analytics.AppComposeUtils.Companion.trackEvent
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import calendar.CalendarAction
import com.example.compass.R
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.GlobalVariables

// Fragment result callbacks of the home screen, selected by kind.
class HomeResultListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Function2<String, Any, Unit> {
    override fun invoke(p1: String, p2: Any) {
        when (kind) {
            0 -> {
                val bundle = p2 as Bundle
                // From API 33 the typed getSerializable overload is used. Older versions use the
                // untyped call with a safe cast, so a payload of another type becomes null.
                val data = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("data", CalendarAction::class.java)
                } else {
                    bundle.getSerializable("data") as? CalendarAction
                }
                // Each case logs its own event name and maps to one of HomeNavigationAction kinds
                // 9 to 18; a missing or unreadable action falls to the null case and does nothing.
                when (data) {
                    CalendarAction.CALENDAR_ACTION_DUAS -> {
                        trackEvent(null, "home_scr_duas_click")
                        fragment.navigateWithAd(false, HomeNavigationAction(fragment, 10))
                    }
                    CalendarAction.CALENDAR_ACTION_TASBIH -> {
                        trackEvent(null, "home_scr_tasbih_click")
                        fragment.navigateWithAd(false, HomeNavigationAction(fragment, 11))
                    }
                    CalendarAction.CALENDAR_ACTION_AYAT -> {
                        trackEvent(null, "home_scr_ayat_click")
                        fragment.navigateWithAd(true, HomeNavigationAction(fragment, 12))
                    }
                    CalendarAction.CALENDAR_ACTION_NAMES -> {
                        trackEvent(null, "home_scr_names_click")
                        fragment.navigateWithAd(true, HomeNavigationAction(fragment, 13))
                    }
                    CalendarAction.CALENDAR_ACTION_NEARBY -> {
                        trackEvent(null, "home_scr_nearby_mosque_click")
                        fragment.navigateWithAd(false, HomeNavigationAction(fragment, 14))
                    }
                    CalendarAction.CALENDAR_ACTION_KALMAS -> {
                        trackEvent(null, "home_scr_kalmas_click")
                        fragment.navigateWithAd(true, HomeNavigationAction(fragment, 15))
                    }
                    CalendarAction.CALENDAR_ACTION_DAILY_DEEN -> {
                        trackEvent(null, "home_scr_daily_deen_click")
                        fragment.navigateWithAd(true, HomeNavigationAction(fragment, 16))
                    }
                    CalendarAction.CALENDAR_ACTION_AZKAR -> {
                        trackEvent(null, "home_scr_azkar_click")
                        fragment.navigateWithAd(false, HomeNavigationAction(fragment, 17))
                    }
                    CalendarAction.CALENDAR_ACTION_HISTORIC -> {
                        trackEvent(null, "home_scr_history_place_click")
                        fragment.navigateWithAd(false, HomeNavigationAction(fragment, 18))
                    }
                    CalendarAction.CALENDAR_ACTION_LEARNING -> {
                        trackEvent(null, "home_scr_learning_click")
                        fragment.navigateWithAd(true, HomeNavigationAction(fragment, 9))
                    }
                    null -> {}
                }
            }
            1 -> {
                if (!fragment.hasLocationPermission()) {
                    // Explain why location is needed before asking for it
                    val dialog = Dialog(fragment.requireContext())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_home_location)
                    // Sizes the window to full width and content height; this is applied after
                    // setContentView has inflated the layout.
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Both cancel paths are turned off, so only the two buttons can close the
                    // dialog.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    val dismissButton = dialog.findViewById<TextView>(R.id.homeLocationDismiss)
                    val allowButton = dialog.findViewById<TextView>(R.id.homeLocationAllow)
                    // Dismiss only closes the dialog through DialogDismissClick kind 0. Allow goes
                    // through DialogClickListener kind 0, which dismisses and then calls
                    // requestLocationPermission.
                    dismissButton.setOnClickListener(DialogDismissClick(dialog, 0))
                    allowButton.setOnClickListener(DialogClickListener(0, dialog, fragment))
                    dialog.show()
                } else {
                    fragment.requestLocationSettings()
                }
            }
            else -> {
                // The flag is set before navigateBack, so it is already true while the back
                // navigation runs.
                GlobalVariables.disableInterBack = true
                fragment.navigateBack()
            }
        }
    }
}
