/*
 * Reacts to values sent to a QuranPak screen, with caseIndex picking the case: play state, title,
 * repeat state, a reported verse position, reading settings that need verses refreshed or
 * reloaded, and seek requests. Each case casts the argument to the type it expects and then
 * updates the activity's binding, its verse adapter or its recitation controller. Cases 10 to 12
 * are the refresh callbacks that QuranPakClickListener hands to the settings and reciter sheets.
 */
package app.ui.listeners

import app.ads.DispatchRunnable
import app.compass.analytics.AppComposeUtils
import prefs.AppPreferences
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R
import com.example.compass.activities.QuranPak
import android.widget.Toast

class QuranPakActionCallback(
    private val activity: QuranPak,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * caseIndex is fixed at construction, so one instance always takes the same branch. A null or
     * wrongly typed arg makes that branch's cast throw.
     */
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // true shows the pause icon and false the play icon, so the button offers the
                // opposite of the current state.
                val isPlaying = arg as Boolean
                if (isPlaying) {
                    activity.binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                } else {
                    activity.binding.playPauseButton.setImageResource(R.drawable.ic_play)
                }
            }

            1 -> {
                val title = arg as String
                activity.binding.titleView.text = title.toString()
            }

            // Each repeat change is logged as an event, swaps the repeat icon and shows a short
            // toast. The on and off paths do these steps in a different order.
            2 -> {
                val isRepeat = arg as Boolean
                if (isRepeat) {
                    AppComposeUtils.trackEvent(null, "quran_detail_on_repeat")
                    activity.binding.repeatButton.setImageResource(R.drawable.ic_repeat)
                    Toast.makeText(activity, activity.getString(R.string.on_repeat), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    AppComposeUtils.trackEvent(null, "quran_detail_off_repeat")
                    Toast.makeText(activity, activity.getString(R.string.off_repeat), Toast.LENGTH_SHORT)
                        .show()
                    activity.binding.repeatButton.setImageResource(R.drawable.ic_ayat_repeat_off)
                }
            }

            3 -> {
                val pos = arg as Int
                // itemIndex is read as a pending one-based jump, with 0 meaning none: itemIndex 5
                // selects verse 4. It is reset to 0 below, so the jump happens once. In this
                // branch the list scrolls even when isScrollShow is off.
                if (activity.itemIndex > 0) {
                    activity.currentVerseIndex = activity.itemIndex - 1
                    activity.binding.versesRecycler.scrollToPosition(activity.currentVerseIndex)
                    activity.binding.versesRecycler.postDelayed(DispatchRunnable(activity, 12), 300)

                    // Move the adapter's current position to the new verse
                    if (AppPreferences.getInstance()
                            .getBoolean("isScrollShow", false)
                    ) {
                        activity.verseAdapter?.let {
                            // The old highlighted row is redrawn too, unless it was NO_POSITION,
                            // so only the new verse stays marked.
                            val previousPosition = it.scrollPosition
                            it.scrollPosition = activity.currentVerseIndex
                            if (previousPosition != RecyclerView.NO_POSITION) {
                                it.notifyItemChanged(previousPosition)
                            }
                            it.notifyItemChanged(it.scrollPosition)
                        }
                    }
                    activity.itemIndex = 0
                } else {
                    // Without a pending jump, the reported position is taken as it is, but the
                    // list follows it only when isScrollShow is true.
                    activity.currentVerseIndex = pos

                    // 🔍 Only scroll if toggle is active
                    if (AppPreferences.getInstance()
                            .getBoolean("isScrollShow", false)
                    ) {
                        activity.binding.versesRecycler.scrollToPosition(activity.currentVerseIndex)

                        // Move the adapter's current position to the new verse
                        activity.verseAdapter?.let {
                            val previousPosition = it.scrollPosition
                            it.scrollPosition = activity.currentVerseIndex
                            if (previousPosition != RecyclerView.NO_POSITION) {
                                it.notifyItemChanged(previousPosition)
                            }
                            it.notifyItemChanged(it.scrollPosition)
                        }
                    }
                    // Clears any pending verse selection, so a later play press toggles play and
                    // pause instead of seeking.
                    activity.selectedItemIndex = 0
                }
            }

            // A language change of any value rebuilds the verses through refreshVerses, and cases
            // 5 to 7 do the same for their settings.
            4 -> {
                val language = arg as String
                activity.refreshVerses()
            }

            5 -> {
                val script = arg as Int
                activity.refreshVerses()
            }

            6 -> {
                val number = arg as Int
                activity.refreshVerses()
            }

            7 -> {
                val enabled = arg as Boolean
                activity.refreshVerses()
            }

            8 -> {
                val theme = arg as Int
                activity.refreshVerses()
                // The theme is applied after the verses are refreshed.
                activity.applyTheme()
            }

            9 -> {
                val index = arg as Int
                // Does nothing when no recitation controller exists.
                activity.recitationController?.seekTo(index)
            }

            10 -> {
                val changed = arg as Boolean
                // A false value leaves the list as it is.
                if (changed) activity.loadVerses(false)
            }

            11 -> {
                val changed = arg as Boolean
                if (changed) {
                    // Here the theme is applied before the reload, which is the reverse of case 8.
                    activity.applyTheme()
                    activity.loadVerses(false)
                }
            }

            12 -> {
                val changed = arg as Boolean
                // Inside the check, changed is always true, so this reloads with true, while cases
                // 10 and 11 pass false.
                if (changed) activity.loadVerses(changed)
            }

            else -> {
                // Any other caseIndex seeks like case 9. A missing controller skips the call, but
                // a non-Int arg still throws.
                activity.recitationController?.seekTo(arg as Int)
            }
        }
    }
}
