package app.network.response

/**
 * One HTTP response as the network client hands it to its caller: status code, request and
 * response times in milliseconds, headers (name to values) and the body, if any.
 */
data class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0L,
    val responseMillis: Long = 0L,
    val headers: Map<String, List<String>> = emptyMap(),
    val body: SourceResponseBody? = null,
    val delegate: Any? = null,
)
