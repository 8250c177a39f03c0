package app.ui.listeners

import android.app.DatePickerDialog
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.example.compass.R
import com.example.compass.activities.RamazanAlarm
import com.example.compass.activities.SeharAftarTimeActivity
import prefs.AppPreferences

/**
 * The sehri/iftar screen's months menu (SeharActivityClickListener kind 1): "date" picks the
 * Ramadan start date, "alarm" opens the Ramadan alarms. Any item counts as handled.
 */
class SeharMonthsMenuListener(private val activity: SeharAftarTimeActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.date -> {
                // The stored date (the one the screen shows) splits on '-' into year, month, day.
                val calendar = AppPreferences.getInstance().getString("ramazan_date", "2022-04-02").split("-")
                // DatePickerDialog months are zero-based, so a stored month of 3 becomes index 2.
                val dialog = DatePickerDialog(activity, SeharDateSetListener(activity), calendar[0].toInt(), calendar[1].toInt() - 1, calendar[2].toInt())
                dialog.setMessage(activity.getString(R.string.or_change_date_after_importing_calendar))
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            R.id.alarm -> activity.startActivity(Intent(activity, RamazanAlarm::class.java))
        }
        return true
    }
}
