package app.events.callbacks

import app.hijri.HijriEvent

/** Told which Islamic event was picked in the events list. */
fun interface EventSelectionCallback {
    fun onEventSelected(event: HijriEvent)
}
