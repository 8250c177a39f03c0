package app.state

/** State of a file fetched from cloud storage. */
sealed class ContentRemoteState {
    object Loading : ContentRemoteState()

    data class Success(val data: Any) : ContentRemoteState()

    data class Error(val error: Throwable) : ContentRemoteState()
}
