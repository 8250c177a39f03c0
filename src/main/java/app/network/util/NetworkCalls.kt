package app.network.util

import app.network.response.NetworkRequest
import app.network.response.NetworkResponse
import app.network.response.SourceResponseBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** Builds the OkHttp request for this request. */
fun NetworkRequest.toRequest(): Request {
    val builder = Request.Builder().url(url)
    for ((name, values) in headers) {
        for (value in values) {
            builder.addHeader(name, value)
        }
    }
    return builder.method(method, body?.toRequestBody()).build()
}

/** Wraps an OkHttp response; the body's source stays open until the response is closed. */
fun Response.toNetworkResponse(): NetworkResponse {
    return NetworkResponse(
        code = code,
        requestMillis = sentRequestAtMillis,
        responseMillis = receivedResponseAtMillis,
        headers = headers.toMultimap(),
        body = body?.let { SourceResponseBody(it.source()) },
        delegate = this,
    )
}

