package ads

import app.ads.load.ActivityAdManager
import app.ads.load.AdLoader2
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
