package localdata

import app.course.CourseDetails
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Course
import com.elrino.learning.model.Lesson
import dao.CourseLessonDao
import entity.CourseEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Keeps what was synced: enrolments, lesson and chapter-test progress, in the learning database.
 */
class RoomDataSource(
    val courseDao: CourseLessonDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun getAllCourses(): Flow<List<CourseEntity>> = courseDao.getAllCourses().flowOn(ioDispatcher)

    fun getCourseById(courseId: String): CourseDetails? = courseDao.getCourseWithDetailsById(courseId)

    suspend fun saveCourse(course: Course) = withContext(ioDispatcher) { courseDao.saveCourse(course.toEntity()) }

    suspend fun saveLesson(lesson: Lesson) = withContext(ioDispatcher) { courseDao.saveLesson(lesson.toEntity()) }

    suspend fun saveCompleted(chapterTest: ChapterTest) =
        withContext(ioDispatcher) { courseDao.saveChapterTest(chapterTest.toEntity()) }

    suspend fun saveLastTimeStudying(chapterTest: ChapterTest) =
        withContext(ioDispatcher) { courseDao.saveChapterTest(chapterTest.toEntity()) }
}
