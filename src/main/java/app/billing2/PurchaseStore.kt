package app.billing2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.billing.PurchasedItem

private val Context.iapStore: DataStore<Preferences> by preferencesDataStore(name = "iap_datastore")

/** The purchases seen on this device: purchase time per product/base plan. */
class PurchaseStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.iapStore

    suspend fun save(item: PurchasedItem) {
        dataStore.edit { prefs ->
            prefs[longPreferencesKey("purchase_${item.billingItem.productId}_${item.billingItem.basePlanId}")] = item.purchaseTime
        }
    }
}

