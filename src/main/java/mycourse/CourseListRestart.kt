package mycourse

import androidx.compose.runtime.Composer
import com.bumptech.glide.c_2
import com.elrino.learning.model.Course
import ui.Modifier

/**
 * Recomposes the course list (c_2.d) with the arguments of its last run. [kind] is kept for the
 * callers that pass it.
 */
class CourseListRestart(
    private val onCourseClick: (Course) -> Unit,
    private val listOfMyCourse: List<Course>,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        c_2.d(changed or 1, composer, listOfMyCourse, onCourseClick, modifier)
    }
}
