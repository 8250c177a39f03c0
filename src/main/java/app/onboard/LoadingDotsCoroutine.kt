/*
 * A suspend loop with no exit that rewrites the fragment's loading text every 500 ms; it stops
 * only when its coroutine is cancelled, which the delay call observes.
 */
package app.onboard

import com.example.compass.R
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import app.ui.binding.LottieItemBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Animates the loading text with a cycling number of trailing dots. */
class LoadingDotsCoroutine(
    val fragment: OnboardTOSFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        var dots = 1

        while (true) {
            val text = buildString {
                append(fragment.getString(R.string.ios_generating_plan_txt))
                repeat(dots) {
                    append(".")
                }
            }
            // The count runs 1, 2, 3, 0, 1, …: reaching 4 wraps to 0, so one frame in four shows
            // the bare text.
            dots++
            if (dots == 4) {
                dots = 0
            }

            (fragment.binding as LottieItemBaseBinding).termsText.setText(text)

            delay(500L)
        }
    }
}
