package imagerequest

import imagesize.SizePrecision
import size.ImageSize
import size.ScaleMode

/** The options a request is decoded with: target size, scale, precision and extras. */
class ImageOptions(
    val size: ImageSize,
    val scale: ScaleMode,
    val precision: SizePrecision,
    @JvmField val extras: Map<String, Any?> = emptyMap(),
)
