package app.sessionstart

import ads.AdManagerProvider
import app.onboard.SessionStartNextDirections
import com.example.compass.ui.screen.sessionstart.SessionStartFragment
import kotlinx.coroutines.CoroutineScope
import util.DbUtil

/** Continue with a ready interstitial: it shows, and home opens when it ends or fails. */
class SessionStartLaunchCoroutine(val fragment: SessionStartFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdManagerProvider.loader().show(
            fragment.requireActivity(),
            onDismiss = { DbUtil.navigate(fragment, SessionStartNextDirections(null)) },
            onFailed = { DbUtil.navigate(fragment, SessionStartNextDirections(null)) }
        )
    }
}
