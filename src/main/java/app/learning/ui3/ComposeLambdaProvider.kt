/*
 * Provides two shared content lambdas chosen by variant. Variant 0 draws a tinted icon at size 24.
 * Variant 1 emits a padded node with a rounded coloured background, holding a 25-size indicator
 * followed by a text. Both branches skip all work when the composer allows skipping and the flags
 * show no change.
 */
package app.learning.ui3

import I.l_2
import I.x_2
import I.z_2
import R0.B_2
import W.T_2
import app.compass.ui.D1_2
import app.compass.ui.O0_2
import c1.K_2
import f0.k0_2
import f0.o_2
import s0.m
import s0.p_2
import z0.q_2
import app.support.AppUtils
import G6.TextStyleFactory

class ComposeLambdaProvider(val variant: Int) : Function2<o_2, Int, Unit> {

    override fun invoke(composer: o_2, changed: Int) {
        when (variant) {
            0 -> {
                // The mask 0xb keeps bits 0, 1 and 3, and only the value 2 qualifies for skipping:
                // changed 2 may skip, 3 or 10 renders.
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val icon: F0.f_2 = com.bumptech.glide.d_2.w()
                    val tint = q_2.e
                    T_2.b(icon, androidx.compose.foundation.layout.c_2.j(m.a, 24f), tint, composer)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = m.a
                    // The base modifier m.a is kept separately because the indicator and text
                    // below build on it, not on the background.
                    val background: p_2 = androidx.compose.foundation.a_2.b(modifier, z0.m.d(4282204485L), Q.e_2.a(10f))
                    // horizontal fills the first and third padding arguments and vertical the
                    // second; vertical also sets the spacing given to l_2.g and the fourth padding
                    // argument on the text.
                    val horizontal = 56f
                    val vertical = 16f
                    val rowModifier: p_2 = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.q(
                            androidx.compose.foundation.layout.a_2.p(background, horizontal, vertical, horizontal, 0.0f, 8),
                        ),
                    )
                    val measurePolicy: z_2 = x_2.a(l_2.g(vertical), s0.c_2.n, composer, 54)
                    // Read before the node is emitted so it can be compared with the composer's
                    // stored value further down.
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized: p_2 = s0.a_2.d(composer, rowModifier)
                    val constructor: B_2 = R0.i_2.b
                    // Emits the layout node, creating it on insertion and reusing it otherwise
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    // The measure policy, local map and materialized modifier are each written
                    // onto the node through their R0.i_2 setter.
                    f0.b_2.z(composer, measurePolicy, R0.i_2.e)
                    f0.b_2.z(composer, localMap, R0.i_2.d)
                    val setHash: R0.h_2 = R0.i_2.f
                    // The hash is written only for a newly inserted node or when the stored value
                    // differs from compositeKeyHash.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
                    }
                    f0.b_2.z(composer, materialized, R0.i_2.c)
                    val indicatorColor = z0.m.d(4279330303L)
                    O0_2.a(androidx.compose.foundation.layout.c_2.j(modifier, 25f), indicatorColor, 0.0f, 0L, 0, composer, 54, 28)
                    val textModifier: p_2 = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, vertical, 7), 1.0f,
                    )
                    val text = AppUtils.stringResource(2132018156, composer)
                    val style: K_2 = TextStyleFactory.b(14, 600, 4, q_2.e)
                    D1_2.b(
                        text, textModifier, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 2, false, 0, 0, null,
                        style, composer, 48, 48, 62972,
                    )
                    // Ends the group opened by composer.Y(), so everything emitted in between sits
                    // inside it and the two calls must stay paired.
                    composer.p(true)
                }
            }
        }
    }

    companion object {
        /**
         * Shared instances, so callers reuse these rather than constructing new providers.
         */
        @JvmField
        val iconContent = ComposeLambdaProvider(0)

        @JvmField
        val messageContent = ComposeLambdaProvider(1)
    }
}
