package app.billing2

import app.coroutine.CoroutineLauncher
import app.settings.ProductInformation
import app.settings.PurchaseQueryResult
import app.billing.SubscriptionBillingItem
import app.dispatch.ForwardingHandler
import app.product.ProductBuilder
import app.query.QueryParamsBuilder
import android.util.Log

internal object ProductQueryFallbackJob {
    suspend fun run() {
        // No item is selected for this query, so the product list stays empty.
        val products = BillingManager.items
            .filterIsInstance<SubscriptionBillingItem>().filter { false }
            .map { item ->
                val productBuilder = ProductBuilder(1)
                productBuilder.id = item.productId
                productBuilder.productType = "subs"
                productBuilder.build()
            }
        // Because products is always empty here, run returns at this point, and the client is
        // never read, so an unset billingClient cannot throw.
        if (products.isEmpty()) return

        val paramsBuilder = QueryParamsBuilder(27)
        paramsBuilder.flip(products)
        val queryParams = paramsBuilder.build()
        val client = BillingManager.billingClient
            ?: throw UninitializedPropertyAccessException("billingClient")
        val deferred = CoroutineLauncher.completableDeferred()
        val handler = ForwardingHandler(19, false)
        handler.deferred = deferred
        client.queryProductDetails(queryParams, handler)
        // await suspends until the handler completes the deferred, and the value is cast on the
        // assumption that it is a PurchaseQueryResult.
        val result = deferred.await() as PurchaseQueryResult
        Log.d("AppBilling", "queryProductsDetail: ${result.productDetailsList.size}")
        // The cache is keyed by productId, so a later result for the same id overwrites the
        // earlier one.
        result.productDetailsList.forEach { producat: ProductInformation ->
            BillingManager.productDetailsById[producat.productId] = producat
        }
    }
}
