/*
 * Handles clicks on SeharAftarTimeActivity: kind 0 goes back, and any other kind opens a months
 * popup anchored to the clicked view.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.example.compass.R
import com.example.compass.activities.SeharAftarTimeActivity

class SeharActivityClickListener(private val activity: SeharAftarTimeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = when (kind) {
        0 -> activity.onBackPressed()
        else -> {
            // A new PopupMenu is built and inflated from R.menu.months on every click, and
            // SeharMonthsMenuListener handles the chosen month.
            PopupMenu(activity, v).also { popup -> popup.menuInflater.inflate(R.menu.months, popup.menu) }.also {
                it.setOnMenuItemClickListener(SeharMonthsMenuListener(activity))
            }.run {
                // show throws IllegalStateException when the popup has no anchor.
                show()
            }
            Unit
        }
    }
}
