package app.permission

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.core.ComposeUtils
import app.home.callbacks.DialogClickListener
import com.example.compass.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.textStyle

/**
 * Sheet shown when the location permission was refused for good: it says why the permission is
 * needed, and its button opens a small dialog whose button leads to this app's page in the system
 * settings, where the permission can be granted.
 */
class PermissionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { renderContent(0, currentComposer) }
        }

    /** The sheet's content, drawn on [composer]. */
    fun renderContent(changed: Int, composer: Composer) {
        ComposeUtils.invokeComposable(composer, changed) {
            Column(
                Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(stringResource(R.string.location_permission_text), style = textStyle(16, 500, Color.Black))
                MaterialButton(onClick = { showSettingsDialog() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.home_settings))
                }
            }
        }
    }

    /** The dialog whose button closes it and opens the app's system settings page. */
    private fun showSettingsDialog() {
        val dialog = Dialog(requireContext())
        val openSettings = Button(requireContext())
        openSettings.setText(R.string.home_settings)
        openSettings.setOnClickListener(DialogClickListener(7, dialog, this))
        dialog.setContentView(openSettings)
        dialog.show()
    }
}
