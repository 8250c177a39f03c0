package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.learning.ui.LessonQuizState
import com.elrino.learning.model.Answer
import com.elrino.learning.model.Course

/**
 * Learning screens' composables: the course list and the lesson quiz with answer feedback.
 */
object AppUtils {
    /**
     * One card per course: a tap opens the course; an enrolled course shows its progress and a
     * Continue button, others a Start button.
     */
    @Composable
    fun CourseList(
        onLessonClicked: (Course) -> Unit,
        onChapterTestClicked: (Course) -> Unit,
        onUnlockClicked: (Course) -> Unit,
        chaptersInfo: List<Course>,
    ) {
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(chaptersInfo, key = { it.id }) { course ->
                Card(Modifier.fillMaxWidth().clickable { onUnlockClicked(course) }) {
                    Column(Modifier.padding(16.dp)) {
                        Text(course.title, style = MaterialTheme.typography.titleMedium)
                        Text(course.shortDescription, style = MaterialTheme.typography.bodyMedium)
                        Text("${course.level} · ${course.timeComplete} · ${course.totalLesson} lessons")
                        if (course.hasEnrolled) {
                            LinearProgressIndicator(
                                progress = { course.progress / 100f },
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            )
                            Text("${course.totalLessonCompleted}/${course.totalLesson} completed")
                        }
                        Button(onClick = {
                            if (course.lastChapterTest != null && course.getLastContent() == course.lastChapterTest) {
                                onChapterTestClicked(course)
                            } else {
                                onLessonClicked(course)
                            }
                        }) {
                            Text(if (course.hasEnrolled) "Continue" else "Start")
                        }
                    }
                }
            }
        }
    }

    /**
     * The current question with its answers. After a choice the chosen answer is marked right or
     * wrong with the explanation, and Next or Try again is offered.
     */
    @Composable
    fun AnswerFeedback(
        question: LessonQuizState,
        onBackAction: () -> Unit,
        onTryAgainAction: () -> Unit,
        onNextAction: () -> Unit,
        onCloseAction: () -> Unit,
        onAnswerSelected: (Answer) -> Unit,
    ) {
        val quiz = question.currentQuestion
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onBackAction) { Text("Back") }
                TextButton(onClick = onCloseAction) { Text("Close") }
            }
            if (quiz == null) {
                Text("Loading quiz…")
                return@Column
            }
            val number = question.listOfQuiz.indexOf(quiz) + 1
            Text("Question $number/${question.listOfQuiz.size}")
            Text(quiz.questionText, style = MaterialTheme.typography.titleMedium)
            val chosen = question.chosenAnswer
            quiz.answers.forEach { answer ->
                OutlinedButton(onClick = { onAnswerSelected(answer) }, modifier = Modifier.fillMaxWidth()) {
                    val mark = when {
                        chosen == null -> ""
                        answer.isCorrect -> " ✓"
                        answer == chosen -> " ✗"
                        else -> ""
                    }
                    Text(answer.text + mark)
                }
            }
            if (chosen != null) {
                if (chosen.isCorrect) {
                    Text("Correct!", color = Color(0xFF2E7D32))
                } else {
                    Text("Wrong answer", color = Color(0xFFC62828))
                }
                if (quiz.explanation.isNotEmpty()) Text(quiz.explanation)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (!chosen.isCorrect) OutlinedButton(onClick = onTryAgainAction) { Text("Try again") }
                    Button(onClick = onNextAction) { Text("Next") }
                }
            }
        }
    }
}
