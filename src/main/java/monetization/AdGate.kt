package monetization

/** Whether ads may be shown at all, as the screens that start the ad loader ask it. */
object AdGate {
    /** The app's ad gate, which knows about purchases and the remote switch. */
    @JvmField
    val tracker = app.ads.load.AdGate

    /** True when ads must not load: the user has paid or remote config turned ads off. */
    @JvmStatic
    fun isRestricted(): Boolean = !tracker.adsAllowed()
}
