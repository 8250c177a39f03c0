package mycourse

import com.elrino.learning.model.Course

/**
 * Click handler that hands [course] to [onCourseClick]; [kind] is kept for the callers that pass it.
 */
class CourseClickLambda(
    private val onCourseClick: (Course) -> Unit,
    private val course: Course,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onCourseClick(course)
    }
}
