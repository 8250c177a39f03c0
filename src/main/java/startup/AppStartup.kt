package startup

import androidx.startup.AppInitializer
import com.example.compass.utility.CompassApplication
import elrino.aperosg.monetization.MonetizationInitializer

/**
 * The app's androidx.startup work, run at the end of CompassApplication.onCreate:
 * MonetizationInitializer (the in-app update manager and the connectivity state).
 */
object AppStartup {
    @JvmStatic
    fun start() {
        AppInitializer.getInstance(CompassApplication.instance).initializeComponent(MonetizationInitializer::class.java)
    }
}
