package app.permission

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import calendar.CalendarAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The home screen's "more" sheet: one row per feature. A tap closes the sheet and hands the picked
 * CalendarAction back to home as the "data" entry of the fragment result under [REQUEST_KEY].
 */
class MoreFeatureBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        list.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.setText(com.example.compass.R.string.home_more_features)
        title.textSize = 18f
        title.setTextColor(Color.BLACK)
        list.addView(title)
        for (action in CalendarAction.values()) {
            val row = TextView(context)
            row.setText(action.titleId)
            row.setPadding(0, padding / 2, 0, padding / 2)
            row.setTextColor(Color.DKGRAY)
            row.setOnClickListener {
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("data" to action))
                dismiss()
            }
            list.addView(row)
        }
        return list
    }

    companion object {
        const val REQUEST_KEY = "more_feature"
    }
}
