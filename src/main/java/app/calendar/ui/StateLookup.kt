/*
 * Kind 0 returns the a of the first entry in state.h().k, or 0 when that list is empty. Any other
 * kind returns whether d.b.h() is positive.
 */
package app.calendar.ui

import K.D_2

class StateLookup(
    val state: D_2,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val pages = state.h().k
                return if (pages.isEmpty()) 0 else pages.first().a
            }
            1 -> return state.d.b.h() > 0
            else -> return state.d.b.h() > 0
        }
    }
}
