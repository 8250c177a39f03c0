package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.runComposable

/**
 * String resources read under the composer.
 */
object Strings {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = runComposable(composer) { stringResource(id) }

    @JvmStatic
    fun load(id: Int, composer: Composer): String = stringResource(id, composer)
}
