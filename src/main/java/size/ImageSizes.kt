package size

import android.graphics.Bitmap
import android.os.Build

/** Size arithmetic of bitmaps drawn for a target size. */
object ImageSizes {
    /**
     * The target size for a source of [srcWidth] x [srcHeight], packed as width in the high 32
     * bits and height in the low 32: each undefined side of [size] takes the source's side, and
     * a defined side of [maxSize] caps it.
     */
    @JvmStatic
    fun dstSize(srcWidth: Int, srcHeight: Int, size: ImageSize, scale: ScaleMode, maxSize: ImageSize): Long {
        var width = if (size.width > 0) size.width else srcWidth
        var height = if (size.height > 0) size.height else srcHeight
        if (maxSize.width > 0) width = minOf(width, maxSize.width)
        if (maxSize.height > 0) height = minOf(height, maxSize.height)
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }

    /** The factor that brings the source to the target: the larger side ratio for FILL, the smaller for FIT. */
    @JvmStatic
    fun multiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight
        return when (scale) {
            ScaleMode.FILL -> maxOf(widthPercent, heightPercent)
            ScaleMode.FIT -> minOf(widthPercent, heightPercent)
        }
    }

    /** Whether [config] is the hardware config (API 26 and above), which cannot be drawn into. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
