package ads

import app.ads.load.ActivityAdManager
import app.ads.load.AdLoader2
import app.ads.load.NativeAdGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's ad units, one instance each, created on first use. Screens call these by the names
 * their code uses (several names reach the same unit). Every unit answers no-fill on this host
 * unless a test makes the ad stand-in fill; premium users get no request at all (AdGate).
 */
object AdManagerProvider {
    private fun inter(id: Int, name: String) = AdLoader2(arrayOf("ca-app-pub-0000000000000000/00000001%02d".format(id) to name), name)

    private val activityManager by lazy {
        ActivityAdManager(arrayOf("ca-app-pub-0000000000000000/0000000120" to "inter_menu"), "inter_menu", "ca-app-pub-0000000000000000/0000000121", "banner_all")
    }
    private val backInter by lazy { inter(22, "inter_back") }
    private val splashInter by lazy { inter(23, "inter_splash") }
    private val homeInter by lazy { inter(24, "inter_home") }
    private val recipeUnit by lazy { inter(25, "inter_recipe") }
    private val secondaryInter by lazy { inter(26, "inter_compass") }
    private val firstOpen by lazy { inter(27, "inter_first_open") }

    /** The remote on/off flags of the ad units (all on until remote config says otherwise). */
    @JvmField val config = AdRemoteConfig()

    private fun native(id: Int, name: String, unitName: String = name, portrait: Boolean = false, enabled: () -> Boolean) =
        NativeAdGroup(arrayOf("ca-app-pub-0000000000000000/00000002%02d".format(id) to unitName), name, preferPortrait = portrait).also {
            it.d(enabled())
        }

    private val onboard1 by lazy { native(10, "native_onboarding_1", "native_onboarding") { config.nativeOnboardingEnabled && config.nativeOnboarding1Enabled } }
    private val onboard2 by lazy { native(10, "native_onboarding_2", "native_onboarding") { config.nativeOnboardingEnabled && config.nativeOnboarding2Enabled } }
    private val onboard3 by lazy { native(10, "native_onboarding_3", "native_onboarding") { config.nativeOnboardingEnabled && config.nativeOnboarding3Enabled } }
    private val fullscreenOnboard by lazy { native(11, "native_fullsc_onboard", portrait = true) { config.nativeFullscreenOnboardEnabled } }
    private val fullscreenOnboard1 by lazy { native(13, "native_fullsc_onboard1", portrait = true) { config.nativeFullscreenOnboard1Enabled } }
    private val language by lazy { native(6, "native_language") { config.nativeLanguageEnabled } }
    private val languageAlt by lazy {
        NativeAdGroup(arrayOf("ca-app-pub-0000000000000000/0000000207" to "native_language_alternative_2",
            "ca-app-pub-0000000000000000/0000000208" to "native_language_alternative_2_2",
            "ca-app-pub-0000000000000000/0000000209" to "native_language_alternative"), "native_language_alternative").also {
            it.d(config.nativeLanguageAlternative2Enabled, config.nativeLanguageAlternative22Enabled, config.nativeLanguageAlternativeEnabled)
        }
    }
    private val permission by lazy { native(12, "native_permission") { config.nativePermissionEnabled } }
    private val permissionBottom by lazy { native(3, "native_permission_bottom") { config.nativePermissionBottomEnabled } }
    private val firstOpenNative by lazy { native(15, "native_first_open") { config.nativeFirstOpenEnabled } }
    private val wishesNative by lazy { native(16, "native_all_wishes") { config.nativeAllWishesEnabled } }

