package ads

/** The remote on/off flag of each ad unit; every unit is on until remote config turns it off. */
class AdRemoteConfig {
    @JvmField var interSplashHighEnabled = true
    @JvmField var interSplashEnabled = true
    @JvmField var interSplashReturnHighEnabled = true
    @JvmField var interSplashReturnEnabled = true
    @JvmField var interMenuEnabled = true
    @JvmField var bannerSplashEnabled = true
    @JvmField var bannerCompassEnabled = true
    @JvmField var nativeLanguageEnabled = true
    @JvmField var nativeLanguageAlternative2Enabled = true
    @JvmField var nativeLanguageAlternative22Enabled = true
    @JvmField var nativeLanguageAlternativeEnabled = true
    @JvmField var nativeOnboardingEnabled = true
    @JvmField var nativeOnboarding1Enabled = true
    @JvmField var nativeOnboarding2Enabled = true
    @JvmField var nativeOnboarding3Enabled = true
    @JvmField var nativeFullscreenOnboardEnabled = true
    @JvmField var nativeFullscreenOnboard1Enabled = true
    @JvmField var nativePermissionEnabled = true
    @JvmField var nativePermissionBottomEnabled = true
    @JvmField var nativeFirstOpenEnabled = true
    @JvmField var nativeAllWishesEnabled = true
}
