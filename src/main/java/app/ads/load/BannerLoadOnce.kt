/*
 * Makes one load attempt on a single banner unit with the loader's success and error callbacks;
 * its Boolean result is ignored, so no retry or fallback follows.
 */
package app.ads.load

import android.content.Context
import app.ads7.BannerAdUnit

class BannerLoadOnce(
    private val banner: BannerAdUnit,
    private val context: Context,
    private val timeout: Long,
    private val loader: ActivityAdManager,
    private val force: Boolean,
) {
    suspend fun run() {
        banner.loadAd(
            context,
            timeout,
            loader.onSuccess,
            loader.onError,
            force,
        )
    }
}
