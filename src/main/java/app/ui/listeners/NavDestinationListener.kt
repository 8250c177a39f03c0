package app.ui.listeners

import com.example.compass.activities.MainActivity

class NavDestinationListener : H3.r_2 {
    override fun a(controller: H3.K_2, destination: H3.F_2) {
        // Destination changes cause no action. Only the tag is read.
        val TAG = MainActivity.TAG
    }
}
