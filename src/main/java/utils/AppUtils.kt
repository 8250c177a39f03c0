package utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences
import util.AppUtils.Companion.applyImmersiveBars

/**
 * Screen helpers of the activities: the app language, the shared context, the system bars, the
 * network check and view lookups. Each does what this app's own utilities do, under the names
 * the activities call.
 */
object AppUtils {

    /** The compass design chosen on the home screen; its index in the design list. */
    @JvmField
    var selectedCompass: Int = 0

    /** Applies the stored app language to an activity being attached. */
    @JvmStatic
    fun onAttach(context: Context) {
        App_Utilities.appLanguage(context)
    }

    @JvmStatic
    fun applyLocale(context: Context) {
        App_Utilities.appLanguage(context)
    }

    /** Makes [activity] the one the app's dialogs and helpers use. */
    @JvmStatic
    fun initScreen(context: Context, activity: Activity) {
        App_Utilities.setContextAndActivity(context, activity)
    }

    @JvmStatic
    fun prepareScreen(context: Context, activity: Activity) {
        App_Utilities.setContextAndActivity(context, activity)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = App_Utilities.isNetworkAvailable(context)

    /** Whether the splash draws its full-screen background image (set under "use_background_image"). */
    @JvmStatic
    fun useBackgroundImage(): Boolean = AppPreferences.getInstance().getBoolean("use_background_image", false)

    @JvmStatic
    fun setSelectedCompass(index: Int) {
        selectedCompass = index
    }

    /** The child of [view] with [id], or null when the layout has none. */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /** Dark or light system bar icons over the activity's own bar colours. */
    @JvmStatic
    @JvmOverloads
    fun configureSystemBars(activity: Activity, lightBars: Boolean = true) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.isAppearanceLightStatusBars = lightBars
        controller.isAppearanceLightNavigationBars = lightBars
    }

    @JvmStatic
    fun updateSystemBars(activity: Activity, lightBars: Boolean) {
        configureSystemBars(activity, lightBars)
    }

    /** Draws the activity behind immersive system bars, as the main screen does. */
    @JvmStatic
    fun prepareWindow(activity: FragmentActivity) {
        activity.applyImmersiveBars()
    }

    @JvmStatic
    fun runSafelyOnActivity(activity: FragmentActivity, flag: Boolean) {
        util.AppUtils.runSafelyOnActivity(activity, flag)
    }
}
