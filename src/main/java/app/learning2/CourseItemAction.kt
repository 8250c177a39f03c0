/*
 * Compose restart lambda for one course item: invoke calls a_2.c when classId is 0 and c_2.c
 * otherwise, passing course, onClick, the composer and flags with bit 1 set through
 * updateChangedFlags.
 */
package app.learning2

import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.elrino.learning.model.Course
import com.bumptech.glide.c_2

class CourseItemAction(
    val course: Course,
    val onClick: () -> Unit,
    val flags: Int,
    val classId: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> a_2.c(course, onClick, composer, updateChangedFlags(flags or 1))
            else -> c_2.c(course, onClick, composer, updateChangedFlags(flags or 1))
        }
    }
}
