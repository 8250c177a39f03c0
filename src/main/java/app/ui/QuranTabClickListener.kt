/*
 * Dispatches the Quran screen's clicks by tabIndex: 0 and 1 show chapters or juzz, 2 shows
 * favourites, 3 opens the reading settings sheet, 4 to 7 navigate to fixed destinations, 8 clears
 * the search field, and any other value toggles the option radio group. Tabs 0 to 2 recolour the
 * same views so that exactly one of titleText, hintText or summaryText and one of icon, badgeView
 * or iconThree takes the theme colour. They then show the progress bar and observe view-model
 * LiveData through QuranFragmentCallback, with a sub-index for each tab.
 */
package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.compass.analytics.AppComposeUtils
import app.home.callbacks.FunctionWrapper
import app.quran.settings.ReadingSettingsSheet
import com.example.compass.R
import com.example.compass.fragments.QuranFragment
import com.example.compass.utility.tryWithoutCatch
import kotlinx.coroutines.launch

class QuranTabClickListener(val fragment: QuranFragment,
    val tabIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tabIndex) {
            0 -> {
                val f = fragment

                AppComposeUtils.trackEvent(null, "quran_scr_surah_tab")
                f.binding.optionGroup.visibility = View.GONE
                f.binding.titleText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color
                    .themeColor))
                f.binding.hintText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.cardColor))
                f.binding.summaryText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.cardColor))
                f.binding.subtitleText.visibility = View.GONE
                f.binding.icon.setBackgroundColor(ContextCompat.getColor(f.requireContext(), R.color.themeColor))
                f.binding.badgeView.setBackgroundColor(ContextCompat.getColor(f.requireContext(),R.color.themeColorSecond))
                f.binding.iconThree.setBackgroundColor(ContextCompat.getColor(f.requireContext(),R.color.themeColorSecond))
                f.binding.progressBar.visibility = View.VISIBLE
                // unitType is set before the launch so the coroutine reads "chapter"; loadCategory
                // runs in the fragment's lifecycleScope, so it is cancelled when the fragment
                // itself is destroyed, not when only its view is.
                f.unitType = "chapter"
                f.lifecycleScope.launch {
                    f.viewModel.loadCategory(f.unitType)
                }
                f.binding.secondList.visibility = View.VISIBLE
                f.binding.captionText.visibility = View.GONE
                // Tied to the view lifecycle, so the observer is removed with the view; each click
                // adds a new wrapper instance, so repeated taps on this tab leave several
                // observers on favourites until then.
                f.viewModel.favourites.observe(f.viewLifecycleOwner, FunctionWrapper(4, QuranFragmentCallback(f, 2)))

            }
            1 -> {
                val f = fragment
                AppComposeUtils.trackEvent(null, "quran_scr_juzz_tab")
                f.binding.optionGroup.visibility = View.GONE
                f.binding.hintText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.themeColor))
                f.binding.titleText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.cardColor))
                f.binding.summaryText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.cardColor))
                f.binding.subtitleText.visibility = View.GONE
                f.binding.icon.setBackgroundColor(ContextCompat.getColor(f.requireContext(), R.color.themeColorSecond))
                f.binding.iconThree.setBackgroundColor(ContextCompat.getColor(f.requireContext(),R.color.themeColorSecond))
                f.binding.badgeView.setBackgroundColor(ContextCompat.getColor(f.requireContext(),R.color.themeColor))
                f.binding.progressBar.visibility = View.VISIBLE
                // Mirrors tab 0 with "juzz", swapping which label and indicator get the theme
                // colour and passing sub-index 3 instead of 2 to the callback.
                f.unitType = "juzz"
                f.lifecycleScope.launch {
                    f.viewModel.loadCategory(f.unitType)
                }
                f.binding.secondList.visibility = View.VISIBLE
                f.binding.captionText.visibility = View.GONE
                f.viewModel.favourites.observe(f.viewLifecycleOwner, FunctionWrapper(4, QuranFragmentCallback(f, 3)))

            }
            2 -> {
                val f = fragment

                AppComposeUtils.trackEvent(null, "quran_scr_favorite_tab")
                // Favourites reuse selectedIndex from the radio group: 0 selects "chapter" and any
                // other value selects "juzz"; unlike tabs 0 and 1, this branch neither changes
                // unitType nor calls loadCategory.
                f.viewModel.selectCategory(
                    if (f.selectedIndex == 0)
                        "chapter"
                    else
                        "juzz"
                )
                f.binding.subtitleText.setText(f.getString(if (f.selectedIndex == 0) R.string
                    .chapter_favourites else R.string.juza_favourite))
                f.binding.optionGroup.visibility = View.GONE
                f.binding.summaryText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color
                    .themeColor))
                f.binding.titleText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.cardColor))
                f.binding.hintText.setTextColor(ContextCompat.getColor(f.requireContext(), R.color.cardColor))
                // Only this tab makes subtitleText visible; tabs 0 and 1 hide it again.
                f.binding.subtitleText.visibility = View.VISIBLE
                f.binding.icon.setBackgroundColor(ContextCompat.getColor(f.requireContext(), R.color.themeColorSecond))
                f.binding.badgeView.setBackgroundColor(ContextCompat.getColor(f.requireContext(),R.color.themeColorSecond))
                f.binding.iconThree.setBackgroundColor(ContextCompat.getColor(f.requireContext(),R.color.themeColor))
                f.binding.progressBar.visibility = View.VISIBLE
                // This tab observes loading rather than favourites, with callback sub-index 1.
                f.viewModel.loading.observe(f.viewLifecycleOwner, FunctionWrapper(4, QuranFragmentCallback(f, 1)))
            }
            3 -> {
                val f = fragment
                AppComposeUtils.trackEvent(null, "quran_scr_setting")
                // Both callbacks passed to the sheet ignore their arguments, so refresh and colour
                // choices made in it trigger nothing here.
                ReadingSettingsSheet(
                    { refresh -> },
                    { color -> }
                ).show(f.parentFragmentManager, "QuranPakOptionsBottomSheet")
            }
            4 -> {
                val f = fragment
                // Each navigation goes through tryWithoutCatch with no arguments or options; tabs
                // 4 to 7 differ only in the destination id.
                tryWithoutCatch {
                    f.findNavController().navigate(R.id.aboutMeFragment, null, null)
                }
            }
            5 -> {
                val f = fragment
                tryWithoutCatch {
                    f.findNavController().navigate(R.id.FeedbackFragment, null, null)
                }
            }
            6 -> {
                val f = fragment
                tryWithoutCatch {
                    f.findNavController().navigate(R.id.Privacy_FeedbackFragment, null, null)
                }
            }
            7 -> {
                val f = fragment
                tryWithoutCatch {
                    f.findNavController().navigate(R.id.AboutAppFragment, null, null)
                }
            }
            8 -> {
                // Empties the search input and then drops its focus; nothing else on the screen
                // changes.
                fragment.binding.inputField.text.clear()
                fragment.binding.inputField.clearFocus()
            }
            else -> {
                // Reached for any tabIndex not matched above, including negatives and values over
                // 8; each click flips optionGroup between VISIBLE and GONE, and INVISIBLE counts
                // as hidden, so it becomes VISIBLE.
                val f = fragment
                val radGroup = f.binding.optionGroup
                if (radGroup.visibility == View.VISIBLE) {
                    f.binding.optionGroup.visibility = View.GONE
                } else {
                    f.binding.optionGroup.visibility = View.VISIBLE
                }
            }
        }
    }
}
