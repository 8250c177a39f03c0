/*
 * Applies a slider value to the sheet's preview text: type 0 resizes both Arabic previews
 * together, and any other type resizes only the translation preview.
 */
package app.quran.settings

class TextSizeListener(val fragment: ReadingSettingsSheet, val type: Int) : (Float) -> Unit {
    override fun invoke(sliderValues: Float) {
        when (type) {
            0 -> {
                fragment.binding.arabicPreview.setTextSize(sliderValues)
                fragment.binding.arabicPreviewExtra.setTextSize(sliderValues)
            }
            else -> {
                fragment.binding.translationPreview.setTextSize(sliderValues)
            }
        }

    }
}
