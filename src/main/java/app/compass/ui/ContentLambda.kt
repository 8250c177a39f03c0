/*
 * Calls TextContent.render again with the same arguments, with the composer moved ahead of the
 * flag words. The first change mask has its lowest bit set before updateChangedFlags adjusts it.
 * The second mask only passes through updateChangedFlags, and defaults is passed on untouched.
 */
package app.compass.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

fun ContentLambda(
    palette: c1.g_2,
    modifier: Modifier,
    containerColor: Long,
    contentColor: Long,
    shape: g1.u_2,
    typography: g1.y_2,
    elevation: g1.o_2,
    shadowColor: Long,
    insets: n1.l_2,
    borderStroke: n1.k_2,
    borderColor: Long,
    tonalElevation: Int,
    enabled: Boolean,
    minWidth: Int,
    minHeight: Int,
    overrides: Map<String, Any?>,
    onValueChange: (Any?) -> Unit,
    textStyle: c1.K_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: Composer
) = TextContent.render(palette, modifier, containerColor, contentColor, shape, typography, elevation,shadowColor,insets, borderStroke, borderColor, tonalElevation, enabled,minWidth,minHeight, overrides, onValueChange, textStyle, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
