/*
 * Handles the two buttons of the Hajj detail screen. Position 0 pops the navigation back stack,
 * going back one step, and every other position finishes the host activity, leaving the whole
 * screen flow at once.
 */
package app.hajj.listeners

import androidx.navigation.fragment.NavHostFragment
import android.util.Log
import android.view.View
import com.example.compass.fragments.hajj_fragment.HajjDetailScreenFragment

class HajjDetailClickListener(
    private val fragment: HajjDetailScreenFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                // Handle back button click
                Log.d("LifeCheck", "Back button in SecondFragment clicked")
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> {
                // Handle home button click
                Log.d("LifeCheck", "Home button in SecondFragment clicked")
                fragment.requireActivity().finish()
            }
        }
    }
}
