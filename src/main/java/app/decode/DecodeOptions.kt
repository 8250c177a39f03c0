package app.decode

import android.graphics.Bitmap
import android.graphics.ColorSpace
import imagerequest.RequestExtras

/** The extras a decode reads from its options, each with the value used when it is absent. */
object DecodeOptions {
    /** The color space to decode into; null leaves the choice to BitmapFactory. */
    @JvmField
    val nullOption = RequestExtras.Key<ColorSpace?>("colorSpace", null)

    /** Whether the decoded bitmap has its alpha premultiplied. */
    @JvmField
    val trueOption = RequestExtras.Key("premultipliedAlpha", true)

    /** Whether an opaque JPEG may be decoded as RGB_565. */
    @JvmField
    val falseOption = RequestExtras.Key("allowRgb565", false)

    /** The preferred bitmap config. */
    @JvmField
    val bitmapConfigOption = RequestExtras.Key<Bitmap.Config?>("bitmapConfig", Bitmap.Config.ARGB_8888)
}
