/*
 * Routes toolbar taps on the ayat screen by action code. Code 0 logs the tap and goes back, and
 * codes 1 and 2 step the static AyatActivity.counter down or up and scroll the list to it. Code 3
 * copies the ayat at the counter, and any other code shares it. The copy and share paths build the
 * same text, so both rely on the counter pointing inside activity.ayatList, as set by the binding
 * callback or by these steps.
 */
package app.ui.listeners

import android.view.View
import app.compass.analytics.trackEvent
import com.example.compass.activities.AyatActivity
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities

internal class AyatToolbarClickListener(
    private val activity: AyatActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                trackEvent(null, eventName = "ayat_scr_back_click")
                activity.showInterBackOrFinish()
            }

            1 -> {
                // Stops at 0, so the counter never goes below the first position and a tap there
                // does nothing.
                if (AyatActivity.counter > 0) {
                    AyatActivity.counter--
                    activity.binding.list.smoothScrollToPosition(AyatActivity.counter)
                    // Rows are rebound after the counter changes.
                    activity.adapter?.notifyDataSetChanged()
                }
            }

            2 -> {
                // The upper bound is fixed at 34, so the counter tops out at 34 whatever the
                // list's size.
                if (AyatActivity.counter < 34) {
                    AyatActivity.counter++
                    activity.binding.list.smoothScrollToPosition(AyatActivity.counter)
                    activity.adapter?.notifyDataSetChanged()
                }
            }

            3 -> {
                trackEvent(null, eventName = "ayat_scr_copy_click")
                val ayatModel: AyatModel = activity.ayatList[AyatActivity.counter]
                // The reference is split on commas, with the first part used as the chapter and
                // the second as the verse number. For example, "2,255" gives "2" and "255". The
                // reference needs at least one comma for get(1) to succeed.
                val chapter = ayatModel.reference.split(",").get(0)
                val verseNumber = ayatModel.reference.split(",").get(1)
                val ayat = ayatModel.ayat
                val translation1 = ayatModel.engTranslation
                val translation2 = ayatModel.urduTranslation
                // Joins five parts with blank lines between them: chapter, verse number, ayat text
                // and the two translation fields.
                val string = StringBuilder()
                    .append(chapter).append("\n\n")
                    .append(verseNumber).append("\n\n")
                    .append(ayat).append("\n\n")
                    .append(translation1).append("\n\n")
                    .append(translation2)

                App_Utilities.copyToClipboard(activity, string.toString())
            }

            else -> {
                trackEvent(null, eventName = "ayat_scr_share_click")
                // Builds the same text as the copy path, but passes it to the share helper instead
                // of the clipboard.
                val ayatModel: AyatModel = activity.ayatList[AyatActivity.counter]
                val chapter = ayatModel.reference.split(",").get(0)
                val verseNumber = ayatModel.reference.split(",").get(1)
                val ayat = ayatModel.ayat
                val translation1 = ayatModel.engTranslation
                val translation2 = ayatModel.urduTranslation
                val string = StringBuilder()
                    .append(chapter).append("\n\n")
                    .append(verseNumber).append("\n\n")
                    .append(ayat).append("\n\n")
                    .append(translation1).append("\n\n")
                    .append(translation2)
                App_Utilities.shareText(string.toString(), activity)
            }
        }
    }
}
