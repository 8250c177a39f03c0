/*
 * Handles the read-ayat screen's buttons by action code. Code 0 navigates back through
 * ReadAyat.navigateBack, code 1 shares and any other code copies to the clipboard. Share and copy
 * both take the text already shown in six binding views, in a fixed order, and join it with blank
 * lines.
 */
package app.ui.listeners

import android.view.View
import android.widget.TextView
import com.example.compass.activities.ReadAyat
import com.example.compass.utility.App_Utilities

internal class ReadAyatActionClickListener(
    private val activity: ReadAyat,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ReadAyat.navigateBack(activity)
            }
            1 -> {
                // Three of the views are not typed as TextView in the binding and are cast to it.
                // Each must be a TextView at run time, or the cast throws ClassCastException.
                val string = StringBuilder()
                    .append(activity.binding.subtitleView.text).append("\n\n")
                    .append((activity.binding.footerDividerView as TextView).text).append("\n\n")
                    .append(activity.binding.titleView.text).append("\n\n")
                    .append((activity.binding.progressView as TextView).text).append("\n\n")
                    .append((activity.binding.dividerView as TextView).text).append("\n\n")
                    .append(activity.binding.bodyView.text)
                    .toString()
                App_Utilities.shareText(string, activity)
            }
            else -> {
                // Builds the same text as the share branch, but sends it to the clipboard.
                val stringBuilder = StringBuilder()
                    .append(activity.binding.subtitleView.text).append("\n\n")
                    .append((activity.binding.footerDividerView as TextView).text).append("\n\n")
                    .append(activity.binding.titleView.text).append("\n\n")
                    .append((activity.binding.progressView as TextView).text).append("\n\n")
                    .append((activity.binding.dividerView as TextView).text).append("\n\n")
                    .append(activity.binding.bodyView.text)
                val string = stringBuilder.toString()
                App_Utilities.copyToClipboard(activity, string)
            }
        }
    }
}
