package coursescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elrino.learning.model.Course

/**
 * Course info: descriptions, who it is for, the outcome, and Start (or Certificate once passed).
 */
@Composable
fun CourseScreen(
    course: Course?,
    onStartClick: (Course?) -> Unit,
    onCertificateClick: (Course?) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (course == null) return@Column
        Text(course.title, style = MaterialTheme.typography.headlineSmall)
        Text("${course.level} · ${course.timeComplete} · ${course.author}")
        Text(course.fullDescription)
        if (course.forWhom.isNotEmpty()) Text("For whom: ${course.forWhom}")
        if (course.whyTake.isNotEmpty()) Text("Why take it: ${course.whyTake}")
        Text("Outcome: ${course.outcome}")
        Text("${course.totalChapter} chapters · ${course.totalLesson} lessons")
        Button(onClick = { onStartClick(course) }) { Text(if (course.hasEnrolled) "Continue" else "Start course") }
        if (course.passTheCourse) OutlinedButton(onClick = { onCertificateClick(course) }) { Text("Certificate") }
    }
}
