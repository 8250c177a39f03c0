package learningviewmodels

import androidx.lifecycle.viewModelScope
import app.learning.QuizViewModel
import app.learning.ui.LessonQuizState
import com.elrino.learning.model.Answer
import com.elrino.learning.model.Lesson
import com.elrino.learning.model.Quizzes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repositories.ContentRepositoryImpl

/**
 * Lesson quiz: one question at a time, the chosen answer marked right or wrong, and the lesson
 * recorded as completed when every question was answered right.
 */
class LessonQuizViewModel(val contentRepository: ContentRepositoryImpl) : QuizViewModel(contentRepository) {
    var currentLesson: Lesson? = null

    private val quizState = MutableStateFlow(LessonQuizState(null, emptyList(), null))
    val quizStateFlow: StateFlow<LessonQuizState> = quizState

    private var wrongAnswers = 0

    init {
        viewModelScope.launch {
            // Quizzes loaded from the lesson's quizPath
            quizzes.collect { if (it.quizzes.isNotEmpty()) updateQuizzes(it) }
        }
    }

    /** Tag of this model's log lines. */
    val logTag = "LessonQuizViewModel"

    /** Index of the question shown, -1 before quizzes are loaded. */
    val currentIndex: Int
        get() = quizState.value.listOfQuiz.indexOf(quizState.value.currentQuestion)

    /** Records the chosen answer of the current question (as selectAnswer). */
    fun saveAnswer(answer: Answer) = selectAnswer(answer)

    fun updateQuizzes(quizzes: Quizzes) {
        wrongAnswers = 0
        quizState.value = LessonQuizState(quizzes.quizzes.firstOrNull(), quizzes.quizzes, null)
    }

    /** True when quizzes were given or loaded. */
    fun hasQuizzesLoaded(): Boolean = quizState.value.listOfQuiz.isNotEmpty()

    fun selectAnswer(answer: Answer) {
        val state = quizState.value
        if (state.currentQuestion == null || state.chosenAnswer != null) return
        if (!answer.isCorrect) wrongAnswers++
        quizState.value = state.copy(chosenAnswer = answer)
        val isLast = state.listOfQuiz.lastOrNull() == state.currentQuestion
        if (isLast) recordResult(wrongAnswers == 0)
    }

    /** Goes to the next question; false when the answered one was the last. */
    fun nextQuestion(): Boolean {
        val state = quizState.value
        val index = state.listOfQuiz.indexOf(state.currentQuestion)
        if (index < 0 || index + 1 >= state.listOfQuiz.size) return false
        quizState.value = state.copy(currentQuestion = state.listOfQuiz[index + 1], chosenAnswer = null)
        return true
    }

    fun retake() {
        updateQuizzes(Quizzes(quizState.value.listOfQuiz))
    }

    private fun recordResult(passed: Boolean) {
        val lesson = currentLesson ?: return
        lesson.lastTimeStudying = System.currentTimeMillis()
        if (passed) lesson.completed = true
        viewModelScope.launch { contentRepository.localDataSource.saveLesson(lesson) }
    }
}
