/*
 * Turns each upstream value into at most one emission to the delegate. Null and false values are
 * dropped. DataStore update results are unwrapped or rethrown. A resource cache becomes a compass
 * design. A map of purchases becomes whether any of them is active.
 */
package app.flow

import app.billing.PurchasedItem
import app.cache.ResourceCache
import app.core3.CompassSettings
import app.datastore.DoneResult
import app.datastore.FailureResult
import app.datastore.InProgressResult
import app.datastore.SuccessResult
import app.datastore.UpdateResult
import app.errors.UnmatchedStateException
import com.example.compass.models.CompassDesign
import kotlinx.coroutines.flow.FlowCollector

// Forwards values to the delegate; kind selects the filter or mapping applied first
class FlowCollectorWrapper(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { if (value != null) delegate.emit(value) }
            // Only true is forwarded; a null or non-Boolean value throws at the cast.
            1, 2, 3, 4, 6, 7 -> { if (value as Boolean) delegate.emit(value) }
            5 -> when (val r = value as UpdateResult) {
                is FailureResult -> throw r.exception
                is SuccessResult -> delegate.emit(r.value)
                is DoneResult, is InProgressResult ->
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw UnmatchedStateException(0)
            }
            8 -> {
                // A missing key yields null, which is still passed to valueOfOrDefault.
                val cache = (value as ResourceCache).get(CompassSettings.compassDesignKey) as String?
                delegate.emit(CompassDesign.valueOfOrDefault(cache))
            }
            else -> {
                // any stops at the first active item; an empty map emits false.
                val result = (value as Map<*, *>).values.any {
                    it as PurchasedItem
                    it.billingItem.isActive
                }
                delegate.emit(result)
            }
        }
    }
}
