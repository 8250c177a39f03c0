/*
 * Click callback whose kind decides how target and payload are used. Kinds 0, 2 and any other
 * value pass payload to target as a setter. Kind 1 logs an event, reports a category to the parent
 * fragment manager and closes a dialog. The casts are unchecked, so a mismatched pair fails when
 * invoked.
 */
package app.ramadan

import androidx.core.os.bundleOf
import app.compass.analytics.AppComposeUtils
import calendar.CalendarCategory
import calendar.CalendarDay
import androidx.fragment.app.DialogFragment
import com.example.compass.models.CompassDesign
import com.example.compass.models.RamadanWishBackground

class BackgroundClickAction(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val setter = target as (RamadanWishBackground) -> Unit
                setter(payload as RamadanWishBackground)
            }

            // In kind 1, target is the category and payload is the dialog. The event name uses the
            // lowercased category name, so a category named ABC logs
            // home_scr_bts_features_tap_abc.
            1 -> {
                val type = target as CalendarCategory
                AppComposeUtils.trackEvent(
                    null,
                    "home_scr_bts_features_tap_${type.name.lowercase()}"
                )
                val bundle = bundleOf("data" to type)
                val fragment = payload as DialogFragment
                fragment.parentFragmentManager.setFragmentResult(
                    "FEATURES_BUTTON_CLICK_EVENT",
                    bundle
                )
                fragment.dismiss()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val setter = target as (CalendarDay) -> Unit
                setter(payload as CalendarDay)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val setter = target as (CompassDesign) -> Unit
                setter(payload as CompassDesign)
            }
        }
    }
}
