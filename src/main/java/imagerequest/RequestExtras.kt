package imagerequest

import android.graphics.Bitmap

/** The extras a request or its options may carry, each with the value used when it is absent. */
object RequestExtras {
    class Key<T>(@JvmField val name: String, @JvmField val default: T)

    /** The bitmap transformations applied after decoding, in order. */
    @JvmField
    val transformations = Key<List<Any>>("transformations", emptyList())

    /** Whether a drawable that is not a bitmap may be drawn into one to be transformed. */
    @JvmField
    val allowConversionToBitmap = Key("allowConversionToBitmap", true)

    /** The config of bitmaps drawn for the request. */
    @JvmField
    val bitmapConfigKey = Key<Bitmap.Config?>("bitmapConfig", Bitmap.Config.ARGB_8888)

    fun bitmapConfig(options: ImageOptions): Bitmap.Config? =
        if (options.extras.containsKey(bitmapConfigKey.name)) options.extras[bitmapConfigKey.name] as Bitmap.Config?
        else bitmapConfigKey.default
}
