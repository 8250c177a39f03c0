package app.billing2

import app.billing.PurchasedItem
import app.billing.SubscriptionBillingItem
import app.ads.load.AdGate
import android.app.Activity
import android.content.Context
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Process-wide billing state: the caches, flows and callbacks here are shared by every caller.
 */
object BillingManager {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var billingClient: BillingClient? = null
    val premiumFlow = MutableStateFlow(false)
    val premiumFlowAlias = premiumFlow
    val subscriptionFlow = MutableStateFlow(false)
    val subscriptionFlowAlias = subscriptionFlow
    var items = emptyList<Any>()
    /**
     * Filled only by the product query, so formatPrice and launchPurchaseFlow find nothing for a
     * product until a query has returned it.
     */
    val productDetailsById = LinkedHashMap<String, ProductDetails>()
    val purchasesByProductId = LinkedHashMap<String, Purchase>()
    val purchasedItemsState: MutableStateFlow<Map<String, PurchasedItem>> =
        MutableStateFlow(emptyMap())
    val purchasedItemsFlow = purchasedItemsState
    val hasPurchasesFlow =
        purchasedItemsFlow.map { it.isNotEmpty() }.stateIn(scope, SharingStarted.Eagerly, false)
    var iapDatastore: PurchaseStore? = null
    /**
     * Each launchPurchaseFlow call replaces both callbacks, so only the most recent caller's
     * callbacks are kept.
     */
    var successCallback: ((String, String) -> Unit)? = { _, _ -> }
    var failureCallback: ((String) -> Unit)? = {}
    var pendingItem: SubscriptionBillingItem? = null

    /** Purchased items by product id (the same state under the names the screens use). */
    val purchases get() = purchasedItemsState
    val purchasesState get() = purchasedItemsState
    val purchasedItems get() = purchasedItemsState
    /** The queried product details, by product id. */
    val productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    /** True once the billing connection has been set up (or failed), so start-up can go on. */
    val billingState = MutableStateFlow(false)
    val billingReady get() = billingState

