/*
 * Compose restart lambda for a course list: invoke sends courses, onCourseClick, modifier and the
 * composer to a_2.a when classId is 0 or 1 and to c_2.d for any other value. In every branch,
 * flags has bit 1 set and goes through updateChangedFlags, while the incoming changed argument is
 * ignored.
 */
package app.learning2

import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2

class CourseListAction : (Composer, Int) -> Unit {
    val classId: Int
    val courses: List<*>
    val onCourseClick: Function1<*, *>
    val modifier: Modifier
    val flags: Int

    /**
     * The two constructors differ only in the order of courses and onCourseClick, so a caller can
     * pass them either way; all five fields receive the same values in both.
     */
    constructor(courses: List<*>, onCourseClick: Function1<*, *>, modifier: Modifier, flags: Int, classId: Int) {
        this.classId = classId
        this.courses = courses
        this.onCourseClick = onCourseClick
        this.modifier = modifier
        this.flags = flags
    }

    constructor(onCourseClick: Function1<*, *>, courses: List<*>, modifier: Modifier, flags: Int, classId: Int) {
        this.classId = classId
        this.onCourseClick = onCourseClick
        this.courses = courses
        this.modifier = modifier
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // 0 and 1 restart the course list, the rest restart the "my courses" list
        when (classId) {
            0 -> a_2.a(updateChangedFlags(flags or 1), composer, courses, onCourseClick, modifier)
            1 -> a_2.a(updateChangedFlags(flags or 1), composer, courses, onCourseClick, modifier)
            2 -> c_2.d(updateChangedFlags(flags or 1), composer, courses, onCourseClick, modifier)
            else -> c_2.d(updateChangedFlags(flags or 1), composer, courses, onCourseClick, modifier)
        }
    }
}
