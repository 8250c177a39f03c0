/*
 * Reacts to checked changes for two targets, chosen by kind: 0 toggles the prayer alarm on the
 * settings screen, and any other value forwards the event through a chip.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.example.compass.activities.PrayerTimeSetting
import com.google.android.material.chip.Chip

class SwitchCheckListener(val target: KeyEvent.Callback, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
        val setting = target as PrayerTimeSetting
        // A copy of the model is stored before updating, so the view model receives the new
        // enabled state.
        setting.prayerModel = setting.prayerModel.copy(isEnabled = isChecked)
        setting.viewModel.value.updatePrayerAlarm(setting.prayerModel, false)
        // The footer is visible only while the alarm is enabled.
        val visibility = if (!isChecked) View.GONE else View.VISIBLE
        setting.binding.footerView.visibility = visibility
            }
            else -> (target as Chip).i?.onCheckedChanged(buttonView, isChecked)
        }
    }
}
