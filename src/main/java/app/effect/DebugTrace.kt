package app.effect

/** Event tracing of the effect pipeline; tracing is off, so it only serves as a lock. */
object DebugTrace
