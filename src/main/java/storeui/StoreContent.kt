package storeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing2.BillingManager
import app.paywall.CountdownEffect
import com.example.compass.R
import products.BillingItems

/**
 * The exclusive store: the time-limited offer with its countdown (days, hours, minutes, seconds
 * to the offer's end), its price, Buy, Restore and Close.
 */
@Composable
fun StoreContent(onClose: () -> Unit, onRestore: () -> Unit, onPurchase: () -> Unit, onTerms: () -> Unit) {
    val remaining = remember { mutableLongStateOf(0L) }
    LaunchedEffect(Unit, block = CountdownEffect(remaining))
    val details = BillingManager.productDetails.collectAsState().value
    val seconds = remaining.longValue / 1000
    val countdown = "%02d : %02d : %02d : %02d".format(seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
    Column(
        Modifier.fillMaxSize().background(Color(0xFF071214)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.store_close), color = Color.White) }
        Text(stringResource(R.string.exclusive_title), color = Color.White, fontSize = 24.sp)
        Text(countdown, color = Color(0xFFE5B45A), fontSize = 20.sp)
        if (details.containsKey(BillingItems.exclusive.productId)) {
            Text(BillingManager.formatPrice(BillingItems.exclusive), color = Color.White)
        }
        Button(onClick = onPurchase, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.store_continue)) }
        TextButton(onClick = onRestore) { Text(stringResource(R.string.store_restore), color = Color.White) }
        TextButton(onClick = onTerms) { Text(stringResource(R.string.store_terms), color = Color(0xFFB0B0B0)) }
    }
}
