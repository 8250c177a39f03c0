package mycourse

import androidx.compose.runtime.Composer
import com.bumptech.glide.c_2
import com.elrino.learning.model.Course

/**
 * Recomposes a course item (c_2.c) with the arguments of its last run. [kind] is kept for the
 * callers that pass it.
 */
class CourseItemRestart(
    private val course: Course,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        c_2.c(course, onClick, composer, changed or 1)
    }
}
