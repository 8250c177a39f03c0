package player

/** A failure of the player or one of its components. */
class PlayerException(message: String?, cause: Throwable?) : Exception(message, cause)
