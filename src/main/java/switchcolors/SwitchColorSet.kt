package switchcolors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The thumb and track colours of a switch, checked and unchecked, enabled and disabled. */
@Immutable
class SwitchColorSet(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color,
) {
    fun thumbColor(enabled: Boolean, checked: Boolean): Color = when {
        enabled && checked -> checkedThumbColor
        enabled -> uncheckedThumbColor
        checked -> disabledCheckedThumbColor
        else -> disabledUncheckedThumbColor
    }

    fun trackColor(enabled: Boolean, checked: Boolean): Color = when {
        enabled && checked -> checkedTrackColor
        enabled -> uncheckedTrackColor
        checked -> disabledCheckedTrackColor
        else -> disabledUncheckedTrackColor
    }
}
