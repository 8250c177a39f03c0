package app.onboard

import ads.AdManagerProvider
import com.example.compass.ui.screen.onboard.OnboardTOSFragment

/**
 * Coroutine body launched from [OnboardTOSFragment]: shows the ad of the shared ad loader on the
 * fragment's activity.
 */
internal suspend fun OnboardTOSFragment.tosDialogCoroutine() {

    val adLoader = AdManagerProvider.loader()
    // A failed load or a dismissed ad moves on to the main activity; the shown callback does nothing
    // here.
    adLoader.show(
        activity = requireActivity(),
        onDismiss = { openMainActivity() },
        onFailed = { openMainActivity() },
        onShown = {},
    )
}
