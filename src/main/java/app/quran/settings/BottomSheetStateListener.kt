/*
 * Routes BottomSheetBehavior callbacks by kind. With 0, owner is a TitleVerseBottomSheetFragment,
 * and one second after the sheet expands it is asked to append its verse. With 1, owner is a
 * BottomSheetDialog, which is cancelled once the sheet is hidden. With any other value, owner is a
 * HajjJourneyFragment whose map's bottom padding follows the sheet. Each branch casts owner
 * without a check, so kind must match the owner's real type.
 */
package app.quran.settings

import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.compass.fragments.hajj_fragment.HajjJourneyFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetStateListener(
    private val owner: Any,
    private val kind: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {
                val fragment = owner as HajjJourneyFragment
                val map = fragment.map ?: return
                val h = bottomSheet.height

                // current peek height, -1 when it is set to auto
                val peekCurrent = fragment.bottomSheetBehavior.peekHeight

                // The padding moves from the peek height when collapsed to the full sheet height when expanded
                val travel = (h - peekCurrent) * slideOffset

                val startPad = (peekCurrent)
                // Padding runs from the peek height at offset 0 to the full sheet height at offset
                // 1; with height 800 and peek 200, offset 0.5 gives 200 + 600 × 0.5 = 500.
                val pad = (startPad + travel).toInt()

                map.setPadding(0, 0, 0, pad)
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            0 -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val fr = owner as TitleVerseBottomSheetFragment
                    // The posted call runs on the main thread a second after expansion, even if
                    // the sheet has left the expanded state by then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        fr.appendVerse()
                    }, 1000)
                }
            }

            1 -> {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (owner as BottomSheetDialog).cancel()
                }
            }


            else -> {
                val fragment = owner as HajjJourneyFragment
                val map = fragment.map ?: return

                // Dragging, settling and hidden states leave the padding where onSlide last set
                // it.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // pad the map by the full sheet height when the sheet is fully expanded
                        map.setPadding(0, 0, 0, bottomSheet.height)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // restore bottom padding
                        val peekPadding = fragment.bottomSheetBehavior.peekHeight
                        map.setPadding(0, 0, 0, peekPadding)
                    }
                }

            }
        }
    }

}
