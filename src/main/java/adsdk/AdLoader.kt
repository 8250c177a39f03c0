package adsdk

/** The app-wide ad loader; ads are requested only once [enabled] is set. */
class AdLoader private constructor() {
    @Volatile
    @JvmField
    var enabled = false

    companion object {
        private val instance = AdLoader()

        @JvmStatic
        fun getInstance(): AdLoader = instance
    }
}
