/*
 * Shows a bottom-sheet dialog with a title, a verse and tafsir text taken from the activity-shared
 * QuranSettingsViewModel. When the dialog is shown, a callback on its sheet cancels the dialog
 * once the sheet is hidden. onViewCreated fills the text views and adds a BottomSheetStateListener
 * of kind 0, which calls appendVerse a second after the sheet expands. appendVerse then hands the
 * verse to appendInChunks, which appends it to verseText on the main thread.
 */
package app.quran.settings

import com.example.compass.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ThemeDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import content.QuranSettingsViewModel
import kotlinx.coroutines.launch

class TitleVerseBottomSheetFragment(val title: String, val verse: String) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; appendInChunks reads it, so it must be assigned before appendVerse
     * runs.
     */
    lateinit var binding: ThemeDialogBinding
    private val viewModel: QuranSettingsViewModel by activityViewModels()

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setOnShowListener {
                // design_bottom_sheet is the Material library's sheet container inside the dialog;
                // the !! turns a missing dialog or view into an exception.
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).apply {
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(sheet: View, slideOffset: Float) {}
                        override fun onStateChanged(sheet: View, state: Int) {
                            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                                dialog?.cancel()
                            }
                        }
                    })
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ThemeDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title
        binding.verseText.text = verse

        binding.actionButton.setOnClickListener {
            dismiss()
        }

        // The tafsir the reader asked for: its text, or the error line when it could not be had.
        viewModel.defaultState.observe(viewLifecycleOwner) { text ->
            binding.contentText.text = (text as? String) ?: getString(R.string.tafsir_unavailable)
        }

        // DialogFragment builds its dialog before the view, so dialog is available here; this
        // listener is added beside the one from the show listener.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheet).apply {
            addBottomSheetCallback(BottomSheetStateListener(this@TitleVerseBottomSheetFragment, 0))
        }
    }

    // Streams the verse into the sheet in chunks of 100 characters
    fun appendVerse() {
        lifecycleScope.launch {
            // max is the last chunk index: a 250-character verse gives max 2, so the ranges 0–100,
            // 100–200 and 200–250 are appended.
            appendInChunks(this@TitleVerseBottomSheetFragment, verse, verse.length / 100)
        }
    }
}
