package ads

import android.content.Context
import app.ads.load.NativeAdGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The native ad slots of the start, language and onboarding screens, by the names those screens
 * use. Each slot is one of the app's ad units (AdManagerProvider) behind load, enable, show and
 * destroy calls; like every unit here it answers no-fill unless a test makes the ad stand-in fill.
 */
object AdsManager {

    /** One native ad unit as the screens drive it. */
    class NativeSlot(val group: NativeAdGroup) {
        fun load(context: Context) = group.loadAds(context)

        /** A disabled unit sends no request until enabled again. */
        fun setEnabled(enabled: Boolean) = group.d(enabled)

        /** Whether the unit holds a ready ad to show. */
        fun canShow(): Boolean = group.readyAd() != null

        fun destroy() = NativeAdGroup.destroy(group)
    }

    private val start by lazy { NativeSlot(AdManagerProvider.splashNativeAd) }
    private val language by lazy { NativeSlot(AdManagerProvider.nativeLanguage()) }
    private val onboarding1 by lazy { NativeSlot(AdManagerProvider.nativeOnboard1()) }
    private val onboarding2 by lazy { NativeSlot(AdManagerProvider.nativeOnboard2()) }
    private val onboarding3 by lazy { NativeSlot(AdManagerProvider.nativeOnboard3()) }

    /** The native shared by the screens after onboarding (the first-open unit). */
    @JvmField
    val uniNativeAd = MutableStateFlow(NativeSlot(AdManagerProvider.firstOpenNativeAd()))

    @JvmStatic fun startNative(): NativeSlot = start
    @JvmStatic fun languageNative(): NativeSlot = language
    @JvmStatic fun onboardingNative1(): NativeSlot = onboarding1
    @JvmStatic fun onboardingNative2(): NativeSlot = onboarding2
    @JvmStatic fun onboardingNative3(): NativeSlot = onboarding3
}
