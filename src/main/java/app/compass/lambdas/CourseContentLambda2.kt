/*
 * Captures a course, a modifier and change flags so that one of five course composables can be run
 * again later against a Composer. In invoke, kinds 0 to 3 each name one callee, and every other
 * value, negative ones included, goes to the else branch. All branches pass the same two arguments
 * in the same order, so only kind decides which composable is drawn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compass.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.elrino.learning.model.Course

// Re-invokes the course composable selected by kind with the captured arguments.
class CourseContentLambda2(
    val course: Course,
    val modifier: Modifier,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The callee's flags are built from the captured changedFlags, not from changed. The or 1 sets
     * the lowest bit first, so 4 becomes 5 before updateChangedFlags adjusts it.
     */
    override fun invoke(currentComposer: Composer, changed: Int) {
        when (kind) {
            0 -> app.lansalor.CourseContent.Content(
                course,
                modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            1 -> app.support.AppUtils.CourseDescription(
                course,
                modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            2 -> android.support.v4.media.session.a_2.d(
                course,
                modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            3 -> com.bumptech.glide.c_2.a(
                course,
                modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            else -> com.bumptech.glide.d_2.b(
                course,
                modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
