package app.onboard

import ads.AdManagerProvider
import com.example.compass.ui.screen.onboard.OnboardTOSFragment

/**
 * Coroutine body launched from [OnboardTOSFragment]: shows the ad of the shared ad loader on the
 * fragment's activity.
 */
internal suspend fun OnboardTOSFragment.tosDialogCoroutine() {

    val adLoader = AdManagerProvider.loader()
    // Only a failed load moves on to the main activity; the loaded and shown callbacks do nothing
    // here.
    adLoader.show(
        activity = requireActivity(),
        onDismiss = {},
        onFailed = { openMainActivity() },
        onShown = {},
    )
}
