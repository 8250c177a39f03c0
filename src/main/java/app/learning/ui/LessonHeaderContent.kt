package app.learning.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.core.ComposeUtils
import com.elrino.learning.fragments.lesson.LessonContentFragment

/**
 * Header item of a lesson's list (kind 0): the lesson's title, in the fragment's text style.
 */
class LessonHeaderContent(private val fragment: LessonContentFragment, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        ComposeUtils.invokeComposable(composer, changed) { fragment.Text(fragment.lesson.title) }
    }
}
