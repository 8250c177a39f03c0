/*
 * Restarts ShowImage or Shared.PhotoComposition with the path, modifier and flags it captured, and
 * ShowImage registers it with switch 0.
 */
package app.quiz.ui

import androidx.compose.runtime.Composer
import app.compose.core.ComposeUtils.changedFlagsOf as updateChangedFlags
import androidx.compose.ui.Modifier
import common.Shared

// Recomposition block; switch selects which composable is restarted
class StorageImageLambda(private val `$path`: String, private val `$modifier`: Modifier, private val `$$changed`: Int, private val switch: Int) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        when(switch) {
            // Here updateChangedFlags is an alias of ComposeUtils.changedFlagsOf, not the Compose
            // runtime function.
            0 -> ShowImage(`$path`, `$modifier`, p0, updateChangedFlags(`$$changed` or 1))
            else -> Shared.PhotoComposition(`$path`, `$modifier`, p0, updateChangedFlags(`$$changed` or 1))
        }
    }
}
