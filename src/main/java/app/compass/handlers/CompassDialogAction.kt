/*
 * Runs one navigation from the compass fragment, chosen by an integer kind, as a no-argument
 * function. CompassClickListener wraps these calls in tryWithoutCatch.
 */
package app.compass.handlers

import com.example.compass.R
import com.example.compass.ui.screen.compass.CompassFragment
import androidx.navigation.ActionOnlyNavDirections
import app.compass.analytics.AppComposeUtils
import app.lansalor.FragmentNavigation
import util.DbUtil

class CompassDialogAction(
    private val fragment: CompassFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 to 3 call navigate on the nav controller directly, with no arguments or
            // options. Any other kind first logs a streak-label analytics event and then navigates
            // through DbUtil.navigateSafe.
            0 -> FragmentNavigation.findNavController(fragment)
                .navigate(R.id.action_quranFragment, null, null)
            1 -> FragmentNavigation.findNavController(fragment)
                .navigate(2131361860, null, null)
            2 -> FragmentNavigation.findNavController(fragment)
                .navigate(2131361873, null, null)
            3 -> FragmentNavigation.findNavController(fragment)
                .navigate(2131361871, null, null)
            else -> {
                AppComposeUtils.trackEvent(null, "compass_scr_label_streak_click")
                DbUtil.navigateSafe(fragment, ActionOnlyNavDirections(R.id.action_checkInFragment))
            }
        }
    }
}
