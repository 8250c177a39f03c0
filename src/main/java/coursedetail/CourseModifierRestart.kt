package coursedetail

import androidx.compose.runtime.Composer
import com.bumptech.glide.c_2
import com.elrino.learning.model.Course
import ui.Modifier

/**
 * Recomposes the course description (c_2.a) with the arguments of its last run. [kind] is kept for
 * the callers that pass it.
 */
class CourseModifierRestart(
    private val course: Course,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        c_2.a(course, modifier, composer, changed or 1)
    }
}
