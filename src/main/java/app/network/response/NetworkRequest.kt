package app.network.response

/**
 * One HTTP request for the image loader's network client: url, method, headers (name to values)
 * and an optional body.
 */
data class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, List<String>> = emptyMap(),
    val body: ByteArray? = null,
)
