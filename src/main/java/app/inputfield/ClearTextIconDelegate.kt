package app.inputfield

import android.widget.EditText

/**
 * The clear-text end icon of an input field: clicking it empties [editText]; onIconStateChanged
 * then shows or hides the icon for the new text.
 */
open class ClearTextIconDelegate(
    @JvmField var editText: EditText?,
    private val onIconStateChanged: (Boolean) -> Unit = {},
) {
    /** Shows the icon only while the field holds text. */
    fun refreshIconState() {
        onIconStateChanged(!editText?.text.isNullOrEmpty())
    }
}
