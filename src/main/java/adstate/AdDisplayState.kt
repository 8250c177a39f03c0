package adstate

/** Whether a full-screen ad (interstitial or its native stand-in) is on screen right now. */
class AdDisplayState private constructor() {
    @Volatile
    var isFullScreenAdShowing: Boolean = false

    companion object {
        private val INSTANCE = AdDisplayState()

        @JvmStatic
        fun getInstance(): AdDisplayState = INSTANCE
    }
}
