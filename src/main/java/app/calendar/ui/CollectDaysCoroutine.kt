/*
 * Derives a stream from the pager state and collects it with a collector built from the refresh
 * action and both states.
 */
package app.calendar.ui

import N.e_2
import Xe.d0_2
import f0.W_2
import f0.c0_2

import Ke.c_2

suspend fun collectDays(
    pagerState: e_2,
    refreshAction: c_2,
    valueState: W_2,
    intState: c0_2,
) {
    val dayFlow: d0_2 = f0.b_2.A(F8.g_2(pagerState, 6))
    val collector = A.A_2(refreshAction, valueState, intState)
    dayFlow.collect(collector)
}
