package util

import android.content.SharedPreferences
import android.database.Cursor
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Fragment navigation helpers over the fragment's NavController, the in-app update preferences and
 * Room's cursor query. A navigation that the current destination can't take (a repeated tap, a
 * screen already left) is logged and dropped, so the caller stays where it is.
 */
object DbUtil {

    /** The in-app update store ("in_app_update_prefs"), set by the activity that first needs it. */
    @JvmStatic
    var preferences: SharedPreferences? = null

    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = preferences!!

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        try {
            NavHostFragment.findNavController(fragment).navigate(directions)
        } catch (e: Exception) {
            Log.e("DbUtil", "navigate: " + e.message)
        }
    }

    @JvmStatic
    fun navigate(fragment: Fragment, destinationId: Int) {
        try {
            NavHostFragment.findNavController(fragment).navigate(destinationId)
        } catch (e: Exception) {
            Log.e("DbUtil", "navigate: " + e.message)
        }
    }

    @JvmStatic
    fun navigateTo(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateTo(fragment: Fragment, destinationId: Int) = navigate(fragment, destinationId)

    @JvmStatic
    fun navigateSafe(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateSafely(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateDirections(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateToDestination(fragment: Fragment, destinationId: Int) = navigate(fragment, destinationId)

    /** Opens a dialog destination through its action. */
    @JvmStatic
    fun showDialog(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun popBack(fragment: Fragment) {
        try {
            NavHostFragment.findNavController(fragment).popBackStack()
        } catch (e: Exception) {
            Log.e("DbUtil", "popBack: " + e.message)
        }
    }

    @JvmStatic
    fun goBack(fragment: Fragment) = popBack(fragment)

    @JvmStatic
    fun navigateBack(fragment: Fragment) = popBack(fragment)

    /** Room's cursor query. */
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)
}
