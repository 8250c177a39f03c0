/*
 * Handles clicks on the dua categories screen, with the kind fixed at construction selecting the
 * action. Kinds 0 and 1 log an event, then leave the screen or open ShowDuas for the dua of the
 * day. The other kinds swap between the search bar and the panel, clear the entry text and show or
 * hide the keyboard, without logging anything.
 */
package app.ui.listeners

import app.compass.analytics.AppComposeUtils
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import com.example.compass.activities.DuaCategories
import com.example.compass.activities.ShowDuas

// kind: 0 back, 1 dua of the day, 2 opens the search bar, otherwise closes it
class DuaCategoriesClickListener(private val categories: DuaCategories, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                AppComposeUtils.trackEvent(null, "duas_scr_back_click")
                this.categories.showInterBackOrFinish()
            }
            1 -> {
                AppComposeUtils.trackEvent(null, "duas_scr_dua_of_day_click")
                // The "dod" extra makes ShowDuas show a single dua of the day instead of filtering
                // the list by the selected purpose.
                this.categories.startActivity(Intent(this.categories, ShowDuas::class.java).putExtra("dod", "dod"))
            }
            2 -> {
                this.categories.binding.bottomRoot.setVisibility(View.VISIBLE)
                (this.categories.binding.panel as RelativeLayout).setVisibility(View.GONE)
                (this.categories.binding.entryView as EditText).getText().clear()
                val editText = this.categories.binding.entryView as EditText
                // The keyboard is requested only when the entry view actually took focus.
                if (editText.requestFocus()) {
                    (this.categories.getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 1)
                }
            }
            else -> {
                this.categories.binding.bottomRoot.setVisibility(View.GONE)
                (this.categories.binding.panel as RelativeLayout).setVisibility(View.VISIBLE)
                (this.categories.binding.entryView as EditText).getText().clear()
                val editText2 = this.categories.binding.entryView as EditText
                (this.categories.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(editText2.getWindowToken(), 0)
            }
        }
    }
}
