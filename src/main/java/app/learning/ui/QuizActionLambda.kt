/*
 * Runs one of two quiz button actions, picked by the public constructor used. Kind 0 drives the
 * check-then-next button of a lesson question, and kind 1 drives back navigation across pager
 * tabs. The private constructor packs each variant's values into shared untyped fields, and invoke
 * casts them back according to kind. In kind 0 the explanation flag works as a two-step toggle:
 * the first press reveals the explanation once an answer is chosen, and the second press advances
 * or finishes.
 */
package app.learning.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.locals.AppCompositionLocals
import app.localization.LocalizedNumbers
import app.navigation.trackEvent
import app.pager.PagerScrollLambda
import app.pager.PagerStepLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fields change meaning with kind: stateOrScope is the explanation flag in kind 0 and the
 * fullscreen flag in kind 1, so a cast that does not match kind throws at invoke.
 */
class QuizActionLambda private constructor(
    val kind: Int,
    val stateOrScope: MutableState<Boolean>,
    val target: Any?,
    val finishOrNavController: Any?,
    val nextOrCurrentPage: Any?,
    val contextOrPagerState: Any?
) : () -> Unit {

    constructor(
        state: LessonQuizState,
        onCheckAnswer: () -> Unit,
        onNextClick: () -> Unit,
        context: Context,
        showExplanation: MutableState<Boolean>
    ) : this(0, showExplanation, state, onCheckAnswer, onNextClick, context)

    constructor(
        coroutineScope: CoroutineScope,
        navController: H3.K_2?,
        currentPage: MutableIntState,
        skipFullscreenNative: MutableState<Boolean>,
        pagerState: PagerState
    ) : this(1, skipFullscreenNative, coroutineScope, navController, currentPage, pagerState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val quizState = target as LessonQuizState
                val context = contextOrPagerState as Context
                val showExplanation = stateOrScope
                if (showExplanation.value) {
                    // Finish runs only when the current question equals the list's last element;
                    // an empty question list makes last() throw NoSuchElementException.
                    if (quizState.questions.last() == quizState.currentQuestion) {
                        (finishOrNavController as () -> Unit)()
                    } else {
                        trackEvent("")
                        showExplanation.value = false
                        (nextOrCurrentPage as () -> Unit)()
                    }
                } else {
                    trackEvent("lesson_scr_check_answer_click")
                    // With no answer selected, a toast appears and the explanation stays hidden,
                    // so the next press checks the answer again.
                    if (quizState.selectedAnswer == null) {
                        Toast.makeText(context, context.getString(2132018151), 0).show()
                        return
                    }
                    showExplanation.value = true
                }
            }
            else -> {
                val scope = target as CoroutineScope
                val currentTabState = nextOrCurrentPage as MutableIntState
                val fullscreen = stateOrScope
                val pagerState = contextOrPagerState as PagerState
                // Tab 2 with the flag reading false scrolls through PagerScrollLambda; any other
                // positive tab, including tab 2 with the flag true, steps through PagerStepLambda;
                // zero or below falls through to the controller.
                if (currentTabState.intValue == 2 && !LocalizedNumbers.readBoolean(fullscreen)) {
                    scope.launch(block = PagerScrollLambda(pagerState, null))
                } else if (currentTabState.intValue > 0) {
                    scope.launch(block = PagerStepLambda(pagerState, null))
                } else {
                    // Reads the shared composition local holder before navigating back.
                    val navigationLocal = AppCompositionLocals.navigationLocal
                    val navController = finishOrNavController as H3.K_2?
                    if (navController != null) {
                        try {
                            navController.q()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
