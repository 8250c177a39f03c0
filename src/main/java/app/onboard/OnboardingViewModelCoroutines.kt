package app.onboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets the "other" answer's flag of the survey. */
class OnboardingViewModelSelectCoroutine(
    val viewModel: OnboardingViewModel,
    val selected: Boolean,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isSubmitting.value = selected
    }
}

/** Keeps the "other" answer's text of the survey. */
class OnboardingViewModelContentCoroutine(
    val viewModel: OnboardingViewModel,
    val content: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._feedbackText.value = content
    }
}
