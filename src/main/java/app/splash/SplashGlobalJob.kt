package app.splash

import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.CompassApplication
import common.appPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched in GlobalScope once the splash interstitial has been shown: on a first
 * launch it preloads the native ads of the screens that follow the splash, as the splash does when
 * its ad fails. It loads with the application context, so it does not hold the splash's activity.
 */
class SplashGlobalJob(private val fragment: SplashFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (appPreferences().getBoolean("first_time", true)) {
            NativeAdGroup.loadAds(AdManagerProvider.nativeAdGroup(), CompassApplication.instance)
        }
    }
}
