package app.inputfield

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * The password-toggle end icon of an input field: clicking it switches [textField] between masked
 * and plain text; onIconStateChanged is told whether the text is now shown.
 */
open class PasswordToggleDelegate(
    @JvmField var textField: EditText?,
    private val onIconStateChanged: (Boolean) -> Unit = {},
) {
    fun refreshIconState() {
        val field = textField ?: return
        onIconStateChanged(field.transformationMethod !is PasswordTransformationMethod)
    }
}
