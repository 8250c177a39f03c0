package app.compass.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.core.ComposeUtils
import com.elrino.learning.fragments.lesson.LessonContentFragment

/**
 * Lazy list item bodies, chosen by [kind]. Kind 2: [first] is a LessonContentFragment and
 * [second] a text of its lesson, shown in the fragment's text style.
 */
class ComposeContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            2 -> ComposeUtils.invokeComposable(composer, changed) { (first as LessonContentFragment).Text(second as String) }
            else -> throw IllegalArgumentException("No item body of kind $kind")
        }
    }
}
