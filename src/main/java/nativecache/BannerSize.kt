package nativecache

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the native ads waiting to be shown full screen, by the cache key an
 * InterstitialNativeAdActivity is started with; the activity drops its entry when it finishes.
 */
object BannerSize {
    @JvmField
    val nativeAdCaches: MutableMap<String, Any> = ConcurrentHashMap()
}
