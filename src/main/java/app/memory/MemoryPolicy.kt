package app.memory

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat

class MemoryPolicy(val context: Context) {
    /** The share of the available memory given to the cache. */
    val cacheFraction: Double

    val cacheEnabled : Boolean = true

    val trimEnabled: Boolean = true

    /**
     * cacheFraction ends up 0.15 on low-RAM devices and 0.20 on all others.
     */
    init {
        // 20% of the available memory, or 15% on low-RAM devices
        val isLowRam = try {
            // A null service makes !! throw, which the catch below handles.
            ContextCompat.getSystemService(context, ActivityManager::class.java)!!.isLowRamDevice
        } catch (e: Exception) {
            // Any failure counts as a normal device, giving the larger 0.20 share.
            false
        }

        val cacheSize = if (isLowRam) 0.15 else 0.20

        this.cacheFraction = cacheSize
    }
}
