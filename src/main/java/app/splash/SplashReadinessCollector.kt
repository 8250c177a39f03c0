/*
 * Feeds onSplashState a triple of splash ad state, activity banner state and connectivity whenever
 * any of them changes.
 */
package app.splash

import ads.AdManagerProvider
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.NetworkConnectionManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

suspend fun SplashFragment.collectReadiness() {
    val splashAdState = adManager.stateFlow

    val activityAdState = AdManagerProvider.activityAdManager
        .value.bannerState

    val networkConnected = NetworkConnectionManager
        .networkConnectedFlow

    combine(splashAdState, activityAdState, networkConnected) { splash, activity, connected ->
        Triple(splash, activity, connected)
    }.collectLatest {
        onSplashState(it)
    }
}
