@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.runComposable

/**
 * The measure policy of a column, remembered under [composer]; [changed] holds the caller's
 * change flags and is not needed here.
 */
object ColumnLayoutFactory {
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int
    ): MeasurePolicy = runComposable(composer) {
        androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
    }
}
