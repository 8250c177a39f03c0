/*
 * Draws a dialog button's text inside a Compose row: kind 0 shows the R.string.on string and any
 * other kind shows R.string.dismiss, with the same style and arguments otherwise. The companion
 * holds one shared instance per kind.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compass.ui.MaterialText
import app.support.AppUtils
import text.defaults.TextStyleDefaults
import text.defaults.ThemeColors

class DialogButtonLabel(
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Unit {
         if (kind != 0) {
             // If the changed flags masked with 81 equal 16 and the composer allows skipping, the
             // group is skipped and the previously drawn text is kept.
             if ((changed and 81) == 16 && composer.skipping) {
                 composer.skipToGroupEnd()
             } else {
                 MaterialText(
                     AppUtils.stringResource(
                         R.string.dismiss,
                         composer
                     ),
                     null, 0L, 0L, null, null, null, 0L, n1.l_2.c, null, 0L, 0, false, 0, 0, null,
                     TextStyleDefaults.create(16, 700, ThemeColors.textColor),
                     composer,
                     100663296,
                     0,
                     65278
                 )
             }
             // Returning here stops a non-zero kind from also drawing the on label below.
             return Unit
         }
         // Same skip check as above, for kind 0.
         if ((changed and 81) == 16 && composer.skipping) {
             composer.skipToGroupEnd()
         } else {
             MaterialText(
                 AppUtils.stringResource(
                     R.string.on,
                     composer
                 ),
                 null, 0L, 0L, null, null, null, 0L, n1.l_2.c, null, 0L, 0, false, 0, 0, null,
                 TextStyleDefaults.create(16, 700, ThemeColors.textColor),
                 composer,
                 100663296,
                 0,
                 65278
             )
         }
        return Unit
    }

    companion object {
        val ON_LABEL = DialogButtonLabel(0)
        val DISMISS_LABEL = DialogButtonLabel(1)
    }
}
