package app.learning.sync

import app.course.CourseDetails
import app.lesson.db.CourseDao
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Data access for course metadata and text.
 */
class CourseRepositoryImpl(
    private val courseDao: CourseDao,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Calls the DAO directly on the caller's thread; a null result is returned unchanged.
     */
    fun getCourseById(courseId: String): CourseDetails? =
        courseDao.getCourseWithDetailsById(courseId)
}
