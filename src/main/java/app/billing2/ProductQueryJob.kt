package app.billing2

import app.coroutine.CoroutineLauncher
import app.dispatch.ForwardingHandler
import app.billing.SubscriptionBillingItem
import app.product.ProductBuilder
import app.query.QueryParamsBuilder
import app.settings.ProductInformation
import app.settings.PurchaseQueryResult
import android.util.Log

internal object ProductQueryJob {
    suspend fun run() {
        val products = BillingManager.items
            .filterIsInstance<SubscriptionBillingItem>()
            .map { item ->
                val productBuilder = ProductBuilder(1)
                productBuilder.id = item.productId
                productBuilder.productType = "subs"
                productBuilder.build()
            }
        // With no subscription items there is nothing to query, so the job returns before it needs
        // billingClient; an unset client only throws once at least one product exists.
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
        // The handler completes the deferred from the billing callback, and the result is cast on
        // the assumption that it completes with a PurchaseQueryResult.
        val result = deferred.await() as PurchaseQueryResult
        Log.d("AppBilling", "queryProductsDetail: ${result.productDetailsList.size}")
        // Details are keyed by productId, so a repeated query replaces entries with the same id
        // and keeps ids the result no longer contains.
        result.productDetailsList.forEach { producat: ProductInformation ->
            BillingManager.productDetailsById[producat.productId] = producat
        }
    }
}
