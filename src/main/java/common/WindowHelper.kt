package common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.example.compass.utility.App_Utilities
import utils.AppUtils

/** Window, system bar and network helpers of the home screens, over the app's own utilities. */
object WindowHelper {
    /** Draws the activity behind immersive system bars. */
    @JvmStatic
    fun setupWindow(activity: FragmentActivity) = AppUtils.prepareWindow(activity)

    /** Dark ([lightBars] true) or light system bar icons. */
    @JvmStatic
    fun setSystemBars(activity: FragmentActivity, lightBars: Boolean) = AppUtils.configureSystemBars(activity, lightBars)

    @JvmStatic
    fun isConnected(context: Context): Boolean = App_Utilities.isNetworkAvailable(context)
}
