/*
 * Navigation directions from the home screen to the ayat screen, carrying a source name and a
 * selection flag as arguments.
 */
package app.home.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

data class ActionAyatFragment(
    val fragment: String,
    val hasAyatSelected: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_home_to_ayatFragment

    /**
     * A fresh Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("fragment", this.fragment)
            bundle.putBoolean("hasAyatSelected", this.hasAyatSelected)
            return bundle
        }
}
