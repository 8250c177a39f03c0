package app.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The config values that screens read, as flows and as a current snapshot. Starts with the app's
 * defaults; init re-reads them from the repository after each fetch.
 */
object ConfigFlows {

    /** One snapshot of the flags the screens read. */
    data class Settings(
        val disableAds: Boolean = false,
        val exclusiveEnabled: Boolean = true,
        val exclusiveNotificationEnabled: Boolean = true,
        val eidOfferEnabled: Boolean = true,
        val enabled: Boolean = true,
        val interAdCount: Int = 2,
        val bCounter: Int = 2,
        val languageBannerOff: Boolean = false,
        val languageAltBannerOff: Boolean = false,
        val languageRefresh: Boolean = false,
        val languageAltRefresh: Boolean = false,
        val startInterAdEnabled: Boolean = true,
        val startNativeAdEnabled: Boolean = true,
        val tosButtonDelay: Int = 0,
        val tosPrimaryFlag: Boolean = true,
        val tosSecondaryFlag: Boolean = true,
        val usePrivacyPolicyDialog: Boolean = false,
        val waitForNetwork: Boolean = false,
        /** Picks the onboarding survey's second next step (OnboardSurveyFragment's next button). */
        val surveyVariantEnabled: Boolean = false,
    )

    @JvmField
    val settings = MutableStateFlow(Settings())
    @JvmField
    val common = MutableStateFlow<Any?>(null) // a CommonConfig once ConfigRefresher ran (CommonConfig needs gson)
    @JvmField
    val adUnit = MutableStateFlow(AdUnit())
    @JvmField
    val isRemoteConfigFetched = MutableStateFlow(false)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic fun current(): Settings = settings.value
    @JvmStatic fun get(): Settings = settings.value
    @JvmStatic fun getInstance(): Settings = settings.value
    @JvmStatic fun getCurrent(): Settings = settings.value

    /** Re-reads the settings each time the repository finished a fetch. */
    @JvmStatic
    fun init(repository: RemoteConfigRepository) {
        // CommonConfig and the ad placements' flags follow each fetch too.
        scope.launch { ConfigRefresher(repository).refresh() }
        scope.launch {
            repository.adFlow.collect { time ->
                if (time == 0L) return@collect
                settings.value = repository.read()
            }
        }
    }

    private fun RemoteConfigRepository.read() = Settings(
        disableAds = getBoolean("disable_ads", false),
        exclusiveEnabled = getBoolean("event_exclusive", true),
        exclusiveNotificationEnabled = getBoolean("exclusive_notification", true),
        eidOfferEnabled = getBoolean("eid_offer", true),
        interAdCount = getInt(2, "inter_back_step"),
        bCounter = getInt(2, "inter_back_step").coerceAtLeast(1),
        languageBannerOff = getBoolean("language_banner_off", false),
        languageAltBannerOff = getBoolean("language_alt_banner_off", false),
        languageRefresh = getBoolean("language_refresh", false),
        languageAltRefresh = getBoolean("language_alt_refresh", false),
        startInterAdEnabled = getBoolean("inter_splash", true),
        startNativeAdEnabled = getBoolean("native_splash", true),
        tosButtonDelay = getInt(0, "session_start_scr_continue_button_delay"),
        tosPrimaryFlag = getBoolean("tos_primary", true),
        tosSecondaryFlag = getBoolean("tos_secondary", true),
        usePrivacyPolicyDialog = getBoolean("privacy_policy_dialog", false),
        waitForNetwork = getBoolean("no_internet_dialog", false),
        surveyVariantEnabled = getBoolean("survey_variant", false),
    )
}
