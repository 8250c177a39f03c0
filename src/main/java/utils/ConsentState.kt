package utils

/**
 * The outcome of the ad-consent step of the start screens: whether ads may be loaded. The splash
 * sets it (offline it is allowed, as no consent form can be shown).
 */
object ConsentState {
    @JvmStatic
    var adsAllowed: Boolean = false
}
