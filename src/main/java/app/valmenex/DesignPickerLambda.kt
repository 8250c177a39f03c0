/*
 * A Compose restart lambda that composes one design picker item again with the arguments it
 * stored. Mode 0 draws a Ramadan wish background item, and any other mode draws a compass design
 * item.
 */
package app.valmenex

import android.support.v4.media.session.RamadanWishBackgroundItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compassdesign.CompassDesignItem
import com.example.compass.models.CompassDesign
import com.example.compass.models.RamadanWishBackground

/** Re-runs a design picker item with the arguments it was first composed with. */
class DesignPickerLambda(
    private val design: Enum<*>,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    /**
     * The force argument is unused. OR-ing 1 into the stored changed flags sets the low bit, which
     * Compose treats as a forced recomposition. design is cast to RamadanWishBackground or
     * CompassDesign according to mode, so an enum of the wrong type throws ClassCastException.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (mode) {
            0 -> RamadanWishBackgroundItem(
                design as RamadanWishBackground,
                selected,
                onClick,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> CompassDesignItem(
                design as CompassDesign,
                selected,
                onClick,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
