/*
 * Pairs a cached Bitmap with extras of any type.
 */
package app.memory

import android.graphics.Bitmap

data class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, Any>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
