package storage

/** Runs units of work on the local store one at a time, each under its action name. */
class Persistence {
    private val lock = Any()

    fun <T> runTransaction(action: String, body: () -> T): T = synchronized(lock) { body() }
}
