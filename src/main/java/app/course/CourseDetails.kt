package app.course

import entity.ChapterTestEntity
import entity.CourseEntity
import entity.LessonEntity

/**
 * A course row with its lesson and chapter-test rows (flat lists).
 */
data class CourseDetails(
    val courseEntity: CourseEntity,
    val lessons: List<LessonEntity>,
    val chapterTests: List<ChapterTestEntity>
)
