package quizscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quiz.ui2.ChapterQuizState
import com.elrino.learning.model.Answer

/**
 * Chapter test: questions answered in order, Submit when all are answered, then the score and
 * whether the chapter is passed.
 */
@Composable
fun ChapterQuizScreen(
    state: ChapterQuizState,
    submitted: Boolean,
    onNavigationClick: () -> Unit,
    onAnswerClick: (Answer) -> Unit,
    onSubmitClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onNavigationClick) { Text("Back") }
        Text(state.chapterTitle, style = MaterialTheme.typography.titleLarge)
        if (state.isLoading) {
            Text("Loading test…")
            return@Column
        }
        val index = state.listOfAnswer.indexOfFirst { it == null }
        if (submitted) {
            Text("Score: ${state.countCorrectAnswers}/${state.listOfQuiz.size}")
            Text(if (state.isPassing) "Passed" else "Not passed")
        } else if (index >= 0) {
            val quiz = state.listOfQuiz[index]
            Text("Question ${index + 1}/${state.listOfQuiz.size}")
            Text(quiz.questionText, style = MaterialTheme.typography.titleMedium)
            quiz.answers.forEach { answer ->
                OutlinedButton(onClick = { onAnswerClick(answer) }, modifier = Modifier.fillMaxWidth()) { Text(answer.text) }
            }
        } else {
            Text("All questions answered")
            Button(onClick = onSubmitClick) { Text("Submit") }
        }
    }
}
