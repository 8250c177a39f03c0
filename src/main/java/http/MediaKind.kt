package http

import java.util.regex.Pattern

/**
 * A media type ("type/subtype; name=value") as parsed from its text: the whole text, the lowercase
 * type, and the parameter names and values alternating.
 */
class MediaKind(
    @JvmField val mediaType: String,
    @JvmField val type: String,
    @JvmField val parameterNamesAndValues: Array<String?>,
) {
    /** The value of the parameter [name] (case-insensitive), or null. */
    fun parameter(name: String): String? {
        for (i in parameterNamesAndValues.indices step 2) {
            if (parameterNamesAndValues[i].equals(name, ignoreCase = true)) {
                return parameterNamesAndValues[i + 1]
            }
        }
        return null
    }

    override fun toString(): String = mediaType

    override fun equals(other: Any?): Boolean = other is MediaKind && other.mediaType == mediaType

    override fun hashCode(): Int = mediaType.hashCode()

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField
        val typeSubtypePattern: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        @JvmField
        val parameterPattern: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
