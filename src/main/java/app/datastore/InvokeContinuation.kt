/*
 * Holds an update block and runs it on invoke, returning the block's result.
 */
package app.datastore

internal class InvokeContinuation(
    val updateBlock: UpdateBlock<Any?>
) {
    suspend fun invoke(): Any? {
        return updateBlock()
    }
}
