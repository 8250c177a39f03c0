package repositories

import localdata.RoomDataSource
import remotedata.CloudFileDataSource

/**
 * Lesson pages and quizzes from cloud storage; lesson and chapter-test progress kept in Room.
 */
class ContentRepositoryImpl(
    val cloudFileDataSource: CloudFileDataSource,
    val localDataSource: RoomDataSource,
) {
    /** Chapter tests are saved through the local source. */
    val chapterTestRepository: RoomDataSource get() = localDataSource
}
