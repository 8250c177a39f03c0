/*
 * Supplies a RowScope composable that passes a string resource, looked up by numeric id, and a
 * style built from 18, 700 and q_2.e to D1_2.b.
 */
package ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compass.ui.D1_2
import text.defaults.TextStyleDefaults
import z0.q_2

object ButtonTextContent {
    @Composable
    fun RowScope.invoke() {
        return D1_2.b(
            text = stringResource(2132018082),
            style = TextStyleDefaults.createTextStyleWithDefaults(18, 700, q_2.e)
        )
    }
}
