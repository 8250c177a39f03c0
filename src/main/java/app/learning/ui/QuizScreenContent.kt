/*
 * Draws the lesson quiz panel, but only while a question is loaded. The panel's background
 * switches between primaryColor and white with isExpanded. Inside are an animated feedback block,
 * built from QuizContentLambda kind 0, and a full-width button. The button's label depends on
 * isExpanded and on whether the current question is the last in listOfQuiz. Clicks go to
 * QuizButtonClickAction, which receives the quiz state, both callbacks, the context and the same
 * isExpanded state, so the panel redraws when that state changes.
 */
package app.learning.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compass.ui.TextStyle2
import com.example.compass.R
import kotlin.collections.last

/**
 * UI wrapper for quiz content
 */
class QuizScreenContent(
    quizState: LessonQuizState,
    isExpanded: MutableState<Boolean>,
    primaryColor: State<Color>,
    textColor: State<Color>,
    cardElevation: State<Float>,
    onSelectCallback: () -> Unit,
    onBackCallback: () -> Unit,
    context: Context?,
) : @Composable () -> Unit {
    val quizState : LessonQuizState
    val isExpanded: MutableState<Boolean>
    val primaryColor: State<Color>
    val textColor: State<Color>
    val cardElevation: State<Float>
    val onSelectCallback: () -> Unit
    val onBackCallback: () -> Unit
    val context: Context?

    @Composable
    override fun invoke() {
        // When there is no question, nothing is drawn. This check also protects the non-null
        // assertion on currentQuestion in kind 0.
        if (quizState.currentQuestion != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (isExpanded.value) Modifier.background(primaryColor.value)
                        else Modifier.background(Color.White)
                    )
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The feedback is visible only while expanded. cardElevation is passed as the
                // third argument, which kind 0 reads as the alpha of its texts.
                AnimatedVisibility(visible = isExpanded.value) {
                    QuizContentLambda(
                        quizState,
                        textColor,
                        cardElevation,
                        0
                    ).invoke(this)
                }
                // Clipping before clickable keeps the click ripple inside the rounded shape.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            onClick = QuizButtonClickAction(
                                quizState,
                                onSelectCallback,
                                onBackCallback,
                                context,
                                isExpanded
                            )
                        )
                        .background(Color(0xFF114E29), RoundedCornerShape(10.dp))
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // When collapsed, the button reads start quiz. When expanded, it reads check
                    // score on the last question and next otherwise. For example, with five
                    // questions, only the fifth shows check score. last() throws if listOfQuiz is
                    // empty, so the list must have items whenever currentQuestion is set.
                    val text = if (!isExpanded.value) {
                        stringResource(R.string.start_quiz)
                    } else {
                        if (quizState.listOfQuiz.last() == quizState.currentQuestion) {
                            stringResource(R.string.check_score)
                        } else {
                            stringResource(R.string.next)
                        }
                    }
                    Text(
                        text = text,
                        modifier = Modifier,
                        maxLines = 1,
                        style = TextStyle2(fontSize = 14, fontWeight = 400, paddingBottom = 4, color = Color.White)
                    )
                }
            }
        }
    }

    /**
     * Copies each constructor parameter into the read-only field of the same name. The fields are
     * declared without initializers, so this block must assign every one of them.
     */
    init {
        this.quizState = quizState
        this.isExpanded = isExpanded
        this.primaryColor = primaryColor
        this.textColor = textColor
        this.cardElevation = cardElevation
        this.onSelectCallback = onSelectCallback
        this.onBackCallback = onBackCallback
        this.context = context
    }
}
