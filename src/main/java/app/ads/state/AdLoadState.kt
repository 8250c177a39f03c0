package app.ads.state

/**
 * Load state of an ad slot. The declaration order is read by ordinal (AdSlot.needsReload): None and
 * Failure ask for a load, Loading waits, Ready is kept for four hours, Shown asks for a new ad.
 */
enum class AdLoadState { None, Loading, Ready, Shown, Failure }
