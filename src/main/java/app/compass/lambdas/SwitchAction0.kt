/*
 * Runs one of several fixed writes into a captured StateHolder, chosen by switchId: toggling a
 * Boolean (ids 0, 7 and any unlisted id), setting it false (1, 2) or true (3), or storing a
 * PlanPeriod (4 to 6). Each caller must pair its id with a holder whose value has the matching
 * type.
 */
package app.compass.lambdas

import app.compass.analytics.AppComposeUtils
import plans.PlanPeriod
import runtime.StateHolder

/**
 * No-argument action on a captured state holder; the action is selected by [switchId].
 */
class SwitchAction0(
    val stateHolder: StateHolder,
    val switchId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (switchId) {
            0 -> {
                // Toggling needs a non-null Boolean already stored; a null or a PlanPeriod makes
                // the cast fail, so a holder used here must be initialised first.
                stateHolder.value = !(stateHolder.value as Boolean)
            }
            1 -> {
                stateHolder.value = false
            }
            2 -> {
                stateHolder.value = false
            }
            3 -> {
                AppComposeUtils.trackEvent(
                    null,
                    "daily_deen_scr_time_click"
                )
                stateHolder.value = true
            }
            4 -> {
                stateHolder.value = PlanPeriod.Yearly
            }
            5 -> {
                stateHolder.value = PlanPeriod.Monthly
            }
            6 -> {
                stateHolder.value = PlanPeriod.Weekly
            }
            7 -> {
                // Id 7 and every id not listed above toggle exactly as id 0 does, so true becomes
                // false and false becomes true.
                val currentDrawer = stateHolder.value as Boolean
                stateHolder.value = !currentDrawer
            }
            else -> {
                val currentDrawer = stateHolder.value as Boolean
                stateHolder.value = !currentDrawer
            }
        }
    }
}
