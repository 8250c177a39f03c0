/*
 * Two wrappers call the imported sheet composables again with their arguments reordered. Each sets
 * the lowest bit of the change mask before updateChangedFlags. The variant wrapper also passes its
 * extra variant argument with the rest.
 */
package app.compass.ui

import androidx.compose.material3.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

fun SheetContentLambda(
    modifier: Modifier,
    enabled: Boolean,
    dismissible: Boolean,
    sheetConfig: SheetConfig,
    content: (Composer, Int) -> Unit,
    colors: G.k_2,
    onValueChange: (Any?) -> Unit,
    changed: Int,
    composer: Composer
) = a_2.a(enabled, onValueChange, modifier, content, dismissible, sheetConfig, colors, composer, updateChangedFlags(changed or 1))

fun SheetContentVariantLambda(
    variant: z0.J_2,
    modifier: Modifier,
    enabled: Boolean,
    dismissible: Boolean,
    sheetConfig: SheetConfig,
    content: (Composer, Int) -> Unit,
    colors: G.k_2,
    changed: Int,
    composer: Composer
) = a_2.b(modifier, enabled, dismissible, sheetConfig, content, colors, variant, composer, updateChangedFlags(changed or 1))
