package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Density

/**
 * Composition locals read through the composer.
 */
object Locals {
    /** True while the composable is shown in a preview or inspector. */
    @JvmField
    val inspectionMode: ProvidableCompositionLocal<Boolean> = LocalInspectionMode

    /** The density of the screen the composable is shown on. */
    @JvmField
    val localDensity: ProvidableCompositionLocal<Density> = LocalDensity
}
