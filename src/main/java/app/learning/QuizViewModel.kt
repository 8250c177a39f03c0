/*
 * Holds one quiz set loaded from cloud storage and exposes it read-only as quizzes. loadQuiz
 * cancels any earlier load, so only the latest path feeds quizzesState; each emission is stored
 * with the question order and each question's answer order shuffled anew. Until the first emission
 * quizzes holds an empty list, which hasQuizzes reports as false.
 */
package app.learning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrino.learning.model.Quizzes
import content.questionsLoadFlow
import repositories.ContentRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class QuizViewModel(
    private val contentRepository: ContentRepositoryImpl,
) : ViewModel() {

    private val quizzesState: MutableStateFlow<Quizzes> =
        MutableStateFlow(Quizzes(emptyList()))

    private var loadJob: Job? = null

    private fun shuffleQuizzes(quizzes: Quizzes): Quizzes {
        return Quizzes(quizzes.quizzes
            .map {
                it.copy(
                    answers = it.answers.shuffled()
                )
            }
            .shuffled()
        )
    }

    val quizzes: StateFlow<Quizzes> = quizzesState.asStateFlow()

    fun loadQuiz(quizPath: String) {
        // Cancelling first keeps a slower earlier path from overwriting the newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            questionsLoadFlow(contentRepository.cloudFileDataSource, quizPath)
                .collectLatest {
                    quizzesState.value = shuffleQuizzes(it)
                }
        }
    }

    fun hasQuizzes(): Boolean {
        return quizzesState.value.quizzes.isNotEmpty()
    }
}
