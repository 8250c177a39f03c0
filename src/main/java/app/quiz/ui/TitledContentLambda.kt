/*
 * Restarts either i_2.O or TitledContent.show, chosen by switch, with a captured modifier and two
 * optional callbacks.
 */
package app.quiz.ui

import com.facebook.appevents.i_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import titled.TitledContent

class TitledContentLambda(private val `$modifier`: Modifier?, private val `$portVisible`: (() -> Unit)?, private val `$portDenied`: (() -> Unit)?, private val `$$changed`: Int, private val switch: Int) : (Composer, Int) -> Unit {
    /**
     * Takes the callbacks before the modifier and always selects switch 0.
     */
    constructor(portVisible: (() -> Unit)?, portDenied: (() -> Unit)?, modifier: Modifier?, changed: Int) :
        this(modifier, portVisible, portDenied, changed, 0)

    override fun invoke(p0: Composer, p1: Int) {
        when(switch) {
            // Both targets take the flags and the Composer first, then the two callbacks and the
            // modifier.
            0 -> i_2.O(updateChangedFlags(`$$changed` or 1), p0, `$portVisible`, `$portDenied`, `$modifier`)
            else -> TitledContent.show(updateChangedFlags(`$$changed` or 1), p0, `$portVisible`, `$portDenied`, `$modifier`)
        }
    }
}
