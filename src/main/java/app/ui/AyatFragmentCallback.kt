/*
 * Reacts to AyatFragment events chosen by index: 0 receives the loaded ayat list, shows it and
 * restores a previously selected ayat, 1 logs the event and navigates back, and any other index
 * launches AyatLoadCoroutine in the fragment's lifecycle scope. Every branch returns Unit.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.compass.analytics.AppComposeUtils
import com.example.compass.fragments.AyatFragment
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities
import kotlinx.coroutines.launch

class AyatFragmentCallback(val fragment: AyatFragment, val index: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val f = fragment
                val itemList = value as ArrayList<AyatModel>

                f.ayatList = itemList
                f.binding.textB.setText(f.ayatList.size.toString())
                f.ayatAdapter?.apply {
                    data = f.ayatList
                    notifyDataSetChanged()
                }

                // When an ayat was preselected, its position in the new list is found by equality
                // and stored in AyatFragment.lastAyatIndex, the value the action buttons step
                // from; if no element matches, indexOfFirst gives -1, and that -1 is shown and
                // stored.
                if (f.sharedViewModel.value.hasAyatSelected) {
                    val model = App_Utilities.selectedAyat
                    if (model != null) {
                        f.binding.textY.setText(model.reference.split(",")[0])

                        val ayatIndex = f.ayatList.indexOfFirst { it == model }

                        f.binding.textU.setText(ayatIndex.toString())
                        f.binding.textQ.setText(model.ayat)
                        f.binding.textR.setText(model.engTranslation)

                        AyatFragment.lastAyatIndex = ayatIndex

                        f.ayatAdapter?.notifyDataSetChanged()
                        f.binding.recyclerX.scrollToPosition(ayatIndex)

                    }
                }

            }

            1 -> {
                val f = fragment
                AppComposeUtils.trackEvent(null, "ayat_scr_back_click")
                f.navigateBack()
            }
            else -> {
                // The value must be a Boolean or the cast throws; it is not used otherwise.
                value as Boolean
                val f = fragment
                f.lifecycleScope.launch(block =
                    AyatLoadCoroutine(f, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
        }
        return Unit
    }
}
