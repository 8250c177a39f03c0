package image

/** The settings every course image request starts with. */
object RequestDefaults {
    /** Course images fade in once loaded. */
    @JvmStatic
    fun applyDefaults(builder: RequestBuilder) {
        builder.crossfade = true
    }
}
