/*
 * Holds chapter-list arguments and, when invoked with a composer, passes them with its stored
 * flags to LearningUiHelpers.c.
 */
package app.learning.ui3

import com.elrino.learning.model.Chapter
import f0.o_2
import s0.p_2
import Va.LearningUiHelpers

class ChapterListContent(
    val chapters: List<Chapter>,
    val modifier: p_2,
    val changed: Int,
    val variant: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, flags: Int) {
        // Both variants render the same content
        when (variant) {
            0 -> {
                // The flags passed to invoke are ignored; the stored changed value gets its lowest
                // bit set first, so 4 becomes 5.
                val updatedFlags = f0.b_2.D(changed or 1)
                LearningUiHelpers.c(chapters, modifier, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = f0.b_2.D(changed or 1)
                LearningUiHelpers.c(chapters, modifier, composer, updatedFlags)
            }
        }
    }
}
