/*
 * Coroutine body that shows the shared loader's ad over the prayer time fragment's activity, then
 * moves to the next onboarding screen.
 */
package app.onboard

import androidx.fragment.app.FragmentActivity
import app.ads.load.AdLoader2
import ads.AdManagerProvider
import com.example.compass.ui.screen.onboard.OnboardPrayerTimeFragment
import util.DbUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OnboardPrayerTimeLaunchCoroutine(
    val fragment1: OnboardPrayerTimeFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val adLoader = AdManagerProvider.loader()
        val activity: FragmentActivity = fragment1.requireActivity()
        // Both callbacks navigate the same way, so a failed ad leads to the same screen as a
        // dismissed one.
        adLoader.show(activity, onDismiss = { DbUtil.navigate(fragment1, PrayerTimeNextDirections()) }, onFailed = { DbUtil.navigate(fragment1, PrayerTimeNextDirections()) })
    }
}
