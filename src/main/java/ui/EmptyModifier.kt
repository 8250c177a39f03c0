package ui

import androidx.compose.ui.Modifier

/**
 * The empty modifier, under both names the code uses.
 */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier

    @JvmField
    val instance: Modifier = Modifier

    @JvmField
    val empty: Modifier = Modifier
}
