/*
 * Adapts a captured no-argument callback to Function0, so one class can serve many call sites,
 * chosen by kind. invoke runs the callback exactly once for every kind. For kinds 5, 6, 24 and 25
 * it first logs a named analytics event through FirebaseEventUtils with no activity. Any kind
 * outside 0 to 28 still runs the callback.
 */
package app.compass.lambdas

import app.analytics.FirebaseEventUtils

class CallbackLambda(
    val callback: () -> Unit,
    val kind: Int,
) : Function0<Unit> {
    /**
     * No branch skips the callback, so the only thing kind changes is whether an analytics event
     * is logged first.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            // Copying callback into a local before calling it changes nothing, so this branch
            // behaves the same as kind 0.
            3 -> {
                val onClick = callback
                onClick()
            }
            4 -> callback()
            5 -> {
                // The event is logged before the callback runs, so it is recorded even if the
                // callback then throws.
                FirebaseEventUtils.logEvent(
                    activity = null,
                    eventName = "daily_deen_listen_scr_close_click",
                )
                callback()
            }
            6 -> {
                FirebaseEventUtils.logEvent(
                    activity = null,
                    eventName = "daily_deen_listen_scr_next_deen_click",
                )
                callback()
            }
            7 -> callback()
            8 -> callback()
            9 -> {
                val onBackClick = callback
                onBackClick()
            }
            10 -> {
                val onBackClick = callback
                onBackClick()
            }
            11 -> callback()
            12 -> {
                val onItemClick = callback
                onItemClick()
            }
            13 -> callback()
            14 -> callback()
            15 -> callback()
            16 -> callback()
            17 -> callback()
            18 -> callback()
            19 -> {
                val onClick = callback
                onClick()
            }
            20 -> {
                val onClick = callback
                onClick()
            }
            21 -> {
                val onBackClick = callback
                onBackClick()
            }
            22 -> {
                val onBackClick = callback
                onBackClick()
            }
            23 -> {
                val onBackClick = callback
                onBackClick()
            }
            24 -> {
                FirebaseEventUtils.logEvent(
                    activity = null,
                    eventName = "names_scr_back_click",
                )
                callback()
            }
            25 -> {
                FirebaseEventUtils.logEvent(
                    activity = null,
                    eventName = "names_scr_play_pause_click",
                )
                callback()
            }
            26 -> callback()
            27 -> callback()
            28 -> callback()
            else -> {
                val onSelect = callback
                onSelect()
            }
        }
    }
}
