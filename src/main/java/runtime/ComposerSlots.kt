package runtime

import androidx.compose.runtime.Composer

/**
 * Slot-table markers read by code that remembers values through the composer.
 */
object ComposerSlots {
    /** The value of a slot that holds nothing yet. */
    @JvmField
    val EMPTY: Any = Composer.Empty

    @JvmField
    val empty: Any = Composer.Empty
}
