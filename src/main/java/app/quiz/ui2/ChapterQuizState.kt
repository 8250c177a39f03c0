package app.quiz.ui2

import com.elrino.learning.model.Answer
import com.elrino.learning.model.Quiz as Question

data class ChapterQuizState(
    val isLoading: Boolean,
    val chapterTitle: String,
    val listOfQuiz: List<Question>,
    @JvmField val listOfAnswer: List<Answer?>
) {
    /**
     * Null entries are unanswered questions and count as wrong, the same as answers whose
     * isCorrect is false.
     */
    val countCorrectAnswers: Int
        get() = listOfAnswer.count { it?.isCorrect == true }

    // Passing needs correct answers for at least 80% of the quiz questions.
    val isPassing: Boolean
        get() = countCorrectAnswers * 5 >= listOfQuiz.size * 4
}
