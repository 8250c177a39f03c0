/*
 * Constraint block, shared through INSTANCE, that links the constrained frame to the parent's edge
 * with offset 0.0f and argument 6; ContentLambda passes it when constraining the card.
 */
package app.compose

import app.support.SupportFunctions
import constraint.ConstrainBlockScope
import kotlin.Unit

class ConstrainLambda :
    Function1<ConstrainBlockScope, Unit> {

    override fun invoke(constrainAs: ConstrainBlockScope): Unit {
        val frame = constrainAs.frame
        SupportFunctions.linkTo(
            frame,
            constrainAs.parent.edge,
            0.0f,
            6
        )
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConstrainLambda()
    }
}
