/*
 * Tests a key against the bundle and returns true when the bundle lacks it, with the same result
 * in every mode.
 */
package app.args

import android.os.Bundle

class BundleKeyPredicate(
    private val mode: Int,
    private val bundle: Bundle
) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return when (mode) {
            0 -> !bundle.containsKey(it)
            else -> !bundle.containsKey(it)
        }
    }
}
