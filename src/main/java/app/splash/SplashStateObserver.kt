/*
 * Decides what the splash screen does for each combined state. It waits while the splash ad loads
 * and shows it once it is ready. On failure it moves on and may preload native ads. Nothing
 * happens while the network is down.
 */
package app.splash

import android.view.View
import app.ads.load.NativeAdGroup
import ads.AdManagerProvider
import app.ads.state.AdLoadState
import prefs.AppPreferences
import com.example.compass.ui.screen.splash.SplashFragment
import kotlinx.coroutines.delay

suspend fun SplashFragment.onSplashState(
    combinedStates:
    Triple<AdLoadState, AdLoadState, Boolean>,
) {
    // States that arrive while offline are ignored.
    if (!combinedStates.third) return

    var needNative = (combinedStates.second == AdLoadState.Shown
            || combinedStates.second == AdLoadState.Failure
            || combinedStates.second == AdLoadState.None)

    when (combinedStates.first) {
        AdLoadState.Loading,
        AdLoadState.None -> {
        }

        // The ad is shown after 500 ms, or after 5500 ms when the banner state is anything other
        // than Shown, Failure or None.
        AdLoadState.Ready -> {
            if (!needNative) {
                delay(5000)
            }
            delay(500)
            this@onSplashState.adManager.show(
                this@onSplashState.requireActivity(),
                onShown = {
                    binding().layoutView.visibility =
                        View.VISIBLE
                },
                onDismiss = {
                    gotoNextScreen()
                },
                onFailed = {
                }
            )
        }

        AdLoadState.Failure -> {
            // Sets the session flag and leaves the splash before the optional preload; first_time
            // defaults to true when it was never stored.
            SplashFragment.sessionFlag = true
            gotoNextScreen()

            // Preload ads on the first launch
            if (
                AppPreferences
                    .instance()
                    .getBoolean(
                        "first_time",
                        true
                    )
            ) {
                NativeAdGroup
                    .loadAds(
                        AdManagerProvider.nativeAdGroup(),
                        requireActivity()
                    )
            }
        }

        else -> {
        }
    }
}
