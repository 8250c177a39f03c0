package store

import android.widget.Toast
import app.billing.SubscriptionBillingItem
import app.billing2.BillingManager
import com.example.compass.ui.screen.iap.store.StoreFragment
import util.DbUtil

/** The store's actions: kind 0 goes back; kind 1 buys the chosen plan. */
class StoreAction(private val fragment: StoreFragment, private val kind: Int) : () -> Unit, (SubscriptionBillingItem) -> Unit {
    override fun invoke() {
        DbUtil.popBack(fragment)
    }

    override fun invoke(item: SubscriptionBillingItem) {
        if (kind == 0) return invoke()
        BillingManager.launchPurchaseFlow(fragment.requireActivity(), item, StoreResultAction(fragment, 0)) { _, _ ->
            // A finished purchase closes the store; premiumFlow has turned premium.
            if (fragment.isAdded) DbUtil.popBack(fragment)
        }
    }
}

/** The store's purchase result: kind 0 shows the error of a failed purchase. */
class StoreResultAction(private val fragment: StoreFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
