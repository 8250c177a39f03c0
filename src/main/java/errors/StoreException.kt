package errors

/** A failure of the remote store. */
class StoreException(message: String) : Exception(message)
