/*
 * Supplies row content that shows a string resource with "!" appended, in a fixed text style,
 * through D1_2.b.
 */
package app.learning.ui3

import I.e0_2
import app.support.AppUtils
import G6.TextStyleFactory
import c1.K_2
import f0.o_2
import s0.m
import z0.q_2
import app.compass.ui.D1_2

object ComposeLambdaOwner : Ke.c_2<e0_2, o_2, Int, Unit> {
    override fun invoke(rowScope: e0_2, composer: o_2, changed: Int) {
        // Skips the content when nothing changed and the composer can skip
        if ((changed and 0x51) == 16 && composer.y()) {
            composer.O()
        } else {
            // The exclamation mark is appended in code, so it appears whatever the resource text
            // is.
            val parentValue = AppUtils.stringResource(2132017614, composer) + "!"
            val overrideStyle: K_2 = TextStyleFactory.b(14, 700, 4, q_2.e)
            D1_2.b(
                parentValue,
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(m.a, 1.0f), 0.0f, 10f, 1,
                ),
                0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null,
                overrideStyle, composer, 48, 0, 65020,
            )
        }
    }
}
