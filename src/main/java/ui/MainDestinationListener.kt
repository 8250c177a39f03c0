package ui

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Logs each screen the main graph shows. */
class MainDestinationListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        Log.d("MainActivity", "destination: " + destination.label + " (" + destination.id + ")")
    }
}
