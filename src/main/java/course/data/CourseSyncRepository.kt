/*
 * Combines course models with locally stored progress records: applyProgress writes completion
 * flags, the last-accessed lesson and test, and a completed count into an existing Course in
 * place, while mergeCourseProgress returns copies of enrolled courses carrying the same summary
 * fields. Both rely on the companion helpers, which derive those values from one CourseDetails
 * record, so the two paths agree on what counts as last accessed and completed.
 */
package course.data

import app.course.CourseDetails
import remotedata.FireStoreDataSource
import app.learning.sync.CourseRepositoryImpl
import com.elrino.learning.model.Chapter
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Course
import com.elrino.learning.model.Lesson
import entity.CourseEntity

/**
 * Merges locally stored learning progress into course data.
 */
class CourseSyncRepository(
    val remoteSource: FireStoreDataSource,
    val localStore: CourseRepositoryImpl,
) {
    var syncResult: Pair<String, List<Chapter>>? = null

    /** Applies the stored completion flags, the last-accessed lesson/test and the completed count to [course]. */
    fun applyProgress(
        course: Course,
        chapters: List<Chapter>,
        progress: CourseDetails,
    ) {
        // If an id repeats, the later record wins; lessons and tests missing from the progress
        // record default to not completed below, which clears any completion flag they already
        // had.
        val lessonStatuses = progress.lessons.associate { it.lessonId to it.completed }
        val chapterTestStatuses = progress.chapterTests.associate { it.chapterTestId to it.completed }
        val updatedChapters = chapters.map { ch ->
            ch.copy(
                lessons = ch.lessons.map { l -> l.copy(completed = lessonStatuses[l.lessonId] ?: false) },
                test = ch.test?.copy(completed = chapterTestStatuses[ch.test?.chapterTestId] ?: false),
            )
        }
        val lastLesson = findLastLesson(progress)
        val lastTest = findLastChapterTest(progress)
        // The Course is mutated rather than copied, so every holder of this instance sees the new
        // values and nothing is returned.
        with(course) {
            totalLessonCompleted = countCompletedLessons(progress)
            this.chapters = updatedChapters
            this.lastLesson = lastLesson
            this.lastChapterTest = lastTest
        }
    }

    /**
     * Fills in local progress for every started course. If a started course has no local
     * record, the original [courses] list is returned unchanged.
     */
    suspend fun mergeCourseProgress(
        courses: List<Course>,
        progress: List<CourseEntity>,
    ): List<Course> {
        val mapped = courses.map { course ->
            val entry = progress.firstOrNull { it.id == course.id } ?: return@map course
            // Courses with no matching entity, or whose entity is not enrolled, stay as they are.
            if (!entry.isEnroll) return@map course
            // This return leaves the whole function, not just the lambda, so one enrolled course
            // without a local record also discards copies already made for earlier courses.
            val local = localStore.getCourseById(course.id) ?: return courses
            val lastLesson = findLastLesson(local)
            val lastChapterTest = findLastChapterTest(local)
            // Only the summary fields change here; chapter completion flags are not merged, unlike
            // in applyProgress.
            course.copy(
                totalLessonCompleted = countCompletedLessons(local),
                hasEnrolled = true,
                lastLesson = lastLesson,
                lastChapterTest = lastChapterTest,
            )
        }
        return mapped
    }

    companion object {

        /** Most-recently-accessed lesson, or null if none accessed. */
        fun findLastLesson(progress: CourseDetails): Lesson? {
            // Null or non-positive timestamps mean never opened; among the rest the largest wins,
            // the first one on a tie. Timestamps null, 0, 500 and 300 pick the lesson at 500.
            val entity = progress.lessons
                .filter { (it.lastTimeStudying ?: 0L) > 0L }
                .maxByOrNull { it.lastTimeStudying ?: 0L }
                ?: return null
            // The record's inCourseId becomes the lesson's courseId.
            return Lesson(
                lessonId = entity.lessonId,
                title = entity.title,
                mediaUrl = entity.mediaUrl,
                mediaType = entity.mediaType,
                contents = entity.contents,
                completed = entity.completed,
                description = entity.description,
                quizPath = entity.quizPath,
                courseId = entity.inCourseId,
                lastTimeStudying = entity.lastTimeStudying,
            )
        }

        /** Most-recently-accessed chapter test, or null if none accessed. */
        fun findLastChapterTest(progress: CourseDetails): ChapterTest? {
            val entity = progress.chapterTests
                .filter { (it.lastTimeStudying ?: 0L) > 0L }
                .maxByOrNull { it.lastTimeStudying ?: 0L }
                ?: return null
            // The record's quizPath is carried over as testPath and inCourseId as courseId.
            return ChapterTest(
                chapterTestId = entity.chapterTestId,
                title = entity.title,
                testPath = entity.quizPath,
                description = entity.description,
                questionQuantity = entity.questionQuantity,
                completed = entity.completed,
                courseId = entity.inCourseId,
                lastTimeStudying = entity.lastTimeStudying,
            )
        }

        /** Number of completed lessons + completed chapter tests. */
        fun countCompletedLessons(progress: CourseDetails): Int {
            // Tests count too, so four completed lessons and one completed test give 5.
            val completedLessons = progress.lessons.count { it.completed }
            val completedTests = progress.chapterTests.count { it.completed }
            return completedLessons + completedTests
        }
    }
}
