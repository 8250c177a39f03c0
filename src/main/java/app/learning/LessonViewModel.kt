package app.learning

import androidx.lifecycle.viewModelScope
import course.data.CourseDataSources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.quiz.ui2.ChapterQuizState

class LessonViewModel(
    val contentRepository: CourseDataSources,
) : QuizViewModel(contentRepository) {

    private val lessonState: MutableStateFlow<ChapterQuizState> = MutableStateFlow(
        ChapterQuizState(
            testTitle = "",
            pages = emptyList(),
            questions = emptyList(),
            isLoading = true
        )
    )

    val lesson: StateFlow<ChapterQuizState> = lessonState.asStateFlow()

    /**
     * Starts at -1, which is never a valid list index.
     */
    var currentPageIndex: Int = -1

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Mirrors quizzes into the lesson state for the ViewModel's lifetime. The initial
            // empty Quizzes first sets questions to empty.
            quizzes.collectLatest { loaded ->
                lessonState.value = lessonState.value.copy(questions = loaded.quizzes)
            }
        }
    }
}
