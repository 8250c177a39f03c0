/*
 * Applies a new seek bar value to the Arabic size when mode is 0, or to the translation size for
 * any other mode, updating the shared view model and persisting the value.
 */
package app.ui.dialogs

import prefs.AppPreferences

/** Stores the slider values chosen in FontSettingsDialogFragment. */
class FontSizeChangeListener(val owner: FontSettingsDialogFragment, val mode: Int) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        when (mode) {
            0 -> {
                owner.viewModel.arabicFontSize.value = it
                // Unlike putString, putInt takes the value first and the key second.
                AppPreferences.getInstance().putInt(it, "arabicFontSize")
            }

            else -> {
                owner.viewModel.translationFontSize.value = it
                AppPreferences.getInstance().putInt(it, "translationFontSize")
            }
        }
    }
}
