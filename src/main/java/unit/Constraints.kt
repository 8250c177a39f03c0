package unit

import androidx.compose.ui.unit.Constraints as ComposeConstraints

/** Reads of layout constraints, for code that calls them as static helpers. */
object Constraints {
    @JvmStatic
    fun hasBoundedWidth(constraints: ComposeConstraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic
    fun maxWidth(constraints: ComposeConstraints): Int = constraints.maxWidth
}
