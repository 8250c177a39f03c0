package app.compass.lambdas

import com.elrino.learning.model.Course
import composables.LambdaHolder
import drawing.PaintScope
import geometry.CornerRadii
import graphics.ColorValue
import lazylayout.ListScope
import measures.SizeValues
import sizing.SizePacking
import kotlin.Unit

/**
 * Kinds 0 and 1 fill a lazy list, and any other kind paints a rounded background.
 */
class CourseContentLambda(
    @JvmField val course: Course,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val lazy = p1 as ListScope
                val c = course
                // Keys are fixed strings and must stay unique within one list, because a lazy list
                // rejects duplicate keys.
                ListScope.addItem(lazy, "title", ComposableSingletons.titleContent, 2)
                ListScope.addItem(lazy, "about", LambdaHolder(-736403957, CourseLazyListContent(c, 0), true), 2)
                ListScope.addItem(lazy, "outcome", LambdaHolder(-1420634262, CourseLazyListContent(c, 1), true), 2)
                ListScope.addItem(lazy, "specularAndReason", LambdaHolder(-2104864567, CourseLazyListContent(c, 2), true), 2)
            }
            // Kind 1 adds header and syllabus items and uses CourseLazyListContent kinds 4 to 8,
            // where kind 0 uses 0 to 2 plus a shared title.
            1 -> {
                val lazy = p1 as ListScope
                val c = course
                ListScope.addItem(lazy, "header", LambdaHolder(819373583, CourseLazyListContent(c, 4), true), 2)
                ListScope.addItem(lazy, "about", LambdaHolder(715918214, CourseLazyListContent(c, 5), true), 2)
                ListScope.addItem(lazy, "outcome", LambdaHolder(1642672967, CourseLazyListContent(c, 6), true), 2)
                ListScope.addItem(lazy, "specularAndReason", LambdaHolder(-1725539576, CourseLazyListContent(c, 7), true), 2)
                ListScope.addItem(lazy, "syllabus", LambdaHolder(-798784823, CourseLazyListContent(c, 8), true), 2)
            }
            else -> {
                val d = p1 as PaintScope
                val c = course

                // Each corner gets a radius of 20 on both axes.
                val radius = CornerRadii.of(20.0f, 20.0f)
                val packedSize = SizePacking.pack(
                    SizeValues.width(d.size()),
                    SizeValues.height(d.size())
                )

                // A coming-soon course gets a 70% alpha overlay, and any other course draws clear.
                val color = if (c.comingSoon) {
                    ColorValue.withAlpha(ColorValue.baseColor, 0.7f)
                } else {
                    ColorValue.clearColor
                }

                // The rectangle starts at offset 0 and covers the full draw size.
                PaintScope.roundRect(d, color, 0L, packedSize, radius, null, 240)
            }
        }
    }
}
