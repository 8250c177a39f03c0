package app.inputfield

/** An input field's end icon whose click runs [onClick]. */
open class IconClickDelegate(private val onClick: () -> Unit = {}) {
    fun onIconClicked() {
        onClick()
    }
}
