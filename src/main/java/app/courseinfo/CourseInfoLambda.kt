/*
 * Handles the two click actions of the course info screen, chosen by kind. Kind 0 tracks a back
 * click and pops the back stack. Any other value tracks an enroll click, saves the course and
 * opens its first lesson. Exceptions from the navigation calls are printed rather than thrown, and
 * invoke always returns Unit.
 */
package app.courseinfo

import androidx.lifecycle.viewModelScope
import com.elrino.learning.fragments.courseinfo.CourseInfoFragment
import com.elrino.learning.model.Course
import coroutines.CoroutineLauncher
import app.flow.MutableStateFlow
import app.learning.CourseViewModel
import app.learning.SaveCourseCoroutine
import app.navigation.trackEvent
import app.lansalor.FragmentNavigation

class CourseInfoLambda(
    val fragment: CourseInfoFragment,
    val kind: Int
) : Function0<Any?> {

    @Override
    override fun invoke(): Any? {

        when (kind) {
            0 -> {
                trackEvent("course_detail_scr_back_click")
                try {
                    FragmentNavigation.navController(this.fragment).popBackStack()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                trackEvent("course_detail_scr_enroll_click")
                // The course state must currently hold a Course. These casts run outside any try
                // block, so any other value makes the click throw.
                val viewModel = fragment.courseViewModel.value as CourseViewModel
                val course = (viewModel.courseState.flow as MutableStateFlow<*>).value as Course
                // Only a course with a first lesson in its first chapter can be started
                val firstChapter = course.chapters.firstOrNull()
                val firstLesson = firstChapter?.lessons?.firstOrNull()
                // When there is no such lesson, only the click is tracked: nothing is saved and no
                // navigation happens.
                firstLesson?.let {
                    // The save is launched in the view model's scope and not awaited, so the
                    // navigation below runs without waiting for it.
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        block = SaveCourseCoroutine(viewModel, course, null)
                    )

                    val action = ActionCourseInfoToLesson(it)
                    try {
                        FragmentNavigation.navController(fragment).navigate(action)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
        }
        return Unit
    }
}
