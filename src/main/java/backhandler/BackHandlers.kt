package backhandler

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import runtime.runComposable

/**
 * System back handling under the composer while [enabled]; bit 0 of [defaults] leaves enabled at
 * its default (true). [changed] is the caller's change flags, unused here.
 */
object BackHandlers {
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        runComposable(composer) { BackHandler(if (defaults and 1 != 0) true else enabled, onBack) }
    }
}
