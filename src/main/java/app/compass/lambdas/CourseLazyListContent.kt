/*
 * Renders one section of a course screen, chosen by kind, as a three-argument lambda that takes a
 * scope, a composer and a flags number. The flags decide only whether the whole group is skipped.
 * After that, each branch passes its callee a fixed flags constant. Most branches also pass a
 * modifier that fills the width and adds 16.dp padding on the left and right. Kind 3 passes no
 * modifier, kind 4 drops the padding, and the else branch drops fillMaxWidth.
 */
package app.compass.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.core.ComposeUtils
import app.support.CourseDescription
import app.lansalor.CourseContent
import app.learning.ui2.LearningUiHelpers
import app.outcome.RamadanWishContent
import app.startup.AppStartup
import com.elrino.learning.model.Chapter
import com.elrino.learning.model.Course

class CourseLazyListContent(
    val course: Course,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        // Under the 0x51 mask, only the value 16 allows a skip. Flags 16 gives 16, so the group is
        // skipped if the composer is skipping. Flags 17 gives 17 and flags 80 gives 80, so those
        // render.
        val flags = (flagsArg as Number).toInt()
        // Nothing changed and the composer may skip: skip the whole group
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            // Returns without emitting this section; Unit is returned because the Function3
            // contract needs a value.
            return Unit
        }
        when (kind) {
            0 -> {
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                ComposeUtils.invokeComposable(composer, 8) { CourseDescription(course, modifier) }
            }
            1 -> {
                val outcome = course.outcome
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                // Kinds 1 and 6 make the same OutcomeSection call from course.outcome, just as
                // kinds 2 and 7 make the same d_2.b call.
                RamadanWishContent.OutcomeSection(outcome, modifier, composer, 0)
            }
            2 -> {
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                com.bumptech.glide.d_2.b(course, modifier, composer, 8)
            }
            3 -> {
                AppStartup.CourseSheet(course, composer, 8)
            }
            4 -> {
                val modifier = Modifier.fillMaxWidth()
                android.support.v4.media.session.a_2.d(course, modifier, composer, 56)
            }
            5 -> {
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                com.bumptech.glide.c_2.a(course, modifier, composer, 8)
            }
            6 -> {
                val outcome = course.outcome
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                RamadanWishContent.OutcomeSection(outcome, modifier, composer, 0)
            }
            7 -> {
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                com.bumptech.glide.d_2.b(course, modifier, composer, 8)
            }
            8 -> {
                val chapters: List<Chapter> = course.chapters
                val modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)
                LearningUiHelpers.showChapterList(chapters, modifier, composer, 8)
            }
            else -> {
                // Any kind above 8 or below 0 shows the course overview, padded horizontally but
                // not stretched to full width.
                val modifier = Modifier.padding(horizontal = 16.dp)
                CourseContent.CourseOverview(course, modifier, composer, 56)
            }
        }
        return Unit
    }
}
