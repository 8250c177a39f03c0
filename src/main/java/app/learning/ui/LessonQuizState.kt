/*
 * An immutable snapshot of one lesson quiz: the current question, all questions and the chosen
 * answer.
 */
package app.learning.ui

import com.elrino.learning.model.Answer
import com.elrino.learning.model.Quiz

data class LessonQuizState(
    val currentQuestion: Quiz?,
    val listOfQuiz: List<Quiz>,
    val chosenAnswer: Answer?
)
