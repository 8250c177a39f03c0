package coursedetail

import androidx.compose.runtime.MutableFloatState
import com.elrino.learning.model.Course
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Effect of a course card: sets [progress] to the course's progress percentage, which the card's
 * bar then animates to. [completion] is unused.
 */
class CourseProgressEffect(
    private val course: Course,
    private val progress: MutableFloatState,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.floatValue = course.progress
    }
}
