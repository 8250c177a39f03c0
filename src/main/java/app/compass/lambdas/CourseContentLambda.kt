/*
 * Supplies course screen content: kinds 0 and 1 fill a lazy list with keyed items for a shorter
 * and a longer course layout, and other kinds draw a rounded overlay across the drawing area.
 */
package app.compass.lambdas

import com.elrino.learning.model.Course
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Unit

class CourseContentLambda(
    @JvmField val course: Course,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val lazy = p1 as LazyListScope
                val c = course
                // Each key is unique within its kind, which the lazy list requires; content comes
                // from CourseLazyListContent variants chosen by number.
                lazy.item("title", content = ComposableSingletons.titleContent)
                lazy.item("about") { CourseLazyListContent(c, 0)(this, currentComposer, 0) }
                lazy.item("outcome") { CourseLazyListContent(c, 1)(this, currentComposer, 0) }
                lazy.item("specularAndReason") { CourseLazyListContent(c, 2)(this, currentComposer, 0) }
            }
            1 -> {
                val lazy = p1 as LazyListScope
                val c = course
                // This layout adds a header and a syllabus item, using variants 4 to 8.
                lazy.item("header") { CourseLazyListContent(c, 4)(this, currentComposer, 0) }
                lazy.item("about") { CourseLazyListContent(c, 5)(this, currentComposer, 0) }
                lazy.item("outcome") { CourseLazyListContent(c, 6)(this, currentComposer, 0) }
                lazy.item("specularAndReason") { CourseLazyListContent(c, 7)(this, currentComposer, 0) }
                lazy.item("syllabus") { CourseLazyListContent(c, 8)(this, currentComposer, 0) }
            }
            else -> {
                val d = p1 as DrawScope
                val c = course

                val radius = CornerRadius(20.0f, 20.0f)
                val packedSize = d.size

                // Coming-soon courses get a 70 percent white veil; others draw transparent,
                // leaving the content visible.
                val color = if (c.comingSoon) {
                    Color.White.copy(alpha = 0.7f)
                } else {
                    Color.Transparent
                }

                // Fills the full draw size from the origin with corners of radius 20.
                d.drawRoundRect(color, Offset.Zero, packedSize, radius)
            }
        }
    }
}
