/*
 * Turns a course click in ListCourseFragment into an analytics event and then navigation. Both
 * kinds log their event before anything else. Kind 0 ignores coming-soon courses and opens
 * enrolled ones directly. For a course the user has not enrolled in, it stores the course in the
 * fragment's view model and then navigates to the course info destination using the course id.
 */
package learning.courselist.ui

import app.learning.CourseViewModel
import app.navigation.trackEvent
import app.navigation.directions.ToCourseInfoDirections
import app.lansalor.FragmentNavigation
import com.elrino.learning.fragments.courselist.ListCourseFragment
import com.elrino.learning.model.Course

// kind 0 handles a click on a course card, any other kind the "continue" click.
class CourseClickHandler(
    private val fragment: ListCourseFragment,
    private val kind: Int
) : Function1<Course, Unit> {

    override fun invoke(course: Course) {
        when (kind) {
            0 -> {
                trackEvent("learning_scr_course_click")
                // The click event is still logged for a coming-soon course before it is ignored.
                if (course.comingSoon) return
                if (course.hasEnrolled) {
                    fragment.openCourse(course)
                } else {
                    val viewModel = fragment.viewModel.value as CourseViewModel
                    // Set before navigating, so the selection stays in place even if navigation
                    // fails.
                    viewModel.selectedCourse = course
                    val destination = ToCourseInfoDirections(course.id)
                    try {
                        FragmentNavigation.findNavController(fragment).navigate(destination)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                trackEvent("learning_scr_continue_click")
                // Opens the course without checking comingSoon or hasEnrolled.
                fragment.openCourse(course)
            }
        }
    }
}
