/*
 * One function object serves two callbacks chosen by switch. Branch 0 paints a circle of radius 30
 * at the DrawScope centre. The other branch treats $answer as a callback that runs only once
 * hasAnswered is true.
 */
package app.quiz.ui

import com.elrino.learning.model.Answer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import z0.q_2

// switch 0 draws the answer highlight, otherwise runs the next action when answered
class AnswerFeedbackLambda(private val switch: Int, private val `$answer`: Any, private val `$hasAnswered`: Boolean) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when(switch) {
            0 -> {
                val scope = p0 as DrawScope
                val answer = `$answer` as Answer
                // Correct answers always use q_2.e, while incorrect ones get one of two fixed
                // colors depending on hasAnswered.
                scope.drawCircle(
                    if (`$hasAnswered`) {
                        if (answer.isCorrect) q_2.e else Color(0xFF4E1112)
                    } else {
                        if (answer.isCorrect) q_2.e else Color(0xFF114E29)
                    },
                    30f,
                    scope.center
                )
            }
            else -> {
                p0 as Boolean
                val onNextAction = `$answer` as () -> Unit
                if (`$hasAnswered`) {
                    onNextAction.invoke()
                }
            }
        }
    }
}
