package adlistener

/**
 * Told when a native ad shown by showNativeAd reports an event (its event name is not passed on).
 */
fun interface AdListener2 {
    fun onEvent()
}
