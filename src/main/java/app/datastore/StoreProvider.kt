/*
 * A no-argument function that returns the initializer's load result when providerId is nonzero,
 * and otherwise the data of the current state flow value.
 */
package app.datastore

internal class StoreProvider(
    val storeLambda: DataStore<Any?>,
    private val providerId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return if (providerId != 0) {
            storeLambda.initializer.load()
        } else {
            storeLambda.stateFlow.value.data
        }
    }
}
