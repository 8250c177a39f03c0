package app.quran.settings

import android.widget.SeekBar
import prefs.AppPreferences

/**
 * Font size seek bar of the reading settings sheet: while dragging, [preview] resizes the preview
 * text; on release the size (the progress, in sp) is stored under "arabicFontSize" or
 * "translationFontSize", [onSize] gets it and the sheet reports a font change when it closes.
 */
class SeekBarChangeListener(
    private val onSize: (Float) -> Unit,
    private val preview: (Int) -> Unit,
    private val sheet: ReadingSettingsSheet
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        preview(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val size = seekBar?.progress ?: return
        val key = if (seekBar === sheet.binding.arabicFontSizeSeekBar) "arabicFontSize" else "translationFontSize"
        AppPreferences.getInstance().putInt(key, size)
        onSize(size.toFloat())
        sheet.fontChanged = true
    }
}
