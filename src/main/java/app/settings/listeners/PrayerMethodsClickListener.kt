/*
 * Handles taps on the prayer-method settings screen, choosing its action by the caseId fixed at
 * construction. Id 0 goes back through DbUtil. Every other id stores 0 or 1 under the "juristic"
 * preference and sets the two radio icons in the fragment's binding, one checked and one
 * unchecked, to match the stored value.
 */
package app.settings.listeners

import android.view.View
import com.example.compass.R
import com.example.compass.ui.screen.settings.PrayerMethodsSettingsFragment
import prefs.AppPreferences
import util.DbUtil
import app.ui.binding.RecyclerListBaseBinding

// caseId selects which control of the screen this listener serves
class PrayerMethodsClickListener(
    val fragment: PrayerMethodsSettingsFragment,
    val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Every branch except 0 casts fragment.binding to RecyclerListBaseBinding, so the
        // fragment's binding must be that type or a ClassCastException is thrown.
        when (caseId) {

            0 -> {
                DbUtil.goBack(fragment)
            }

            1 -> {
                // Ids 1 and 2 both store 1 and put the check on the title row.
                AppPreferences.getInstance().setInt("juristic", 1)
                (fragment.binding as RecyclerListBaseBinding).titleIcon.setImageResource(R.drawable.ic_radio_button_checked)
                (fragment.binding as RecyclerListBaseBinding).subtitleIcon.setImageResource(R.drawable.ic_radio_button_unchecked)
            }

            2 -> {
                AppPreferences.getInstance().setInt("juristic", 1)
                (fragment.binding as RecyclerListBaseBinding).titleIcon.setImageResource(R.drawable.ic_radio_button_checked)
                (fragment.binding as RecyclerListBaseBinding).subtitleIcon.setImageResource(R.drawable.ic_radio_button_unchecked)
            }

            3 -> {
                // Id 3 and any unlisted id, such as 7 or -1, store 0 and move the check to the
                // subtitle row.
                AppPreferences.getInstance().setInt("juristic", 0)
                (fragment.binding as RecyclerListBaseBinding).titleIcon.setImageResource(R.drawable.ic_radio_button_unchecked)
                (fragment.binding as RecyclerListBaseBinding).subtitleIcon.setImageResource(R.drawable.ic_radio_button_checked)
            }

            else -> {
                AppPreferences.getInstance().setInt("juristic", 0)
                (fragment.binding as RecyclerListBaseBinding).titleIcon.setImageResource(R.drawable.ic_radio_button_unchecked)
                (fragment.binding as RecyclerListBaseBinding).subtitleIcon.setImageResource(R.drawable.ic_radio_button_checked)
            }
        }
    }
}
