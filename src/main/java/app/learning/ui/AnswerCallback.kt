/*
 * Adapts a callback to a one-argument function and picks its behaviour by kind: kind 0 forwards an
 * Answer only while AppUtils.isSelected returns false for the state, and every other kind stores a
 * Boolean into the state and then forwards the stored value.
 */
package app.learning.ui

import com.elrino.learning.model.Answer
import app.util3.AppUtils
import androidx.compose.runtime.MutableState

internal class AnswerCallback(
    private val callback: (Any) -> Unit,
    private val stateDelegate: MutableState<Boolean>,
    private val kind: Int
): (Any) -> Unit{
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                input as Answer
                if (AppUtils.isSelected(stateDelegate)) return
                callback(input)
            }

            1 -> {
                stateDelegate.value = input as Boolean
                callback(stateDelegate.value)
            }

            else -> {
                stateDelegate.value = input as Boolean
                callback(stateDelegate.value)
            }
        }
    }
}
