/*
 * Ties the constrained item's bottom edge to its parent's bottom edge.
 */
package app.callbacks

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopConstraint : (ConstrainScope) -> Unit
{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