    /**
     * Connects to Play Billing with the app's items, then queries their details and the user's
     * purchases; premiumFlow follows whether there is an active purchase, and ads stop with it.
     */
    fun init(context: Context, items: List<Any>, dev: Boolean) {
        this.items = items
        iapDatastore = PurchaseStore(context)
        AdGate.isPremium = { hasActivePurchases() }
        scope.launch {
            hasPurchasesFlow.collect {
                premiumFlow.value = it
                subscriptionFlow.value = it
            }
        }
        val client = BillingClient.newBuilder(context)
            .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (dev) Log.d("AppBilling", "onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    scope.launch {
                        ProductQueryJob.run()
                        ProductQueryFallbackJob.run()
                        productDetails.value = LinkedHashMap(productDetailsById)
                    }
                    refreshPurchases()
                }
                billingState.value = true
            }

            override fun onBillingServiceDisconnected() {
                Log.d("AppBilling", "onBillingServiceDisconnected")
            }
        })
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                handlePurchase(purchase)
                acknowledgePurchase(purchase)
                successCallback?.invoke(purchase.products.firstOrNull() ?: "", purchase.orderId ?: "")
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            failureCallback?.invoke("Request Canceled")
        } else {
            failureCallback?.invoke(result.debugMessage ?: "Error completing request")
        }
    }

    /** Re-reads the user's subscriptions from Play Billing. */
    fun refreshPurchases() {
        val client = billingClient ?: return
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            purchasedItemsState.value = emptyMap()
            list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
                handlePurchase(it)
                acknowledgePurchase(it)
            }
        }
    }

    fun restorePurchases(activity: Activity) = refreshPurchases()

    /** Buys the exclusive offer (the exclusive store's plan). */
    fun launchPurchase(activity: Activity) =
        launchPurchaseFlow(activity, products.BillingItems.exclusive, { Log.d("AppBilling", "purchase failed: $it") }, { _, _ -> })

    fun launch(activity: Activity, billingItem: SubscriptionBillingItem, onFailure: (String) -> Unit, onSuccess: (String, String) -> Unit) =
        launchPurchaseFlow(activity, billingItem, onFailure, onSuccess)

    /** Whether the user has an active subscription. */
    fun isPurchased(): Boolean = hasActivePurchases()

    fun findBillingItem(s: String?): SubscriptionBillingItem? {
        if (s == null) return null
        // Every item is cast, so items must hold only SubscriptionBillingItem values or the lookup
        // throws ClassCastException.
        return items.firstOrNull { (it as SubscriptionBillingItem).productId == s } as SubscriptionBillingItem?
    }

    fun formatPrice(billingItem: SubscriptionBillingItem, factor: Float = 1f, period: String? = null): String {
        val sb = StringBuilder()
        val productId = billingItem.productId
        val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
        // Currency code and price micros come from the last pricing phase of the matching offer
        val details = productDetailsById[productId]
        val prodType = billingItem.let { if (it != null) "subs" else null }
        // The base plan with no offerId is preferred, falling back to the first offer; the price
        // is taken from the last pricing phase, and the result is empty when details are missing.
        val currencyCode: String = if (details != null && prodType != null) {
            if (prodType == "subs") details.subscriptionOfferDetails
                ?.find { it.basePlanId == basePlanId && it.offerId == null }
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?.priceCurrencyCode ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode ?: ""
            else details.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
        } else ""
        val details2 = productDetailsById[billingItem.productId]
        val prodType2 = billingItem.let { if (it != null) "subs" else null }
        val priceMicros: Long = if (details2 != null && prodType2 != null) {
            if (prodType2 == "subs") details2.subscriptionOfferDetails
                ?.find { it.basePlanId == basePlanId && it.offerId == null }
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?.priceAmountMicros ?: details2.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
            else details2.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        } else 0L
        // 4_990_000 micros at factor 1 gives 4.99, and at factor 0.5 it gives 2.495.
        val price = priceMicros * factor / 1_000_000
        var formatted: String
        // If Currency rejects the code, the raw code is prefixed to the number instead.
        try {
            val currency = Currency.getInstance(currencyCode)
            val symbol = Currency.getInstance(currencyCode).symbol
            try {
                // Uses the default locale's currency pattern, and falls back to the symbol
                // followed by the number if formatting fails.
                val numberFormat = android.icu.text.NumberFormat.getCurrencyInstance()
                numberFormat.currency = currency
                formatted = numberFormat.format(price)
            } catch (e: Exception) {
                e.printStackTrace()
                formatted = symbol + price
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            formatted = currencyCode + price
        }
        sb.append(formatted)
        // Appends the period, for example "/month".
        if (period != null) {
            sb.append("/")
            sb.append(period)
        }
        return sb.toString()
    }

    fun handlePurchase(purchase: Purchase) {
        // A purchaseState of 4 stops all processing; a missing field defaults to 1 and continues.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) return
        purchase.products.forEach {
            val str: String = it
            // One purchase can cover several products, and each product id is mapped to it,
            // replacing any earlier purchase for that id.
            purchasesByProductId[str] = purchase
            findBillingItem(str)?.let { billingItem ->
                val purchasedItem = PurchasedItem(
                    billingItem, purchase.purchaseTime, System.currentTimeMillis()
                )
                // The store write runs asynchronously, so an unset iapDatastore throws inside the
                // coroutine, not to the caller.
                purchasedItemsState.value = purchasedItemsState.value + (str to purchasedItem)
                scope.launch {
                    val purchaseStore = iapDatastore ?: throw UninitializedPropertyAccessException("iapDatastore")
                    purchaseStore.save(purchasedItem)
                }
            }
        }
    }

    fun launchPurchaseFlow(activity: Activity, billingItem: SubscriptionBillingItem, onFailure: (String)->Unit, onSuccess: (String, String) -> Unit) {
        try {
            // Set before any check, so even a failed attempt replaces the previous callbacks.
            successCallback = onSuccess
            failureCallback = onFailure
            Log.d("AppBilling", "purchase: $billingItem")
            val details = productDetailsById[billingItem.productId]
            val prodType = billingItem.let { if (it != null) "subs" else null }
            val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
            return if (details == null) {
                Log.e("AppBilling", "purchase: no such product with id ${billingItem.productId}")
                onFailure.invoke("No such product with id ${billingItem.productId}")
                return
            } else {
                val offers = details.subscriptionOfferDetails
                pendingItem = billingItem
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                paramsBuilder.setProductDetails(details)
                // (A one-time offer's token would be taken here; the app's items are all subscriptions,
                // whose token is chosen below.)
                if (prodType == "subs") {
                    // Prefer the base plan without an offer, then any offer of that base plan
                    var offerToken = offers?.find { it.basePlanId == basePlanId && it.offerId == null  }?.offerToken
                    if (offerToken == null) {
                        offerToken = offers?.find { basePlanId == it.basePlanId }?.offerToken
                    }
                    if (offerToken != null) {
                        // An empty token throws, and the catch below reports it through onFailure.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        paramsBuilder.setOfferToken(offerToken)
                    }
                }
                // Validation: build() checks the product details and, for subscriptions, the offer token
                val productParams = paramsBuilder.build()
                // Build the billing flow params
                val biltigParamBuilder = BillingFlowParams.newBuilder()
                biltigParamBuilder.setProductDetailsParamsList(listOf(productParams))
                val flowParams = biltigParamBuilder.build()
                // Launch
                val client = billingClient ?: throw UninitializedPropertyAccessException("billingClient")
                val result = client.launchBillingFlow(activity, flowParams)
                // Only the listed codes call onFailure; any other code, including 0, returns
                // without invoking either callback here.
                when (result.responseCode) {
                    1 -> onFailure.invoke("Request Canceled")
                    -1 -> onFailure.invoke("Play Store service is not connected now")
                    -2 -> onFailure.invoke("Error processing request")
                    2 -> onFailure.invoke("Network Connection down")
                    3 -> onFailure.invoke("Billing not supported for type of request")
                    4 -> onFailure.invoke("Item not available")
                    6 -> onFailure.invoke("Error completing request")
                    7 -> onFailure.invoke("Selected item is already owned")
                    12 -> onFailure.invoke("Network error")
                }
                return
            }
        } catch (e: Exception) {
            // Every exception is reported to onFailure and then queued to Crashlytics as a
            // non-fatal; if the component is absent, the NullPointerException escapes to the
            // caller.
            e.printStackTrace()
            onFailure.invoke(e.message ?: "Unknown error")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun hasActivePurchases(): Boolean {
        // True once at least one purchased item is recorded in the state map.
        return purchasedItemsFlow.value.isNotEmpty()
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        // An empty orderId becomes null.
        val orderId = purchase.orderId.takeIf { !TextUtils.isEmpty(it) }
        val productId = purchase.products.firstOrNull()
        // The token is split at half its length, so a 9-character token gives parts of 4 and 5
        // characters.
        val tokenPart1 = purchaseToken.substring(0, purchaseToken.length / 2)
        val tokenPart2 = purchaseToken.substring(purchaseToken.length / 2)
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // A missing "acknowledged" field counts as acknowledged, so only an explicit false sends
        // the request.
        if (!purchase.isAcknowledged) {
            val client = billingClient ?: throw UninitializedPropertyAccessException("billingClient")
            client.acknowledgePurchase(params) { result ->
                Log.d("AppBilling", "acknowledgePurchase: $orderId $productId ${tokenPart1.length + tokenPart2.length} ${result.responseCode}")
            }
        }
    }
}
