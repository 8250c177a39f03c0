package app.datastore

/** The body of one data update, run when the update gets its turn; it gives the new data. */
internal typealias UpdateBlock<T> = suspend () -> T
