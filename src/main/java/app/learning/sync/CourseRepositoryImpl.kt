package app.learning.sync

import app.course.CourseDetails
import com.elrino.learning.model.Course
import course.data.CourseSyncRepository
import course.data.LoadChaptersFlow
import course.data.LoadCoursesFlow
import entity.CourseEntity
import kotlinx.coroutines.flow.Flow
import localdata.RoomDataSource
import remotedata.FireStoreDataSource

/**
 * Data access for course metadata and text.
 */
class CourseRepositoryImpl(
    val remoteDataSource: FireStoreDataSource,
    val localDataSource: RoomDataSource
) {
    /** Chapter list cache and progress merging, shared by the load flows below. */
    val syncRepository = CourseSyncRepository(remoteDataSource, this)

    /**
     * Calls the DAO directly on the caller's thread; a null result is returned unchanged.
     */
    fun getCourseById(courseId: String): CourseDetails? =
        localDataSource.getCourseById(courseId)

    fun getAllCourses(): Flow<List<CourseEntity>> = localDataSource.getAllCourses()

    fun loadCourses(): Flow<List<Course>> = LoadCoursesFlow(syncRepository).load()

    fun loadChapters(course: Course): Flow<Any> = LoadChaptersFlow(syncRepository, course).load()
}
