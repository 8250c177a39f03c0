package remote

/** Runs remote tasks; an exception from one goes to [onFailure]. */
class TaskRunner(private val failureHandler: (Exception) -> Unit) {
    fun onFailure(exception: Exception) {
        failureHandler(exception)
    }
}
