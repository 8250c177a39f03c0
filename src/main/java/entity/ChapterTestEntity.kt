package entity

/**
 * Row of the `chapterTest` table.
 */
data class ChapterTestEntity(
    val chapterTestId: String,
    val title: String,
    val description: String,
    val completed: Boolean,
    val inCourseId: String,
    val quizPath: String,
    val lastTimeStudying: Long?,
    val questionQuantity: Int,
)
