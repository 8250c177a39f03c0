/*
 * Re-runs the AnswerFeedback composable with the captured quiz state and the five callbacks, so a
 * composition can restart it. Its changed flags come from the stored flags with the lowest bit
 * set, not from the flags passed to invoke.
 */
package app.learning.ui

import androidx.compose.runtime.Composer
import app.compose.core.ComposeUtils

class QuizStateLambda(
    val state: LessonQuizState,
    val onBackClick: () -> Unit,
    val onNextClick: () -> Unit,
    val onSkipClick: () -> Unit,
    val onFinishClick: () -> Unit,
    val onAnswerSelected: (Any) -> Unit,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposeUtils.invokeComposable(composer, ComposeUtils.changedFlagsOf(this.flags or 1)) { components.AppUtils.AnswerFeedback(
            state,
            onBackClick,
            onNextClick,
            onSkipClick,
            onFinishClick,
            onAnswerSelected,
        ) }
    }
}
