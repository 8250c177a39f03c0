/*
 * Routes clicks on the Hajj main screen to actions chosen by the constructor's position, with one
 * listener per button. Position 0 shows the fragment's ad, and 1 navigates to the prophet-wise
 * screen. Positions 2 to 5 open the same Hajj detail destination, each with a different title
 * argument. Any other position starts VideoPlayerActivity with a stored video URL, but only after
 * a network check passes.
 */
package app.hajj.listeners

import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.util.Log
import android.view.View
import com.example.compass.R
import com.example.compass.activities.VideoPlayerActivity
import com.example.compass.fragments.hajj_fragment.HajjScreenFragment
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences

class HajjScreenClickListener(
    private val fragment: HajjScreenFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {

            0 -> {
                Log.d("LifeCheck", "Back button in FirstFragment clicked")
                (fragment).showAd()
            }
            1 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.to_prophet_wise_screen ,
                    null,
                    null
                )
            }
            2 -> {
                // The title travels as the "title" string argument built by
                // ToHajjDetailDirections, so positions 2 to 5 all reuse one detail destination and
                // differ only in this value.
                val action = ToHajjDetailDirections(title = "Umrah")
                NavHostFragment.findNavController(fragment).navigate(
                    action
                )
            }
            3 -> {
                val action = ToHajjDetailDirections(title = "Hajj")
                NavHostFragment.findNavController(fragment).navigate(
                    action
                )
            }
            4 -> {
                val action = ToHajjDetailDirections(title = "Preparation")
                NavHostFragment.findNavController(fragment).navigate(action)
            }
            5 -> {
                val action = ToHajjDetailDirections(title = "Performance")
                NavHostFragment.findNavController(fragment).navigate(
                    action
                )
            }
            else -> {

                // Without a network, only a toast appears and no activity starts.
                if (!App_Utilities.isNetworkAvailable(fragment.requireContext())) {
                    App_Utilities.showToast(
                        fragment.requireContext() ,
                        "No Internet Connection"
                    )
                } else {
                    // The video URL is read from AppPreferences under "makkah" and passed to the
                    // player as the "url" extra.
                    fragment.startActivity(
                        Intent(
                            fragment.requireContext() ,
                            VideoPlayerActivity::class.java
                        ).putExtra("url", AppPreferences.instance().getString("makkah"))
                    )
                }
            }
        }
    }
}
