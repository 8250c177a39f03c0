package dao

import app.course.CourseDetails
import entity.ChapterTestEntity
import entity.CourseEntity
import entity.LessonEntity
import kotlinx.coroutines.flow.Flow

/**
 * Learning DAO over the course, lesson and chapterTest tables.
 */
interface CourseLessonDao {
    fun getAllCourses(): Flow<List<CourseEntity>>

    fun getCourseWithDetailsById(courseId: String): CourseDetails?

    fun saveCourse(course: CourseEntity)

    fun saveLesson(lesson: LessonEntity)

    fun saveChapterTest(chapterTest: ChapterTestEntity)
}
