package app.compass.lambdas

import androidx.compose.runtime.Composer
import com.bumptech.glide.c_2
import com.elrino.learning.model.Course
import ui.Modifier

/**
 * Recomposes the course card (c_2.b) with the arguments of its last run. [kind] is kept for the
 * callers that pass it.
 */
class CourseCardLambda(
    private val isSelected: Boolean,
    private val course: Course,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        c_2.b(changed or 1, course, composer, onClick, modifier, isSelected)
    }
}
