/*
 * Receives NavController destination changes for MainActivity. The body only reads
 * MainActivity.TAG into a local and takes no other action.
 */
package app.ui.listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.example.compass.activities.MainActivity

class NavDestinationListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val TAG = MainActivity.TAG
    }
}
