package app.course

import n6.Course

/**
 * lessons is a list of lesson groups, not a flat list.
 */
data class CourseDetails(
    val courseEntity: Course,
    val lessons: ArrayList<ArrayList<Lesson>>,
    val chapterTests: ArrayList<Test>
)
