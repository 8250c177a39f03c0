/*
 * Captures a quiz item's index, quiz, selection, answer, answer callback and modifier so Compose
 * can restart that call through l_2.M.
 */
package app.quiz.ui

import com.elrino.learning.model.Answer
import com.elrino.learning.model.Quiz
import com.facebook.appevents.l_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class QuizContentLambda(private val `$index`: Int, private val `$quiz`: Quiz, private val `$isSelected`: Boolean, private val `$answer`: Answer?, private val `$onAnswer`: ((Int) -> Unit)?, private val `$modifier`: Modifier?, private val `$$changed1`: Int, private val `$$dirty`: Int) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // Only the first flag word gets its lowest bit set, and $$dirty is passed on exactly as
        // captured.
        l_2.M(`$index`, `$quiz`, `$isSelected`, `$answer`, `$onAnswer`, `$modifier`, p0, updateChangedFlags(`$$changed1` or 1), `$$dirty`)
    }
}