    @JvmStatic fun nativeOnboard1(): NativeAdGroup = onboard1
    @JvmStatic fun nativeOnboard2(): NativeAdGroup = onboard2
    @JvmStatic fun nativeOnboard3(): NativeAdGroup = onboard3
    @JvmStatic fun nativeOnboard4(): NativeAdGroup = fullscreenOnboard
    @JvmStatic fun nativeOnboard5(): NativeAdGroup = fullscreenOnboard1
    @JvmStatic fun getFirstPageAd(): NativeAdGroup = onboard1
    @JvmStatic fun firstPageAd(): NativeAdGroup = onboard1
    @JvmStatic fun getSecondPageAd(): NativeAdGroup = onboard2
    @JvmStatic fun secondPageAd(): NativeAdGroup = onboard2
    @JvmStatic fun getThirdPageAd(): NativeAdGroup = onboard3
    @JvmStatic fun getFourthPageAd(): NativeAdGroup = fullscreenOnboard
    @JvmStatic fun onboardGroup(): NativeAdGroup = onboard1
    @JvmStatic fun onboardAds(): NativeAdGroup = fullscreenOnboard
    @JvmStatic fun fullscreenGroup(): NativeAdGroup = fullscreenOnboard
    @JvmStatic fun secondFullscreenGroup(): NativeAdGroup = fullscreenOnboard1
    @JvmStatic fun nativeLanguage(): NativeAdGroup = language
    @JvmStatic fun languageGroup(): NativeAdGroup = language
    @JvmStatic fun nativeLanguageAlt(): NativeAdGroup = languageAlt
    @JvmStatic fun altLanguageGroup(): NativeAdGroup = languageAlt
    /** The location-permission screens' native ad. */
    @JvmStatic fun nativeAdGroup(): NativeAdGroup = permission
    @JvmField val nativeLocation = MutableStateFlow(permission)
    @JvmStatic fun nativePermissionBottom(): NativeAdGroup = permissionBottom
    @JvmStatic fun firstOpenNativeAd(): NativeAdGroup = firstOpenNative
    @JvmStatic fun getAllWishesNative(): NativeAdGroup = wishesNative
    @JvmField val splashNativeAd = NativeAdGroup(arrayOf("ca-app-pub-0000000000000000/0000000214" to "native_splash"), "native_splash")

    /** Counters of back presses and actions between back interstitials. */
    @JvmField var backCounter = 0
    @JvmField var counter = 0
    @JvmField var actionCount = 0

    /** The activity screens' manager, also as a flow (value) for code that collects it. */
    @JvmField val activityAdManager = MutableStateFlow<ActivityAdManager>(ActivityAdManager(arrayOf(), "placeholder", ""))
    @JvmField val adManager = activityAdManager
    @JvmField val adsConfigState = MutableStateFlow(true)

    init {
        activityAdManager.value = activityManager
    }

    @JvmStatic fun activityAdManager(): ActivityAdManager = activityManager
    @JvmStatic fun adManager(): ActivityAdManager = activityManager
    @JvmStatic fun getAdManager(): ActivityAdManager = activityManager
    @JvmStatic fun getInstance(): ActivityAdManager = activityManager
    @JvmStatic fun getAdConfig(): ActivityAdManager = activityManager
    @JvmStatic fun get(): ActivityAdManager = activityManager
    @JvmStatic fun load(): ActivityAdManager = activityManager
    @JvmStatic fun provide(): ActivityAdManager = activityManager
    @JvmStatic fun current(): ActivityAdManager? = activityManager
    @JvmStatic fun getStartManager(): ActivityAdManager = activityManager
    @JvmStatic fun primaryProvider(): ActivityAdManager = activityManager
    @JvmStatic fun fallbackProvider(): ActivityAdManager = activityManager

    @JvmStatic fun getBackInterAds(): AdLoader2 = backInter
    @JvmStatic fun interstitial(): AdLoader2 = backInter
    @JvmStatic fun adLoader(): AdLoader2 = backInter
    @JvmStatic fun instance(): AdLoader2 = backInter
    @JvmStatic fun loader(): AdLoader2 = splashInter
    @JvmStatic fun getSplashInterAds(): AdLoader2 = splashInter
    @JvmStatic fun getNewHomeInterAds(): AdLoader2 = homeInter
    @JvmStatic fun primary(): AdLoader2 = homeInter
    @JvmStatic fun primaryAds(): AdLoader2 = homeInter
    @JvmStatic fun getRecipeInter(): AdLoader2 = recipeUnit
    @JvmStatic fun secondary(): AdLoader2 = secondaryInter
    @JvmStatic fun secondaryAds(): AdLoader2 = secondaryInter
    @JvmStatic fun firstOpenAd(): AdLoader2 = firstOpen
    @JvmField val splashAd: AdLoader2 = AdLoader2(arrayOf("ca-app-pub-0000000000000000/0000000128" to "inter_splash_return"), "inter_splash_return")
}
