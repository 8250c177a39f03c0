/*
 * Builds a ConstraintLayout constraint block that positions an item against the top edge of the
 * chain reference, and picks one of three placements from kind.
 */
package app.callbacks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainConstraintBlock(private val chain: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Kinds 0 and 1 sit 32dp above that top edge, 16dp in from the parent's start or end; any
        // other value goes 28dp from the parent's end.
        when (kind) {
            0 -> {
                scope.bottom.linkTo(chain.top, 32.dp)
                scope.start.linkTo(scope.parent.start, 16.dp)
            }
            1 -> {
                scope.bottom.linkTo(chain.top, 32.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
            }
            else -> {
                // Tying both top and bottom to the same line centers the item vertically on it.
                scope.top.linkTo(chain.top)
                scope.bottom.linkTo(chain.top)
                scope.end.linkTo(scope.parent.end, 28.dp)
            }
        }
    }
}
