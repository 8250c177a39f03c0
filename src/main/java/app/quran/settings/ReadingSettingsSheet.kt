/*
 * Shows the reader's settings as a bottom sheet: font style, Arabic and translation text sizes
 * with live previews, tafseer and translation language labels, translation and scroll toggles,
 * page or reading mode, and a background theme list. onViewCreated first reads each saved value
 * from AppPreferences to restore the controls. It then hands this fragment to small listener
 * classes that act on later taps. Font and theme changes are tracked in two public flags, which
 * onDestroy passes to the constructor callbacks.
 */
package app.quran.settings

import app.adapters.MultiTypeListAdapter
import app.ads.ui.ThemeChangeCallback
import app.ui.binding.SettingsSheetBinding
import prefs.AppPreferences
import com.example.compass.R

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Both callbacks default to doing nothing, so a caller may pass only the one it needs.
 */
class ReadingSettingsSheet(
    val refreshRecycler: (Boolean) -> Unit = {},
    val isThemeRefreshCallback: (Boolean) -> Unit = {}
) : BottomSheetDialogFragment() {

    // Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
    lateinit var binding: SettingsSheetBinding
    // applyFontSelection sets this on every call, including the call that restores the saved font
    // in onViewCreated, so it is true once the view has been created.
    var fontChanged = false
    // Reported in onDestroy; nothing in this class sets it.
    var themeChanged = false

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment adds the returned root to its dialog
        // itself.
        binding = SettingsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both callbacks run on every destroy, even when nothing changed, so the host always gets a
     * final answer. A sheet the fragment manager recreates has only the empty default callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshRecycler.invoke(fontChanged)
        isThemeRefreshCallback.invoke(themeChanged)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val whiteColor = Color.parseColor("#FFFFFF")
        val blackColor = Color.parseColor("#000000")
        val blackHex2 = Color.parseColor("#000000")
        val darkGreenHex = ContextCompat.getColor(requireContext(), R.color.hajj_detail_status_bar)

        // Both font options use ThemeClickListener and differ only in the order of the colours and
        // the trailing index.
        binding.indopakFontLayout.setOnClickListener(ThemeClickListener(this, whiteColor, blackColor,0))
        binding.uthmaniFontLayout.setOnClickListener(ThemeClickListener(this, blackHex2, whiteColor,1))

        // Progress values go straight into textSize, which the TextView setter reads as sp.
        // Progress 30 gives a 30sp Arabic preview. The translation bar resizes both translation
        // previews.
        binding.arabicFontSizeSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener(TextSizeListener(this,1), { v -> binding.arabicPreview.textSize = v.toFloat() }, this))
        binding.translationFontSizeSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener(TextSizeListener(this,0), { v ->
            binding.secondTranslationPreview.textSize = v.toFloat()
            binding.translationPreview.textSize = v.toFloat()
        }, this))

        // Any stored value other than "indopak" takes the uthmani branch, and applyFontSelection
        // then writes "uthmanichafs" back. For example, a stored "foo" is saved again as
        // "uthmanichafs".
        when (AppPreferences.getInstance().getString("selectedFont", "indopak")) {
            "indopak" -> applyFontSelection("indopak", R.drawable.font_option_selected_bg, R.drawable.btn_bg_stroke_white, darkGreenHex, blackHex2)
            else -> {
                applyFontSelection("uthmanichafs", R.drawable.btn_bg_stroke_white, R.drawable.font_option_selected_bg, blackHex2, darkGreenHex)
            }
        }
        // These listeners are already attached, so setting progress here calls onProgressChanged
        // with fromUser false. The previews are still set directly below.
        val arabicFontSize = AppPreferences.getInstance().getInt("arabicFontSize",28)
        val translationFontSize = AppPreferences.getInstance().getInt("translationFontSize",16)
        binding.arabicFontSizeSeekBar.progress = arabicFontSize
        binding.translationFontSizeSeekBar.progress = translationFontSize
        binding.arabicPreview.textSize = arabicFontSize.toFloat()
        binding.secondTranslationPreview.textSize = translationFontSize.toFloat()
        binding.translationPreview.textSize = translationFontSize.toFloat()

        // The double-bang throws NullPointerException if there is no dialog or no sheet view.
        // Unlike BottomSheetExpander, this code leaves the sheet's height unchanged.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            isHideable = true
            skipCollapsed = true
        }
        // Any key outside 1 to 5, including 0, shows "English".
        binding.tafseerLanguageText.text = when (AppPreferences.getInstance().getInt("tafseerKey", 1)) {
            1 -> "English"
            2 -> "Arabic"
            3 -> "Bengali"
            4 -> "Urdu"
            5 -> "Russia"
            else -> "English"
        }

        // An unlisted code such as "fr" shows "English".
        binding.translationLanguageText.text = when (AppPreferences.getInstance().getString("quranTranslationKey", "en")) {
            "en" -> "English"
            "bn" -> "Bengali"
            "ur" -> "Urdu"
            "id" -> "Indonesian"
            "tr" -> "Turkish"
            "ru" -> "Russia"
            else -> "English"
        }

        // The index tells the shared ReaderClickListener which control was tapped: 0 is tafseer, 1
        // is translation, 2 is close, 3 is reading mode and 4 is page mode.
        binding.tafseerLanguageText.setOnClickListener(ReaderClickListener(this, 0))
        binding.translationLanguageText.setOnClickListener(ReaderClickListener(this, 1))
        binding.closeIcon.setOnClickListener(ReaderClickListener(this, 2))

        // The saved state is applied before the listener is attached, so restoring it does not run
        // ToggleCheckListener.
        binding.translationSwitch.isChecked = AppPreferences.getInstance().getBoolean("isTranslationShow", true)

        binding.translationSwitch.setOnCheckedChangeListener(ToggleCheckListener(this,0))

        binding.scrollSwitch.isChecked = AppPreferences.getInstance().getBoolean("isScrollShow", false)
        binding.scrollSwitch.setOnCheckedChangeListener(ToggleCheckListener(this,1))

        // A missing isReadMode key counts as false, so page mode is highlighted by default.
        if (!AppPreferences.getInstance().getBoolean("isReadMode", false)){
            binding.pageModeImage.setImageResource(R.drawable.reading_mode_selected)
            binding.readingModeImage.setImageResource(R.drawable.reading_mode_unselected)
            binding.pageModeLayout.setBackgroundResource(R.drawable.btn_bg_stroke_green)
            binding.readingModeLayout.setBackgroundResource(R.drawable.btn_bg_stroke_white)

        }else{
            binding.readingModeImage.setImageResource(R.drawable.reading_mode_selected)
            binding.pageModeImage.setImageResource(R.drawable.reading_mode_unselected)
            binding.readingModeLayout.setBackgroundResource(R.drawable.btn_bg_stroke_green)
            binding.pageModeLayout.setBackgroundResource(R.drawable.btn_bg_stroke_white)

        }
        binding.readingModeLayout.setOnClickListener(ReaderClickListener(this, 3))
        binding.pageModeLayout.setOnClickListener(ReaderClickListener(this, 4))


        // The stored value is a drawable resource id, and holder_bg is the default when none is
        // saved.
        val currentTheme: Int = AppPreferences.getInstance().getInt("currentTheme", R.drawable.holder_bg)

        binding.themeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // There are four theme backgrounds, and the saved id lets ThemeChangeCallback mark the
        // current one.
        binding.themeRecycler.adapter =MultiTypeListAdapter(
            arrayListOf(
                R.drawable.holder_bg,
                R.drawable.holder_bg2,
                R.drawable.holder_bg3,
                R.drawable.holder_bg4
            ),
            ThemeChangeCallback(currentTheme,this,1)
        )

    }

    // Saves the first argument as the selected font key, then styles both options by position. The
    // second and third arguments are backgrounds for the indopak and uthmani layouts, and the
    // fourth and fifth are their label colours. Callers pass the highlight pair in the order that
    // marks the chosen font.
    fun applyFontSelection(
        indopak: String,
        btnBgStrokeGreen: Int,
        btnBgStrokeWhite: Int,
        darkGreenHex: Int,
        blackHex2: Int
    ) {

        AppPreferences.getInstance().putString("selectedFont",indopak )
        Log.d("FontSelection", "Selected font: $indopak")

        binding.indopakFontLayout.setBackgroundResource(btnBgStrokeGreen)
        binding.uthmaniFontLayout.setBackgroundResource(btnBgStrokeWhite)

        binding.indopakFontLabel.setTextColor(darkGreenHex)
        binding.uthmaniFontLabel.setTextColor(blackHex2)
        fontChanged  = true
    }
}
