package app.ads.load

import app.remoteconfig.ConfigFlows

/** Ads are requested only for users without a purchase and while remote config does not disable them. */
object AdGate {
    /** Whether the user has an active purchase; BillingManager.init points this at its own state. */
    @JvmField
    var isPremium: () -> Boolean = { false }

    @JvmStatic
    fun adsAllowed(): Boolean = !isPremium() && !ConfigFlows.current().disableAds
}
