package edge

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Lets the activity draw behind the system bars. */
object EdgeToEdgeHelper {
    @JvmStatic
    fun enable(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
