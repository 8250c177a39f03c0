/*
 * Draws one of six Compose contents from a single class: lesson-quiz feedback text, a quiz
 * question with answers, a recipe row, a chapter-quiz summary, a course card or its placeholder,
 * and the course content. invoke switches on kind and casts first, second and third to the types
 * that branch expects. A wrong pairing of kind and arguments fails with a ClassCastException
 * during composition. QuizScreenContent builds it with kind 0 and passes its State objects, so the
 * .value reads inside each branch make the drawn content recompose when those states change.
 */
package app.learning.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compass.ui.TextStyle2
import app.functions.PrayerRefreshAction
import app.quiz.ui2.ChapterQuizState
import app.theme.AccentColor
import app.theme.coloredTextStyle
import com.elrino.learning.model.Answer
import com.elrino.learning.model.Course
import com.elrino.learning.model.Quiz
import com.example.compass.R
import com.example.compass.models.RamadanRecipe

/**
 * One class backs several composable contents; [kind] selects which one is drawn
 * and how [first], [second] and [third] are read.
 */
@Suppress("UNCHECKED_CAST")
class QuizContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : PrayerRefreshAction {
    /**
     * Inputs come only from the three fields. Casts to generic types such as State<Color> check
     * only the outer type, so a state holding the wrong element type fails later, when its value
     * is used.
     */
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // In kind 0, first is the lesson quiz state, second holds the text colour and
                // third holds the alpha applied to both texts.
                val quizState = first as LessonQuizState
                val result = second as State<Color>
                val itemName = third as State<Float>

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    // The correct-answer message appears only when an answer is chosen and it is
                    // correct. When no answer is chosen yet, the incorrect message is shown.
                    val text =  if (quizState.chosenAnswer?.isCorrect == true) stringResource(R.string.correct_answer_message) else stringResource(R.string.incorrect_answer_message)

