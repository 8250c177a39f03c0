package app.billing2

import app.billing.BillingItem
import app.billing.PurchasedItem
import app.billing.SubscriptionBillingItem
import app.collect.ProductList
import app.coroutine.CoroutineLauncher
import app.crash.CrashlyticsComponent
import app.datastore.DataStoreEdits
import app.db.Firebase
import app.entries.EntryFormatter
import app.core.CallbackAdapter
import app.flow.FlowKt
import app.flow.FlowSource
import app.flow.MutableIntState
import app.flow.MutableStateFlow
import app.flow.SharingMode
import app.options.FlowOptions
import app.request.FlowRequestBuilder
import app.settings.AppSettings
import app.settings.Params
import app.settings.Pricing
import app.settings.ProductInformation
import app.settings.ProductParams
import app.tasks.ExceptionTask
import app.util4.IoDispatcher
import app.ads6.AdLoadedReceiver
import app.support.NoopSuccessCallback
import android.app.Activity
import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzbe
import androidx.recyclerview.widget.ProductParamsBuilder
import java.util.Collections

/**
 * Process-wide billing state: the caches, flows and callbacks here are shared by every caller.
 */
object BillingManager {
    val scope = CoroutineLauncher.createScope(IoDispatcher.instance)
    var billingClient: AppSettings? = null
    val premiumFlow = FlowKt.mutableStateFlow(false)
    val premiumFlowAlias = premiumFlow
    val subscriptionFlow = FlowKt.mutableStateFlow(false)
    val subscriptionFlowAlias = subscriptionFlow
    var items = emptyList<BillingItem>()
    /**
     * Filled only by the product query, so formatPrice and launchPurchaseFlow find nothing for a
     * product until a query has returned it.
     */
    val productDetailsById = LinkedHashMap<String, ProductInformation>()
    val purchasesByProductId = LinkedHashMap<String, Purchase>()
    val purchasedItemsState: MutableStateFlow<Map<String, Pair<PurchasedItem, String>>> =
        FlowKt.mutableStateFlow(emptyMap())
    val purchasedItemsFlow = MutableIntState(purchasedItemsState)
    val hasPurchasesFlow =
        FlowKt.stateIn(FlowSource(purchasedItemsFlow, 5), scope, SharingMode.default, false)
    var iapDatastore: PurchaseStore? = null
    /**
     * Each launchPurchaseFlow call replaces both callbacks, so only the most recent caller's
     * callbacks are kept.
     */
    var successCallback: ((String, String) -> Unit)? = NoopSuccessCallback(25)
    var failureCallback: ((String) -> Unit)? = EntryFormatter(9)
    var pendingItem: SubscriptionBillingItem? = null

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
                ?.pricingPhases?.pricingPhaseList?.let { (it as java.util.ArrayList<*>).lastOrNull() as Pricing? }
                ?.priceCurrencyCode ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.let { (it as java.util.ArrayList<*>).lastOrNull() as Pricing? }?.priceCurrencyCode ?: ""
            else details.oneTimePurchaseOfferDetails()?.priceCurrencyCode ?: ""
        } else ""
        val details2 = productDetailsById[billingItem.productId]
        val prodType2 = billingItem.let { if (it != null) "subs" else null }
        val priceMicros: Long = if (details2 != null && prodType2 != null) {
            if (prodType2 == "subs") details2.subscriptionOfferDetails
                ?.find { it.basePlanId == basePlanId && it.offerId == null }
                ?.pricingPhases?.pricingPhaseList?.let { (it as java.util.ArrayList<*>).lastOrNull() as Pricing? }
                ?.priceAmountMicros ?: details2.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.let { (it as java.util.ArrayList<*>).lastOrNull() as Pricing? }?.priceAmountMicros ?: 0L
            else details2.oneTimePurchaseOfferDetails()?.priceAmountMicros ?: 0L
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
        if (purchase.c.optInt("purchaseState", 1) == 4) return
        purchase.products.forEach {
            val str: String = it
            // One purchase can cover several products, and each product id is mapped to it,
            // replacing any earlier purchase for that id.
            purchasesByProductId[str] = purchase
            findBillingItem(str)?.let { billingItem ->
                val purchasedItem = PurchasedItem(
                    billingItem, purchase.c.optLong("purchaseTime"), AdLoadedReceiver.now()
                )
                // The store write runs asynchronously, so an unset iapDatastore throws inside the
                // coroutine, not to the caller.
                CoroutineLauncher.launch(scope) {
                    val purchaseStore = iapDatastore ?: throw UninitializedPropertyAccessException("iapDatastore")
                    DataStoreEdits.edit(purchaseStore.dataStore, SavePurchaseAction(purchasedItem, null))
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
                val paramsBuilder = ProductParamsBuilder(1, false)
                paramsBuilder.productDetails = details
                // Take the one-time offer's token when the product has one
                if (details.oneTimePurchaseOfferDetails() != null) {
                    details.oneTimePurchaseOfferDetails()!!.offerToken?.let { paramsBuilder.offerToken = it }
                }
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
                        paramsBuilder.offerToken = offerToken
                    }
                }
                // Validation
                zzbe.zzc(paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                // A product with subscription offers needs a token, so when no offer matched the
                // check throws and the failure goes through the catch.
                if ((paramsBuilder.productDetails as ProductInformation).subscriptionOfferDetails != null) {
                    zzbe.zzc(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
                }
                val productParams = ProductParams(paramsBuilder)
                // Build the billing flow params
                val biltigParamBuilder = FlowRequestBuilder(7)
                val options: FlowOptions = FlowOptions(2)
                options.enabled = true
                biltigParamBuilder.options = options

                biltigParamBuilder.productParamsList = ArrayList(ProductList.of(productParams))
                biltigParamBuilder.launchFlag = true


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
            val crashlytics = Firebase.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            val core = crashlytics.core
            core.workers.common.submit(ExceptionTask(core, e, Collections.emptyMap<String, String>(), 1))
        }
    }

    fun hasActivePurchases(): Boolean {
        // True once at least one purchased item is recorded in the state map.
        return ((purchasedItemsFlow.flow as MutableStateFlow<*>).value as Map<*, *>).isNotEmpty()
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        // An empty orderId becomes null.
        val orderId = purchase.c.optString("orderId").takeIf { !TextUtils.isEmpty(it) }
        val productId = purchase.products.firstOrNull()
        // The token is split at half its length, so a 9-character token gives parts of 4 and 5
        // characters.
        val tokenPart1 = purchaseToken.substring(0, purchaseToken.length / 2)
        val tokenPart2 = purchaseToken.substring(purchaseToken.length / 2)
        val params = Params()
        params.purchaseToken = purchaseToken
        // A missing "acknowledged" field counts as acknowledged, so only an explicit false sends
        // the request.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            val client = billingClient ?: throw UninitializedPropertyAccessException("billingClient")
            client.acknowledgePurchase(params, CallbackAdapter(orderId, tokenPart1, tokenPart2, productId, 10))
        }
    }
}
