package ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.example.compass.R

/**
 * The alert shown while the device is offline. It can't be dismissed; it goes away when the
 * connection returns. The button runs [onOpenSettings].
 */
@Composable
fun NoInternetAlert(visible: Boolean, onOpenSettings: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onOpenSettings) { Text(stringResource(R.string.no_internet_settings)) }
        },
        title = { Text(stringResource(R.string.no_internet_title)) },
        text = { Text(stringResource(R.string.no_internet_message)) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}
