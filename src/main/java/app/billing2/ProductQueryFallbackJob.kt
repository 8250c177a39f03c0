/*
 * Queries Play Billing product details for a selected subset of subscription items and merges them
 * into BillingManager.productDetailsById; init runs it right after ProductQueryJob. The query
 * suspends until the billing callback answers, and any details returned overwrite earlier ones
 * with the same product id. With an empty product list it returns before touching the client.
 */
package app.billing2

import app.billing.SubscriptionBillingItem
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object ProductQueryFallbackJob {
    suspend fun run() {
        // No item is selected for this query, so the product list stays empty.
        val products = BillingManager.items
            .filterIsInstance<SubscriptionBillingItem>().filter { false }.distinctBy { it.productId }
            .map { item ->
                val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                productBuilder.setProductId(item.productId)
                productBuilder.setProductType("subs")
                productBuilder.build()
            }
        if (products.isEmpty()) return

        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(products)
        val queryParams = paramsBuilder.build()
        val client = BillingManager.billingClient
            ?: throw UninitializedPropertyAccessException("billingClient")
        val productDetailsList = suspendCancellableCoroutine<List<ProductDetails>> { cont ->
            client.queryProductDetailsAsync(queryParams) { _, list -> cont.resume(list) }
        }
        // The query suspends until the billing callback resumes it with the details list.
        Log.d("AppBilling", "queryProductsDetail: ${productDetailsList.size}")
        // The result code is ignored, so only the list returned decides what is stored.
        productDetailsList.forEach { producat: ProductDetails ->
            BillingManager.productDetailsById[producat.productId] = producat
        }
    }
}
