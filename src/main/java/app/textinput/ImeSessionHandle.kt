/*
 * Forwards value changes to the connection only when the session's b references this exact handle.
 */
package app.textinput

import app.textinput.p_2
import app.textinput.v_2

class ImeSessionHandle(
    val session: v_2,
    val inputConnection: p_2,

) {
    fun notifyStateChanged(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        if (session.b.get() === this) {
            inputConnection.g(oldValue, newValue)
        }
    }

}
