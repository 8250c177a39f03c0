/*
 * A suspend block, meant to be launched as a coroutine body, that waits and then swaps the
 * fragment's loading text for the link view; it reads the fragment's binding after the delay, so
 * that binding must still exist then.
 */
package app.onboard

import android.view.View
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import app.ui.binding.LottieItemBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** After [delaySeconds], stops [scope], hides the loading text and fades in the hidden view. */
class DelayedRevealCoroutine(
    val delaySeconds: Int,
    val scope: Job,
    val fragment: OnboardTOSFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Seconds become milliseconds: 3 gives a delay of 3000 ms.
        delay(delaySeconds * 1000L)

        scope.cancel(null)
        (fragment.binding as LottieItemBaseBinding).termsText.setVisibility(4)
        val revealView: View = (fragment.binding as LottieItemBaseBinding).linkText
        revealView.setAlpha(0.0f)
        // Visibility 4 above is View.INVISIBLE and 0 here is View.VISIBLE; alpha starts at 0 so
        // the 500 ms animation fades the view in.
        revealView.setVisibility(0)
        revealView.animate().alpha(1.0f).setDuration(500L)
    }
}
