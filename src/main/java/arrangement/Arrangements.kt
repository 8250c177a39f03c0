package arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Compose arrangements under the names the layout code uses; spaces are in dp.
 */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val bottom: Arrangement.Vertical = Arrangement.Bottom

    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun spaced(space: Float): Arrangement.HorizontalOrVertical = spacedBy(space)

    @JvmStatic
    fun spaced(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = spacedBy(space, alignment)

    @JvmStatic
    fun spaced(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical =
        Arrangement.spacedBy(space.dp, alignment)

    @JvmStatic
    fun spacedAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = spacedBy(space, alignment)

    /** Horizontal spacing that places a row's leftover room by [alignment]. */
    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)

    /** Spacing that places a column's leftover room by [alignment]. */
    @JvmStatic
    fun spacedByAligned(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)
}
