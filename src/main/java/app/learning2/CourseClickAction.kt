/*
 * Turns a one-argument course click callback into a no-argument lambda; both classId branches call
 * onClick with course.
 */
package app.learning2

import com.elrino.learning.model.Course

class CourseClickAction(
    val onClick: (Course) -> Unit,
    val course: Course,
    val classId: Int
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> onClick(course)
            else -> onClick(course)
        }
    }
}
