package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.runComposable

/** An empty box of the modifier's size, for code that passes the composer. */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        runComposable(composer) { Spacer(modifier) }
    }
}
