/*
 * Handles lesson screen clicks by kind, logging an event name first and then navigating or moving
 * the lesson page through the fragment's view model.
 */
package app.learning.ui

import app.navigation.navigateSafely
import app.navigation.trackEvent
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.example.compass.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

internal class LessonClickAction(
    private val fragment: LessonContentFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                "lesson_scr_back_click".trackEvent()

                fragment.findNavController().popBackStack()

            }

            1 -> {
                "lesson_scr_home_click".trackEvent()
                // Popping up to the graph's own id, inclusively, clears the whole back stack
                // before home opens.
                fragment.navigateSafely(
                    R.id.action_lessonContentFragment_to_homeFragment,
                    NavOptions.Builder()
                        .setPopUpTo(fragment.findNavController().graph.id, true)
                        .build()
                )
            }

            2 -> {
                "lesson_scr_previous_click".trackEvent()

                val viewModel = fragment.viewModel
                // The counter is decremented only when showOrLoadPage is not 1; the launch is tied
                // to viewModelScope and runs on the IO dispatcher.
                if (viewModel.showOrLoadPage.value.toInt() != 1) viewModel.viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    viewModel.decrementCounter()
                }

            }

            3 -> {
                "lesson_scr_take_quiz_click".trackEvent()

                val toQuizLesson = ToQuizLesson(fragment.lesson)
                try {
                    fragment.findNavController().navigate(toQuizLesson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                "lesson_scr_next_click".trackEvent()

                val viewModel = fragment.viewModel

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.incrementCounter()
                }
            }
        }
    }
}
