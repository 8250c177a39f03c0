package config

import ads.AdManagerProvider
import androidx.lifecycle.MutableLiveData

/**
 * Remote switches that screens read: whether an onboarding pager has its full-screen native ad
 * page, and the ad/config states that the compass screen observes.
 */
object RemoteFlags {
    /** A page flag: isEnabled() is true when the pager goes without that ad page. */
    fun interface Flag {
        fun isEnabled(): Boolean
    }

    /** On (no ad page) unless the first full-screen onboarding ad is enabled and loaded. */
    @JvmStatic
    fun onboardAdFlag(): Flag = Flag { !AdManagerProvider.nativeOnboard4().let { it.isLoaded() && it.i() } }

    /** The same for the second full-screen onboarding ad. */
    @JvmStatic
    fun onboardSecondAdFlag(): Flag = Flag { !AdManagerProvider.nativeOnboard5().let { it.isLoaded() && it.i() } }

    /** Whether the onboarding screens may show ads at all. */
    @JvmField
    var enabled = true

    /** Whether ads are shown (false for premium users or when remote config disables them). */
    @JvmField
    val adsState = MutableLiveData(true)

    /** Set to true once remote config has been fetched. */
    @JvmField
    val configState = MutableLiveData(false)
}
