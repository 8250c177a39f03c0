/*
 * Switches the Quran favourites view between chapters and juzz when a radio button is checked,
 * storing the choice in the fragment's selectedIndex and in its view model.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup
import app.compass.analytics.AppComposeUtils
import com.example.compass.R
import com.example.compass.fragments.QuranFragment

class QuranRadioCheckListener(val fragment: QuranFragment) : RadioGroup
.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val f = fragment
        when (checkedId) {
            R.id.chapterFavourite -> {
                f.selectedIndex = 0
                f.viewModel.selectCategory("chapter")
                AppComposeUtils.trackEvent(null, "quran_scr_surah_favorite")
            }
            R.id.juzFavourite -> {
                f.selectedIndex = 1
                f.viewModel.selectCategory("juzz")
                AppComposeUtils.trackEvent(null, "quran_scr_juzz_favorite")
            }
        }
        // Runs for any checkedId: an unknown id leaves selectedIndex as it was, but the group
        // still hides and the subtitle follows the old index, so 1 keeps the juzz title.
        f.binding.optionGroup.visibility = View.GONE
        f.binding.subtitleText.setText(f.getString(if (f.selectedIndex == 0) R.string.chapter_favourites else R.string.juza_favourite))
    }
}
