/*
 * Turns a Uri into a cache key, so one resource URI gets separate keys for light and dark
 * configurations.
 */
package app.cache

import app.request.ContextHolder

import app.coroutines.UriUtils

import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyFactory : BannerSize {
    override fun cacheKey(
        item: Any,
        ctx: ContextHolder
    ): String {
        // Resource URIs are keyed together with the current night-mode bits.
        return if ((item as Uri).scheme == "android.resource") {
            val config = ctx.context.resources.configuration
            UriUtils.configs.let {
                // Masking keeps only the night bits: in dark mode the key ends with a dash plus
                // UI_MODE_NIGHT_YES.
                return@let "${item}-" + (config.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            }
        } else {
            item.toString()
        }
    }
}
