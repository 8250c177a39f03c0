/*
 * Handles the final onboarding step's click: it sets userClickNext, logs the third-screen event,
 * then calls onNext.
 */
package app.onboard

import androidx.compose.runtime.MutableState
import app.compass.analytics.trackEvent

class NextClickCallback(
    val onNext: () -> Unit,
    val userClickNext: MutableState<Boolean>,
    val kind4: Int,
) : () -> Unit {
    override fun invoke() {
        userClickNext.value = true
        trackEvent(null, "onboarding_3_scr_next_click")
        onNext.invoke()
    }
}
