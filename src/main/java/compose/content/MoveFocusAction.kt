/*
 * Clears focus through the given FocusManager; every kind value leads to the same clearFocus call.
 */
package compose.content

import androidx.compose.ui.focus.FocusManager

class MoveFocusAction(private val focusManager: FocusManager, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> focusManager.clearFocus()
            else -> focusManager.clearFocus()
        }
    }
}
