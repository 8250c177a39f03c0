/*
 * Holds a resource id, click callback, change flags and variant code, and on invocation passes
 * them with the given Composer to one of two composable functions.
 */
package compass.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compass.analytics.AppComposeUtils

/** Re-runs the place (0) or kalma (other) content with the captured arguments on recomposition. */
class ActionInvoker2(
    private val resourceId: Int,
    private val onClick: (Int) -> Unit,
    private val flags: Int,
    private val actionType: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        when (actionType) {
            // p2 is ignored; the captured flags, with their lowest bit set, go through
            // updateChangedFlags.
            0 -> AppComposeUtils.PlaceDetailContent(resourceId, onClick, composer, updateChangedFlags(flags or 1))
            else -> com.facebook.appevents.g_2.d(resourceId, onClick, composer, updateChangedFlags(flags or 1))
        }
    }
}
