/*
 * Holds a lesson and modifier and, when invoked, hands them with its stored flags to
 * FragmentNavigation.b.
 */
package app.learning.ui3

import com.elrino.learning.model.Lesson
import f0.o_2
import s0.p_2
import T7.FragmentNavigation

class LessonContent(
    val lesson: Lesson,
    val modifier: p_2,
    val changed: Int,
    val variant: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, flags: Int) {
        // Both variants render the same content
        when (variant) {
            0 -> {
                // The incoming flags are unused; changed has bit 0 set before conversion, so 2
                // becomes 3.
                val updatedFlags = f0.b_2.D(changed or 1)
                FragmentNavigation.b(lesson, modifier, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = f0.b_2.D(changed or 1)
                FragmentNavigation.b(lesson, modifier, composer, updatedFlags)
            }
        }
    }
}
