package remotedata

/**
 * The Firestore course source the Hilt component builds: the chapter repository, which also loads
 * the course list.
 */
typealias FireStoreDataSource = app.courses.ChapterRepository
