package compose

import androidx.compose.runtime.Composer

/**
 * Writes a layout node's composite key hash. The caller has already found that the node is new
 * or the remembered hash differs.
 */
object GroupHelpers {
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)

    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) =
        updateCompositeKeyHash(hash, composer, value, block)
}
