/*
 * Turns each nonzero value emitted by the repository's adFlow into two snapshots, CommonConfig and
 * AdUnit, built from stored remote values and published through ConfigFlows. Every key is read
 * with a fixed fallback, so a missing or unreadable entry still yields a complete snapshot.
 * CommonConfig is published first and AdUnit second. isRemoteConfigFetched is set to true only
 * after both. refresh returns only when adFlow completes.
 */
package app.remoteconfig

import com.example.compass.monetization.PreventClicksModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking

/**
 * Keeps no state of its own. Every read goes through the repository's getBoolean, getInt and
 * configStore, so each emission rebuilds both snapshots from scratch.
 */
class ConfigRefresher(
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * Needs a coroutine that can stay suspended for as long as adFlow emits, because collecting it
     * keeps this call suspended until that flow completes.
     */
    suspend fun refresh() {
        // collectLatest cancels a block still running when a newer value arrives and restarts with
        // that value. An emitted 0L returns at once, so nothing is read or published and
        // isRemoteConfigFetched stays as it was.
        remoteConfigRepository.adFlow.collectLatest { startTime ->
            if (startTime == 0L) return@collectLatest

            // apply makes the repository the receiver, so the bare getBoolean, getInt and
            // configStore below resolve to its members.
            remoteConfigRepository.apply {
                val fastReloadBanner = getBoolean("fast_reload_banner", true)
                // getInt takes the fallback first and the key second, the reverse of getBoolean.
                // Here 15 is used when fast_reload_banner_period is missing.
                val fastReloadBannerPeriod = getInt(15, "fast_reload_banner_period")
                val noInternetDialog = getBoolean("no_internet_dialog", true)
                val bannerIap = getBoolean("banner_iap", true)
                val eventExclusive = getBoolean("event_exclusive", true)
                val removeAdPopUp = getBoolean("remove_ad_pop_up", true)
                // session_start_scr_continue_button_delay falls back to 0, as does
                // delay_show_close_fullscr further down.
                val sessionStartScrContinueButtonDelay =
                    getInt(0, "session_start_scr_continue_button_delay")
                // in_app_update is a string, so it is read through RemoteStringLoader on
                // configStore. runBlocking blocks the current thread until load returns. A missing
                // key or a read error yields optional_update.
                val inAppUpdate = runBlocking {
                    RemoteStringLoader(
                        repository = configStore,
                        key = "in_app_update",
                        defaultValue = "optional_update"
                    ).load()
                }
                val inAppUpdateShowTimes = getInt(5, "in_app_update_show_times")
                val interBackStep = getInt(2, "inter_back_step")
                // disable_ads falls back to false, unlike every earlier Boolean in this block,
                // which falls back to true.
                val disableAds = getBoolean("disable_ads", false)
                // Every force_* layout flag below falls back to false.
                val forceAdmobLayoutLanguage =
                    getBoolean("force_admob_layout_language", false)
                val forceMetaLayoutLanguage = getBoolean("force_meta_layout_language", false)
                val forceAdmobLayoutLanguageDup =
                    getBoolean("force_admob_layout_language_dup", false)
                val forceMetaLayoutLanguageDup =
                    getBoolean("force_meta_layout_language_dup", false)
                val forceAdmobLayoutOpen = getBoolean("force_admob_layout_open", false)
                val forceMetaLayoutOpen = getBoolean("force_meta_layout_open", false)
                val forceAdmobLayoutWelcome =
                    getBoolean("force_admob_layout_welcome", false)
                val forceMetaLayoutWelcome = getBoolean("force_meta_layout_welcome", false)
                val forceAdmobLayoutWelcomeDup =
                    getBoolean("force_admob_layout_welcome_dup", false)
                val forceMetaLayoutWelcomeDup =
                    getBoolean("force_meta_layout_welcome_dup", false)
                val forceAdmobLayoutOnboard =
                    getBoolean("force_admob_layout_onboard", false)
                val forceMetaLayoutOnboard = getBoolean("force_meta_layout_onboard", false)
                val forceAdmobLayoutOnboardFullscr =
                    getBoolean("force_admob_layout_onboard_fullscr", false)
                val forceMetaLayoutOnboardFullscr =
                    getBoolean("force_meta_layout_onboard_fullscr", false)
                val delayShowCloseFullscr = getInt(0, "delay_show_close_fullscr")
                // enable_two_native_onboard_fullscreen also falls back to false, like the layout
                // flags.
                val enableTwoNativeOnboardFullscreen =
                    getBoolean("enable_two_native_onboard_fullscreen", false)
                // The JSON for meta_prevent_accidental_clicks is optional. Any exception while
                // loading or parsing it is caught below, so a malformed value leaves the field
                // null instead of stopping the snapshot from being published.
                val metaPreventAccidentalClicks = try {
                    val jsonStr = runBlocking {
                        RemoteStringLoader(
                            repository = configStore,
                            key = "meta_prevent_accidental_clicks",
                            defaultValue = ""
                        ).load()
                    }

                    // An absent key yields the loader's empty default, which skips parsing and
                    // gives null.
                    if (jsonStr.isNotEmpty()) {
                        val gson = com.google.gson.Gson()
                        // Gson deserializes the text into PreventClicksModel. Invalid JSON makes
                        // fromJson throw JsonSyntaxException, which the catch turns into null.
                        gson.fromJson(jsonStr, PreventClicksModel::class.java)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // Catching Exception also covers failures thrown out of runBlocking, so only
                    // this field becomes null and the rest of the block continues.
                    null
                }
                val enableLearningFeature = getBoolean("enable_learning_feature", true)
                val interMenuTime = getInt(3, "inter_menu_time")

                // Named arguments map camelCase locals onto snake_case properties named after the
                // same remote keys. Swapping two Boolean flags would still compile, so check each
                // pair by name when adding a field.
                val commonConfig = CommonConfig(
                    fast_reload_banner = fastReloadBanner,
                    fast_reload_banner_period = fastReloadBannerPeriod,
                    inter_back_step = interBackStep,
                    in_app_update = inAppUpdate,
                    in_app_update_show_times = inAppUpdateShowTimes,
                    no_internet_dialog = noInternetDialog,
                    disable_ads = disableAds,
                    banner_iap = bannerIap,
                    event_exclusive = eventExclusive,
                    remove_ad_pop_up = removeAdPopUp,
                    session_start_scr_continue_button_delay = sessionStartScrContinueButtonDelay,
                    force_admob_layout_language = forceAdmobLayoutLanguage,
                    force_meta_layout_language = forceMetaLayoutLanguage,
                    force_admob_layout_language_dup = forceAdmobLayoutLanguageDup,
                    force_meta_layout_language_dup = forceMetaLayoutLanguageDup,
                    force_admob_layout_open = forceAdmobLayoutOpen,
                    force_meta_layout_open = forceMetaLayoutOpen,
                    force_admob_layout_onboard = forceAdmobLayoutOnboard,
                    force_meta_layout_onboard = forceMetaLayoutOnboard,
                    force_admob_layout_welcome = forceAdmobLayoutWelcome,
                    force_meta_layout_welcome = forceMetaLayoutWelcome,
                    force_admob_layout_welcome_dup = forceAdmobLayoutWelcomeDup,
                    force_meta_layout_welcome_dup = forceMetaLayoutWelcomeDup,
                    force_admob_layout_onboard_fullscr = forceAdmobLayoutOnboardFullscr,
                    force_meta_layout_onboard_fullscr = forceMetaLayoutOnboardFullscr,
                    delay_show_close_fullscr = delayShowCloseFullscr,
                    enable_two_native_onboard_fullscreen = enableTwoNativeOnboardFullscreen,
                    meta_prevent_accidental_clicks = metaPreventAccidentalClicks,
                    enable_learning_feature = enableLearningFeature,
                    inter_menu_time = interMenuTime,
                )

                // common is assigned before the ad flags are even read. An observer of
                // ConfigFlows.common can therefore see the new snapshot while adUnit still holds
                // the previous one.
                ConfigFlows.common.value = commonConfig
                // Every ad placement flag falls back to true, so a missing key reads as true here.
                // disable_ads above falls back to false instead.
                val interSplashHigh = getBoolean("inter_splash_high", true)
                val interSplash = getBoolean("inter_splash", true)
                val interSplashReturnHigh = getBoolean("inter_splash_return_high", true)
                val interSplashReturn = getBoolean("inter_splash_return", true)
                val interMenu = getBoolean("inter_menu", true)
                val bannerSplash = getBoolean("banner_splash", true)
                val nativeOpenHigh = getBoolean("native_open_high", true)
                val nativeOpenHigh2 = getBoolean("native_open_high_2", true)
                val nativeOpen = getBoolean("native_open", true)
                val nativeOpenDupHigh = getBoolean("native_open_dup_high", true)
                val nativeOpenDupHigh2 = getBoolean("native_open_dup_high_2", true)
                val nativeOpenDup = getBoolean("native_open_dup", true)
                val nativeOpenReturnHigh = getBoolean("native_open_return_high", true)
                val nativeOpenReturn = getBoolean("native_open_return", true)
                val nativeLanguage = getBoolean("native_language", true)
                val nativeLanguageAlternative =
                    getBoolean("native_language_alternative", true)
                // native_language_alternative_2_2 and native_language_alternative_2 are separate
                // keys, stored in separate AdUnit properties.
                val nativeLanguageAlternative22 =
                    getBoolean("native_language_alternative_2_2", true)
                val nativeLanguageAlternative2 =
                    getBoolean("native_language_alternative_2", true)
                val nativeOnboardingScreen1 =
                    getBoolean("native_onboarding_screen_1", true)
                val nativeOnboardingScreen2 =
                    getBoolean("native_onboarding_screen_2", true)
                val nativeOnboardingScreen3 =
                    getBoolean("native_onboarding_screen_3", true)
                val nativeOnboarding = getBoolean("native_onboarding", true)
                val nativeFullscOnboard = getBoolean("native_fullsc_onboard", true)
                val nativeFullscOnboard1 =
                    getBoolean("native_fullsc_onboard1", true)
                val nativePermission = getBoolean("native_permission", true)
                val nativeExit = getBoolean("native_exit", true)
                val openResume = getBoolean("open_resume", true)
                val bannerCompassNew = getBoolean("banner_compass_new", true)
                val bannerCollapRamadan = getBoolean("banner_collap_ramadan", true)
                val bannerCollapsible = getBoolean("banner_collapsible", true)
                val interBack = getBoolean("inter_back", true)
                val nativeQuotesRamadan = getBoolean("native_quotes_ramadan", true)
                val bannerCollapQuotes = getBoolean("banner_collap_quotes", true)
                val bannerCollapCompass = getBoolean("banner_collap_compass", true)
                val nativeHomeNew = getBoolean("native_home_new", true)
                val bannerCollapMelrifen = getBoolean("banner_collap_melrifen", true)
                val interCloseMelrifen = getBoolean("inter_close_melrifen", true)
                val nativePermissionBottom =
                    getBoolean("native_permission_bottom", true)

                // Each AdUnit property mirrors one key read above in camelCase. For example,
                // nativeLanguageAlternative22 comes from native_language_alternative_2_2 and
                // nativeFullscOnboard1 comes from native_fullsc_onboard1.
                val adUnit = AdUnit(
                    interSplashHigh = interSplashHigh,
                    interSplash = interSplash,
                    interSplashReturnHigh = interSplashReturnHigh,
                    interSplashReturn = interSplashReturn,
                    interMenu = interMenu,
                    bannerSplash = bannerSplash,
                    nativeOpenHigh = nativeOpenHigh,
                    nativeOpenHigh2 = nativeOpenHigh2,
                    nativeOpen = nativeOpen,
                    nativeOpenDupHigh = nativeOpenDupHigh,
                    nativeOpenDupHigh2 = nativeOpenDupHigh2,
                    nativeOpenDup = nativeOpenDup,
                    nativeOpenReturnHigh = nativeOpenReturnHigh,
                    nativeOpenReturn = nativeOpenReturn,
                    nativeLanguage = nativeLanguage,
                    nativeLanguageAlternative = nativeLanguageAlternative,
                    nativeLanguageAlternative22 = nativeLanguageAlternative22,
                    nativeLanguageAlternative2 = nativeLanguageAlternative2,
                    nativeOnboardingScreen1 = nativeOnboardingScreen1,
                    nativeOnboardingScreen2 = nativeOnboardingScreen2,
                    nativeOnboardingScreen3 = nativeOnboardingScreen3,
                    nativeOnboarding = nativeOnboarding,
                    nativeFullscOnboard = nativeFullscOnboard,
                    nativeFullscOnboard1 = nativeFullscOnboard1,
                    nativePermission = nativePermission,
                    nativeExit = nativeExit,
                    openResume = openResume,
                    bannerCompassNew = bannerCompassNew,
                    bannerCollapRamadan = bannerCollapRamadan,
                    bannerCollapsible = bannerCollapsible,
                    interBack = interBack,
                    nativeQuotesRamadan = nativeQuotesRamadan,
                    bannerCollapQuotes = bannerCollapQuotes,
                    bannerCollapCompass = bannerCollapCompass,
                    nativeHomeNew = nativeHomeNew,
                    bannerCollapMelrifen = bannerCollapMelrifen,
                    interCloseMelrifen = interCloseMelrifen,
                    nativePermissionBottom = nativePermissionBottom,
                )
                // adUnit is assigned only after all of its flags are read, so observers receive
                // one complete AdUnit rather than piecemeal updates.
                ConfigFlows.adUnit.value = adUnit
                // Set last, so the first time this turns true, common and adUnit have both been
                // assigned from the same emission. Nothing here sets it back to false.
                ConfigFlows.isRemoteConfigFetched.value = true
            }
        }
    }
}
