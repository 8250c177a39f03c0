package app.transform

import storage.GarbageCollector
import storage.GcStore

/** A transaction body chosen by kind; kind 6 collects the store's garbage and gives the GcResult. */
class PaidEventCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> (second as GarbageCollector).collect(first as GcStore)
    }
}
