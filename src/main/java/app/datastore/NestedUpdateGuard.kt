/*
 * A coroutine context element that links data store instances into a chain through parent.
 * checkNotNested walks that chain and throws if the given store is already in it, which blocks
 * updateData from running inside updateData on the same store.
 */
package app.datastore

import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext

internal class NestedUpdateGuard(
    val parent: NestedUpdateGuard?,
    val instance: DataStore<*>
) : CoroutineContext.Element {
    fun checkNotNested(other: DataStore<*>) {
        // Compares by reference, so a different instance passes even if it is equal.
        if (instance === other) {
            throw IllegalStateException(
                "Calling updateData inside updateData on the same DataStore instance is not " +
                    "supported\nsince updates made in the parent updateData call will not be " +
                    "visible to the nested\nupdateData call. See " +
                    "https://issuetracker.google.com/issues/241760537 for details."
            )
        }
        parent?.checkNotNested(other)
    }

    /**
     * Elements with the same key replace each other in a context, so each new guard keeps the
     * older one as its parent.
     */
    override val key: CoroutineContext.Key<NestedUpdateGuard>
        get() = NestedGuardKey
}
