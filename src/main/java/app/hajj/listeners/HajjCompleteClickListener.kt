/*
 * Handles clicks on the Hajj completion screen. There is one listener instance per button, and the
 * constructor's position picks the action when the button is tapped. Position 0 goes back.
 * Positions 1 and 2 navigate to the ad destination. Position 3 opens a share chooser with a fixed
 * message. Position 4 and any other value pass a screen name to App_Utilities.setGoTo and then
 * finish the host activity.
 */
package app.hajj.listeners

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import android.content.Intent
import android.view.View
import com.example.compass.R
import com.example.compass.fragments.hajj_fragment.HajjCompleteFragment
import com.example.compass.utility.App_Utilities
import navigation.navigateSafely

class HajjCompleteClickListener(
    private val fragment: HajjCompleteFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            1, 2 -> {
                fragment.apply {
                    // setPopUpTo with inclusive true pops any existing adFragment entry, including
                    // that entry itself, before the new one is pushed, so repeated taps do not
                    // stack ad screens.
                    fragment.navigateSafely(
                        R.id.adFragment, NavOptions.Builder().setPopUpTo(R.id.adFragment, true).build()
                    )
                }
            }

            3 -> {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT, "Alhamdulillah! I have completed the Hajj."
                )
                shareIntent.type = "text/plain"
                // createChooser makes the system show an app picker for the plain-text send intent
                // instead of using a default handler.
                fragment.startActivity(
                    Intent.createChooser(
                        shareIntent, "Share your Hajj completion"
                    )
                )

            }

            4 -> {
                App_Utilities.setGoTo("Quran")
                fragment.requireActivity().finish()
            }
            else -> {
                // Every position outside 0 to 4, negative values included, lands here and passes
                // "Compass".
                App_Utilities.setGoTo("Compass")
                fragment.requireActivity().finish()
            }
        }
    }
}
