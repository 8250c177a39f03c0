/*
 * Adapts the ads SDK's full-screen content callback to five injected callbacks, handing each
 * lifecycle event (dismiss, failed to show, shown, impression, click) to its matching property.
 * Only the failure event carries data.
 */
package app.ads2

import app.compass.lambdas.SwitchFunction0
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import learning.courselist.ui.CourseListContentBuilder
import app.ads7.InterstitialEventCallback

class FullScreenCallbackHandler(
    val onClick: InterstitialEventCallback,
    val onDismiss: InterstitialEventCallback,
    val onFailed: CourseListContentBuilder,
    val onImpression: SwitchFunction0,
    val onShown: InterstitialEventCallback
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // The AdError from the SDK is passed on unchanged.
        onFailed(adError)
    }

    override fun onAdShowedFullScreenContent() {
        onShown()
    }

    override fun onAdImpression() {
        onImpression()
    }

    override fun onAdClicked() {
        onClick()
    }
}
