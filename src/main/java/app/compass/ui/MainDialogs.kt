package app.compass.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.compass.R

/** Shown while the device has no network connection. */
@Composable
fun NoNetworkAlert(show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no_network_ok)) } },
        title = { Text(stringResource(R.string.no_network_title)) },
        text = { Text(stringResource(R.string.no_network_message)) }
    )
}

/** Offers the ad-free purchase (shown after every third interstitial). */
@Composable
fun PurchaseDialog(show: Boolean, onDismiss: () -> Unit, onPurchase: () -> Unit, onPlans: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onPurchase) { Text(stringResource(R.string.no_ads_buy)) } },
        dismissButton = { TextButton(onClick = onPlans) { Text(stringResource(R.string.no_ads_plans)) } },
        title = { Text(stringResource(R.string.no_ads_title)) },
        text = { Text(stringResource(R.string.no_ads_message)) }
    )
}
