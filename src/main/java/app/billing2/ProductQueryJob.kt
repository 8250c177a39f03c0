/*
 * Fetches Play Billing details for every distinct subscription product id in BillingManager.items
 * and stores each returned entry in BillingManager.productDetailsById, which init later copies
 * into productDetails. It needs the billing client created by init, which calls it only after
 * setup succeeds.
 */
package app.billing2

import app.billing.SubscriptionBillingItem
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object ProductQueryJob {
    suspend fun run() {
        // Items sharing a product id, such as different base plans, collapse into one query entry.
        val products = BillingManager.items
            .filterIsInstance<SubscriptionBillingItem>().distinctBy { it.productId }
            .map { item ->
                val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                productBuilder.setProductId(item.productId)
                productBuilder.setProductType("subs")
                productBuilder.build()
            }
        // With no items, it makes no query and never reads the client.
        if (products.isEmpty()) return
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(products)
        val queryParams = paramsBuilder.build()
        val client = BillingManager.billingClient
            ?: throw UninitializedPropertyAccessException("billingClient")
        val productDetailsList = suspendCancellableCoroutine<List<ProductDetails>> { cont ->
            client.queryProductDetailsAsync(queryParams) { _, list -> cont.resume(list) }
        }
        // The billing callback resumes the query with the details list.
        Log.d("AppBilling", "queryProductsDetail: ${productDetailsList.size}")
        // The result code is not checked, and products missing from the answer simply stay absent
        // from the map.
        productDetailsList.forEach { producat: ProductDetails ->
            BillingManager.productDetailsById[producat.productId] = producat
        }
    }
}
