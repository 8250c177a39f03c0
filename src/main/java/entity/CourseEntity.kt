package entity

/**
 * Row of the `course` table: courseId, hasEnrolled, title, shortDes, fullDes.
 */
data class CourseEntity(
    val id: String,
    val courseName: String,
    val courseShortDescription: String,
    val courseDescription: String,
    val isEnroll: Boolean,
)
