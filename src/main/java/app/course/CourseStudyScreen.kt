package app.course

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Course
import com.elrino.learning.model.Lesson

/**
 * Study outline of a course: progress, then each chapter with its lessons and its test. Done items
 * are ticked; the course is started (enrolled) with the button at the top.
 */
@Composable
fun CourseStudyScreen(
    course: Course?,
    onBack: () -> Unit,
    onStart: () -> Unit,
    onLessonClick: (Lesson) -> Unit,
    onChapterTestClick: (ChapterTest) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        TextButton(onClick = onBack) { Text("Back") }
        if (course == null) return@Column
        Text(course.title, style = MaterialTheme.typography.headlineSmall)
        LinearProgressIndicator(progress = { course.progress / 100f }, modifier = Modifier.fillMaxWidth())
        Text("Progress ${course.totalLessonCompleted}/${course.totalLesson}")
        if (!course.hasEnrolled) Button(onClick = onStart) { Text("Enroll") } else Text("Enrolled")
        course.chapters.forEach { chapter ->
            Text(chapter.title, style = MaterialTheme.typography.titleMedium)
            chapter.lessons.forEach { lesson ->
                Text(
                    (if (lesson.completed) "✓ " else "○ ") + lesson.title,
                    Modifier.fillMaxWidth().clickable { onLessonClick(lesson) }.padding(8.dp),
                )
            }
            chapter.test?.let { test ->
                Text(
                    (if (test.completed) "✓ " else "○ ") + test.title,
                    Modifier.fillMaxWidth().clickable { onChapterTestClick(test) }.padding(8.dp),
                )
            }
        }
    }
}

/** A spinner over the screen while [isLoading]. */
@Composable
fun LoadingOverlay(isLoading: Boolean) {
    if (!isLoading) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
