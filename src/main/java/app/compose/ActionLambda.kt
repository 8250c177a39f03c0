/*
 * Composer callback that forwards its enabled flag, modifier and click handler to one of three
 * rendering functions chosen by kind: 0, 1, or any other value. Before the call, changedFlags with
 * bit 1 set is passed through RuntimeHelpers.updateFlags.
 */
package app.compose

import com.bumptech.glide.d_2
import kotlin.Unit
import runtime.CompositionWriter
import runtime.RuntimeHelpers
import ui.ModifierChain

class ActionLambda(
    val enabled: Boolean,
    val modifier: ModifierChain,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : Function2<CompositionWriter, Int, Unit> {
    override fun invoke(composer: CompositionWriter, changed: Int) {
        val flags = RuntimeHelpers.updateFlags(changedFlags or 1)
        when (kind) {
            0 -> android.support.v4.media.session.a_2.j(flags, composer, onClick, modifier, enabled)
            1 -> com.bumptech.glide.c_2.e(flags, composer, onClick, modifier, enabled)
            else -> d_2.i(flags, composer, onClick, modifier, enabled)
        }
    }
}
