package state

/** States emitted by the course load flows. */
object Loading

data class Success(val data: Any?)

data class Failure(val error: Throwable)
