package decode

import android.content.Context
import imagesize.SizePrecision
import okio.Source
import size.ImageSize
import size.ScaleMode

/**
 * Decodes an image [source] with BitmapFactory for [options] (the decoding is DispatchAction kind
 * 18), reading its EXIF orientation as [exifPolicy] says.
 */
class BitmapDecoder(@JvmField val source: DecodeSource, @JvmField val options: DecoderOptions, @JvmField val exifPolicy: ExifPolicy)

/** Where the encoded bytes come from; each call opens them afresh. */
fun interface DecodeSource {
    fun source(): Source
}

/** The target [size], [scale] and [precision] of a decode, the [context] it runs in and its extras. */
class DecoderOptions(
    @JvmField val context: Context,
    @JvmField val size: ImageSize,
    @JvmField val scale: ScaleMode,
    @JvmField val precision: SizePrecision,
    @JvmField val extras: Map<String, Any?> = emptyMap(),
)

/**
 * When EXIF orientation is read: mode 0 only for the formats that carry it (JPEG, WebP, HEIC,
 * HEIF), mode 1 for every image.
 */
enum class ExifPolicy(@JvmField val mode: Int) {
    RESPECT_PERFORMANCE(0),
    RESPECT_ALL(1),
}
