package app.decode

import imagerequest.RequestExtras
import size.ImageSize
import size.PixelDimension

/** Extras of the image engine as a whole. */
object EngineDefaults {
    /** The largest bitmap size a decode may produce: 4096 pixels on each side. */
    @JvmField
    val poolOption = RequestExtras.Key<ImageSize>("maxBitmapSize", ImageSize(PixelDimension(4096), PixelDimension(4096)))
}
