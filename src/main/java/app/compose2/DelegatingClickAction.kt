/*
 * Wraps a no-argument action and picks its behaviour by caseIndex: indices 11 to 17, 23 and 24
 * send a fixed analytics event, passing null as the first argument, before running the action;
 * every other index runs the action alone.
 */
package app.compose2

import app.compass.analytics.AppComposeUtils

// Runs the wrapped action; some cases log an analytics event first.
internal class DelegatingClickAction(
    private val action: Function0<Unit>,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // Indices 0 to 10 log nothing.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 ->
                action()
            11 -> {
                // The event is sent before the action, so it is recorded even if the action then
                // throws.
                AppComposeUtils.trackEvent(null, "exclusive_banner_click")
                action()
            }
            12 -> {
                AppComposeUtils.trackEvent(null, "exclusive_banner_close")
                action()
            }
            13 -> {
                AppComposeUtils.trackEvent(null, "remove_ads_dialog_purchase")
                action()
            }
            14 -> {
                AppComposeUtils.trackEvent(null, "remove_ads_dialog_other_plans")
                action()
            }
            15 -> {
                AppComposeUtils.trackEvent(null, "remove_ads_banner_click")
                action()
            }
            16 -> {
                AppComposeUtils.trackEvent(null, "remove_ads_banner_other_plans")
                action()
            }
            17 -> {
                AppComposeUtils.trackEvent(null, "remove_ads_banner_close")
                action()
            }
            18, 19, 20, 21, 22 ->
                action()
            23 -> {
                // Cases 23 and 24 log the same event name, so the two indices cannot be told apart
                // in analytics.
                AppComposeUtils.trackEvent(null, "compass_style_scr_back_click")
                action()
            }
            24 -> {
                AppComposeUtils.trackEvent(null, "compass_style_scr_back_click")
                action()
            }
            25, 26, 27, 28 ->
                action()
            else ->
                action()
        }
    }
}
