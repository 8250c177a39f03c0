package app.navigation

/** Logs this event name, as trackEvent(name). */
fun String.trackEvent() = trackEvent(this)
