package ui

import com.example.compass.R
import com.example.compass.activities.MainActivity

/** A pending App_Utilities.goTo request on resume: kind 0 opens the Quran screen, kind 1 the compass. */
class GoToScreenAction(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.navController.navigate(R.id.quranFragment)
            else -> activity.navController.navigate(R.id.compassFragment)
        }
    }
}
