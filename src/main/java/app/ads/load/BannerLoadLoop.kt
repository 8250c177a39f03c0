/*
 * Tries the loader's banner units in array order, returning at the first whose loadAd reports
 * success and waiting delayMillis after each failed attempt; an empty array returns at once.
 */
package app.ads.load

import android.content.Context
import kotlinx.coroutines.delay

class BannerLoadLoop(
    private val loader: ActivityAdManager,
    private val context: Context,
    private val timeout: Long,
    private val force: Boolean,
) {
    suspend fun run() {
        val banners = loader.banners
        for (i in banners.indices) {
            val banner = banners[i]
            val ok = banner.loadAd(
                context,
                timeout,
                loader.onSuccess,
                loader.onError,
                force,
            )
            if (ok) return
            delay(loader.delayMillis)
        }
    }
}
