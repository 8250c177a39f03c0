/*
 * Captures one composable call's arguments so Compose can restart it: invoke forwards them to
 * l_2.G with the given Composer, setting the lowest bit of the saved flags.
 */
package app.quiz.ui

import com.elrino.learning.model.Answer
import com.facebook.appevents.l_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AnswerContentLambda(private val `$index`: Int, private val `$frontend`: Boolean, private val `$answer`: Answer, private val `$modifier`: Modifier?, private val `$$changed1`: Int) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        l_2.G(`$index`, `$frontend`, `$answer`, `$modifier`, p0, updateChangedFlags(`$$changed1` or 1))
    }
}