                    // The visible colour comes from result through Text's own color argument, not
                    // from the style.
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth().alpha(itemName.value),
                        color = result.value,
                        maxLines = 1,
                        style = TextStyle2(fontSize = 16, fontWeight = 700, paddingBottom = 12, color = Color.Transparent))


                    // The !! throws when no question is loaded. QuizScreenContent draws this
                    // branch only after checking that currentQuestion is not null.
                    Text(
                        text = quizState.currentQuestion!!.explanation,
                        modifier = Modifier.fillMaxWidth().alpha(itemName.value),
                        style = TextStyle2(fontSize = 14, fontWeight = 700, paddingBottom = 4, color = Color.Black)
                    )


                }
            }
            // In kind 1, second is the answer callback and third is the flag that reveals the
            // result. Reading that flag's value here makes the question recompose when it flips.
            1 -> {
                val quizState = first as LessonQuizState
                val correctResult = third as MutableState<Boolean>
                val showResult = correctResult.value
                // Falls back to a sample question while no question is loaded.
                val quiz = quizState.currentQuestion ?: Quiz(
                        question = "What does the name Muhammad mean?",
                        listOfAnswers = listOf(
                            Answer(text = "Chosen"),
                            Answer(text = "Praised", isCorrect = true),
                            Answer(text = "Leader"),
                            Answer(text = "Prophet")
                        ),
                        explanation = "The name Muhammad is an Arabic name that means \"the praised one\" or \"worthy of praise.\" It is derived from the root word ḥ-m-d, which signifies praise or gratitude.",
                    )
                // The callback is taken as a function with one untyped argument and is wrapped
                // below before use.
                val onAnswerSelected = second as (Any?) -> Unit
                com.facebook.appevents.l_2.M(
                    quiz = quiz,
                    showResult = showResult,
                    selectedAnswer = quizState.chosenAnswer,
                    onAnswerClick = remember(onAnswerSelected) {
                        // Because remember is keyed on onAnswerSelected, a new AnswerClickAction
                        // is built only when that callback instance changes. It also receives the
                        // same result flag.
                        AnswerClickAction(onAnswerSelected, correctResult, 0)
                    } as (Any?) -> Unit,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // In kind 2, first is the caller's Modifier, second is the click callback and third is
            // the recipe. Its imageId, nameId and instructionId are resource ids resolved below.
            2 -> {
                val onClick = second as () -> Unit
                val ramadanRecipe = third as RamadanRecipe

                // IntrinsicSize.Min sizes the row from its children, which here means the 90dp
                // image and the 90dp text column.
                Row(
                    modifier = (first as Modifier)
                        .height(IntrinsicSize.Min)
                        .clickable(onClick = remember(onClick) { { onClick() } })
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(ramadanRecipe.imageId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(90.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // weight(1f) gives the texts all the width left after the 90dp image, the 24dp
                    // icon and two 8dp gaps. The fixed 90dp height matches the image.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(90.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = stringResource(ramadanRecipe.nameId),
                            style = coloredTextStyle(fontSize = 16, fontWeight = 700, color = Color(0xFF071214))

                        )
                        // The instructions take the vertical space left under the name and are cut
                        // off with an ellipsis after three lines.
                        Text(
                            text = stringResource(ramadanRecipe.instructionId),
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = coloredTextStyle(fontSize = 14, fontWeight = 400, color = Color(0xFF071214))
                        )
                    }
                    // The icon is a second, smaller click target for the same onClick, clipped to
                    // a circle over a faint accent background.
                    Icon(
                        painter = painterResource(2131233362),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(AccentColor.copy(alpha = 0.1f))
                            .clickable(onClick = remember(onClick) { { onClick() } }),
                        tint = AccentColor
                    )
                }
            }

            // In kind 3, first is the chapter quiz state, second holds the text colour and third
            // holds the alpha for the summary texts.
            3 -> {

                val chapterQuizState = first as ChapterQuizState
                val textColor = second as State<Color>
                val contentAlpha = third as State<Float>

                Column(modifier = Modifier.fillMaxWidth()) {
                    // The string is formatted with the correct count and then the total number of
                    // questions. For example, 7 right out of 10 fills the string with 7 and 10.
                    val congratulationMessage = LocalContext.current.getString(
                        R.string.course_completed_correct_answers,
                        chapterQuizState.countCorrectAnswers(), chapterQuizState.listOfQuiz.size
                    )

                    Text(
                        text = congratulationMessage,
                        modifier = Modifier.fillMaxWidth().alpha(contentAlpha.value),
                        color = textColor.value,
                        maxLines = 1,
                        style = TextStyle2(fontSize = 16, fontWeight = 700, paddingBottom = 12, color = Color.Transparent)
                    )
                    // The message is chosen from isPassing(): passing shows congratulations,
                    // otherwise a thank-you for completing the course.
                    val resultText = if (chapterQuizState.isPassing()) {
                        stringResource(R.string.congratulations)
                    } else {
                        stringResource(R.string.appreciate_completing_the_course)
                    }

                    Text(
                        text = resultText,
                        modifier = Modifier.fillMaxWidth().alpha(contentAlpha.value),
                        style = TextStyle2(fontSize = 14, fontWeight = 700, paddingBottom = 4, color = Color.Black),
                    )
                    // Adds 10dp of space below the summary.
                    Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))
                }
            }
            // In kind 4, third is a loading flag. While it is true, a placeholder is drawn. Once
            // it is false, the card for the Course in first is drawn with second as its click.
            // Both versions round only the bottom corners, by 15dp.
            4 -> {
                if ((third as MutableState<Boolean>).value) {
                    CourseCardPlaceholder(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp))
                    )
                } else {
                    showCourseCard(
                        course = first as Course,
                        onClick = second as () -> Unit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp))
                    )
                }
            }

            else -> {
                // Any other kind value, including negative ones, draws the course content. It
                // takes a Course and two one-argument callbacks, with 16dp of horizontal padding.
                CourseContent(
                    first as Course,
                    second as (Any?) -> Unit,
                    third as (Any?) -> Unit,
                    Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
                )
            }
        }
    }
}
