package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.SubscriptionBillingItem
import app.billing2.BillingManager
import com.example.compass.R
import products.BillingItems

/**
 * The store: the premium plans with their store prices (once the product query answered), one
 * chosen (yearly at first); Continue buys the chosen plan.
 */
@Composable
fun StoreScreen(
    onClickBack: () -> Unit,
    onPurchaseHandle: (SubscriptionBillingItem) -> Unit,
    onDisplayError: (String) -> Unit,
) {
    val details = BillingManager.productDetails.collectAsState().value
    val plans = listOf(
        BillingItems.weekly to R.string.store_plan_weekly,
        BillingItems.monthly to R.string.store_plan_monthly,
        BillingItems.yearly to R.string.store_plan_yearly,
    )
    val selected = remember { mutableStateOf(BillingItems.yearly) }
    Column(
        Modifier.fillMaxSize().background(Color(0xFF071214)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onClickBack) { Text(stringResource(R.string.store_back), color = Color.White) }
        Text(stringResource(R.string.store_title), color = Color.White, fontSize = 24.sp)
        Text(stringResource(R.string.store_subtitle), color = Color(0xFFB0B0B0), fontSize = 14.sp)
        plans.forEach { (item, label) ->
            val price = if (details.containsKey(item.productId)) BillingManager.formatPrice(item) else "…"
            Row(
                Modifier.fillMaxWidth()
                    .border(if (selected.value == item) 2.dp else 1.dp,
                        if (selected.value == item) Color(0xFFE5B45A) else Color(0xFF3C3C3C), RoundedCornerShape(12.dp))
                    .clickable { selected.value = item }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(stringResource(label), color = Color.White)
                Text(price, color = Color.White)
            }
        }
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = {
                if (details.containsKey(selected.value.productId)) onPurchaseHandle(selected.value)
                else onDisplayError("No such product with id ${selected.value.productId}")
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.store_continue)) }
    }
}
