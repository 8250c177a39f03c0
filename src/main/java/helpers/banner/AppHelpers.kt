package helpers.banner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.load.ActivityAdManager
import app.ads.state.AdLoadState
import runtime.runComposable

/**
 * The banner member of the helpers.AppHelpers companion, moved here so that the screens which show
 * only the banner need not take in the rest of that grab-bag (Compose screens, reflection and key
 * event helpers).
 */
object AppHelpers {
    /**
     * The activity screens' banner: asks [bannerAdGroup] for its banner on first show and shows the
     * banner view full width once loaded. While loading, or after no-fill, it takes no space.
     */
    @JvmStatic
    fun BannerAdContent(bannerAdGroup: ActivityAdManager, composer: Composer, changed: Int) {
        runComposable(composer) { BannerAd(bannerAdGroup) }
    }

    @Composable
    private fun BannerAd(bannerAdGroup: ActivityAdManager) {
        val activity = activityOf(LocalContext.current)
        val state by bannerAdGroup.flow.collectAsState()
        LaunchedEffect(bannerAdGroup, activity) {
            if (activity != null) bannerAdGroup.loadBannerAd(activity)
        }
        val view = if (state == AdLoadState.Ready && activity != null) bannerAdGroup.createBannerView(activity, true) else null
        if (view != null) {
            AndroidView(
                factory = {
                    // The one banner view moves between screens; it leaves its last parent first.
                    (view.parent as? ViewGroup)?.removeView(view)
                    view
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    private fun activityOf(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
