/*
 * Drives a chapter test screen: lessonState holds the title, the shuffled questions from
 * QuizViewModel and one answer slot per question. Each quizzes emission replaces the questions,
 * resets every slot to null and clears isLoading. selectAnswer fills slots until submitQuiz sets
 * submitted. updateLastStudyTime must run before submitQuiz, since it stores the currentTest that
 * submitQuiz scores.
 */
package app.learning

import androidx.lifecycle.viewModelScope
import com.elrino.learning.model.Answer
import com.elrino.learning.model.ChapterTest
import repositories.ContentRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.quiz.ui2.ChapterQuizState

open class LessonViewModel(
    val contentRepository: ContentRepositoryImpl,
) : QuizViewModel(contentRepository) {

    @JvmField
    val lessonState: MutableStateFlow<ChapterQuizState> = MutableStateFlow(
        ChapterQuizState(
            chapterTitle = "",
            listOfAnswer = emptyList(),
            listOfQuiz = emptyList(),
            isLoading = true
        )
    )

    val lesson: StateFlow<ChapterQuizState> = lessonState.asStateFlow()

    var currentPageIndex: Int = -1

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // For example, five loaded quizzes give five null answer slots, discarding any answers
            // given before the reload.
            quizzes.collectLatest { loaded ->
                lessonState.value = lessonState.value.copy(
                    listOfQuiz = loaded.quizzes, listOfAnswer = List(loaded.quizzes.size) { null },
                    isLoading = false)
            }
        }
    }

    /** The chapter test on screen; set by updateLastStudyTime. */
    var currentTest: ChapterTest? = null

    /** True once the test was submitted; the screen then shows the score. */
    val submitted = MutableStateFlow(false)

    fun updateLastStudyTime(chapterTest: ChapterTest) {
        currentTest = chapterTest
        viewModelScope.launch { updateLastStudyTimeBlock(chapterTest, this@LessonViewModel) }
    }

    fun updateTitle(title: String) {
        lessonState.value = lessonState.value.copy(chapterTitle = title)
    }

    /** Answers the first unanswered question; an answered test takes no more answers. */
    fun selectAnswer(answer: Answer) {
        val state = lessonState.value
        // Answers fill slots in order: with slots [a, null, null] the answer goes to index 1; a
        // full list gives index -1 and is ignored.
        val index = state.listOfAnswer.indexOfFirst { it == null }
        if (index < 0 || submitted.value) return
        lessonState.value = state.copy(listOfAnswer = state.listOfAnswer.toMutableList().also { it[index] = answer })
    }

    /** Scores the test; a pass (80%) marks the chapter test completed and records the score. */
    fun submitQuiz() {
        // Without a current test nothing happens and submitted stays false; the score is set on
        // the test whether or not it passes, and only a pass launches markChapterCompletedBlock.
        val test = currentTest ?: return
        val state = lessonState.value
        submitted.value = true
        test.score = state.countCorrectAnswers
        if (state.isPassing) {
            viewModelScope.launch { markChapterCompletedBlock(test, this@LessonViewModel, currentPageIndex) }
        }
    }
}
