package app.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: a material bottom-sheet dialog fragment whose subclasses
 * supply their own view.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
