package settings

/**
 * The home screen's ad switches: whether ads show, whether they are paused (while an update flow
 * runs) and the listener told when they change.
 */
class AdSettings private constructor() {
    var showAds: Boolean = true
        set(value) {
            field = value
            listener()
        }
    var adsPaused: Boolean = false
        set(value) {
            field = value
            listener()
        }
    var listener: () -> Unit = { }

    companion object {
        private val INSTANCE = AdSettings()

        @JvmStatic
        fun instance(): AdSettings = INSTANCE
    }
}
