/*
 * Forces a BottomSheetDialog's sheet fully open when the dialog is shown. It finds the Material
 * design_bottom_sheet view, sets its behavior to expanded with collapsing skipped, and stretches
 * the sheet to its parent's height. Every id value takes the same path, so the id does not change
 * the outcome. A host registers it on its dialog with setOnShowListener, as ReciterSelectionSheet
 * does.
 */
package app.quran.settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetExpander(
    private val fragment: BottomSheetDialogFragment,
    private val id: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException for any other dialog type; if the sheet view
                // is not found, the let block is skipped.
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isFitToContents = true
                        isHideable = true
                        // With skipCollapsed set, hiding goes straight from expanded to hidden
                        // without stopping at the collapsed height.
                        skipCollapsed = true
                    }
                    // Setting the height field in place does not start a layout pass, so
                    // requestLayout is needed for MATCH_PARENT to take effect.
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            }

            else -> {
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isFitToContents = true
                        isHideable = true
                        skipCollapsed = true
                    }
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.requestLayout()
                }
            }
        }
    }
}
