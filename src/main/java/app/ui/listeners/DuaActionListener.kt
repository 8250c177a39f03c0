/*
 * Handles the dua screen's action buttons: the action code set at construction decides whether a
 * click closes ReadNewYearDua, shares its text or copies it.
 */
package app.ui.listeners

import android.view.View
import android.widget.TextView
import com.example.compass.activities.ReadNewYearDua
import com.example.compass.utility.App_Utilities

class DuaActionListener(private val activity: ReadNewYearDua, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
        0 -> activity.finish()
        // Sharing and copying build the same string from six binding texts in this order, with a
        // blank line between each pair; every action other than 0 and 1 copies.
        1 -> App_Utilities.shareText("${activity.binding.subtitleView.text}\n\n${(activity.binding.footerDividerView as TextView).text}\n\n${activity.binding.titleView.text}\n\n${(activity.binding.progressView as TextView).text}\n\n${(activity.binding.dividerView as TextView).text}\n\n${activity.binding.bodyView.text}", activity)
        else -> App_Utilities.copyToClipboard(activity, "${activity.binding.subtitleView.text}\n\n${(activity.binding.footerDividerView as TextView).text}\n\n${activity.binding.titleView.text}\n\n${(activity.binding.progressView as TextView).text}\n\n${(activity.binding.dividerView as TextView).text}\n\n${activity.binding.bodyView.text}")
        }
    }
}
