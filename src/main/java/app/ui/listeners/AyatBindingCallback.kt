/*
 * Serves as a one-argument callback for the ayat screen. Action 0 logs a back click and hands off
 * to the activity's back handling. Any other action takes the argument as the loaded ayat list,
 * stores it on the activity, shows its size and refreshes the adapter. When the launching intent
 * flags a selected ayat, it finds that ayat in the list and stores its position in the static
 * counter, which the toolbar listener later steps through.
 */
package app.ui.listeners

import app.compass.analytics.trackEvent
import com.example.compass.activities.AyatActivity
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities

/**
 * Handles the back-press callback ([action] 0) or shows a freshly loaded ayat list
 * and jumps to the selected ayat, if one was passed in.
 */
internal class AyatBindingCallback(
    private val activity: AyatActivity,
    private val action: Int,
) : Function1<Any?, Any?> {
    /**
     * Every path returns Unit, so callers get no value back from either branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                trackEvent(null, eventName = "ayat_scr_back_click")
                activity.showInterBackOrFinish()
                return Unit
            }
            else -> {
                    // The cast is unchecked, so any non-zero action must be given an ArrayList of
                    // AyatModel.
                    val list = p1 as ArrayList<AyatModel>
                    activity.ayatList = list

                    activity.binding.emptyText.text =
                        activity.ayatList.size.toString()

                    activity.adapter?.apply {
                        data = activity.ayatList
                        this.notifyDataSetChanged()
                    }

                    // With no intent extras there is nothing to select, so the callback ends after
                    // the list refresh.
                    val extras = activity.intent.extras ?: return Unit
                    if (extras.getBoolean("HAS_AYAT_SELECTED")) {
                        App_Utilities.selectedAyat?.let { selected ->
                            activity.binding.statusText.text =
                                selected.reference.split(",").get(0)

                            val list = activity.ayatList
                            // The position is found by equality with the shared selected ayat, and
                            // this one value feeds the detail text, the counter and the scroll
                            // target.
                            val index = list.indexOfFirst { it == selected }
                            activity.binding.detailText.text = index.toString()
                            activity.binding.titleText.text = selected.ayat
                            activity.binding.subtitleText.text = selected.engTranslation
                            // Storing the position in the static counter lets the toolbar's
                            // previous, next, copy and share actions start from this ayat.
                            AyatActivity.counter = index
                            activity.adapter?.notifyDataSetChanged()
                            activity.binding.list.scrollToPosition(index)
                        }
                    }
                    return Unit
                }
        }
    }
}
