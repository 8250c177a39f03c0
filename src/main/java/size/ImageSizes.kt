package size

import android.graphics.Bitmap
import android.os.Build

/** Size arithmetic of bitmaps drawn for a target size. */
object ImageSizes {
    /**
     * The target size for a source of [srcWidth] x [srcHeight], packed as width in the high 32
     * bits and height in the low 32: each undefined side of [size] takes the source's side, and
     * a side of [maxSize] given in pixels caps it.
     */
    @JvmStatic
    fun dstSize(srcWidth: Int, srcHeight: Int, size: ImageSize, scale: ScaleMode, maxSize: ImageSize): Long {
        var width = px(size.width) ?: srcWidth
        var height = px(size.height) ?: srcHeight
        px(maxSize.width)?.let { width = minOf(width, it) }
        px(maxSize.height)?.let { height = minOf(height, it) }
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }

    /** The pixels of a defined side; null for an undefined one. */
    private fun px(dimension: Dimension): Int? = (dimension as? PixelDimension)?.px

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
