/*
 * Turns a quiz-screen tap into a tracked event and a navigation step. Each instance carries a
 * fixed index and, when invoked, acts on the fragment it holds. Index 2 builds a second instance
 * with index 4 and passes it as the callback to GoToNextQuizAction, which is launched on the IO
 * dispatcher in the quiz view model's scope.
 */
package app.learning.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.ads.DispatchRunnable
import app.learning.GoToNextQuizAction
import app.navigation.trackEvent
import app.lansalor.FragmentNavigation
import com.elrino.learning.R
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions of the lesson quiz screen, chosen by [caseIndex]; index 4 is the callback run
 * once the lesson is passed.
 */
class LessonQuizClickListener(
    val fragment: LessonQuizFragment,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                trackEvent("lesson_scr_back_click")
                FragmentNavigation.findNavController(fragment).popBackStack()
            }
            1 -> {
                trackEvent("lesson_scr_home_click")
                // Pops back to the home destination and removes it too, because the pop is
                // inclusive, so home is recreated as one fresh entry rather than stacked on top of
                // the old one.
                NavigationTracker.navigateSafely(
                    fragment,
                    R.id.homeFragment,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.homeFragment, true)
                        .build()
                )
            }
            2 -> {
                trackEvent("lesson_scr_next_quiz_click")
                val lessonQuizViewModel = (fragment::getQuizViewModel)()
                val lesson = (fragment::getLesson)()
                val callback = LessonQuizClickListener(fragment, 4)
                
                // The next-quiz action starts only when a lesson is set and the quiz list is
                // non-empty; otherwise the tap is tracked and nothing else happens.
                if (lesson != null && (lessonQuizViewModel.quizzes.value as List<*>).isNotEmpty()) {
                    lessonQuizViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = GoToNextQuizAction(lessonQuizViewModel, callback)
                    )
                }
            }
            3 -> {
                trackEvent("lesson_scr_next_lesson_click")
                (fragment::openNextLesson)()
            }
            else -> {
                // Any index outside 0–3 lands here. runOnUiThread runs the runnable at once when
                // already on the main thread, and posts it to the main thread otherwise.
                val activity: Activity = fragment.requireActivity()
                activity.runOnUiThread(DispatchRunnable(fragment, 1))
            }
        }
    }
}
