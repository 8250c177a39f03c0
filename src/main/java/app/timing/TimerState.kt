package app.timing

/** Whether the ad interval has run out, so the next full-screen ad may be shown. */
class TimerState {
    @JvmField
    var expired = false
}
