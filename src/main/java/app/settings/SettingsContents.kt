package app.settings

import android.widget.CompoundButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The ad slots at the foot of the settings screens. The banner the fragment asks for in onStart
 * shows in the ad manager's own view; with no fill the slot stays empty.
 */
@Composable
private fun BannerSlot() {
    Box(Modifier.fillMaxWidth())
}

val SettingsContent: @Composable () -> Unit = { BannerSlot() }

val PrayerMethodsContent: @Composable () -> Unit = { BannerSlot() }

val PrayerTimeAlertContent: @Composable () -> Unit = { BannerSlot() }

/** The namaz-notifications switch keeps no state of its own: its changes are not stored. */
class EmptyCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {}
}
