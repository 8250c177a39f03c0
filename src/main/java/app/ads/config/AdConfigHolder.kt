package app.ads.config

import app.remoteconfig.ConfigFlows

/** Whether remote config has switched all ads off (read by each ad unit before a request). */
object AdConfigHolder {
    val adsRemoved: Boolean get() = ConfigFlows.current().disableAds
    val disabled: Boolean get() = adsRemoved
    val adsDisabled: Boolean get() = adsRemoved

    @JvmStatic fun getInstance(): AdConfigHolder = this
    @JvmStatic fun get(): AdConfigHolder = this
    @JvmStatic fun config(): AdConfigHolder = this
}
